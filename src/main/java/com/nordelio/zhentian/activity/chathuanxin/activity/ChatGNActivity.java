/*
 * Shows a chat for a functional group and prompts members to finish the group's sales setup.
 * onCreate stores the group id in the static chatUserId, attaches a MyChatGNFragment and asks
 * ChatGNPresenter to fetch the group, which answers through showGroup or showError. applyGroup
 * keeps the group, sets the title, MyApp.token and orgId, and passes the member's role and group
 * info to the fragment. It then posts handler messages: 1 or 2 show a setup dialog depending on
 * is_have_base_market, and 3 loads the group into the chat library on a worker thread. Returning
 * from the setup screen (request 10640) reloads the group and repeats that path.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.HxEaseuiHelper;
import com.nordelio.zhentian.activity.chathuanxin.fragment.MyChatGNFragment;
import com.nordelio.zhentian.activity.chatnextset.gngroup.ChatGroupGNSettingMainActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

/**
 * 聊天页面
 */
public class ChatGNActivity extends BaseTitleActivity implements View.OnClickListener,ChatGNContract.View2 {

    MyChatGNFragment chatFragment = null;
    /**
     * Static, so the shown group's id can be read without this instance and stays set after the
     * activity ends; onCreate overwrites it and onNewIntent compares against it.
     */
    public static String chatUserId = "";//点击聊天的系统组ID
    /**
     * Written only in applyGroup from the loaded group; it keeps the last value until another
     * group is applied.
     */
    public static String orgId="";//组对应的机构ID
    FunctionalGroup group = null;

    /**
     * Messages 1 and 2 show the same dialog with different text and flag; 3 pushes the group into
     * the chat library off the main thread. All three are posted from applyGroup after the title
     * is set.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    final String message1 = "\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。";
                    showNotification(message1, "1");
                    break;
                case 2:
                    final String message2 = "\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。";
                    showNotification(message2, "2");
                    break;
                case 3:
                    new Thread() {
                        public void run() {
                            super.run();
                            if(group!=null) {
                                HxEaseuiHelper.getInstance().loadGroup(group.getGroup_id());
                            }
                        }

                    }.start();
                    break;
                default:

                    break;

            }



        };

    };
    /**
     * Its onReceive does nothing, so ACTION_AT_CHATF_MESSAGE broadcasts have no effect here; it is
     * still registered in onCreate and must be unregistered in onDestroy.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
    private ChatGNContract.Presenter presenter;


    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_AT_CHATF_MESSAGE");
        registerReceiver(messageReceiver, filter);
    }

    /**
     * Flags 1 and 2 both open BaseSettingActivity with the same extras and request 10640, so
     * onActivityResult reloads the group afterwards. Touches outside do not close the dialog, and
     * if group is null the button returns early and leaves the dialog open.
     */
    private void showNotification(String msg, final String is_s) {
        final CustomDialog dialog = new CustomDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.main_chat_gread_notification_layout, null, false);
        TextView tv_notification_msg = (TextView) v.findViewById(R.id.tv_tishi_context);//显示的信息
        tv_notification_msg.setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        View bt_go_set = v.findViewById(R.id.bt_set_baceinfo);
        bt_go_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if(group==null)
                    return;
                switch (is_s) {
                    case "1":
                        Intent intentxiao = new Intent(ChatGNActivity.this, BaseSettingActivity.class);
                        intentxiao.putExtra("frome", "CahtMessegMainActivity");//来自聊天消息
                        intentxiao.putExtra("group_name", group.getGroup_name());
                        intentxiao.putExtra("group_id", group.getGroup_id());
                        intentxiao.putExtra("is_have_base_market", group.getIs_have_base_market());
                        startActivityForResult(intentxiao, 10640);
                        break;
                    case "2":
                        Intent intent = new Intent(ChatGNActivity.this, BaseSettingActivity.class);
                        intent.putExtra("frome", "CahtMessegMainActivity");//来自聊天消息
                        intent.putExtra("group_name", group.getGroup_name());
                        intent.putExtra("group_id", group.getGroup_id());
                        intent.putExtra("is_have_base_market", group.getIs_have_base_market());
                        startActivityForResult(intent, 10640);
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);

