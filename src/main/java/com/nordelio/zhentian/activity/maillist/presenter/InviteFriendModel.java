/*
 * Sends a friend application and keeps the stored friend list current, reporting application
 * outcomes to a single WarningCallback. sendInvite posts to_id, the message, a remark and
 * is_circle; every parsed answer goes to onWarning, and code 11002 also triggers loadFriendList.
 * loadFriendList fetches the friends and, on code 10000, parses them on a new thread into
 * UserFriendBeen rows with a pinyin key and an index letter, sorts them by that key and saves them
 * through DatabaseManager. The list fetch never reports to the listener, so callers see the
 * refresh only through the database.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.view.WarningCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mysql.com.UserFriendBeen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendModel {

    ApiManager api;
    /**
     * Only sendInvite calls this listener; loadFriendList stays silent on both success and
     * failure.
     */
    WarningCallback listener;

    public InviteFriendModel(WarningCallback listener){
        this.listener = listener;
        api =ApiManager.getInstance();
    }

    public void loadFriendList(){
        RequestParams params = new RequestParams();
        api.fetchFriendList(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("InviteFriendImp","userFriendList "+s);
                try {
                    // final so the worker thread can still read the data array after onFinish has
                    // returned.
                    final JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        // The work leaves the callback's thread at once and nothing waits for the
                        // save. If two fetches overlap, two threads each save their own list, and
                        // the order of those saves is not fixed.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                List<UserFriendBeen> userFriendBeens = new ArrayList<UserFriendBeen>();
                                try {
                                    JSONArray dataArray = json.getJSONArray("data");
                                    // A missing key in any entry throws, and the catch after the
                                    // loop drops the whole batch, so this call leaves the database
                                    // unchanged.
                                    for(int i =0;i<dataArray.length();i++) {
                                        JSONObject newfriendsObject = dataArray.getJSONObject(i);
                                        String id = newfriendsObject.getString("friend_id");
                                        String is_delete=newfriendsObject.getString("is_delete");
                                        String remark=newfriendsObject.getString("remark");
                                        String head_img=newfriendsObject.getString("head_img");
                                        String is_top=newfriendsObject.getString("is_top");
                                        String is_disturb=newfriendsObject.getString("is_disturb");
                                        String mobile_phone=newfriendsObject.getString("mobile_phone");
                                        String hx_user=newfriendsObject.getString("hx_user");

                                        // An empty pinyin result falls back to the letter "#".
                                        String pyname= PinyinUtil.toUpperPinyin(remark);
                                        // Example: a pinyin key of "ZHAO" yields the letter "Z".
                                        String letter= pyname.length()>0 ? pyname.charAt(0)+"" : "#";

                                        UserFriendBeen userFriendBeen = new UserFriendBeen();
                                        userFriendBeen.setPyname(pyname);
                                        userFriendBeen.setLetter(letter);
                                        userFriendBeen.setFriend_id(id);
                                        userFriendBeen.setIs_delete(is_delete);
                                        userFriendBeen.setRemark(remark);
                                        userFriendBeen.setHead_img(head_img);
                                        userFriendBeen.setIs_top(is_top);
                                        userFriendBeen.setIs_disturb(is_disturb);
                                        userFriendBeen.setMobile_phone(mobile_phone);
                                        userFriendBeen.setHx_user(hx_user);
                                        userFriendBeens.add(userFriendBeen);
                                    }
                                    // Sorting uses String.compareTo on pyname, so keys are ordered
                                    // by character code: an empty key comes before "AN", which
                                    // comes before "BAI". Collections.sort is stable, so equal
                                    // keys keep the server's order.
                                    Collections.sort(userFriendBeens,new Comparator(){
                                        @Override
                                        public int compare(Object o1, Object o2) {
                                            UserFriendBeen p1=(UserFriendBeen) o1;//向下转型
                                            UserFriendBeen p2=(UserFriendBeen) o2;
                                            //从小到大
                                            return p1.getPyname().compareTo(p2.getPyname());
                                        }
                                    });
                                    //存入数据库
                                    DatabaseManager.getInstance().saveUserFriendBeens(userFriendBeens);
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

    public void sendInvite( String to_id, String msg, String remark, String is_circle){
        RequestParams params = new RequestParams();
        params.put("to_id",to_id);
        params.put("msg",msg);
        params.put("remark",remark);
        params.put("is_circle",is_circle);
        api.applyFriend(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("InviteFriendImp","onfinish: "+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    // This msg shadows the method's msg parameter, so from here on msg is the
                    // server's text, and that is what onWarning receives.
                    String msg =json.getString("msg");
                    // Only 11002 triggers the reload; every other code, 10000 included, leaves the
                    // stored list untouched.
                    if(11002==code){
                        loadFriendList();
                    }
                    // Runs for every code once the response parses, after the reload has been
                    // requested but before its save has necessarily finished.
                    listener.onWarning(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
