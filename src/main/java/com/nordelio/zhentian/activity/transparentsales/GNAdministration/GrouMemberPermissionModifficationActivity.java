/*
 * Shows one functional group member's details and lets the user open role settings for that member
 * or remove the member from the group. onCreate reads the group, member and login ids from the
 * launching Intent. onResume asks GroupMemberPresenter for the member, and the presenter answers
 * through the GroupMemberView callbacks showMember and showResult. showMember posts the member to
 * handler, which fills the views and saves the remark name later used in the kick-out dialog text.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.dao.RobotUserDao;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter.GroupMemberPresenter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupMemberView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import mysql.com.FunctionalGroupMember;

public class GrouMemberPermissionModifficationActivity extends Activity implements GroupMemberView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.img_head_photo_permission_modiffication)
    ImageView imgHeadPhoto;
    @BindView(R.id.tv_name_permission_modiffication)
    TextView tvName;
    @BindView(R.id.tv_nickname_fpermission_modiffication)
    TextView tvNickname;
    @BindView(R.id.tv_groupname_permission_modiffication)
    TextView tvGroupname;
    @BindView(R.id.tv_greare_time_permission_modiffication)
    TextView tvGreareTime;
    @BindView(R.id.tv_roles_name_permission_modiffication)
    TextView tvRolesName;
    @BindView(R.id.bt_grouprolese_permission_modiffication)
    Button btGrouprolese;
    @BindView(R.id.bt_lick_out_group_permission_modiffication)
    Button btkickOut;

    GroupMemberPresenter presenter;
    /**
     * The fields below are filled by initFromIntent only when from is "functionalGroupn";
     * otherwise they stay null and onResume queries the presenter with null ids.
     */
    String from;
    String headImg;
    String groupId;
    String groupMemberId;
    String userId;
    String loginCode;
    /**
     * Set when the handler shows a member and read by showKickOutDialog; it is null until the
     * first member arrives.
     */
    String memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grou_member_permission_modiffication);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        presenter = new GroupMemberPresenter(this);

        Intent intent = getIntent();
        from = intent.getStringExtra("frome");
        // The extra key is spelled "frome", the same key used when launching the role settings
        // screen; a switch on a null String throws, so this activity must be started with that
        // extra set.
        initFromIntent(from, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("GrouMemberPermissionMod", "onResume: "+groupId+"   "+groupMemberId);
        // Runs on every resume, not just once, so returning from the role settings screen reloads
        // the member and shows any changed role.
        presenter.showMember(groupId, groupMemberId);
    }

    private void initFromIntent(String from, Intent intent) {
        switch (from) {
            case "functionalGroupn":
                tvNameTitle.setText("权限修改");
                userId = intent.getStringExtra("user_id");
                loginCode = intent.getStringExtra("login_code");
                groupId = intent.getStringExtra("group_id");
                groupMemberId = intent.getStringExtra("groupmember_id");
                headImg = intent.getStringExtra("img");
                // The head image comes from the Intent extra, not from the member loaded by the
                // presenter.
                Glide.with(this).load(headImg).asBitmap().into(imgHeadPhoto);
                break;
        }
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_grouprolese_permission_modiffication, R.id.bt_lick_out_group_permission_modiffication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_grouprolese_permission_modiffication: //群角色设置
                // Passes the member id under the key "f_id" and identifies this screen with
                // "grouMemberPermissionMod" in "frome".
                Intent intent = new Intent(GrouMemberPermissionModifficationActivity.this, FunctionalGroupRoleSetActivity.class);
                intent.putExtra("frome", "grouMemberPermissionMod");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id", groupId);
                intent.putExtra("f_id", groupMemberId);
                startActivity(intent);
                break;
            case R.id.bt_lick_out_group_permission_modiffication: //踢出群提醒
                showKickOutDialog();
                break;
        }
    }

    public void showKickOutDialog() {
        // Builds a confirm dialog from a custom layout; the close icon and cancel button only
        // dismiss it, and only the confirm button sends the removal request.
        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_sure_quit_group_informationg, null, false);
        TextView tvBiaoti = (TextView) view.findViewById(R.id.tv_biaoti);  //标题
        TextView tvTishineirogn = (TextView) view.findViewById(R.id.tv_tishineirogn);
        tvBiaoti.setText("踢人提醒");
        tvTishineirogn.setText("你确定要把"+memberName+"提出本群码？");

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
                //踢出群请求
                presenter.removeMember(userId, loginCode, groupMemberId, groupId);
                // The dialog closes as soon as the request is handed to the presenter, without
                // waiting for any result.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

        // Width is set after show() to 85 percent of the display width, for example 918 px on a
        // 1080 px wide screen.
        Window widow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = widow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        widow.setAttributes(p);
    }

    @Override
    public void showResult(int code, String msg) {
        // Shows msg whatever the code is, and finishes the activity only when code is 10000.
        ToastUtils.getInstance().show(this, msg);
        if (code ==10000){
        AppManager.getInstance().finishActivity(this);
    }
}

    @Override
    public void showMember(FunctionalGroupMember member) {
        // A null member is ignored, leaving the views as they were.
        if (member != null){
            Message msg = new Message();
            msg.obj = member;
            // arg1 is set to 1, the only case handleMessage acts on.
            msg.arg1 =1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created on the thread that builds the activity, so its messages are handled on that thread's
     * looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    FunctionalGroupMember member = (FunctionalGroupMember) msg.obj;
                    memberName = member.getRemark_name();
                    tvName.setText(memberName);
                    // The nickname view is always cleared; only the remark name is shown.
                    tvNickname.setText("");
                    tvGroupname.setText(member.getGroup_name());
                    // create_time is in seconds and goes through the same DateUtils formatter the
                    // group list uses.
                    String time = DateUtils.getInstance().formatDateFromSeconds(member.getCreate_time());
                    tvGreareTime.setText(time);
                    String salerole = RobotUserDao.getRoleName(member.getSale_role());
                    tvRolesName.setText(salerole);
                    break;
            }
        }
    };
}