        dialog.show();
        // The window is resized after show() from the display size; a 1080x1920 display gives a
        // dialog 918 wide and 576 high.
        Window dialogWindow = dialog.getWindow();

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = (int) (display.getHeight() * 0.30);
        p.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        Log.i("ChatGNActivity", "setDailogBaceww: " + msg);
    }

    /**
     * A null group clears the stored group and skips the rest. Any exception inside is caught and
     * ignored, so the steps after it are skipped without notice.
     */
    private void applyGroup(FunctionalGroup group) {
        try {

            this.group = group;

            if (this.group != null) {

                orgId = this.group.getOrg_id();

                MyApp.token = this.group.getGroup_id();

                getBaseHeadView().showTitle(this.group.getGroup_name() + "(" + this.group.getMember_num() + ")");

                String is_have_base_market = this.group.getIs_have_base_market();
                //给一个友好提示
                switch (is_have_base_market) {
                    case "1":
                        handler.sendEmptyMessage(1);
                        break;
                    case "2":
                        handler.sendEmptyMessage(2);
                        break;
                }

                // The current user's stored membership row decides the role; without one the
                // fragment gets no role or group info, though message 3 still loads the group.
                FunctionalGroupMember member = DatabaseManager.getInstance().getFunctionalGroupMember(this.group.getGroup_id(), UserSession.getInstance().getUserId());

                if (member != null) {
                    //设置这个聊天 用户角色
                    chatFragment.setUserRole(member.getSale_role());
                    chatFragment.setGroupInfo(this.group.getGroup_id(),this.group.getOrg_id(),is_have_base_market, this.group.getGroup_name());
                }
                handler.sendEmptyMessage(3);

            }
        } catch (Exception ex) {
        }
    }


    @Override
    public void showGroup(FunctionalGroup group) {
        applyGroup(group);

    }

    /**
     * The empty, loading, network-error and finished states draw nothing on this screen; only
     * errors are shown, as a short toast.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showLoadFinish() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requests 10640 and 6 are acted on; the 10630 result from group settings is ignored
        // here.
        super.onActivityResult(requestCode, resultCode, data);

              //返回群设置
            if(requestCode==10640){
                // Reloading runs applyGroup again, so the setup prompt reappears if the server
                // still reports flag 1 or 2.
                presenter.loadGroup(chatUserId);
            }
            //执行界面输入
            if (requestCode == 6 && chatFragment != null)
                chatFragment.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate receives null, so no saved state is restored through it, and the fragment
        // added below is built fresh on every creation.
        if (savedInstanceState != null) {
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_gn);
        // This screen always shows the back button and the profile button, unlike ChatActivity,
        // where they depend on the chat type.
        getBaseHeadView().showBackButton(this).showHeadRightImageButton(R.drawable.icon_profile1, this);
        AppManager.getInstance().addActivity(this);
        Intent thisIntent = getIntent();
        Bundle bundle = thisIntent.getBundleExtra("conversation");
        // Overwrites the static id; the presenter call and the settings intents all use this
        // value.
        chatUserId = thisIntent.getStringExtra("uers_id");

        chatFragment = new MyChatGNFragment();
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_conver, chatFragment).commit();

        //注册广播，用于更新数据。
        registerMessageReceiver();

        // The presenter must exist before loadGroup and is destroyed in onDestroy, which drops the
        // view so late responses are ignored.
        presenter=new ChatGNPresenter(this);
        presenter.loadGroup(chatUserId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the group id applyGroup placed in MyApp.token.
        MyApp.token = "";

        unregisterReceiver(messageReceiver);
        presenter.destroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A different id finishes this screen and relaunches with the new intent so onCreate
        // starts fresh. A missing id also takes that path, since equals(null) is false.
        String uersId=intent.getStringExtra("uers_id");
        //如果同一个，多用户不进行处理
        if(chatUserId.equals(uersId)){
            super.onNewIntent(intent);
        }else {
            AppManager.getInstance().finishActivity(this);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.headBackButton:

                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.HeadRightImageButton:
                // With no group loaded yet, the button goes straight to group settings. Otherwise
                // flags 1 and 2 repeat the setup prompt.
                if(group!=null){
                    String is_hava = group.getIs_have_base_market();
                    switch (is_hava){
                        case "1":
                            final String message1 = "\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。";
                            showNotification(message1,is_hava);
                            break;
                        case "2":
                            final String message2 = "\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。";
                            showNotification(message2,is_hava);
                            break;
                        // Flag 0 opens group settings; any other flag value makes the button do
                        // nothing.
                        case "0":
                            Intent intent = new Intent(ChatGNActivity.this, ChatGroupGNSettingMainActivity.class);
                            intent.putExtra("groupid", chatUserId);
                            startActivityForResult(intent, 10630);
                             break;
                    }
                }else {

                    Intent intent = new Intent(ChatGNActivity.this, ChatGroupGNSettingMainActivity.class);
                    intent.putExtra("groupid", chatUserId);
                    startActivityForResult(intent, 10630);

                }
                break;
        }

    }


}
