/*
 * View-side callback that receives the values for sending a friend request: four strings and an
 * int channel.
 */
package com.nordelio.zhentian.activity.maillist.view;

/**
 * 发送好友请求view层回调
 */
public interface FriendRequestCallback {
    void sendRequest(String userId,String friendMark,String lastMsg,int channel,String sayHi);
}
