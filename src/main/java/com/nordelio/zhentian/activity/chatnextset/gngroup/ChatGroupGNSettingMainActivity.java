/*
 * Shows and edits the settings of one functional group chat: the member grid, the group name, the
 * user's own nickname in the group, the do-not-disturb and pin switches, and actions to clear
 * history, leave or dissolve the group. onCreate reads the group id from the intent and builds the
 * presenter and grid adapter, and onResume asks the presenter to load the group. Results come back
 * through the GroupActionCallback methods, which store data in fields and post Messages whose arg1
 * picks a UI update in the handler. functionalGroup stays null until showGroupInfo runs, and most
 * actions branch on that. Outcomes go back to the calling screen with result code 10630, often
 * with a "stastu" extra.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.gngroup.adapter.GroupChatFAdapter;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.GroupActionCallback;
import com.nordelio.zhentian.activity.chatnextset.gngroup.presenter.GroupSettingPresenter;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupInformationgActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;

/**
 *          FileName:ChatGroupGNSettingMainActivity
 *
 *              功能性群聊详情
 */
public class ChatGroupGNSettingMainActivity extends BaseTitleActivity implements View.OnClickListener, GroupActionCallback {
    //群聊天对象
    Group chatGroup = null;
    /**
     * Created in onCreate with this activity as its callback target; every load or change of group
     * data goes through it.
     */
    GroupSettingPresenter presenter = null;
    /**
     * Empty list shared with memberAdapter from onCreate; members are later added through handler
     * case 8.
     */
    List<FunctionalGroupMember> members = null;
    GroupChatFAdapter memberAdapter = null;
    boolean isFirstLoad = false;
    int retryCount = 0;
    /**
     * Starts as the "groupid" intent extra and is overwritten by showGroupInfo with the id of the
     * loaded group; it is passed to presenter calls, local database calls and the edit screens.
     */
    String groupId = "";
    String userId = "";
    /**
     * Filled from the loaded group or from the name-edit result (12061), and shown by handler case
     * 2.
     */
    String groupName = "";
    /**
     * The user's nickname in this group, taken from the remark name in showGroupMembers or from
     * the nickname-edit result (12062).
     */
    String myName = "";
    /**
     * Null until showGroupInfo supplies a non-null group. Its is_disturb and is_top flags are the
     * strings "1" (on) and "0" (off).
     */
    FunctionalGroup functionalGroup;

    //全局控件
    @BindView(R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot)
    Button bt_delete_exitGroup;
    @BindView(R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot)
    CustomGridView gdChatimgChatsettingGroup;
    @BindView(R.id.lin_changgroudmyname_chatgroud_groupgnfoot)
    LinearLayout linChanggroudmynameChatgroud;
    @BindView(R.id.tv_groud_myname_groupgnfoot)
    TextView tvGroudMyname;
    @BindView(R.id.tv_grouname_chat_groupgnfoot)
    TextView tvGrounameChat;
    @BindView(R.id.tv_groudname_chat_groupgnfoot)
    TextView tvGroudnameChat;
    @BindView(R.id.tv_groupname_groupgnfoot)
    TextView tvGroupname;
    @BindView(R.id.lin_zhiding_laiotian_groupgnfoot)
    LinearLayout linZhidingLaiotian;
    @BindView(R.id.lin_miandarao_laiotian_groupgnfoot)
    LinearLayout linMiandaraoLaiotian;
    @BindView(R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot)
    ImageView imgMiandaraoChatGroup;
    @BindView(R.id.lin_changgroud_myname_chatgroud_groupgnfoot)
    LinearLayout linChanggroudMynameChatgroud;
    @BindView(R.id.tv_delte_chat_groupgnfoot)
    TextView tvDelteChat;
    @BindView(R.id.img_top_chat_group_groupgnfoot)
    ImageView imgTopChatGroup;
    @BindView(R.id.tv_guanli_chat_groupgnfoot)
    TextView tvGuanli;
    /**
     * Replaced by a new non-dismissible dialog each time a confirm button is pressed, and
     * dismissed by handler cases 6, 7 and 9 or by the 6-second timer threads.
     */
    ToastDialog loadingDialog;

