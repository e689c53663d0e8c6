/*
 * Fetches friends, groups, functional groups, org customers and member lists from the server
 * through ApiManager, turns each JSON reply into entity objects and stores them through
 * DatabaseManager. Friend list, password reset and org index results go back to the
 * SalesOrgCallback view, and SMS results appear as toasts. Every reply is handled the same way:
 * code 10000 means success, and only then is the data read. Group replies fan out: each group
 * found starts a member request, and each functional group also starts a customer request for its
 * org. Member and customer lists are parsed and saved on a new thread, and top flags are copied
 * into Nearlist rows on an RxJava io thread.
 */
package com.nordelio.zhentian.activity.main.presenter;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.main.callback.SalesOrgCallback;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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

import rx.functions.Func1;
import rx.Observable;

import com.nordelio.zhentian.database.DatabaseManager;

/**
 * Holds no request state of its own: each method builds its own RequestParams and handles its
 * reply in an anonymous ResponseCallback, so calls can overlap and nothing here orders their
 * replies.
 */
public class MainPresenter {

    /**
     * Receives results from loadContacts, resetPassword and loadSalesOrgIndex; the other methods
     * only write to the database or show toasts.
     */
    SalesOrgCallback view;

    AppPreferences prefs;

    /**
     * Fetched only once, in the constructor, so this field keeps whatever map getLoginInfo
     * returned then.
     */
    Map<String, String> userInfo;

    ApiManager api;

    /**
     * Takes the view and looks up the AppPreferences and ApiManager singletons once; every later
     * call uses these.
     */
    public MainPresenter(SalesOrgCallback view) {
        this.view = view;
        prefs = AppPreferences.getInstance();
        userInfo = prefs.getLoginInfo();
        api = ApiManager.getInstance();
    }

