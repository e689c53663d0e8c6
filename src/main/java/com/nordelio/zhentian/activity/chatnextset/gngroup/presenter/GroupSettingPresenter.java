/*
 * Supports a group settings screen. It reads a stored FunctionalGroup and its members for display,
 * and sends top, do-not-disturb, dissolve and quit requests through ApiManager, copying accepted
 * changes into DatabaseManager. loadGroupInfo runs on a new thread and, when the group exists,
 * starts loadMembers on another thread, so GroupActionCallback methods are called from worker
 * threads as well as from response callbacks. Local data changes only on server code 10000, except
 * that dissolve and quit also apply their cleanup for codes 12001 and 12002.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.presenter;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.GroupActionCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Nearlist;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSettingPresenter {
    ApiManager api;
    GroupActionCallback view;

    public GroupSettingPresenter(GroupActionCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * The view receives the group even when it is null. Members are loaded only for a found group,
     * using that group's own group_id.
     */
    public void loadGroupInfo(final String groupId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                FunctionalGroup group = DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);
                view.showGroupInfo(group);

                if (group != null) {
                    loadMembers(group.getGroup_id());
                }
            }
        }.start();
    }

    /**
     * Posts group_id and the flag as type. For every response that parses, the view receives code
     * and msg. On code 10000 the flag is written into the stored group and, if one exists, into
     * the Nearlist entry keyed by the group's hx_group_id, so both records carry the same value.
     */
    public void updateTopSetting(final String groupId, final String isTop) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("type", isTop);

        api.setSaleGroupTop(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ChatGroupGNSettingIMP", "onfisssnish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // This runs before the database write below, so the view can be notified
                    // before the stored flag changes.
                    view.onSettingResult(code, msg);

                    if (code == 10000) {
                        FunctionalGroup group = DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);
                        group.setIs_top(isTop);
                        DatabaseManager.getInstance().saveFunctionalGroup(group);

                        Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(group.getHx_group_id());
                        if (nearlist != null) {
                            nearlist.setIs_top(isTop);
                            DatabaseManager.getInstance().saveNearlist(nearlist);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads all members and the current user's own row, found by UserSession's user id. If the
     * member list is null, the view is not called at all.
     */
    public void loadMembers(final String groupId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<FunctionalGroupMember> memberList = DatabaseManager.getInstance().getFunctionalGroupMembers(groupId);
                FunctionalGroupMember myInfo;
                if (memberList != null) {
                    myInfo = DatabaseManager.getInstance().
                            getFunctionalGroupMember(groupId, UserSession.getInstance().getUserId());
                    view.showGroupMembers(myInfo, memberList);
                }
            }
        }.start();
    }

    /**
     * Follows the same flow as updateTopSetting for the disturb flag, but only the stored group is
     * updated and the Nearlist entry is left unchanged.
     */
    public void updateDisturbSetting(final String groupId, final String isDisturb) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("type", isDisturb);

        api.setSaleGroupDisturb(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    view.onSettingResult(code, msg);

                    if (code == 10000) {
                        FunctionalGroup group = DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);
                        group.setIs_disturb(isDisturb);
                        DatabaseManager.getInstance().saveFunctionalGroup(group);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. It deletes the EMClient conversation for the group's
     * hx_group_id together with its messages (second argument true), then deletes the Nearlist
     * entry. The view gets onExitResult(true) only when that delete returns true. Any exception
     * ends the method without notifying the view.
     */
    public void clearChatMessages(final String groupId) {
        Log.i("ChatGroupGNSettingIMP", "deleteChatMesseg: " + groupId);
        try {
            FunctionalGroup group = DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);
            EMClient.getInstance().chatManager().deleteConversation(group.getHx_group_id(), true);
            boolean is = DatabaseManager.getInstance().deleteNearlistByHxUser(groupId);
            if (is) {
                view.onExitResult(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts group_id to deleteSaleGroup. On code 10000 it removes the group, its members, the
     * EMClient conversation keyed by hxGroupId and the Nearlist entry keyed by hxGroupId. On codes
     * 12001 or 12002 it removes the group, members and the Nearlist entry keyed by groupId, but
     * leaves the conversation alone. Any other code leaves stored data untouched and forwards code
     * and msg.
     */
    public void dissolveGroup(final String groupId, final String hxGroupId) {
        Log.i("ChatGroupGNSettingIMP", "saleGroupGroupDel: 123");
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);

        api.deleteSaleGroup(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ChatGroupGNSettingIMP", "onfinishdfdgg: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    if (code == 10000) {
                        //remove group info and members
                        DatabaseManager.getInstance().deleteFunctionalGroup(groupId);
                        DatabaseManager.getInstance().clearFunctionalGroupMembers(groupId);
                        //帐号的消息中队该组会话窗口需要消失 清空消息记录
                        EMClient.getInstance().chatManager().deleteConversation(hxGroupId, true);

                        /*帐号的列表中该组需要消失 就是删除这个条目*/
                        boolean is2 = DatabaseManager.getInstance().deleteNearlistByHxUser(hxGroupId);
                        Log.i("ChatGroupGNSettingIMP", "onfinish              sss: " + is2);
                        // The view receives 10000 with a fixed message, whatever the Nearlist
                        // delete returned.
                        view.onDeleteResult(code, "删除成功");

                    } else if (code == 12002 || code == 12001) {
                        //remove group info and members
                        DatabaseManager.getInstance().deleteFunctionalGroup(groupId);
                        DatabaseManager.getInstance().clearFunctionalGroupMembers(groupId);
                        /*帐号的列表中该组需要消失 就是删除这个条目*/
                        boolean is = DatabaseManager.getInstance().deleteNearlistByHxUser(groupId);
                        // Example: the server answers 12001 and the Nearlist delete returns true,
                        // so the view gets onDeleteResult(10000, "删除成功"). If the delete returns
                        // false, the view gets 12001 with the server's msg.
                        if (is) {
                            view.onDeleteResult(10000, "删除成功");
                        } else {
                            view.onDeleteResult(code, msg);
                        }
                    } else {
                        view.onDeleteResult(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same three branches as dissolveGroup but posts to quitSaleGroup and deletes no
     * EMClient conversation. Both cleanup branches delete the Nearlist entry keyed by groupId.
     */
    public void quitGroup(final String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);

        api.quitSaleGroup(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ChatGroupGNSettingIMP", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    if (code == 10000) {
                        //remove group info and members
                        DatabaseManager.getInstance().deleteFunctionalGroup(groupId);
                        DatabaseManager.getInstance().clearFunctionalGroupMembers(groupId);
                        boolean is2 = DatabaseManager.getInstance().deleteNearlistByHxUser(groupId);
                        Log.i("ChatGroupGNSettingIMP", "onfinish              sss: " + is2);
                        // Quitting reports through onDeleteResult just as dissolving does, so the
                        // view cannot tell the two apart from this callback alone.
                        view.onDeleteResult(code, "删除成功");

                    } else if (code == 12002 || code == 12001) {
                        //remove group info and members
                        DatabaseManager.getInstance().deleteFunctionalGroup(groupId);
                        DatabaseManager.getInstance().clearFunctionalGroupMembers(groupId);
                        /*帐号的列表中该组需要消失 就是删除这个条目*/
                        boolean is = DatabaseManager.getInstance().deleteNearlistByHxUser(groupId);
                        // Example: the server answers 12002 and the Nearlist delete returns true,
                        // so the view is told 10000. If no entry was removed, it gets 12002 with
                        // the server's msg.
                        if (is) {
                            view.onDeleteResult(10000, "删除成功");
                        } else {
                            view.onDeleteResult(code, msg);
                        }
                    } else {
                        view.onDeleteResult(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
