/* Stand-in for the Baidu trace (Yingyan) SDK (not served): geofence alarm carried by a PushMessage (never pushed by
 * the stand-in). */
package com.baidu.trace.api.fence;

public class FenceAlarmPushInfo {
}
