/* Stand-in for the Baidu trace (Yingyan) SDK (not served): a message pushed by the trace server. The stand-in
 * server pushes nothing, so none is ever made. */
package com.baidu.trace.model;

import com.baidu.trace.api.fence.FenceAlarmPushInfo;

public class PushMessage {

    private FenceAlarmPushInfo fenceAlarmPushInfo;

    public FenceAlarmPushInfo getFenceAlarmPushInfo() {
        return fenceAlarmPushInfo;
    }
}