    //==============================================================================================
    //
    //                                          事件处理
    //
    //==============================================================================================

    /**
     * 在主线程更新界面
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 selects the update: 2 title, name and both switches; 3 shows myName; 4 pin
            // icon; 5 do-not-disturb icon; 6 and 7 clear-history success and failure; 8 member
            // list; 9 leave or dissolve result; 10 a new nickname.
            switch (msg.arg1) {
                case 2:
                    // The title shows the member count in parentheses; a group with 12 members
                    // gives "聊天信息(12)". showGroupInfo sets functionalGroup before it posts this
                    // case.
                    getBaseHeadView().showTitle("聊天信息" + "(" + functionalGroup.getMember_num() + ")");
                    tvGroupname.setText(groupName);
                    // Only the exact string "1" shows the on icon; any other value shows the off
                    // icon.
                    if (functionalGroup.getIs_disturb().equals("1")) {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    if (functionalGroup.getIs_top().equals("1")) {
                        imgTopChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgTopChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    break;
                case 3:
                    Log.i("ChatGroudSettingMainAct", "handleMessage: " + myName);
                    tvGroudMyname.setText(myName);
                    break;
                case 4:
                    if (functionalGroup.getIs_top().equals("1")) {
                        imgTopChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgTopChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    break;
                case 5:
                    if (functionalGroup.getIs_disturb().equals("1")) {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    break;
                case 6:
                    loadingDialog.dismiss();
                    ToastUtils.getInstance().show(ChatGroupGNSettingMainActivity.this, "删除成功！");
                    break;
                case 7:
                    loadingDialog.dismiss();
                    ToastUtils.getInstance().show(ChatGroupGNSettingMainActivity.this, "操作失误！");
                    break;
                case 8:
                    // msg.obj is the list built in showGroupMembers, including its extra typed
                    // entries. invalidate makes the grid redraw after the adapter change.
                    memberAdapter.addAll((List<FunctionalGroupMember>) msg.obj, true);
                    memberAdapter.notifyDataSetChanged();
                    gdChatimgChatsettingGroup.invalidate();
                    break;
                case 9:
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    // arg2 carries the result code passed to onDeleteResult, and 10000 means
                    // success. On success the caller receives 10630 with stastu "-1", and the
                    // activity is removed through AppManager.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(ChatGroupGNSettingMainActivity.this, "删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("stastu", "-1");
                        setResult(10630, intent);
                        AppManager.getInstance().removeActivity(ChatGroupGNSettingMainActivity.this);
                    } else {
                        ToastUtils.getInstance().show(ChatGroupGNSettingMainActivity.this, "操作失误！");
                    }
                    break;
                case 10:
                    // Stores the value as well as showing it, so a later case 3 shows the edited
                    // nickname.
                    myName = (String) msg.obj;
                    tvGroudMyname.setText(myName);
                    break;
            }
        }
    };

    /**
     * 显示删除聊天记录的对话框
     */
    private void showDeleteChatDialog() {
        // Confirm dialog for clearing the chat history. Cancel only closes it, and confirm shows a
        // loading dialog before it deletes.
        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        ((TextView) view.findViewById(R.id.tv_tishiyu_groupsetting_dailog)).setText("确定删除所有聊天内容吗？");
        view.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadingDialog = new ToastDialog(ChatGroupGNSettingMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在删除...");
                loadingDialog.show();
                //普通组进行Hx的删除
                if (functionalGroup != null) {
                    EMClient.getInstance().chatManager().deleteConversation(functionalGroup.getHx_group_id(), true);
                    presenter.clearChatMessages(functionalGroup.getHx_group_id());
                } else {
                    //infoGrounpn组进行本地删除
                    DatabaseManager.getInstance().deleteLocalGroup(groupId);
                    onExitResult(true);
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 px wide gives (int)(1080 * 0.85) = 918 px for the dialog.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    /**
     * 显示删除并退出的对话框
     */
    private void showDeleteAndQuitDialog() {
        // Confirm dialog for a member who is not the owner, or for a group that has not loaded, to
        // leave the group and delete its history.
        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        ((TextView) view.findViewById(R.id.tv_tishiyu_groupsetting_dailog)).setText("删除并退出后，将不再接收此群聊信息，并删除聊天记录？");
        view.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadingDialog = new ToastDialog(ChatGroupGNSettingMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在操作...");
                loadingDialog.show();

                // With a loaded group, this deletes the local conversation and asks the presenter
                // to quit by groupId. Without one, it deletes the local record and calls
                // onDeleteResult(10000, …) directly, so case 9 reports success and closes the
                // screen after three seconds.
                if (functionalGroup != null) {
                    EMClient.getInstance().chatManager().deleteConversation(functionalGroup.getHx_group_id(), true);
                    presenter.quitGroup(groupId);
                } else {
                    DatabaseManager.getInstance().deleteLocalGroup(groupId);
                    onDeleteResult(10000, "删除成功");
                }
                // Dismisses the non-dismissible loading dialog after 6 seconds whatever the
                // outcome, so it does not stay on screen if no result ever arrives.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(6000);
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    /**
     * 群主解散群聊的对话框
     */
    public void showQuitDialog() {
        // Shown only from onClick when the current user is the owner of a loaded group, so
        // functionalGroup is non-null inside the confirm handler.
        CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_quit_group_informationg, null, false);
        view.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadingDialog = new ToastDialog(ChatGroupGNSettingMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在删除...");
                loadingDialog.show();
                EMClient.getInstance().chatManager().deleteConversation(functionalGroup.getHx_group_id(), true);
                //删除群
                presenter.dissolveGroup(groupId, functionalGroup.getHx_group_id());
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(6000);
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    /**
     * 功能性群组的回调
     */
    @Override
    public void onDeleteResult(final int result, final String msg) {
        // Waits 3 seconds on a new thread, then posts case 9 with the result code in arg2. msg is
        // not passed on, so the handler chooses its own toast text.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(3000);
                    Message message = new Message();
                    message.arg1 = 9;
                    message.arg2 = result;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void showGroupInfo(FunctionalGroup functionalGroup) {
        // A null group is ignored and the earlier field values stay. Otherwise groupId, groupName
        // and functionalGroup are replaced before case 2 is posted.
        if (functionalGroup != null) {
            this.functionalGroup = functionalGroup;
            this.groupId = functionalGroup.getGroup_id();
            this.groupName = functionalGroup.getGroup_name();
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * 显示群成员的回调
     */
    @Override
    public void showGroupMembers(FunctionalGroupMember loginer, List<FunctionalGroupMember> members) {
        // Appends extra entries that carry only a type, based on the logged-in member's sale_role:
        // "0" adds types -1 and -2, "1" adds only -1, and any other role adds none. Any exception,
        // such as a null loginer or role, is caught and ignored, so neither the grid nor the
        // nickname is updated.
        try {
            if (loginer.getSale_role().equals("0")) {
                FunctionalGroupMember groupMember = new FunctionalGroupMember();
                groupMember.setType(-1);
                members.add(groupMember);
                groupMember = new FunctionalGroupMember();
                groupMember.setType(-2);
                members.add(groupMember);
            } else if (loginer.getSale_role().equals("1")) {
                FunctionalGroupMember groupMember = new FunctionalGroupMember();
                groupMember.setType(-1);
                members.add(groupMember);
            }
            Message msg = new Message();
            msg.arg1 = 8;
            msg.obj = members;
            handler.sendMessage(msg);
            // myName is assigned on the calling thread. Case 3 then reads it on the handler's
            // thread to show it.
            myName = loginer.getRemark_name();
            Message message = new Message();
            message.arg1 = 3;
            handler.sendMessage(message);
        } catch (Exception e) {
        }
    }

    @Override
    public void onExitResult(final boolean success) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message;
                if (success) {
                    message = new Message();
                    message.arg1 = 6;
                } else {
                    message = new Message();
                    message.arg1 = 7;
                }
                handler.sendMessage(message);
            }
        }.start();
        Intent intent = new Intent();
        intent.putExtra("stastu", "2");
        setResult(10630, intent);
    }

    @Override
    public void onSettingResult(final int result, String msg) {
        if (result == 10000) {
            Message message = new Message();
            message.arg1 = 4;
            handler.sendMessage(message);
        } else {
            ToastUtils.getInstance().show(this, msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        if (resultCode == 10000 || resultCode == 13060) {
            //更改了数据，通知上一级界面也要改变
            presenter.loadGroupInfo(groupId);
            setResult(10630);
        } else if (resultCode == 13064) {
            intent = new Intent();
            intent.putExtra("stastu", "1");
            setResult(10630, intent);
            AppManager.getInstance().removeActivity(this);
        } else {
            switch (resultCode) {
                case 12061:
                    if (data != null) {
                        String name = data.getStringExtra("group_name");
                        // Updates only the local name. Case 2 then redraws the title, name and
                        // switches from functionalGroup, and this screen passes 10630 to its
                        // caller.
                        groupName = name;
                        Message message = new Message();
                        message.arg1 = 2;
                        handler.sendMessage(message);
                        setResult(10630);
                    }
                    break;
                case 12062:
                    if (data != null) {
                        String myname = data.getStringExtra("group_myname");
                        // Shown at once here, and again by case 10, which also stores it in
                        // myName.
                        tvGroudMyname.setText(myname);
                        Log.i("ChatGroudSettingMainAct", "onActivityResult: " + myname);
                        Message message = new Message();
                        message.arg1 = 10;
                        message.obj = myname;
                        handler.sendMessage(message);
                    }
                    default:
            }
        }
    }

    /**
     * ButterKnife routes the listed ids here. The headBackButton case handles the title bar's back
     * button, since this activity is passed to showBackButton in onCreate.
     */
    @OnClick({R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot, R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot, R.id.img_top_chat_group_groupgnfoot, R.id.lin_changgroud_myname_chatgroud_groupgnfoot, R.id.lin_changgroudmyname_chatgroud_groupgnfoot, R.id.tv_delte_chat_groupgnfoot, R.id.tv_guanli_chat_groupgnfoot})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot:
                // Compares owner_id with the session user id. The owner gets the dissolve dialog,
                // and everyone else, or anyone viewing a group that has not loaded, gets the leave
                // dialog.
                if (functionalGroup != null) {
                    if (functionalGroup.getOwner_id().equals(UserSession.getInstance().getUserId())) {
                        //表示为群主，解散群
                        //解散群
                        showQuitDialog();
                        return;
                    }
                    showDeleteAndQuitDialog();
                } else {
                    showDeleteAndQuitDialog();
                }
                break;
            case R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot:
                // Flips "1" and "0", leaves any other value unchanged but still sends it, and
                // redraws the icon through case 5 right away without waiting for a reply.
                if (functionalGroup == null) break;
                if (functionalGroup.getIs_disturb().equals("1")) {
                    functionalGroup.setIs_disturb("0");
                } else if (functionalGroup.getIs_disturb().equals("0")) {
                    functionalGroup.setIs_disturb("1");
                }
                presenter.updateDisturbSetting(functionalGroup.getGroup_id(), functionalGroup.getIs_disturb());
                Message message = new Message();
                message.arg1 = 5;
                handler.sendMessage(message);
                break;

            case R.id.img_top_chat_group_groupgnfoot:
                // Flips the pin flag the same way. Unlike do-not-disturb, its icon is only redrawn
                // when onSettingResult reports 10000.
                if (functionalGroup == null) break;
                if (functionalGroup.getIs_top().equals("1")) {
                    functionalGroup.setIs_top("0");
                } else if (functionalGroup.getIs_top().equals("0")) {
                    functionalGroup.setIs_top("1");
                }
                presenter.updateTopSetting(functionalGroup.getGroup_id(), functionalGroup.getIs_top());
                break;
            case R.id.lin_changgroud_myname_chatgroud_groupgnfoot:
                //群名称
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("group_name", groupName);
                intent.putExtra("group_id", groupId);
                intent.putExtra("frome", "ChatGroupGNSetting");
                startActivityForResult(intent, 12061);
                break;
            case R.id.lin_changgroudmyname_chatgroud_groupgnfoot:
                //我的名字
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("group_name", groupName);
                intent.putExtra("group_id", groupId);
                intent.putExtra("frome","ChatGroupGNSetting2");
                startActivityForResult(intent, 12062);
                break;
            case R.id.tv_delte_chat_groupgnfoot:
                showDeleteChatDialog();
                break;
            case R.id.tv_guanli_chat_groupgnfoot:
                if (functionalGroup == null) break;
                //先判断是否为超级用户
                String user_id = UserSession.getInstance().getUserId();
                FunctionalGroupMember member1 = DatabaseManager.getInstance().getFunctionalGroupMember(groupId, user_id);
                if (member1 != null && ("0".equals(member1.getSale_role()) || "1".equals(member1.getSale_role()))) {
                    intent = new Intent(this, FunctionalGroupInformationgActivity.class);
                    intent.putExtra("group_id", functionalGroup.getGroup_id());
                    intent.putExtra("user_id", UserSession.getInstance().getUserId());
                    intent.putExtra("login_code", UserSession.getInstance().getToken());
                    intent.putExtra("org_id", functionalGroup.getOrg_id());
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().show(this, "您没有权限！");
                }
                break;
        }
    }

    //==============================================================================================
    //
    //                                  生命周期
    //
    //==============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_gnsetting_main);
        getBaseHeadView().showBackButton(this);
        Intent intent = getIntent();
        AppManager.getInstance().addActivity(this);

        // Becomes null if the extra is absent, and stays so until showGroupInfo replaces it.
        groupId = intent.getStringExtra("groupid");
        userId = UserSession.getInstance().getUserId();
        // The presenter reports back to this activity through its GroupActionCallback methods.
        presenter = new GroupSettingPresenter(this);
        members = new ArrayList<>();
        memberAdapter = new GroupChatFAdapter(this, members);
        // The adapter is built on the same members list, so items added later appear after
        // notifyDataSetChanged.
        gdChatimgChatsettingGroup.setAdapter(memberAdapter);
        tvGroupname.setText("");
        memberAdapter.setListener(new GroupChatFAdapter.OnMemberActionListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ChatGroupGNSettingMainActivity.this, ChoiceFriendsActivity.class);
                intent.putExtra("frome", "functionalGroupnAdd");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", UserSession.getInstance().getToken());
                // Relies on functionalGroup having been set by showGroupInfo. Request code 10000
                // matches the result code that triggers a reload in onActivityResult.
                intent.putExtra("group_id", functionalGroup.getGroup_id());
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onMemberClick(String id) {
                // Opens the member details with request code 13064. A 13064 result closes this
                // screen with stastu "1".
                Intent intent = new Intent(MyApp.appContext, FriendDetailsMainActivity.class);
                intent.putExtra("frome", "ChatGroupGNSettingMainActivity");
                intent.putExtra("f_id", id);
                startActivityForResult(intent, 13064);
            }

            @Override
            public void onRemoveClick() {
                //进入移除群成员的界面
                Intent intent = new Intent(ChatGroupGNSettingMainActivity.this, GroupMainChangeMainActivity.class);
                intent.putExtra("frome", "functionalGroupnAdd");
                intent.putExtra("groupname", functionalGroup.getGroup_name());
                intent.putExtra("groupid", functionalGroup.getGroup_id());
                startActivityForResult(intent, 13060);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the group every time the screen returns to the foreground, so changes made in
        // screens opened from here refresh the header through showGroupInfo.
        presenter.loadGroupInfo(groupId);
    }
}
