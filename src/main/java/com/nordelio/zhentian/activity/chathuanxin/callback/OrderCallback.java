/*
 * Listener of four all-String methods covering direct and group messages, status changes, and
 * session updates that carry group, leader and driver ids with a time and date.
 */
package com.nordelio.zhentian.activity.chathuanxin.callback;

public interface OrderCallback {
    public void onMessage(String from, String message);
    public void onGroupMessage(String from, String groupId, String
            message);
    public void onStatusChange(String from, String status);

    public void onSessionUpdate(String action, String groupId, String
            leaderId, String driverId, String time, String date, String
                                        groupname);
}
