/* Stand-in for the Baidu trace (Yingyan) SDK (not served): supplies custom columns stored with each gathered
 * point (the stand-in calls onTrackAttributeCallback() for every point). */
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {

    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
