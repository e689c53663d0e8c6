/*
 * Turns incoming chat-SDK command messages into local data refreshes and UI notices. getData reads
 * the message's string attributes and picks a branch by hx_msg_type: refetching the friend list,
 * refreshing an ordinary group or a functional group, or handling misc commands that touch
 * Nearlist rows or open a screen. Most branches fetch fresh data through the shared ApiManager and
 * store it through DatabaseManager. They then tell the rest of the app through broadcasts,
 * EventBus posts or text notifications sent into the group chat. Group refreshes start the info
 * request and the member request together, and their callbacks finish in no fixed order.
 */
package com.nordelio.zhentian.MyService;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Logistics.GetLogisticsMainActivity;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.util.EMMessageUtils;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;
import mysql.com.Nearlist;
import mysql.com.OrgCustomerBeen;
import mysql.com.UserFriendBeen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CmdMessageReceived {

    private static final String TAG = "CmdMessageReceived";

    /**
     * Built when the class loads and handed out by getReceived, so every caller shares one
     * apiClient and one handler.
     */
    private static CmdMessageReceived received = new CmdMessageReceived();

    /**
     * Assigned once in the private constructor and used for every server request in this class.
     */
    ApiManager apiClient;

    private CmdMessageReceived() {
        apiClient = ApiManager.getInstance();
    }

    /**
     * The field initializer has already built the instance, so the null check only rebuilds it if
     * the static field has been cleared.
     */
    public static CmdMessageReceived getReceived() {
        if (received == null) received = new CmdMessageReceived();
        return received;
    }

    /**
     * Passes the single message to the SDK's importMessages, which adds it to local chat storage.
     * Before that it derives sender, recipient, time and an action string from the message.
     */
    public void setEMMessage(EMMessage message) {
        Log.i(TAG, "setEMMessage: " + message);
        String from = message.getFrom();
        String to = message.getTo();
        String s = message.getBody().toString();
        int start = s.indexOf(":");
        long time = message.getMsgTime();
        // Takes the text after the colon, skipping the colon and one more character, and drops the
        // last character. For a body text of cmd:"abc", indexOf gives 3 and substring(5, 8) gives
        // abc.
        String action = s.substring(start + 2, s.length() - 1);
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        EMClient.getInstance().chatManager().importMessages(messages);
    }

    /**
     * Fetches the customers of organisation orgId and hands the parsed list to saveOrgCustomers
     * for that org. Parsing and the database write run on a new thread rather than the callback
     * thread. A code other than 10000, or a parse error, leaves stored customers unchanged.
     */
    public void tradeManageOrgCustomerList(final String orgId) {
        RequestParams params = new RequestParams();
        params.put("org_id", orgId);
        apiClient.fetchOrgCustomerList(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    final JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 10000 counts as success; msg is read but plays no part in the
                    // decision.
                    if (code == 10000) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    List<OrgCustomerBeen> listuser = new ArrayList<>();
                                    // A missing field in any element throws JSONException, which
                                    // ends the whole loop, so nothing at all is saved for that
                                    // response.
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject o = jsonArray.getJSONObject(i);
                                        String customer_id = o.getString("customer_id");
                                        String org_id = o.getString("org_id");
                                        String customer_user_id = o.getString("customer_user_id");
                                        String customer_name = o.getString("customer_name");
                                        String mobile_phone = o.getString("mobile_phone");
                                        String company_address = o.getString("company_address");
                                        String address = o.getString("address");
                                        String type = o.getString("type");
                                        String class_id = o.getString("class_id");
                                        String head_img = o.getString("head_img");
                                        Log.i(TAG, "onfinish: " + customer_name);
                                        // letter is the first character of the uppercased pinyin
                                        // of customer_name, or of customer_id when it is empty.
                                        String pyname = PinyinUtil.toUpperPinyin(customer_name.isEmpty() ? customer_id : customer_name);
                                        String letter = pyname.charAt(0) + "";
                                        OrgCustomerBeen orgCustomerBeen = new OrgCustomerBeen();
                                        orgCustomerBeen.setHead_img(head_img);
                                        orgCustomerBeen.setAddress(address);
                                        orgCustomerBeen.setType(type);
                                        orgCustomerBeen.setOrg_id(org_id);
                                        orgCustomerBeen.setCustomer_id(customer_id);
                                        orgCustomerBeen.setCustomer_user_id(customer_user_id);
                                        orgCustomerBeen.setMobile_phone(mobile_phone);
                                        orgCustomerBeen.setCustomer_name(customer_name);
                                        orgCustomerBeen.setCompany_address(company_address);
                                        orgCustomerBeen.setClass_id(class_id);
                                        orgCustomerBeen.setPyname(pyname);
                                        orgCustomerBeen.setLetter(letter);
                                        listuser.add(orgCustomerBeen);
                                    }
                                    // Every row is saved under the orgId argument; the per-row
                                    // org_id values only go into the beans.
                                    DatabaseManager.getInstance().saveOrgCustomers(orgId, listuser);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Entry point for command messages. Every attribute falls back to "0" when absent, so a
     * message without hx_msg_type matches no case and is ignored. For 02 and 03, hx_msg_hx_id is
     * passed on as from and hx_msg_r_id as to, the group id used in the requests.
     */
    public void getData(EMMessage message) {
        String hx_msg_class = message.getStringAttribute("hx_msg_class", "0");
        String hx_msg_r_id = message.getStringAttribute("hx_msg_r_id", "0");
        String hx_msg_hx_id = message.getStringAttribute("hx_msg_hx_id", "0");
        String hx_msg_type = message.getStringAttribute("hx_msg_type", "0");
        LogUtil.i("hx_msg_type   : " + hx_msg_type);
        LogUtil.i("hx_msg_class   : " + hx_msg_class);
        LogUtil.i("hx_msg_r_id   : " + hx_msg_r_id);
        // 01 refetches the friend list, 02 refreshes an ordinary group, 03 a functional group, and
        // 04 goes to setCmdMessageReceived; hx_msg_class picks the follow-up inside each branch.
        switch (hx_msg_type) {
            case "01":
                updateFreind(hx_msg_class, hx_msg_r_id, hx_msg_hx_id);
                break;
            case "02":
                setGroup(hx_msg_class, hx_msg_hx_id, hx_msg_r_id, message);
                break;
            case "03":
                setFunctionalGroup(hx_msg_class, hx_msg_hx_id, hx_msg_r_id, message);
                break;
            case "04":
                setCmdMessageReceived(hx_msg_class, hx_msg_r_id, message);
                break;
        }

    }

    /**
     * Starts two independent requests, group info and member list. Their callbacks can arrive in
     * either order, so neither may assume the other has already run.
     */
    public void setGroup(String hx_msg_class, String from, String to, EMMessage message) {
        loadGroup(to, message);
        GroupGroupMemberList(hx_msg_class, from, to, message);

    }

    /**
     * Fetches info for group id to_yonghu and saves it. It then edits the Nearlist row keyed by
     * the group's chat id, if one exists, copying name, avatar, top and do-not-disturb flags and
     * setting type "2". No row is created when none exists.
     */
    private void loadGroup(String to_yonghu, EMMessage to_message) {
        RequestParams params = new RequestParams();
        params.put("group_id", to_yonghu);
        apiClient.fetchGroupInfo(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        Group group = gson.fromJson(data, Group.class);
                        if (group != null) {
                            DatabaseManager.getInstance().saveGroup(group);
                            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(group.getHx_group_id());
                            if (nearlist != null) {
                                nearlist.setFriend_id(group.getGroup_id());
                                nearlist.setRemark(group.getGroup_name());
                                nearlist.setHead_img(group.getGroup_head_img());
                                nearlist.setHx_user(group.getHx_group_id());
                                nearlist.setType("2");
                                nearlist.setIs_top(group.getIs_top());
                                nearlist.setIs_disturp(group.getIs_disturb());
                                DatabaseManager.getInstance().saveNearlist(nearlist);
                            }
                            // When the group id equals MyApp.token the handler later gets what 2,
                            // which sends the ACTION_AT_CHATF_MESSAGE broadcast; otherwise it gets
                            // what 1, which sends ACTION_GET_CHATF_MESSAGE. The 1500 ms sleep runs
                            // on its own thread, so the broadcast is delayed without blocking the
                            // callback thread.
                            if (MyApp.token.equals(group.getGroup_id())) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            sleep(1500);
                                            handler.sendEmptyMessage(2);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            } else {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            sleep(1500);
                                            handler.sendEmptyMessage(1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches the current members of group to and replaces the stored member list. type holds
     * hx_msg_class: 05 or 06 lead to a leave notice and 03 to a join notice. Every successful
     * response ends with an ACTION_START_LOGIN broadcast carrying genxin=1.
     */
    public void GroupGroupMemberList(final String type, final String from, final String to, final EMMessage message) {
        RequestParams params = new RequestParams();
        params.put("group_id", to);
        apiClient.fetchGroupMembers(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onfinish:11111 " + response);
                List<GroupMember> grouplist = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // Each element is read back as a JSON string and mapped by Gson, which
                        // keeps only the fields GroupMember declares and ignores the rest.
                        JSONArray jsonArray = object.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            Gson gson = new Gson();
                            GroupMember groupMember = gson.fromJson(string, GroupMember.class);
                            grouplist.add(groupMember);
                        }

                        // The old members are read before replaceGroupMembers. A member who just
                        // left is missing from the new list, so this is the only list where their
                        // name can still be found.
                        if ("05".equals(type) || "06".equals(type)) {
                            List<GroupMember> oldGroupMembers = DatabaseManager.getInstance().getGroupMembers(to);
                            sendOutGroupMsg(from, to, oldGroupMembers, message);
                        }
                        DatabaseManager.getInstance().replaceGroupMembers(to, grouplist);
                        // The join notice runs after the replace and searches the new list, which
                        // is where the newcomers appear.
                        if ("03".equals(type)) {
                            sendJoinGroupMsg(from, to, grouplist, message);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ACTION_START_LOGIN");
                        intent.putExtra("genxin", "1");
                        MyApp.instance.sendBroadcast(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a leave notice into group hx_group_id. The departed user's chat id is the action of
     * the command body; any other body type sends nothing, and an empty action is stopped by the
     * filter. The name lookup runs on the io scheduler: a friend's remark wins, otherwise the
     * matching member's nick name is used.
     */
    private void sendOutGroupMsg(final String from, final String hx_group_id, final List<GroupMember> group_members, final EMMessage message) {
        if (message.getBody() instanceof EMCmdMessageBody) {
            String out_hx_user = ((EMCmdMessageBody) message.getBody()).action();
            Observable.just(out_hx_user)
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            UserFriendBeen userFriendBeen = DatabaseManager.getInstance().getUserFriendByHxUser(s);
                            if (userFriendBeen != null) {
                                return userFriendBeen.getRemark();
                            }
                            for (GroupMember groupMember : group_members) {
                                if (s.equals(groupMember.getHx_user())) {
                                    return groupMember.getNick_name();
                                }
                            }
                            return null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String out_users) {
                            // Runs on the main thread. The last argument is "1" here, while the
                            // functional-group senders pass "2".
                            EMMessageUtils.sendTextNotification(out_users + " 退出群聊", from, hx_group_id, "1");
                        }
                    });
        }
    }

    /**
     * Functional-group version of loadGroup. It saves the group, starts the customer refresh for
     * the group's org id, and edits an existing Nearlist row with type "3". The token check runs
     * inside the delayed thread, 1500 ms after the response: a match gives handler what 2 and
     * anything else gives what 1.
     */
    private void loadFunctionalGroup(String to_yonghu, EMMessage to_message) {
        RequestParams params = new RequestParams();
        params.put("group_id", to_yonghu);
        apiClient.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onfinissssh: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        FunctionalGroup functionalGroup = gson.fromJson(data, FunctionalGroup.class);
                        if (functionalGroup != null) {
                            DatabaseManager.getInstance().saveFunctionalGroup(functionalGroup);
                            tradeManageOrgCustomerList(functionalGroup.getOrg_id());
                            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(functionalGroup.getHx_group_id());
                            if (nearlist != null) {
                                nearlist.setFriend_id(functionalGroup.getGroup_id());
                                nearlist.setRemark(functionalGroup.getGroup_name());
                                nearlist.setHead_img(functionalGroup.getGroup_head_img());
                                nearlist.setHx_user(functionalGroup.getHx_group_id());
                                nearlist.setType("3");
                                nearlist.setIs_top(functionalGroup.getIs_top());
                                nearlist.setIs_disturp(functionalGroup.getIs_disturb());
                                DatabaseManager.getInstance().saveNearlist(nearlist);
                            }
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        sleep(1500);
                                        if (MyApp.token.equals(functionalGroup.getGroup_id())) {
                                            handler.sendEmptyMessage(2);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Passes all three arguments unchanged to updataFreind.
     */
    public void updateFreind(String hx_msg_class, String hx_msg_r_id, String hx_msg_hx_id) {
        updataFreind(hx_msg_class, hx_msg_r_id, hx_msg_hx_id);
    }

    /**
     * Refetches the whole friend list; the request carries no parameters. It builds UserFriendBeen
     * rows with a pinyin name and an index letter, sorts them and saves them in one call.
     * hx_msg_class decides the follow-up after saving.
     */
    public void updataFreind(final String hx_msg_class, final String hx_msg_r_id, final String hx_msg_hx_id) {
        RequestParams params = new RequestParams();
        apiClient.fetchFriendList(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "userFriendList " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {

                        List<UserFriendBeen> listuser = new ArrayList<>();
                        try {
                            JSONArray jsonArray = object.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                String friend_id = o.getString("friend_id");
                                String is_delete = o.getString("is_delete");
                                String remark = o.getString("remark");
                                String head_img = o.getString("head_img");
                                String is_top = o.getString("is_top");
                                String is_disturb = o.getString("is_disturb");
                                String mobile_phone = o.getString("mobile_phone");
                                String hx_user = o.getString("hx_user");
                                // If the remark yields no pinyin character, the letter
                                // falls back to "#".
                                String pyname = PinyinUtil.toUpperPinyin(remark);
                                String letter = pyname.length() > 0 ? pyname.charAt(0) + "" : "#";
                                UserFriendBeen userFriendBeen = new UserFriendBeen();
                                userFriendBeen.setPyname(pyname);
                                userFriendBeen.setLetter(letter);
                                userFriendBeen.setFriend_id(friend_id);
                                userFriendBeen.setIs_delete(is_delete);
                                userFriendBeen.setRemark(remark);
                                userFriendBeen.setHead_img(head_img);
                                userFriendBeen.setIs_top(is_top);
                                userFriendBeen.setIs_disturb(is_disturb);
                                userFriendBeen.setMobile_phone(mobile_phone);
                                userFriendBeen.setHx_user(hx_user);
                                listuser.add(userFriendBeen);
                            }
                            // Orders rows by pyname using String.compareTo, which compares UTF-16
                            // code units. For example, LI sorts before LIU, and both sort before
                            // WANG.
                            Collections.sort(listuser, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareByPinyin((UserFriendBeen) o1, (UserFriendBeen) o2);
                                }

                                public int compareByPinyin(UserFriendBeen object1, UserFriendBeen object2) {
                                    return object1.getPyname().compareTo(object2.getPyname());
                                }
                            });
                            DatabaseManager.getInstance().saveUserFriendBeens(listuser);
                            // Only class 03 leads to a follow-up, an EventChatList post; 04, 05
                            // and every other value end with the list saved and nothing else.
                            switch (hx_msg_class) {
                                case "03":
                                    EventBusUtil.post(new Event.EventChatList());
                                    break;
                                case "04":
                                    break;
                                case "05":
                                    break;
                                default:
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Starts the functional-group info request and the member request together; as with setGroup,
     * they complete in no fixed order.
     */
    private void setFunctionalGroup(String hx_msg_class, String from, String to, EMMessage message) {
        loadFunctionalGroup(to, message);
        functionalGroupMemberList(hx_msg_class, from, to, message);
    }

    /**
     * Same flow as GroupGroupMemberList but for functional groups, with parsing and database work
     * moved to a new thread. Class 08 also posts EventRefreshGroup("08") before the
     * ACTION_START_LOGIN broadcast.
     */
    private void functionalGroupMemberList(final String type, final String from, final String to, final EMMessage message) {
        RequestParams params = new RequestParams();
        params.put("group_id", to);
        apiClient.fetchSaleGroupMembers(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onfinishqwqsa: " + response);
                try {
                    final JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    List<FunctionalGroupMember> grouplist = new ArrayList<FunctionalGroupMember>();
                                    JSONArray jsonArray = object.getJSONArray("data");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String string = jsonArray.getString(i);
                                        Gson gson = new Gson();
                                        FunctionalGroupMember groupMember = gson.fromJson(string, FunctionalGroupMember.class);
                                        // Every member built from this response is given type 1
                                        // before it is saved.
                                        groupMember.setType(1);
                                        grouplist.add(groupMember);
                                    }

                                    // Same read-before-replace order as the ordinary-group
                                    // version, so a departed member is looked up in the old list.
                                    if ("05".equals(type) || "06".equals(type)) {
                                        List<FunctionalGroupMember> oldGroupMembers = DatabaseManager.getInstance().getFunctionalGroupMembers(to);
                                        sendOutMsg(from, to, oldGroupMembers, message);
                                    }

                                    DatabaseManager.getInstance().replaceFunctionalGroupMembers(to, grouplist);

                                    if ("03".equals(type)) {
                                        sendJoinMsg(from, to, grouplist, message);
                                    }

                                    if ("08".equals(type)) {
                                        EventBusUtil.post(new Event.EventRefreshGroup("08"));
                                    }

                                    Intent intent = new Intent();
                                    intent.setAction("ACTION_START_LOGIN");
                                    intent.putExtra("genxin", "1");
                                    MyApp.instance.sendBroadcast(intent);

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leave notice for a functional group. It differs from sendOutGroupMsg in two ways: names come
     * from remark_name, and an empty string is returned when nobody matches, so the text is then
     * just the space and the fixed suffix. The last argument passed is "2".
     */
    private void sendOutMsg(final String from, final String hx_group_id, final List<FunctionalGroupMember> group_members, final EMMessage message) {
        if (message.getBody() instanceof EMCmdMessageBody) {
            String out_hx_user = ((EMCmdMessageBody) message.getBody()).action();
            Observable.just(out_hx_user)
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            UserFriendBeen userFriendBeen = DatabaseManager.getInstance().getUserFriendByHxUser(s);
                            if (userFriendBeen != null) {
                                return userFriendBeen.getRemark();
                            }
                            for (FunctionalGroupMember groupMember : group_members) {
                                if (s.equals(groupMember.getHx_user())) {
                                    return groupMember.getRemark_name();
                                }
                            }
                            return "";
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String out_users) {
                            EMMessageUtils.sendTextNotification(out_users + " 退出群聊", from, hx_group_id, "2");
                        }
                    });
        }
    }

    /**
     * Join notice for an ordinary group. The command body's action holds comma-separated chat ids.
     * Each id is named by a friend's remark if there is one, otherwise by the nick name of the
     * first matching member in the new list.
     */
    private void sendJoinGroupMsg(final String from, final String hx_group_id, final List<GroupMember> group_members, final EMMessage message) {
        LogUtil.i("my id : " + UserSession.getInstance().getHxUser());
        if (message.getBody() instanceof EMCmdMessageBody) {
            String join_hx_users = ((EMCmdMessageBody) message.getBody()).action();
            Observable.just(join_hx_users)
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .map(new Func1<String, List<String>>() {
                        @Override
                        public List<String> call(String s) {
                            // split drops trailing empty strings, so an action of "a,b," yields
                            // two ids.
                            String[] creator_hx_user = s.split(",");
                            List<String> join_users = new ArrayList<>();
                            for (String hxId : creator_hx_user) {
                                LogUtil.i("join hxId  : " + hxId);
                                UserFriendBeen userFriendBeen = DatabaseManager.getInstance().getUserFriendByHxUser(hxId);
                                if (userFriendBeen != null) {
                                    join_users.add(userFriendBeen.getRemark());
                                } else {
                                    // users that are neither friends nor group members are left out
                                    for (GroupMember groupMember : group_members) {
                                        if (hxId.equals(groupMember.getHx_user())) {
                                            join_users.add(groupMember.getNick_name());
                                            break;
                                        }
                                    }
                                }
                            }
                            return join_users;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> s) {
                            // Names are joined with the ideographic comma and the trailing one is
                            // removed. For ids a,b,c, where a is a friend with remark Ann, b is a
                            // member named Bob and c is neither, the buffer goes Ann、Bob、 and then
                            // Ann、Bob. With no names the buffer stays empty and only the suffix is
                            // sent.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String join_name : s) {
                                stringBuffer.append(join_name);
                                stringBuffer.append("、");
                            }
                            if (stringBuffer.length() != 0) {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            }
                            EMMessageUtils.sendTextNotification(stringBuffer.toString() + " 加入群聊", from, hx_group_id, "1");
                        }
                    });
        }
    }

    /**
     * Functional-group version of sendJoinGroupMsg, with the same split, lookup and joining.
     * Member names come from remark_name, and the last argument passed is "2".
     */
    private void sendJoinMsg(final String from, final String hx_group_id, final List<FunctionalGroupMember> group_members, final EMMessage message) {
        if (message.getBody() instanceof EMCmdMessageBody) {
            String join_hx_users = ((EMCmdMessageBody) message.getBody()).action();
            Observable.just(join_hx_users)
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .map(new Func1<String, List<String>>() {
                        @Override
                        public List<String> call(String s) {
                            String[] creator_hx_user = s.split(",");
                            List<String> join_users = new ArrayList<>();
                            for (String hxId : creator_hx_user) {
                                LogUtil.i("join hxId  : " + hxId);
                                UserFriendBeen userFriendBeen = DatabaseManager.getInstance().getUserFriendByHxUser(hxId);
                                if (userFriendBeen != null) {
                                    join_users.add(userFriendBeen.getRemark());
                                } else {
                                    // users that are neither friends nor group members are left out
                                    for (FunctionalGroupMember groupMember : group_members) {
                                        if (hxId.equals(groupMember.getHx_user())) {
                                            join_users.add(groupMember.getRemark_name());
                                            break;
                                        }
                                    }
                                }
                            }
                            return join_users;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> s) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String join_name : s) {
                                stringBuffer.append(join_name);
                                stringBuffer.append("、");
                            }
                            if (stringBuffer.length() != 0) {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            }
                            EMMessageUtils.sendTextNotification(stringBuffer.toString() + " 加入群聊", from, hx_group_id, "2");
                        }
                    });
        }
    }

    /**
     * Handles type 04 by hx_msg_class. 01 imports the message into local storage and then runs
     * logcation, 02 runs tangchuangkou, and 03 posts EventTrace(3). Any other class is ignored.
     */
    private void setCmdMessageReceived(String hx_msg_class, String hx_msg_r_id, EMMessage message) {
        Log.i(TAG, "setCmdMessageReceived: " + hx_msg_class);
        switch (hx_msg_class) {
            case "01":
                Log.i(TAG, "setCmdMessageReceived: " + message.getType());
                List<EMMessage> messagesList = new ArrayList<>();
                messagesList.add(message);
                // The import comes first, so logcation runs only after the SDK has stored the
                // message.
                EMClient.getInstance().chatManager().importMessages(messagesList);
                logcation(hx_msg_r_id, message);
                break;
            case "02":
                tangchuangkou(message);
                break;
            case "03":
                stopUpdataLocation();
                break;
        }

    }

    /**
     * Only posts EventTrace with code 3 on EventBus; what happens next is decided by its
     * subscribers.
     */
    private void stopUpdataLocation() {
        Event.EventTrace eventTrace = new Event.EventTrace(3);
        EventBusUtil.post(eventTrace);
    }

    private void startUpdataLocation() {
    }

    /**
     * Takes an id from the body text and starts GetLogisticsMainActivity with it in the extra
     * "context". FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
     * context, not from an activity.
     */
    private void tangchuangkou(EMMessage message) {
        Log.i(TAG, "tangchuangkou: " + message);
        String context = message.getBody().toString();
        // For a body text of cmd:"A1", the replace removes cmd: and the opening quote, leaving A1
        // followed by the closing quote. trim leaves that unchanged, and the substring drops the
        // closing quote, giving A1.
        String replace = context.replace("cmd:\"", "");
        String trim = replace.trim();
        String str_orderId = trim.substring(0, trim.length() - 1);
        Log.i(TAG, "tangchuangkou:" + str_orderId);

        Intent toyh = new Intent();
        toyh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toyh.setClass(MyApp.instance, GetLogisticsMainActivity.class);
        toyh.putExtra("context", str_orderId);
        MyApp.instance.startActivity(toyh);
    }

    /**
     * Chooses one of two paths by the message's recipient. If it equals MyService.orderConsign, an
     * ACTION_START_LOGIN broadcast carries the id, type -6, sender, recipient and message time.
     * Otherwise the recent-chat row for the recipient is refreshed and ACTION_GET_CHATF_MESSAGE is
     * broadcast.
     */
    private void logcation(String str_context, EMMessage message) {
        Log.i(TAG, "logcation: " + message);
        String hx_user = message.getTo();
        if (hx_user.equals(MyService.orderConsign)) {
            Log.i(TAG, "logcation1: " + message);
            String context = message.getBody().toString();
            String replace = context.replace("cmd:", "");
            String trim = replace.trim();
            // Only cmd: is removed here, so substring(1, len - 1) strips both quotes: cmd:"A1"
            // becomes "A1" after trim and then A1.
            String str_orderId = trim.substring(1, trim.length() - 1);
            Intent toyh = new Intent();
            toyh.setAction("ACTION_START_LOGIN");
            toyh.putExtra("genxin", "0");
            toyh.putExtra("childId", message.getFrom());
            toyh.putExtra("useId", message.getTo());
            toyh.putExtra("type", "-6");
            toyh.putExtra("context", str_orderId);
            toyh.putExtra("time", message.getMsgTime());
            toyh.putExtra("longtime", "");
            MyApp.instance.sendBroadcast(toyh);
        } else {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hx_user);
            // newsCount stays 0 when the SDK has no conversation for this id.
            int newsCount = 0;
            if (conversation != null) {
                newsCount = conversation.getUnreadMsgCount();
            }
            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(hx_user);
            // A new row is built only when a functional group matches this id. If none matches,
            // nothing is saved, but the broadcast below is still sent.
            if (nearlist == null) {
                nearlist = new Nearlist();
                FunctionalGroup byGroupId = DatabaseManager.getInstance().getFunctionalGroupByGroupId(hx_user);
                if (byGroupId != null) {
                    nearlist.setFriend_id(byGroupId.getGroup_id());
                    nearlist.setRemark(byGroupId.getGroup_name());
                    nearlist.setHead_img(byGroupId.getGroup_head_img());
                    nearlist.setHx_user(hx_user);
                    nearlist.setContext("物流通知");
                    nearlist.setType("3");
                    nearlist.setIs_top(byGroupId.getIs_top());
                    nearlist.setIs_disturp(byGroupId.getIs_disturb());
                    nearlist.setWeidu(newsCount);
                    Date time = new Date(message.getMsgTime());
                    nearlist.setTime(time);
                    DatabaseManager.getInstance().saveNearlist(nearlist);
                }
            } else {
                // An existing row keeps its name, avatar and type; only the preview text, unread
                // count and time are changed.
                nearlist.setContext("物流通知");
                nearlist.setWeidu(newsCount);
                Date time = new Date(message.getMsgTime());
                nearlist.setTime(time);
                DatabaseManager.getInstance().saveNearlist(nearlist);
            }
            Log.i(TAG, "logcation2: " + message);
            Intent intent = new Intent();
            intent.setAction("ACTION_GET_CHATF_MESSAGE");
            intent.putExtra("result", "10021");
            MyApp.instance.sendBroadcast(intent);

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the singleton. what 1 broadcasts ACTION_GET_CHATF_MESSAGE and what 2 broadcasts
     * ACTION_AT_CHATF_MESSAGE, both with result 10021; any other value does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent();
                    intent.setAction("ACTION_GET_CHATF_MESSAGE");
                    intent.putExtra("result", "10021");
                    MyApp.instance.sendBroadcast(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent();
                    intent1.setAction("ACTION_AT_CHATF_MESSAGE");
                    intent1.putExtra("result", "10021");
                    MyApp.instance.sendBroadcast(intent1);
                    break;
            }
        }
    };

    /**
     * Builds the recent-chat row for hx_user from the first match among friend (type 1), ordinary
     * group (type 2) and functional group (type 3), setting the unread count and message time. A
     * fresh Nearlist is saved each time instead of an existing row being edited.
     * ACTION_GET_CHATF_MESSAGE is broadcast whether or not anything matched.
     */
    private void setNearlist(String hx_user, long time, String context) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hx_user);
        int newsCount = 0;

        if (conversation != null) {
            newsCount = conversation.getUnreadMsgCount();
        }
        Nearlist nearlist = new Nearlist();
        UserFriendBeen userFriendByHxUser = DatabaseManager.getInstance().getUserFriendByHxUser(hx_user);
        if (userFriendByHxUser != null) {
            nearlist.setFriend_id(userFriendByHxUser.getFriend_id());
            nearlist.setRemark(userFriendByHxUser.getRemark());
            nearlist.setHead_img(userFriendByHxUser.getHead_img());
            nearlist.setHx_user(hx_user);
            nearlist.setContext(context);
            nearlist.setType("1");
            nearlist.setIs_top(userFriendByHxUser.getIs_top());
            nearlist.setIs_disturp(userFriendByHxUser.getIs_disturb());
            nearlist.setWeidu(newsCount);
            Date time_yh = new Date(time);
            nearlist.setTime(time_yh);
            DatabaseManager.getInstance().saveNearlist(nearlist);
        } else {
            Group groupByHxId = DatabaseManager.getInstance().getGroup(hx_user);
            if (groupByHxId != null) {
                Log.i(TAG, "setNearlist: " + groupByHxId.toString());
                nearlist.setFriend_id(groupByHxId.getGroup_id());
                nearlist.setRemark(groupByHxId.getGroup_name());
                nearlist.setHead_img(groupByHxId.getGroup_head_img());
                nearlist.setHx_user(hx_user);
                nearlist.setContext(context);
                nearlist.setType("2");
                nearlist.setIs_top(groupByHxId.getIs_top());
                nearlist.setIs_disturp(groupByHxId.getIs_disturb());
                nearlist.setWeidu(newsCount);
                Date time_yh = new Date(time);
                nearlist.setTime(time_yh);
                DatabaseManager.getInstance().saveNearlist(nearlist);
            } else {
                FunctionalGroup byGroupId = DatabaseManager.getInstance().getFunctionalGroupByGroupId(hx_user);
                if (byGroupId != null) {
                    nearlist.setFriend_id(byGroupId.getGroup_id());
                    nearlist.setRemark(byGroupId.getGroup_name());
                    nearlist.setHead_img(byGroupId.getGroup_head_img());
                    nearlist.setHx_user(hx_user);
                    nearlist.setContext(context);
                    nearlist.setType("3");
                    nearlist.setIs_top(byGroupId.getIs_top());
                    nearlist.setIs_disturp(byGroupId.getIs_disturb());
                    nearlist.setWeidu(newsCount);
                    Date time_yh = new Date(time);
                    nearlist.setTime(time_yh);
                    DatabaseManager.getInstance().saveNearlist(nearlist);
                }
            }
        }
        Intent nearlist_intent = new Intent();
        nearlist_intent.setAction("ACTION_GET_CHATF_MESSAGE");
        nearlist_intent.putExtra("result", "10021");
        MyApp.instance.sendBroadcast(nearlist_intent);
    }
}
