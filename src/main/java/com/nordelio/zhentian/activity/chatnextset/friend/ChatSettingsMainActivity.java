/*
 * Shows the chat settings for one friend, whose id arrives in the "f_id" extra. A worker thread
 * reads the friend from the database and builds two grid entries: the friend itself and an add
 * tile. It sends them in an arg1 3 message to messageHandler, which sets the pin switch and
 * refreshes the grid on the main thread. The pin switch flips the friend's is_top flag and hands
 * it to the presenter. Deleting history removes the SDK conversation and the presenter's copy,
 * then sets a result for the caller. Grid taps open the friend picker or the friend details. Their
 * results either close this screen or reload the friend through the same thread-and-message path.
 */
package com.nordelio.zhentian.activity.chatnextset.friend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.friend.presenter.FriendSettingsPresenter;
import com.nordelio.zhentian.activity.chatnextset.friend.adapter.ChatFAdapter;
import com.nordelio.zhentian.activity.chatnextset.friend.view.FriendSettingsView;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChooseFriendMainActivity;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.GroupMember;
import mysql.com.Nearlist;
import mysql.com.UserFriendBeen;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatSettingsMainActivity extends BaseTitleActivity implements FriendSettingsView{

    @BindView(R.id.gd_chatimg_chatsetting)
    CustomGridView gdChatimgChatsetting;
    @BindView(R.id.img_xiantiao)
    ImageView imgXiantiao;
    @BindView(R.id.img_top_chat)
    SwitchCompat imgTopChat;
    @BindView(R.id.img_miandarao_chat)
    SwitchCompat imgMiandaraoChat;
    @BindView(R.id.lin_zhiding_laiotian)
    LinearLayout linZhidingLaiotian;
    @BindView(R.id.lin_miandarao_laiotian)
    LinearLayout linMiandaraoLaiotian;
    @BindView(R.id.tv_delte_chat)
    TextView tvDelteChat;
    /**
     * Is the same list instance the adapter holds. The handler replaces its contents in place, so
     * the adapter sees the change after notifyDataSetChanged.
     */
    List<GroupMember> groupMembers = null;
    ChatFAdapter adapter=null;
    /**
     * When the extra is absent, neither loader runs and friend stays null.
     */
    String friendId;
    /**
     * Assigned on worker threads and read on the main thread by the handler and the click
     * listeners. Those listeners dereference it, so they rely on the loader having finished first.
     */
    UserFriendBeen friend;
    FriendSettingsPresenter friendPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings_main);
        getBaseHeadView().showTitle("聊天信息")
                .showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getInstance().finishActivity(ChatSettingsMainActivity.this);
                    }
                });
        AppManager.getInstance().addActivity(this);
        friendId = (String) getIntent().getStringExtra("f_id");
        groupMembers=new ArrayList();
        friendPresenter=new FriendSettingsPresenter(this);
        // Builds a type 1 entry with the friend's head image, id and remark, followed by an empty
        // type 2 entry that the adapter shows as the add tile.
        Thread getGroupsr = new Thread() {
            @Override
            public void run() {
                super.run();
                if (friendId!=null){
                    friend = DatabaseManager.getInstance().getUserFriendByFriendId(friendId);
                    List<GroupMember> members = new ArrayList<>();
                    GroupMember groupMember=new GroupMember();
                    groupMember.setHead_img(friend.getHead_img());
                    groupMember.setUser_id(friend.getFriend_id());
                    groupMember.setRemark_name(friend.getRemark());
                    groupMember.setType(1);
                    members.add(groupMember);
                    GroupMember groupMember2=new GroupMember();
                    groupMember2.setType(2);
                    members.add(groupMember2);
                    Message message = new Message();
                    message.arg1=3;
                    message.obj=members;
                    messageHandler.sendMessage(message);
                }
            }
        };
        getGroupsr.start();
        // The loader thread hands its entries over in the arg1 3 message, which puts them in
        // groupMembers on the main thread before notifyDataSetChanged.
        adapter = new ChatFAdapter(this, groupMembers);
        gdChatimgChatsetting.setAdapter(adapter);
        bindListeners();
    }

    /**
     * Created on the main thread, so handleMessage runs there. arg1 1 syncs the pin switch and
     * saves it to the recent list. 2 syncs the do-not-disturb switch. 3 syncs the pin switch and
     * refreshes the grid with the entries in obj.
     */
    Handler messageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what=msg.arg1;
            if (what==1){
                // Only the exact string "1" checks the switch. Any other value unchecks it.
                if (friend.getIs_top().equals("1")){
                    imgTopChat.setChecked(true);
                }else {
                    imgTopChat.setChecked(false);
                }
                // Passes the switch state, which now mirrors is_top, so the recent-list entry
                // agrees with the friend record.
                saveTopState(imgTopChat.isChecked());
            }else if (what==2){
                if (friend.getIs_disturb().equals("1")){
                    imgMiandaraoChat.setChecked(true);
                }else {
                    imgMiandaraoChat.setChecked(false);
                }

            }else if (what==3){
                if (friend.getIs_top().equals("1")){
                    imgTopChat.setChecked(true);
                }else {
                    imgTopChat.setChecked(false);
                }
                // Clearing and refilling the list keeps the adapter's reference valid, which
                // assigning a new list would not.
                groupMembers.clear();
                groupMembers.addAll((List<GroupMember>) msg.obj);
                adapter.notifyDataSetChanged();

            }

        }
    };
    private void bindListeners() {
        imgTopChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles only between "0" and "1". Any other value is sent to the presenter
                // unchanged.
                if (friend.getIs_top().equals("1")){
                    friend.setIs_top("0");
                } else if (friend.getIs_top().equals("0")){
                    friend.setIs_top("1");
                }
                friendPresenter.setTop(friendId,friend.getIs_top());
            }
        });
        tvDelteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomDialog dialog = new CustomDialog(ChatSettingsMainActivity.this);
                /*设置自定义的提示框*/
                View v = LayoutInflater.from(ChatSettingsMainActivity.this).inflate(R.layout.groupchangemain_dailog, null, false);
                final EditText editText = (EditText)v.findViewById(R.id.ed_change_myname_groupsetting_dailog);
                // The dialog layout is shared, so only its prompt is replaced here, asking whether
                // to delete all chat content.
                TextView textView= (TextView) v.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
                textView.setText("确定删除所有聊天内容吗？");
                /*为提示框组件设置监听事件*/
                v.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*取消对话框*/
                        dialog.dismiss();
                    }
                });
                v.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        final ToastDialog toastDialog = new ToastDialog(ChatSettingsMainActivity.this);
                        toastDialog.setDismissible(false);
                        toastDialog.setMessage("正在删除...");
                        toastDialog.show();
                        // The SDK conversation is removed first. The presenter's boolean result
                        // then decides which toast appears.
                        EMClient.getInstance().chatManager().deleteConversation(friend.getHx_user(),true);
                        if (friendPresenter.deleteConversation2(friend.getHx_user())){
                            ToastUtils.getInstance().show(ChatSettingsMainActivity.this,"删除成功！");
                        }else {
                            ToastUtils.getInstance().show(ChatSettingsMainActivity.this,"操作有无！");
                        }
                        toastDialog.dismiss();
                        // Returns result code 10631 with type "1" to the caller. This activity
                        // itself stays open.
                        Intent intent=new Intent();
                        intent.putExtra("type","1");
                        setResult(10631,intent);
                    }
                });
                /*设置对话框组件*/
                dialog.setContentView(v);
                /*显示提示框*/
                dialog.show();
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                Window window = dialog.getWindow();
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                // Sizes the dialog to 85% of the screen width. For example, a 1080 px wide display
                // gives 918 px.
                p.width = (int) (d.getWidth() * 0.85);// 宽度为屏幕的0.85
                window.setAttributes(p);// 设置生效
            }
        });
        // The add tile starts the friend picker with request code 10642 and the friend's id. A
        // friend tile opens that friend's details with request code 13084.
        adapter.setListener(new ChatFAdapter.ItemActionListener() {
            @Override
            public void onAddClicked() {
                Intent intent = new Intent(ChatSettingsMainActivity.this, ChooseFriendMainActivity.class);
                intent.putExtra("frome","ChatSettingsMainActivity");
                intent.putExtra("f_id",friend.getFriend_id());
                startActivityForResult(intent,10642);
            }

            @Override
            public void onFriendClicked(String id) {
                Intent intent=new Intent(MyApp.instance, FriendDetailsMainActivity.class);
                intent.putExtra("frome","ChatSettingsMainActivity");
                intent.putExtra("f_id",id);
                startActivityForResult(intent,13084);
            }
        });

    }


    /**
     * Loads the recent-list entry for the friend's chat user on an IO thread and stores "1" or "0"
     * in it. Back on the main thread it posts a chat list event, and that event is posted even
     * when no entry exists, because map emits null either way.
     */
    private void saveTopState(final boolean isTop) {
        Observable.just(isTop)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Boolean, Void>() {
                    @Override
                    public Void call(Boolean isTop) {
                        Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(friend.getHx_user());
                        if (nearlist != null) {
                            nearlist.setIs_top(isTop ? "1" : "0");
                            DatabaseManager.getInstance().saveNearlist(nearlist);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        EventBusUtil.post(new Event.EventChatList());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("ChatSettingsMainActivit", "onActivityResult: "+requestCode);
        // This branch checks the result code 10642, whatever the request was. It passes result 0
        // back and closes this screen.
        if (resultCode==10642){
            setResult(0);
            AppManager.getInstance().finishActivity(this);
        }else if (requestCode==13084){
            switch (resultCode){
                case 0:
                    setResult(0);
                    break;
                case 1:
                    // Repeats the onCreate load, so the grid and pin switch pick up changes made
                    // on the details screen through another arg1 3 message.
                    Thread update= new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            if (friendId!=null){
                                List<GroupMember> members = new ArrayList<>();
                                friend = DatabaseManager.getInstance().getUserFriendByFriendId(friendId);
                                GroupMember groupMember=new GroupMember();
                                groupMember.setHead_img(friend.getHead_img());
                                groupMember.setUser_id(friend.getFriend_id());
                                groupMember.setRemark_name(friend.getRemark());
                                groupMember.setType(1);
                                members.add(groupMember);
                                GroupMember groupMember2=new GroupMember();
                                groupMember2.setType(2);
                                members.add(groupMember2);
                                Message message = new Message();
                                message.arg1=3;
                                message.obj=members;
                                messageHandler.sendMessage(message);
                            }
                        }
                    };
                    update.start();
                    setResult(1);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
