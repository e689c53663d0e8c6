/* Stand-in for the Baidu trace (Yingyan) SDK (not served): callbacks of the trace service and of gathering.
 * Status 0 means success. */
package com.baidu.trace.model;

public interface OnTraceListener {

    void onBindServiceCallback(int status, String message);

    void onInitBOSCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage pushMessage);
}