    /**
     *  获取好友列表
     */
    public void loadContacts() {
        // One empty RequestParams object is passed to both requests below; neither adds a key to
        // it.
        RequestParams params = new RequestParams();
        // Starts the group list request before the friend and functional group requests; each is
        // handled in its own callback, and nothing here waits for one before sending the next.
        loadSaleGroups();
        api.fetchFriendList(params, new ResponseCallback(){
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "userFriendList " +responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    // getInt and getString throw JSONException when a key is missing, which jumps
                    // to the outer catch and skips view.onSelected.
                    final int code = object.getInt("code");
                    final String msg = object.getString("msg");
                    Log.i(TAG, "onfinish: "+code+msg);
                    // Only code 10000 means success; any other code skips parsing but still
                    // reaches view.onSelected with the server's code and msg.
                    if (code == 10000) {
                        final List<UserFriendBeen> friendBeenList = new ArrayList<UserFriendBeen>();
                        // a failure while reading the list still reports the result to the view
                        try {
                            JSONArray array = object.getJSONArray("data");
                            Log.i(TAG, "run: "+object.getString("data"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject contacts = array.getJSONObject(i);
                                // Each of these eight keys must exist in every item; one missing
                                // key throws, stops the loop, and nothing from this reply is
                                // sorted or saved.
                                String friendid = contacts.getString("friend_id");
                                String isd = contacts.getString("is_delete");
                                String remark = contacts.getString("remark");
                                String headimg = contacts.getString("head_img");
                                String istop = contacts.getString("is_top");
                                String isDisturb = contacts.getString("is_disturb");
                                String mphone = contacts.getString("mobile_phone");
                                String husr = contacts.getString("hx_user");

                                // isNull also catches a JSON null value, so a contact with no
                                // usable remark is listed and sorted under its friend_id.
                                if (remark == null || remark.isEmpty() || contacts.isNull("remark")) {
                                    remark = friendid;
                                }

                                // The pinyin of the remark is the sort key, and its first
                                // character becomes the index letter; for example a remark whose
                                // pinyin is ZHANGSAN gets letter Z.
                                String pingyinName = PinyinUtil.toUpperPinyin(remark);
                                String firstAlphabet = pingyinName.charAt(0) + "";

                                UserFriendBeen friendBeen = new UserFriendBeen();
                                friendBeen.setPyname(pingyinName);
                                friendBeen.setLetter(firstAlphabet);
                                friendBeen.setFriend_id(friendid);
                                friendBeen.setIs_delete(isd);
                                friendBeen.setRemark(remark);
                                friendBeen.setHead_img(headimg);
                                friendBeen.setIs_top(istop);
                                friendBeen.setIs_disturb(isDisturb);
                                friendBeen.setMobile_phone(mphone);
                                friendBeen.setHx_user(husr);

                                friendBeenList.add(friendBeen);

                            }

                            // Orders ascending by String.compareTo on the pinyin key, comparing
                            // char by char, so LISI comes before WANGWU and a key that is a prefix
                            // of another comes first.
                            Collections.sort(friendBeenList, new Comparator<UserFriendBeen>() {
                                @Override
                                public int compare(UserFriendBeen lhs, UserFriendBeen rhs) {
                                    return lhs.getPyname().compareTo(rhs.getPyname());
                                }
                            });

                            // Copies each friend's is_top onto the Nearlist row found by hx_user,
                            // on an RxJava io thread; friends with no such row are skipped.
                            // subscribe() is called without an error handler, and this work may
                            // finish after saveUserFriendBeens below.
                            Observable.just(friendBeenList).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1(){
                                @Override
                                public Object call(Object arg) {
                                    List<UserFriendBeen> friendBeenList = (List)arg;
                                    for (UserFriendBeen friendBeen: friendBeenList) {
                                        Nearlist friendList = DatabaseManager.getInstance().getNearlistByHxUser(friendBeen.getHx_user());
                                        if (friendList != null) {
                                            friendList.setIs_top(friendBeen.getIs_top());
                                            DatabaseManager.getInstance().saveNearlist(friendList);
                                        }
                                    }
                                    // The map result is not used; returning null only ends the
                                    // chain.
                                    return null;
                                }
                            }).subscribe();

                            // Saves the sorted list on the callback's thread without waiting for
                            // the Nearlist updates above.
                            DatabaseManager.getInstance().saveUserFriendBeens(friendBeenList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    view.onSelected(code, msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Functional group list; the same shared empty params are reused here.
        api.fetchSaleGroupList(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    final int code = object.getInt("code");
                    final String msg = object.getString("msg");
                    if (code == 10000) {
                        List<FunctionalGroup> groupList = new ArrayList<FunctionalGroup>();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is read as JSON text and mapped by Gson onto
                            // FunctionalGroup.
                            String g = array.getString(i);
                            FunctionalGroup groupEntity = new Gson().fromJson(g, FunctionalGroup.class);

                            // group_name (or group_id when it is empty) feeds the pinyin key and
                            // letter, which the sort below depends on.
                            String pname = PinyinUtil.toUpperPinyin("".equals(groupEntity.getGroup_name()) ? groupEntity.getGroup_id() : groupEntity.getGroup_name());
                            String letter = pname.charAt(0) + "";

                            groupEntity.setLetter(letter);
                            groupEntity.setPyname(pname);

                            groupList.add(groupEntity);

                            // Each group found starts two more requests, so a reply with N groups
                            // issues 2N requests; groups that share an org_id fetch that org's
                            // customers once per group.
                            loadFunctionalGroupMembers(groupEntity.getGroup_id());
                            loadOrgCustomers(groupEntity.getOrg_id());

                        }

                        // Sorted by pinyin key the same way as the friend list; a JSON failure in
                        // any element skips both the sort and the save, though requests already
                        // started for earlier groups still run.
                        Collections.sort(groupList, new Comparator<FunctionalGroup>() {
                            @Override
                            public int compare(FunctionalGroup lhs, FunctionalGroup rhs) {
                                return lhs.getPyname().compareTo(rhs.getPyname());
                            }
                        });

                        DatabaseManager.getInstance().saveFunctionalGroups(groupList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Fetches one org's customers; loadContacts calls it once per functional group.
     */
    public void loadOrgCustomers(String orgId){
        RequestParams rp = new RequestParams();
        rp.put("org_id", orgId);
        api.fetchOrgCustomerList(rp, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    final int code = object.getInt("code");
                    final String msg = object.getString("msg");
                    if (code == 10000) {
                        // Parsing and saving run on a new plain Thread, which reads the reply
                        // object already parsed in the callback.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    List<OrgCustomerBeen> customerList = new ArrayList<OrgCustomerBeen>();
                                    JSONArray array = object.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject f = array.getJSONObject(i);
                                        // All ten keys are read with getString, so an item missing
                                        // any of them throws and the whole list for this org is
                                        // dropped unsaved.
                                        String cId = f.getString("customer_id");
                                        String orgId = f.getString("org_id");
                                        String cUId = f.getString("customer_user_id");
                                        String cName = f.getString("customer_name");
                                        String mphone = f.getString("mobile_phone");
                                        String comAddress = f.getString("company_address");
                                        String address = f.getString("address");
                                        String type = f.getString("type");
                                        String classId = f.getString("class_id");
                                        String headimg = f.getString("head_img");

                                        // customer_name feeds the pinyin key and letter; when it
                                        // is empty, customer_id is used instead.
                                        String pname = PinyinUtil.toUpperPinyin(cName.isEmpty() ? cId : cName);
                                        String letter = pname.charAt(0) + "";

                                        // The stored customer_name stays empty when the reply had
                                        // it empty; only the pinyin key and letter fall back to
                                        // customer_id.
                                        OrgCustomerBeen customer = new OrgCustomerBeen();
                                        customer.setHead_img(headimg);
                                        customer.setAddress(address);
                                        customer.setType(type);
                                        customer.setOrg_id(orgId);
                                        customer.setCustomer_id(cId);
                                        customer.setCustomer_user_id(cUId);
                                        customer.setMobile_phone(mphone);
                                        customer.setCustomer_name(cName);
                                        customer.setCompany_address(comAddress);
                                        customer.setClass_id(classId);
                                        customer.setPyname(pname);
                                        customer.setLetter(letter);
                                        customerList.add(customer);
                                    }

                                    // orgId here is the method parameter, the org that was
                                    // requested; the loop's own orgId from each item is out of
                                    // scope and was only copied into each customer.
                                    DatabaseManager.getInstance().saveOrgCustomers(orgId, customerList);

                                } catch (JSONException e) {
                                    e.printStackTrace();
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
     * 发送验证码
     *
     * @param phone
     */
    public void sendSmsCode(String phone, String imei, String model) {

        // Phone, imei and model are sent as given; code_type and type are fixed values sent with
        // every request.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code_type", 1);
        params.put("type", "4");
        params.put("imei", imei);
        params.put("phone_model", model);

        api.fetchVerifyCode(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Success only shows a fixed toast; nothing is saved and the view is not
                    // called.
                    if (code == 10000) {
                        // Any other code shows the server's msg instead.
                        ToastUtil.showShort(MyApp.instance, "已发送短信验证码");
                    } else {
                        ToastUtil.showShort(MyApp.instance, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the user's groups, starts a member request for each group, copies each group's
     * is_top to its Nearlist row and saves the list; unlike the other lists, this one is neither
     * sorted nor given pinyin keys.
     */
    public void loadSaleGroups() {
        RequestParams rp = new RequestParams();
        api.fetchGroupList(rp, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "onfinish:11111 " + responseString);
                // Declared before the try, but the list is saved only inside the success branch,
                // so a parse failure leaves the database untouched.
                final List<Group> groupList = new ArrayList<Group>();
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            String g = array.getString(i);
                            Group groupEntity = new Gson().fromJson(g, Group.class);
                            Log.i(TAG, "saleGroupGroupListonfinish: " + groupEntity.getMember_number() + groupEntity.getGroup_name() + "  " + g);
                            groupList.add(groupEntity);
                            // One member request per group, sent while the loop is still reading
                            // later groups.
                            loadGroupMembers(groupEntity.getGroup_id());

                        }

                        /**
                         * mark top
                         */
                        Observable.just(groupList).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1() {
                            @Override
                            public Object call(Object arg) {
                                // Same top-flag copy as in loadContacts, but the Nearlist row is
                                // looked up by hx_group_id; groups with no row are skipped.
                                for (Group group : (List<Group>)arg) {
                                    Nearlist topmate = DatabaseManager.getInstance().getNearlistByHxUser(group.getHx_group_id());
                                    if (topmate != null) {
                                        topmate.setIs_top(group.getIs_top());
                                        DatabaseManager.getInstance().saveNearlist(topmate);
                                    }

                                }
                                return null;
                            }
                        }).subscribe();

                        // Saved on the callback's thread, possibly before the io-thread updates
                        // above finish.
                        DatabaseManager.getInstance().saveGroups(groupList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ;
        });
    }

    /**
     * Fetches members of one functional group; groupId is final so the callbacks below can use it.
     */
    public void loadFunctionalGroupMembers(final String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchSaleGroupMembers(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "onfinishqwqsa: " + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    List<FunctionalGroupMember> members = new ArrayList<FunctionalGroupMember>();
                                    JSONArray array = object.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        String g = array.getString(i);

                                        FunctionalGroupMember member = new Gson().fromJson(g, FunctionalGroupMember.class);
                                        // Every member parsed here is given type 1 before it is
                                        // stored.
                                        member.setType(1);
                                        members.add(member);

                                    }
                                    // Replaces the stored members of this group with the new list;
                                    // a JSON failure on any element skips the replace, so no
                                    // partial list is written.
                                    DatabaseManager.getInstance().replaceFunctionalGroupMembers(groupId, members);
                                } catch (JSONException e) {
                                    e.printStackTrace();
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
     * 重置密码
     */
    public void resetPassword(String phone, String code, String psd) {
        // The verify code and new password are sent as given; their format is not checked here.
        RequestParams rp = new RequestParams();
        rp.put("phone", phone);
        rp.put("verify_code", code);
        rp.put("password", psd);

        api.resetPasswordByCode(rp, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "onfinish: ");
                try {
                    JSONObject object = new JSONObject(responseString);
                    // This int code hides the verify code parameter inside the callback; from here
                    // on, code is the server's result.
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {

                        // The login phone and the verified flag (for the current user id) are saved
                        // only on success, and before the view is told.
                        prefs.saveLoginPhone(phone);
                        prefs.savePhoneVerified(UserSession.getInstance().getUserId(), true);

                        view.onToggled(true);


                    } else {
                        // Any non-10000 code reports false without touching the preferences; a
                        // reply that cannot be parsed reports nothing at all.
                        view.onToggled(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches members of one sale group; loadSaleGroups calls it once per group.
     */
    public void loadGroupMembers(final String groupId){
        RequestParams rp = new RequestParams();
        rp.put("group_id", groupId);
        api.fetchGroupMembers(rp, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "onfinish:11111 " + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        new Thread(){
                            @Override
                            public void run() {
                                // The list is built inside the new thread; one element that fails
                                // to parse stops the loop and skips replaceGroupMembers, so no
                                // partial list is stored.
                                List<GroupMember> members = new ArrayList<GroupMember>();
                                try {
                                    JSONArray array = object.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        String g = array.getString(i);
                                        // Unlike functional group members, these members are
                                        // stored with no type set.
                                        GroupMember groupMember = new Gson().fromJson(g, GroupMember.class);
                                        members.add(groupMember);

                                    }

                                    DatabaseManager.getInstance().replaceGroupMembers(groupId, members);
                                } catch (JSONException e) {
                                    e.printStackTrace();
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
     * 加载销售组织
     */
    public void loadSalesOrgIndex(String orgId) {
        // Only org_id is sent.
        RequestParams rp = new RequestParams();
        rp.put("org_id", orgId);
        api.fetchOrgIndex(rp, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i(TAG, "onfinish: " + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // data is read back as JSON text and handed to Gson, which maps it onto
                        // TransparentSalesOrgIndex.
                        String d = object.getString("data");
                        TransparentSalesOrgIndex salesOrgIndex = new Gson().fromJson(d,  TransparentSalesOrgIndex.class);
                        // Success passes the parsed index to the view; any other code goes to
                        // onCancelled with the server's code and msg, and a failure to read code
                        // or msg calls neither.
                        view.onOrgSelected(salesOrgIndex);
                    } else {
                        view.onCancelled(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
