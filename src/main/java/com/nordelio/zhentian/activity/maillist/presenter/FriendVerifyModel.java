/*
 * Rebuilds the locally stored friend list from the server and replies to friend applications,
 * reporting server codes to a single ErrorCallback. loadFriendList fetches the list and, on code
 * 10000, starts a background thread. That thread turns each entry into a UserFriendBeen with a
 * pinyin sort key and an index letter, sorts by that key and saves the whole list through
 * DatabaseManager. replyFriendApply sends the reply; on success it triggers that reload, sends the
 * new friend a greeting through the chat SDK, stores a local notification message and writes a
 * Nearlist row. Both methods call onError with whatever code came back, success included.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.view.ErrorCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mysql.com.Nearlist;
import mysql.com.UserFriendBeen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendVerifyModel {
    ApiManager api;
    ErrorCallback listener;

    /**
     * The listener receives every code from both requests, success included, so it has to check
     * for 10000 rather than treat onError alone as a failure.
     */
    public FriendVerifyModel(ErrorCallback listener){
        this.listener = listener;
        api = ApiManager.getInstance();
    }
    /**
     * 朋友列表
     */
    public void loadFriendList(){
        RequestParams params = new RequestParams();
        api.fetchFriendList(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("FriendVerficationIMP","userFriendList "+s);
                try {
                    // json is final so the worker thread below can still read data from it after
                    // onFinish has returned.
                    final JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        // Parsing, sorting and saving run on a new Thread, so onFinish returns and
                        // onError fires before the friends reach the database; a query made right
                        // after the callback may still see the old list.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                List<UserFriendBeen> userFriendBeens = new ArrayList<UserFriendBeen>();
                                try {
                                    // A missing field in any entry throws JSONException, which the
                                    // single catch after the loop handles, so nothing from that
                                    // response is saved.
                                    JSONArray dataArray = json.getJSONArray("data");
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

                                        // If toUpperPinyin returns an empty string, the letter
                                        // falls back to "#".
                                        String pyname= PinyinUtil.toUpperPinyin(remark);

                                        // For a pinyin key such as "LIMING", the letter is its
                                        // first character, "L".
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
                                    // The raw Comparator casts both arguments to UserFriendBeen
                                    // and compares pyname with String.compareTo, which orders by
                                    // character code: "" sorts first, then "CHEN", then "LI", then
                                    // "WANG". Equal keys keep their server order because
                                    // Collections.sort is stable.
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
                    // Called for success and failure alike; only a response that is not JSON skips
                    // it.
                    listener.onError(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 好友申请回复
     */
    public void replyFriendApply(String friend_apply_id,String remark, String is_circle, String hx_user){
        Log.i("FriendVerficationIMP","userFriendApplyReply: ");
        RequestParams params = new RequestParams();
        params.put("friend_apply_id",friend_apply_id);
        params.put("remark",remark);
        params.put("is_circle",is_circle);
        api.replyFriendApply(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        //好友申请回复成功，刷新好友列表
                        loadFriendList();

                        // The reload above is already under way before data is parsed. If data is
                        // missing or incomplete, the list still refreshes, but no greeting,
                        // notification or Nearlist row is created, and onError is skipped because
                        // the exception jumps to the catch.
                        String data = json.getString("data");
                        JSONObject newfriendsObject = new JSONObject(data);

                        String friend_id=newfriendsObject.getString("friend_id");
                        String is_delete=newfriendsObject.getString("is_delete");
                        String noteName=newfriendsObject.getString("remark");
                        String head_img=newfriendsObject.getString("head_img");
                        String is_top=newfriendsObject.getString("is_top");
                        String is_disturb=newfriendsObject.getString("is_disturb");
                        String mobile_phone=newfriendsObject.getString("mobile_phone");
                        // hx_user1 from the response addresses both messages, fills their
                        // kServerChatId, and goes into the Nearlist row.
                        String hx_user1=newfriendsObject.getString("hx_user");
                        final UserFriendBeen bean= new UserFriendBeen();
                        bean.setFriend_id(friend_id);
                        bean.setIs_delete(is_delete);
                        bean.setRemark(noteName);
                        bean.setHead_img(head_img);
                        bean.setIs_top(is_top);
                        bean.setIs_disturb(is_disturb);
                        bean.setMobile_phone(mobile_phone);
                        bean.setHx_user(hx_user1);

                        //message
                        EMMessage message = EMMessage.createTxtSendMessage("我已通过你的朋友验证请求，现在我们可以开始聊天了",bean.getHx_user());
                        // The greeting carries the current user's nickname, chat user, avatar and
                        // user id from UserSession, plus the peer's chat id and a chat type of 0.
                        message.setAttribute("username", UserSession.getInstance().getNickName());
                        message.setAttribute("userid",UserSession.getInstance().getHxUser());
                        message.setAttribute("kServerChatId", hx_user1);
                        message.setAttribute("kServerChatType", 0);
                        message.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
                        message.setAttribute("my_id", UserSession.getInstance().getUserId());

                        // result becomes the text attribute of the locally saved notification; the
                        // Nearlist context below rebuilds the identical string, so any edit must
                        // change both.
                        String result="已添加了"+bean.getRemark()+",现在可以开始聊天了。";

                        //发送消息
                        //发送消息给对方
                        EMClient.getInstance().chatManager().sendMessage(message);

                        //消息保存于本地 IS_MAIN_NOTIFICATION：自己定义的聊天信息，来利于传递数据给本地，来显示本地信息 例:交互操作
                        EMMessage message_main = EMMessage.createTxtSendMessage("is_main_notification", bean.getHx_user());
                        // The body of message_main is the marker "is_main_notification", and its
                        // readable text travels in the text attribute.
                        message_main.setAttribute("text",result);
                        message_main.setAttribute("kServerChatId", hx_user1);
                        message_main.setAttribute("kServerChatType", 0);
                        EMClient.getInstance().chatManager().saveMessage(message_main);


                        // The row is built from the bean rather than from the JSON, so it holds
                        // the same values the greeting used; type is set to "1" and weidu to 0.
                        Nearlist mNearlist=new Nearlist();
                        mNearlist.setFriend_id(bean.getFriend_id());
                        mNearlist.setRemark(bean.getRemark());
                        mNearlist.setHead_img(bean.getHead_img());
                        mNearlist.setHx_user(bean.getHx_user());
                        mNearlist.setContext("已添加了"+bean.getRemark()+",现在可以开始聊天了。");
                        mNearlist.setType("1");
                        mNearlist.setIs_top(bean.getIs_top());
                        mNearlist.setIs_disturp(bean.getIs_disturb());
                        mNearlist.setWeidu(0);

                        //当前消息时间
                        Date date=new Date();
                        mNearlist.setTime(date);

                        DatabaseManager.getInstance().saveNearlist(mNearlist);
                    }
                    // As in loadFriendList, the code is reported whether or not the reply
                    // succeeded.
                    listener.onError(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
