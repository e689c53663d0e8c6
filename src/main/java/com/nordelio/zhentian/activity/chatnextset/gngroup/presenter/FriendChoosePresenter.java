/*
 * Builds the friend list for a friend-picker screen and hands it to the FriendChooseCallback view.
 * Stored friend rows from DatabaseManager become FriendChooseToNext items, and the selected flag
 * comes from the ids given through setSelectedIds, so that setter must be called before
 * loadFriends or loadOrgFriends. The search and group loads pass database results to the view
 * unchanged. The group and org loads run on new threads, so showFriends is then called off the
 * caller's thread. addUserToOrg posts a request through ApiManager and passes the server's code
 * and message to the view.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.presenter;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.gngroup.been.FriendChooseToNext;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.FriendChooseCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.UserFriendBeen;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendChoosePresenter {

    ApiManager api;
    FriendChooseCallback view;
    /**
     * Ids of friends already chosen. loadFriends and loadOrgFriends read it to set each item's
     * selected flag, and it is assigned only through setSelectedIds.
     */
    ArrayList<String> selectedIds;

    public FriendChoosePresenter(FriendChooseCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * Reads every stored friend on the caller's thread and checks each friend_id against
     * selectedIds with a linear scan, so the cost grows with friends times selected ids. Example:
     * friends A, B and C with selectedIds [B] give A unselected, B selected and C unselected, in
     * database order.
     */
    public void loadFriends() {
        List<UserFriendBeen> items = DatabaseManager.getInstance().getAllUserFriendBeens();
        List<FriendChooseToNext> newItems = new ArrayList<>();
        for (int i = 0; i <items.size(); i++) {
            FriendChooseToNext bean = null;
            // With an empty selectedIds the inner scan is skipped and every item is built
            // unselected.
            if (selectedIds.size()>=1){
                boolean isSelect = false;
                for (int j = 0; j < selectedIds.size(); j++) {
                    // equals is called on the stored friend_id, so the comparison is exact and
                    // case-sensitive.
                    if(items.get(i).getFriend_id().equals(selectedIds.get(j))) {
                        isSelect = true;
                        bean = new FriendChooseToNext(items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), isSelect,false);
                        break;
                    }
                }
                // Reached only when no selected id matched, so isSelect is still false and the
                // item is built unselected.
                if (!isSelect) {
                    bean =  new FriendChooseToNext( items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), isSelect,false);
                }
            } else {
                bean = new FriendChooseToNext( items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), false,false);
            }
            // Exactly one item is added for each stored friend, so the output has the same length
            // and order as the database list.
            newItems.add(bean);
        }
        view.showFriends(newItems);
    }

    /**
     * Runs on the caller's thread and hands the keyword query result straight to the view, without
     * applying selectedIds.
     */
    public void searchFriends(String keyword) {
        List<FriendChooseToNext> list = DatabaseManager.getInstance().getFunctionalGroupFriendChooseList(keyword);
        view.showFriends(list);
    }

    /**
     * Runs the query on a new thread, so the view's showFriends is called from that thread rather
     * than from the caller's.
     */
    public void loadFriendsForGroup(final String groupId, final String condition) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<FriendChooseToNext> list = DatabaseManager.getInstance().getSearchFriendChooseToNextList(groupId, condition);
                view.showFriends(list);
            }
        }.start();
    }

    public void setSelectedIds(ArrayList<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Applies the same item building as loadFriends to the friends returned by
     * searchUserFriends(orderid), but on a new thread.
     */
    public void loadOrgFriends( final String orderid) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<UserFriendBeen> items = DatabaseManager.getInstance().searchUserFriends(orderid);
                List<FriendChooseToNext> newItems = new ArrayList<>();
                for (int i = 0; i <items.size(); i++) {
                    FriendChooseToNext bean = null;
                    if (selectedIds.size()>1){
                        boolean isSelect = false;
                        for (int j = 0; j < selectedIds.size(); j++) {
                            if(items.get(i).getFriend_id().equals(selectedIds.get(j))) {
                                isSelect = true;
                                bean = new FriendChooseToNext(items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), isSelect,false);
                                break;
                            }
                        }
                        if (!isSelect) {
                            bean =  new FriendChooseToNext( items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), isSelect,false);
                        }
                    } else {
                        bean = new FriendChooseToNext( items.get(i).getHead_img(), items.get(i).getFriend_id(),items.get(i).getRemark(), items.get(i).getLetter(), false,false);
                    }
                    newItems.add(bean);
                }
                view.showFriends(newItems);
            }
        }.start();
    }

    /**
     * Sends org_id and add_user through api.addAdmin. The code and msg of each response that
     * parses are passed to view.onFail. A response that is not JSON, or that lacks those keys, is
     * only printed.
     */
    public void addUserToOrg(String orderid,String memberid) {
        RequestParams params = new RequestParams();
        params.put("org_id",orderid);
        params.put("add_user", memberid);
        api.addAdmin(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    view.onFail(code,msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
