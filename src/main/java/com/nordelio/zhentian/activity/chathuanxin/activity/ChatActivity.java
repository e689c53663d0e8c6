/*
 * Hosts one chat screen, either a one-to-one chat (type 1) or a group chat (type 2), as chosen by
 * the launching intent's extras. onCreate sets up the header, attaches a MyChatFragment with the
 * "conversation" bundle and registers a broadcast receiver. Group details are loaded through the
 * handler, so the receiver, the initial group load and the group-settings result all lead to the
 * same main-thread refresh. The peer or group id in userId is shared by the handler, the
 * background friend lookup and the right header button. That button opens friend details, friend
 * settings or group settings, and onActivityResult handles what they return. MyApp.token holds the
 * current group id while the screen lives.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.HxEaseuiHelper;
import com.nordelio.zhentian.activity.chathuanxin.fragment.MyChatFragment;
import com.nordelio.zhentian.activity.chatnextset.friend.ChatSettingsMainActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChatGroudSettingMainActivity;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;

import mysql.com.Group;
import mysql.com.UserFriendBeen;

import rx.Observable;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseTitleActivity implements View.OnClickListener {

    MyChatFragment chatFragment = null;
    /**
     * 1 means a single chat and 2 a group chat; any other value leaves the header without title or
     * buttons, since the switch in onCreate has no default.
     */
    int chatType = 0;
    String userId = "";//点击聊天的用户环信Id
    String title = "";
    Group group = null;
    /**
     * Filled on an io thread in onCreate, and only for type 1; while it is still null the right
     * header button opens friend details instead of chat settings.
     */
    private UserFriendBeen friend;

    /**
     * Message 0 is the only one handled; it reloads the group on the main thread, where the header
     * may be touched, and is posted from onCreate, the broadcast receiver and the group-settings
     * result.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    refreshGroup();
                    break;

            }



        };


        // Reads the group stored under userId; a group named Sales with 12 members gives the title
        // Sales(12). Nothing changes if no group is stored. The chat-library group load runs on a
        // new thread so it stays off the main thread.
        private void refreshGroup() {
            //获取群相关信息
            group = DatabaseManager.getInstance().getGroup(userId);
            if(group!=null) {
                MyApp.token = group.getGroup_id();
                getBaseHeadView().showTitle(group.getGroup_name() + "(" + group.getMember_number() + ")");
                new Thread() {
                    public void run() {
                        super.run();
                        HxEaseuiHelper.getInstance().loadGroup(group.getGroup_id());
                    }

                }.start();
            }

        };

    };
    BroadcastReceiver messageReceiver;


    /**
     * messageReceiver must already be built, which onCreate does before calling this.
     */
    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_AT_CHATF_MESSAGE");
        registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6 and 10641 belong to the chat fragment's own requests and are passed on; 10630 and
        // 10631 come from the settings screens started in onClick.
        switch (requestCode) {
            case 6:
            case 10641:
                if (chatFragment != null)
                    chatFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 10630:
                handler.sendEmptyMessage(0);
                break;
            case 10631:
                // resultCode 0 is also the value Android delivers as RESULT_CANCELED, so a
                // friend-settings screen closed without setting a result ends this chat as well.
                switch (resultCode) {
                    case 0:
                        AppManager.getInstance().finishActivity(this);
                        break;
                    // Re-reads the friend so an edited remark becomes the title; if no friend row
                    // is found the previous title is shown again. The profile provider is
                    // initialized again, as onCreate does for single chats.
                    case 1:
                        UserFriendBeen friend = DatabaseManager.getInstance().getUserFriendByFriendId(userId);
                        if (friend != null)
                            title = friend.getRemark();
                        getBaseHeadView().showTitle(title);
                        HxEaseuiHelper.getInstance().initUserProfileProvider();
                        break;
                }
                break;
        }



    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, because Android rejects window features requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        AppManager.getInstance().addActivity(this);
        messageReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                handler.sendEmptyMessage(0);

            }
        };
        Intent thisIntent = getIntent();
        Bundle bundle = thisIntent.getBundleExtra("conversation");
        // Callers put the id under the key uers_id; type defaults to 0 when missing.
        chatType = thisIntent.getIntExtra("type", 0);
        userId = thisIntent.getStringExtra("uers_id");

        switch (chatType) {
            case 2:
                getBaseHeadView().showBackButton(this).showHeadRightImageButton(R.drawable.icon_profile1, this);
                handler.sendEmptyMessage(0);
                break;
            case 1:
                title = thisIntent.getStringExtra("name");
                getBaseHeadView().showTitle(title).showBackButton(this).showHeadRightImageButton(R.drawable.icon_profile2, this);
                HxEaseuiHelper.getInstance().initUserProfileProvider();
                break;
        }
        chatFragment = new MyChatFragment();
        chatFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_conver, chatFragment).commit();

        //注册广播，用于更新数据。

        registerMessageReceiver();

//初始化群、用户相关信息。
        Observable.just(userId).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object userId) {

                if (chatType == 1) {
                    friend = DatabaseManager.getInstance().getUserFriendByFriendId((String) userId);
                }

            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the group id set by refreshGroup, and releases the receiver registered in
        // onCreate.
        MyApp.token="";
        unregisterReceiver(messageReceiver);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.headBackButton:

                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.HeadRightImageButton:
                // For a single chat, request 10631 is used so the remark or delete outcome comes
                // back to onActivityResult; for a group, 10630 triggers a group reload on return.
                if (chatType == 1) {
                    if (friend == null) {
                        FriendDetailsMainActivity.start2(ChatActivity.this, ChatActivity.class.getSimpleName(), userId);


                    } else {
                        Intent intent = new Intent(ChatActivity.this, ChatSettingsMainActivity.class);
                        intent.putExtra("f_id", userId);
                        startActivityForResult(intent, 10631);
                    }
                } else if (chatType == 2) {

                    Intent intent = new Intent(ChatActivity.this, ChatGroudSettingMainActivity.class);
                    intent.putExtra("groupid", userId);
                    startActivityForResult(intent, 10630);

                }
                break;


        }

    }


}
