/*
 * Group chat settings screen: onCreate asks GroupSettingPresenter to load the group detail, and
 * the GroupSettingCallback methods send the results back. Most callbacks do not touch views
 * directly; they post a Message whose arg1 picks a UI step in the Handler. User taps toggle the
 * top and do-not-disturb flags, open name editors, clear the chat history or quit the group, and
 * the last two go through a shared confirm dialog layout. Child screen results are dispatched by
 * result code in onActivityResult. The screen reports back to its caller with result code 10630,
 * sometimes with a "stastu" extra. The group field stays null until Handler case 2 runs, and the
 * toggles and dialogs dereference it.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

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
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter.GroupChatPunAdapter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.callback.GroupSettingCallback;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter.GroupSettingPresenter;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Group;
import mysql.com.GroupMember;

public class ChatGroudSettingMainActivity extends BaseTitleActivity implements View.OnClickListener, GroupSettingCallback {

    String groupName = "";
    String userId = "";

    @BindView(R.id.tv_groupname)
    TextView tvGroupname;
    @BindView(R.id.gd_chatimg_chatsetting_group)
    CustomGridView gdChatimgChatsettingGroup;
    @BindView(R.id.tv_grouname_chat)
    TextView tvGrounameChat;
    @BindView(R.id.tv_groud_myname)
    TextView tvGroudMyname;

    @BindView(R.id.lin_changgroud_myname_chatgroud)
    LinearLayout linChanggroudMynameChatgroud;
    @BindView(R.id.lin_changgroudmyname_chatgroud)
    LinearLayout linChanggroudmynameChatgroud;
    @BindView(R.id.tv_delte_chat)
    TextView tvDelteChat;
    @BindView(R.id.bt_deleteGroup_chatGroupSetting)
    Button bt_delete_exitGroup;


    @BindView(R.id.img_xiantiao)
    ImageView imgXiantiao;
    @BindView(R.id.img_top_chat_group)
    ImageView imgTopChatGroup;
    @BindView(R.id.lin_zhiding_laiotian)
    LinearLayout linZhidingLaiotian;
    @BindView(R.id.img_miandarao_chat_group)
    ImageView imgMiandaraoChatGroup;
    @BindView(R.id.lin_miandarao_laiotian)
    LinearLayout linMiandaraoLaiotian;
    @BindView(R.id.tv_groudname_chat)
    TextView tvGroudnameChat;
    boolean isDataLoaded = false;
    boolean isDeleting = false;
    /**
     * Created fresh by each confirm action and made non-dismissible, so it stays up until Handler
     * case 7 or 8 dismisses it.
     */
    ToastDialog loadingDialog;

    /**
     * Built in onCreate with this activity as its callback, before any load is requested.
     */
    GroupSettingPresenter presenter = null;
    List<GroupMember> memberList = null;
    GroupChatPunAdapter memberAdapter = null;


    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so every UI step below runs there in posting order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("ChatGroudSettingMainAct", "handleMessage: " + msg.arg1);
            // arg1 picks the step: 1 refreshes the member grid, 2 applies group info, 3 shows my
            // nickname, 4 and 5 redraw the top and do-not-disturb icons, 6 shows a new group name,
            // 7 reports the clear-chat result, and 8 reports the quit result.
            switch (msg.arg1) {
                case 1:
                    //成员更新通知
                    memberAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    //群信息通知
                    group = (Group) msg.obj;
                    getBaseHeadView().showTitle("聊天信息(" + group.getMember_number() + ")")
                            .showBackButton(ChatGroudSettingMainActivity.this);
                    tvGroupname.setText(group.getGroup_name());
                    break;
                case 3:
                    //显示修改群昵称结果
                    tvGroudMyname.setText((String) msg.obj);
                    break;
                case 4://置顶
                    // Only "1" shows the on icon; any other value shows off.
                    if (group.getIs_top().equals("1")) {
                        imgTopChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgTopChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    break;
                case 5://免打扰
                    if (group.getIs_disturb().equals("1")) {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.on_1);
                    } else {
                        imgMiandaraoChatGroup.setImageResource(R.mipmap.off_1);
                    }
                    break;
                case 6:
                    tvGroupname.setText((String) msg.obj);
                    break;
                case 7:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // arg2 comes from onStateChanged, which sends 10000 for success and 2 for
                    // failure.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(ChatGroudSettingMainActivity.this, "删除成功！");
                    } else {
                        ToastUtils.getInstance().show(ChatGroudSettingMainActivity.this, "操作失败！");

                    }
                    break;
                case 8:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // arg2 is the action code from onActivityResult's caller, onActionResult. On
                    // 10000 the group id is broadcast, the caller gets 10630 with stastu "1", and
                    // the screen closes.
                    if (msg.arg2 == 10000) {
                        EventBusUtil.post(new Event.EventOutGroupBean(groupId));
                        Intent intent = new Intent();
                        intent.putExtra("stastu", "1");
                        ChatGroudSettingMainActivity.this.setResult(10630, intent);
                        AppManager.getInstance().finishActivity(ChatGroudSettingMainActivity.this);

                    } else {
                        ToastUtils.getInstance().show(ChatGroudSettingMainActivity.this, "操作失败！");
                    }
                    break;
                default:
                    break;
            }
        }
    };



    String groupNote = "";
    String groupId = "";
    Group group = null;

    @Override
    @OnClick({R.id.bt_deleteGroup_chatGroupSetting,
            R.id.tv_groud_myname, R.id.tv_groupname, R.id.img_top_chat_group, R.id.img_miandarao_chat_group,
            R.id.tv_delte_chat})
    public void onClick(View v) {
        Intent intent;
        int code;
        switch (v.getId()) {
            // Both editor launches differ only in the "frome" extra and the request code.
            // onActivityResult switches on the result code, so the new text is picked up under
            // result codes 12061 and 12062.
            case R.id.tv_groupname://群名
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("group_name", groupName);
                intent.putExtra("group_id", groupId);
                intent.putExtra("frome", "ChatGroudSettingMainActivity");
                code = 12061;
                startActivityForResult(intent, code);
                break;
            case R.id.tv_groud_myname://我在本群的昵称
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("group_name", groupName);
                intent.putExtra("group_id", groupId);
                intent.putExtra("frome", "ChatGroudSettingMainActivity2");
                code = 12062;
                startActivityForResult(intent, code);
                break;

            //退出并删除
            case R.id.bt_deleteGroup_chatGroupSetting://退群按钮
                showExitGroupDialog();
                break;
            case R.id.img_top_chat_group:
                toggleTop();
                break;
            case R.id.img_miandarao_chat_group:
                toggleDoNotDisturb();
                break;
            case R.id.tv_delte_chat:
                showClearChatDialog();
                break;

            // This id is not in the @OnClick list; it arrives only because handler case 2 passes
            // this activity to showBackButton.
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Flips "1" and "0" locally. Any other value is left as it is but still sent. The icon is not
     * redrawn here; it is redrawn when onError reports code 10000.
     */
    private void toggleTop() {
        if (group.getIs_top().equals("1")) {
            group.setIs_top("0");
        } else if (group.getIs_top().equals("0")) {
            group.setIs_top("1");
        }
        presenter.setTop(group.getGroup_id(), group.getIs_top());
    }

    /**
     * Unlike toggleTop, this redraws the icon at once through message 5 without waiting for the
     * presenter.
     */
    private void toggleDoNotDisturb() {
        if (group.getIs_disturb().equals("1")) {
            group.setIs_disturb("0");
        } else if (group.getIs_disturb().equals("0")) {
            group.setIs_disturb("1");
        }
        presenter.updateNotify(group.getGroup_id(), group.getIs_disturb());
        Message message = new Message();
        message.arg1 = 5;
        handler.sendMessage(message);
    }

    /**
     * On confirm, the Hyphenate local conversation is deleted first, then the presenter is asked
     * to delete the messages. Its result comes back through onStateChanged, which ends the loading
     * dialog via Handler case 7.
     */
    private void showClearChatDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        tvTitle.setText("确定删除所有聊天内容吗？");

        dialogView.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //删除本地聊天记录
                loadingDialog = new ToastDialog(ChatGroudSettingMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在删除...");
                loadingDialog.show();
                EMClient.getInstance().chatManager().deleteConversation(group.getHx_group_id(), true);
                presenter.deleteChatMessages(group.getHx_group_id());
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Sizes the dialog to 85% of the screen width, e.g. a 1080 px wide display gives
        // int(918.0) = 918 px.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        window.setAttributes(p); // 设置生效
    }

    /**
     * Quit runs only after the local conversation delete returns true. Otherwise
     * onStateChanged(false) is called, which toasts a failure through case 7, dismisses the
     * loading dialog and sets stastu "2".
     */
    private void showExitGroupDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        tvTitle.setText("删除并退出后，将不再接收此群聊信息，并删除聊天记录？");
        dialogView.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                loadingDialog = new ToastDialog(ChatGroudSettingMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在操作...");
                loadingDialog.show();
                //从本地删除聊天记录
                if (EMClient.getInstance().chatManager().deleteConversation(group.getHx_group_id(), true)) {
                    group.getHx_group_id().equals(UserSession.getInstance().getUserId());
                    // The outcome arrives in onActionResult, and Handler case 8 finishes the
                    // screen on success.
                    presenter.quitGroup(groupId, group.getHx_group_id());
                } else {
                    onStateChanged(false);
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        window.setAttributes(p); // 设置生效
    }

    //退出群聊结果回调
    @Override
    public void onActionResult(int action, String msg) {
        Message message = new Message();
        message.arg1 = 8;
        message.arg2 = action;
        handler.sendMessage(message);
    }

    //群成员读取结果回调
    @Override
    public void onMemberUpdated(List<GroupMember> Databaselist, GroupMember mine) {
        //显示自己在本群的昵称
        Message message = new Message();
        message.arg1 = 3;
        message.obj = mine.getRemark_name();
        handler.sendMessage(message);
        GroupMember member;
        if (mine.getMember_role().equals("0") || mine.getMember_role().equals("1")) {
            //管理员多显示一项
            GroupMember plus = new GroupMember();
            plus.setType(-1);
            Databaselist.add(plus);
            member = new GroupMember();
            member.setType(-2);
        } else {
            member = new GroupMember();
            member.setType(-1);
        }
        Databaselist.add(member);
        //更新UI
        memberAdapter.addAll(Databaselist, true);
        message = new Message();
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    //群信息读取回调
    @Override
    public void onGroupUpdated(Group group) {
        if (group == null) {
            return;
        }
        //显示数据
        Message message = new Message();
        message.arg1 = 2;
        message.obj = group;
        handler.sendMessage(message);
        //置顶
        Message message2 = new Message();
        message2.arg1 = 4;
        handler.sendMessage(message2);
        //免打扰
        Message message3 = new Message();
        message3.arg1 = 5;
        handler.sendMessage(message3);
    }

    //删除聊天记录结果回调
    @Override
    public void onStateChanged(final boolean result) {
        // The result is posted after a one second pause on a separate thread; an interrupt only
        // prints the trace and posts anyway.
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
                if (result) {
                    message = new Message();
                    message.arg1 = 7;
                    message.arg2 = 10000;
                } else {
                    message = new Message();
                    message.arg1 = 7;
                    message.arg2 = 2;
                }
                handler.sendMessage(message);
            }
        }.start();
        // Runs right away, before the delayed result is shown, and sets stastu "2" whether or not
        // the delete succeeded.
        Intent intent = new Intent();
        intent.putExtra("stastu", "2");
        setResult(10630, intent);
    }

    //置顶回调
    @Override
    public void onError(int code, String msg) {
        if (code == 10000) {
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
        // Dispatch is on the result code, not the request code. 10000 comes after the add or
        // remove member screens and reloads the detail. 12061 and 12062 carry new names, and a
        // null data intent makes them do nothing. 13074 closes this screen with stastu "1".
        switch (resultCode) {
            case 10000://刷新成员
                presenter.loadGroupDetail(groupId, userId);
                setResult(10630);
                break;
            case 12062://判断修改了群昵称
                if (data != null) {
                    String groupmyname = data.getStringExtra("group_myname");
                    Message message = new Message();
                    message.obj = groupmyname;
                    message.arg1 = 3;
                    handler.sendMessage(message);
                    setResult(10630);
                }
                break;
            case 12061://判断是否修改了群名
                if (data != null) {
                    String groupname = data.getStringExtra("group_name");
                    Message message = new Message();
                    message.obj = groupname;
                    message.arg1 = 6;
                    handler.sendMessage(message);
                    // Reloads through group.getGroup_id(), so this needs the group set by Handler
                    // case 2.
                    presenter.loadGroupInfo(group.getGroup_id());
                    setResult(10630);
                }
                break;
            case 13074://点击好友回调
                Intent intent = new Intent();
                intent.putExtra("stastu", "1");
                setResult(10630, intent);
                AppManager.getInstance().finishActivity(this);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created and the grid gets its adapter before
        // loadGroupDetail, so onMemberUpdated always finds memberAdapter in place.
        setContentView(R.layout.activity_chat_groud_setting_main);
        AppManager.getInstance().addActivity(this);
        // The group id comes from the launching intent's "groupid" extra; it is used for loads,
        // editors and the quit event.
        groupId = getIntent().getStringExtra("groupid");
        userId = UserSession.getInstance().getUserId();
        presenter = new GroupSettingPresenter(this);
        memberList = new ArrayList<>();
        memberAdapter = new GroupChatPunAdapter(this, memberList);
        gdChatimgChatsettingGroup.setAdapter(memberAdapter);
        presenter.loadGroupDetail(groupId, userId);
        memberAdapter.setListener(new GroupChatPunAdapter.OnMemberActionListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ChatGroudSettingMainActivity.this, ChooseAddFriendToGroupMainActivity.class);
                intent.putExtra("frome", "ChatGroudSettingMainActivity");
                intent.putExtra("group_id", groupId);
                // The add and remove screens both use request code 10000; a 10000 result code
                // triggers a full reload in onActivityResult.
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onMemberClick(String userId) {
                // Launched from the application instance rather than this activity, with request
                // code 13074 matching the case that finishes this screen.
                Intent intent = new Intent(MyApp.instance, FriendDetailsMainActivity.class);
                intent.putExtra("frome", "ChatGroudSettingMainActivity");
                intent.putExtra("f_id", userId);
                startActivityForResult(intent, 13074);
            }

            @Override
            public void onRemoveClick() {
                Intent intent = new Intent(ChatGroudSettingMainActivity.this, DeleteFriendMainActivity.class);
                intent.putExtra("frome", "ChatGroudSettingMainActivity");
                intent.putExtra("group_id", groupId);
                startActivityForResult(intent, 10000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
