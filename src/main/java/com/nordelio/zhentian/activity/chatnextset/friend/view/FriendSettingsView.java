/*
 * Empty contract that the friend settings presenter receives. It declares no methods.
 */
package com.nordelio.zhentian.activity.chatnextset.friend.view;

public interface FriendSettingsView {
}
