/*
 * Carries out two friend-chat settings actions: pinning or unpinning a friend, and deleting a
 * conversation. setTop sends friend_id and type to the server. Only when the reply's code is 10000
 * does it write the new flag to the stored friend record and to the matching recent-chat entry,
 * found by the friend's chat user name. deleteConversation2 removes the chat SDK conversation
 * first and then the local recent-chat entry.
 */
package com.nordelio.zhentian.activity.chatnextset.friend.presenter;

import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.friend.view.FriendSettingsView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.Nearlist;
import mysql.com.UserFriendBeen;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendSettingsPresenter {

  ApiManager apiClient;
  FriendSettingsView view;


  public FriendSettingsPresenter(FriendSettingsView view) {
    this.view = view;
    apiClient = ApiManager.getInstance();
  }


  public void setTop(final String friendId,  final String top) {

    RequestParams requestParams = new RequestParams();
    requestParams.put("friend_id", friendId);
    requestParams.put("type", top);

    apiClient.fetchFriendTop(requestParams, new ResponseCallback() {
      @Override
      public void onResponse(String result) {

        try {

          JSONObject jsonObject = new JSONObject(result);

          // Any other code, or a reply that is not valid JSON, leaves local data unchanged, and
          // parse errors are only printed.
          if (jsonObject.getInt("code") == 10000) {

            UserFriendBeen userFriendBeen =
                DatabaseManager.getInstance().getUserFriendByFriendId(friendId);

            if (userFriendBeen != null){
              userFriendBeen.setIs_top(top);
              DatabaseManager.getInstance().updateUserFriendBeen(userFriendBeen);

              Nearlist nearlist = DatabaseManager.getInstance()
                  .getNearlistByHxUser(userFriendBeen.getHx_user());

              if (nearlist != null){
                nearlist.setIs_top(top);
                DatabaseManager.getInstance().saveNearlist(nearlist);
              }
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  public boolean deleteConversation2(String conversationId) {

    try {
      // If this SDK call throws, the local entry is kept and false is returned. True means both
      // steps finished without an exception.
      EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
      DatabaseManager.getInstance().deleteNearlistByHxUser(conversationId);
      return true;
    } catch (Exception e) {
      return false;
    }
  }


}
