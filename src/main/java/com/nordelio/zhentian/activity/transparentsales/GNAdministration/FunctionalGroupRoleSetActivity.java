/*
 * Lets a user pick one of four roles for a functional-group member and submit it, either while
 * adding that person to the group or while changing an existing member's role. The "frome" intent
 * extra picks the mode. initFromIntent, submitRole and showData each switch on the same two
 * values, so a new mode needs a case in all three. Member details come either straight from a
 * SearchUserBean extra or through the presenter. The view callbacks showData and showResult hand
 * their results to uiHandler as Messages whose arg1 names the payload: 1 is a friend, 2 is a local
 * member record, 3 is an operation result.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter.GroupRolePresenter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupOperationView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.SearchUserBean;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;

import mysql.com.FunctionalGroupMember;
import mysql.com.UserFriendBeen;

public class FunctionalGroupRoleSetActivity extends Activity implements GroupOperationView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.cb_deliver_goods_functional_grouproles)
    CheckBox cbDeliverGoods;
    @BindView(R.id.cb_sale_functional_grouproles)
    CheckBox cbSale;
    @BindView(R.id.cb_administrator_functional_grouproles)
    CheckBox cbAdministrator;
    @BindView(R.id.cb_ordinary_members_functional_grouproles)
    CheckBox cbOrdinaryMembers;
    @BindView(R.id.bt_sure_roles_functional_gourpinformation)
    Button btSureRoles;
    String fromSource;//区分发起实体，通过该判断来执行不同的相关操作
    String role;//设置该成员的角色
    @BindView(R.id.img_head_photo_roles)
    ImageView imgHeadPhotoRoles;
    @BindView(R.id.tv_name_roles_functional_grouproles)
    TextView tvNameRoles;
    @BindView(R.id.tv_nickname_functional_grouproles)
    TextView tvNickname;
    /**
     * Ids come from the intent. nickName and headImg are filled by whichever source supplied the
     * member's details.
     */
    String groupId, friendId, nickName, headImg;
    /**
     * Created only in add mode, so the handler checks it for null before dismissing.
     */
    ToastDialog progressDialog;
    GroupRolePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functional_group_role_set);
        ButterKnife.bind(this);
        // Registered with AppManager so the AppManager.finishActivity calls below can close it.
        AppManager.getInstance().addActivity(this);

        Intent intent = getIntent();
        fromSource = intent.getStringExtra("frome");
        // The presenter must exist before initFromIntent, because both modes may call it from
        // there.
        presenter = new GroupRolePresenter(this);

        initFromIntent(fromSource, intent);

        tvNameTitle.setText("角色设置");
    }

    private void initFromIntent(String fromSource, Intent intent) {
        // A value matching neither case leaves the ids unset and loads nothing.
        switch (fromSource) {
            case "functionalGroupnAdd":
                groupId = intent.getStringExtra("group_id");
                friendId = intent.getStringExtra("f_id");
                // getIntent() returns the same intent that was passed in, so this reads the same
                // extras.
                SearchUserBean searchUserBean = (SearchUserBean) getIntent().getSerializableExtra("data");
                // With the bean present, the name, remark line and head image show at once.
                // Without it, the friend is loaded by id and arrives later through showData as
                // arg1 1.
                if (searchUserBean != null) {
                    nickName = searchUserBean.getNick_name();
                    headImg = searchUserBean.getHead_img();
                    tvNameRoles.setText(searchUserBean.getNick_name());
                    tvNickname.setText(searchUserBean.getRemark());
                    tvNickname.setVisibility(View.VISIBLE);
                    ImageHelper.loadImage(this, imgHeadPhotoRoles, headImg);
                } else {
                    presenter.loadFriend(friendId);
                }
                break;

            case "grouMemberPermissionMod":
                groupId = intent.getStringExtra("group_id");
                friendId = intent.getStringExtra("f_id");
                // The member record arrives later through showData as arg1 2.
                presenter.loadLocalMember(groupId, friendId);
                break;
        }
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.cb_deliver_goods_functional_grouproles, R.id.cb_sale_functional_grouproles,
            R.id.cb_administrator_functional_grouproles, R.id.cb_ordinary_members_functional_grouproles, R.id.bt_sure_roles_functional_gourpinformation
    })
    public void onViewClicked(View view) {
        // The four checkboxes act as a single-choice group. Each click sets role and checks only
        // its own box. A click on an already checked box leaves it checked, because
        // setChecked(true) overrides the toggle.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.cb_deliver_goods_functional_grouproles://送货员
                // Role codes sent to the presenter are deliver goods "2", sale "3", administrator
                // "1" and ordinary member "4".
                role = "2";
                cbDeliverGoods.setChecked(true);
                cbSale.setChecked(false);
                cbAdministrator.setChecked(false);
                cbOrdinaryMembers.setChecked(false);
                break;

            case R.id.cb_sale_functional_grouproles://营业员
                role = "3";
                cbDeliverGoods.setChecked(false);
                cbSale.setChecked(true);
                cbAdministrator.setChecked(false);
                cbOrdinaryMembers.setChecked(false);
                break;

            case R.id.cb_administrator_functional_grouproles://管理员
                role = "1";
                cbDeliverGoods.setChecked(false);
                cbSale.setChecked(false);
                cbAdministrator.setChecked(true);
                cbOrdinaryMembers.setChecked(false);
                break;

            case R.id.cb_ordinary_members_functional_grouproles://普通成员
                role = "4";
                cbDeliverGoods.setChecked(false);
                cbSale.setChecked(false);
                cbAdministrator.setChecked(false);
                cbOrdinaryMembers.setChecked(true);
                break;

            case R.id.bt_sure_roles_functional_gourpinformation://确定按钮
                submitRole();
                break;

        }
    }

    /**
     * Sends whatever role the last checkbox click set. If no box was clicked, role is still null.
     */
    void submitRole() {
        switch (fromSource) {
            case "functionalGroupnAdd":
                // The blocking dialog appears only in add mode. Update mode shows none.
                progressDialog = new ToastDialog(this);
                progressDialog.setDismissible(false);
                progressDialog.setMessage("正在操作...");
                progressDialog.show();
                presenter.addGroupMember(groupId, friendId, role);
                break;

            case "grouMemberPermissionMod":
                presenter.updateMemberRole(groupId, friendId, role);
                break;
        }
    }

    @Override
    public void showResult(final int code, final String message) {
        // Waits one second on a background thread, then posts arg1 3 with the code in arg2 and the
        // text in obj. If the sleep is interrupted, nothing is posted.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    Message message1 = new Message();
                    message1.arg1 = 3;
                    message1.arg2 = code;
                    message1.obj = message;
                    uiHandler.sendMessage(message1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void showData(Object datas) {
        // A null payload is dropped and no message is sent.
        if (datas == null) return;

        Message message = new Message();

        // The handler casts obj according to arg1, so the payload must be a UserFriendBeen in add
        // mode and a FunctionalGroupMember in update mode.
        switch (fromSource) {//传递数据类型的区别
            case "functionalGroupnAdd":
                message.arg1 = 1;
                break;

            case "grouMemberPermissionMod":
                message.arg1 = 2;
                break;

        }
        message.obj = datas;

        uiHandler.sendMessage(message);
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, the main
     * thread, so the view updates below run there.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    UserFriendBeen been = (UserFriendBeen) msg.obj;
                    // The remark becomes the displayed name, and the second name line is hidden.
                    nickName = been.getRemark();
                    headImg = been.getHead_img();

                    tvNameRoles.setText(nickName);
                    tvNickname.setVisibility(View.GONE);
                    Glide.with(MyApp.instance).load(headImg).asBitmap().into(imgHeadPhotoRoles);
                    break;

                case 2:
                    FunctionalGroupMember member = (FunctionalGroupMember) msg.obj;
                    nickName = member.getRemark_name();
                    headImg = member.getHead_img();

                    tvNameRoles.setText(nickName);
                    tvNickname.setVisibility(View.GONE);
                    Glide.with(MyApp.instance).load(headImg).asBitmap().into(imgHeadPhotoRoles);
                    break;

                case 3:
                    if (progressDialog != null) progressDialog.dismiss();

                    // Code 10000 means success: a toast, result code 10000 to the caller, then the
                    // screen closes. Any other code shows the returned message text and stays
                    // open.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(FunctionalGroupRoleSetActivity.this, "添加成功！");
                        setResult(10000);
                        AppManager.getInstance().finishActivity(FunctionalGroupRoleSetActivity.this);
                    } else {
                        String message = (String) msg.obj;
                        ToastUtils.getInstance().show(FunctionalGroupRoleSetActivity.this, message);
                    }
                    break;
            }
        }
    };
}
