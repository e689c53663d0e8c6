/*
 * Shows one functional group's details and members, and lets the user rename it, renew it, add
 * members, open a member's permissions or delete the group. onResume asks GroupAdminPresenter for
 * the group and its members, and the presenter answers through showGroup and showMembers. Those
 * two post messages to the handler, so the views are filled on the main thread. User and group ids
 * arrive as Intent extras in onCreate and are forwarded to each child screen. Deletion takes two
 * dialogs before presenter.deleteGroup, and a showResult code of 10000 closes the screen. A
 * payment-success event from EventBus reloads only the group header.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.EventBusUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.activity.transparentsales.FuncAddMemberActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.Adapter.FunctionalGroupMembersListAdapter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter.GroupAdminPresenter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupAdminView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

import org.greenrobot.eventbus.Subscribe;

public class FunctionalGroupInformationgActivity extends Activity implements GroupAdminView{

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_group_name_functional_gourpinformation)
    TextView tvGroupName;
    @BindView(R.id.lin_group_edit)
    LinearLayout linGroupEdit;
    @BindView(R.id.tv_start_time_functional_gourpinformation)
    TextView tvStartTime;
    @BindView(R.id.tv_utility_time_functional_gourpinformation)
    TextView tvUtilityTime;
    @BindView(R.id.tv_term_validity_functional_gourpinformation)
    TextView tvTermValidity;
    @BindView(R.id.tv_renew_functional_gourpinformation)
    TextView tvRenew;
    @BindView(R.id.tv_groupmain_name_functional_gourpinformation)
    TextView tvGroupmainName;
    @BindView(R.id.tv_groupmenbers_munber_functional_gourpinformation)
    TextView tvGroupmenbersMunber;
    @BindView(R.id.img_add_member_group_functional_gourpinformation)
    ImageView imgAddMember;
    @BindView(R.id.ltv_functional_group_members_gourpinformation)
    CustomListView ltvFunctionalGroupMembers;
    @BindView(R.id.bt_delete_group_functional_gourpinformation)
    Button btDeleteGroup;

    /**
     * The adapter wraps members, and both are created in initViews; showMembers fills the adapter
     * through addAll rather than through the members field.
     */
    FunctionalGroupMembersListAdapter memberAdapter;
    List<FunctionalGroupMember> members;

    /**
     * This handler is created during field initialisation on the thread that builds the activity,
     * so its messages run on the UI thread. arg1 picks the work: 1 carries a FunctionalGroup in
     * obj and fills the header texts, and 2 only refreshes the member list. Any other arg1 is
     * ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    FunctionalGroup group = (FunctionalGroup) msg.obj;
                    tvNameTitle.setText(group.getGroup_name());
                    tvGroupName.setText(group.getGroup_name());
                    // Begin and end times come as seconds and are formatted by DateUtils;
                    // tvUtilityTime is not written here.
                    String endTime = DateUtils.getInstance().formatDateFromSeconds(group.getEnd_time());
                    String beginTime = DateUtils.getInstance().formatDateFromSeconds(group.getBegin_time());
                    tvStartTime.setText(beginTime);
                    tvTermValidity.setText(endTime);
                    tvGroupmainName.setText(group.getOwner_name());
                    // For example, a member count of 5 shows as "5人".
                    tvGroupmenbersMunber.setText(group.getMember_num() + "人");
                    break;
                case 2:
                    memberAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * This is kept as a field so the dialog's own button listeners can dismiss it.
     */
    CustomDialog quitDialog;

    /**
     * These are copied from the launching Intent's extras in onCreate and are null when an extra
     * is absent.
     */
    String userId;
    String loginCode;
    String orgId;
    String groupId;

    GroupAdminPresenter presenter;

    /**
     * 绑定事件
     */
    private void bindListeners() {

        // Because this runs after ButterKnife.bind in onCreate, it replaces the binding's listener
        // on tvRenew. That is why the renew case in onViewClicked is empty. The order screen is
        // opened for result with request code 18020.
        tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FunctionalGroupInformationgActivity.this, SubmitOrderActivity.class);
                intent.putExtra("group_id", groupId);
                intent.putExtra("frome", "FunctionalGroupInformationgActivity");
                startActivityForResult(intent, 18020);
            }
        });

        ltvFunctionalGroupMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Row 0 opens nothing. Other rows index datasource by the raw click position and
                // pass that member's id and head image, along with the current user's credentials.
                if(position == 0){
                    return ;
                }
                String groupmember_id = memberAdapter.datasource.get(position).getUser_id();
                String img = memberAdapter.datasource.get(position).getHead_img();

                Intent intent = new Intent(FunctionalGroupInformationgActivity.this, GrouMemberPermissionModifficationActivity.class);
                intent.putExtra("frome", "functionalGroupn");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id", groupId);
                intent.putExtra("groupmember_id", groupmember_id);
                intent.putExtra("img", img);

                startActivity(intent);

            }
        });

    }

    /**
     * This must run after ButterKnife.bind, since it uses bound views. It also creates the adapter
     * before any presenter result can reach handler case 2. "aaaa" stays in the title until case 1
     * overwrites it.
     */
    private void initViews() {
        //初始化members
        members = new ArrayList<>();
        memberAdapter = new FunctionalGroupMembersListAdapter(this, members);

        tvNameTitle.setText("aaaa");
        ltvFunctionalGroupMembers.setAdapter(memberAdapter);
    }

    //退出功能组dialog
    public void showQuitDialog() {
        // This is the first of two steps. Close and cancel only dismiss, while sure opens the
        // confirmation dialog and then dismisses this one.
        quitDialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_quit_group_informationg, null, false);


        view.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitDialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitDialog.dismiss();
            }
        });

        view.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteGroupDialog();
                quitDialog.dismiss();
            }
        });



        quitDialog.setContentView(view);
        quitDialog.show();
        Window dialogWindow = quitDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 85% of the display width, so a 1080 px display gives 918 px; the height is
        // left unchanged.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

    }

    /**
     * Routes clicks from the five bound views. Edit opens EditNameActivity without expecting a
     * result. Add member is started for result with code 10000, but onActivityResult is not
     * overridden here, so the list refreshes through onResume on return.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.lin_group_edit, R.id.tv_renew_functional_gourpinformation, R.id.img_add_member_group_functional_gourpinformation, R.id.bt_delete_group_functional_gourpinformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.lin_group_edit:
                Intent intent2 = new Intent(FunctionalGroupInformationgActivity.this, EditNameActivity.class);
                intent2.putExtra("frome", "functionalGroupn");
                intent2.putExtra("user_id", userId);
                intent2.putExtra("login_code", loginCode);
                intent2.putExtra("group_id", groupId);

                startActivity(intent2);
                break;
            case R.id.tv_renew_functional_gourpinformation:

                break;
            case R.id.img_add_member_group_functional_gourpinformation:
                Intent intent = new Intent(FunctionalGroupInformationgActivity.this, FuncAddMemberActivity.class);
                intent.putExtra("frome", "functionalGroupnAdd");//标识来源意图
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id", groupId);
                startActivityForResult(intent, 10000);
                break;
            case R.id.bt_delete_group_functional_gourpinformation:
                showQuitDialog();
                break;
        }
    }

    /**
     * 其他操作结果
     * @param code
     * @param msg
     */
    @Override
    public void showResult(int code, String msg) {
        // Any code shows the message as a toast; only code 10000 also finishes the activity
        // through AppManager.
        ToastUtils.getInstance().show(this, msg);
        if(code == 10000){
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public void showMembers(List<FunctionalGroupMember> groupMembers) {
        // The adapter data is updated first, then a message with arg1 2 asks the handler to call
        // notifyDataSetChanged.
        memberAdapter.addAll(groupMembers, true);

        Message message = new Message();
        message.arg1 = 2;
        handler.sendMessage(message);
    }

    @Override
    public void showGroup(FunctionalGroup group) {
        // Wraps the group in a message with arg1 1, and the handler copies its fields into the
        // header views.
        Message message = new Message();
        message.arg1 = 1;
        message.obj = group;
        handler.sendMessage(message);
    }

    //删除功能组dialog
    public void showDeleteGroupDialog() {
        // The dialog is final so the anonymous listeners below can capture it.
        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_sure_quit_group_informationg, null, false);

        view.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right after the request is issued, without waiting for its
                // outcome.
                presenter.deleteGroup(userId, loginCode, groupId);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functional_group_informationg);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. Registering with AppManager lets finishActivity close this screen later.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The presenter receives this activity as its GroupAdminView, so its results come back
        // through showGroup, showMembers and showResult.
        presenter = new GroupAdminPresenter(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        groupId = intent.getStringExtra("group_id");

        initViews();
        bindListeners();

        // This subscribes onEvent to EventBus; onDestroy unregisters it.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Cancels every subscription recorded under GroupAdminPresenter's simple class name.
        SubscriptionManager.getInstance().unsubscribeAll(GroupAdminPresenter.class.getSimpleName());
    }

    @Subscribe
    public void onEvent(Event.EventPayBean event) {
        // Only PAY_SUCCESS reloads, and only the group header, such as the new validity dates; the
        // member list is left as it is.
        if (event.result == Event.PAY_SUCCESS) {
            presenter.loadGroup(groupId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads repeat on every resume, so returning from the rename, add-member or
        // permission screens shows current data.
        presenter.loadGroup(groupId);
        presenter.loadGroupMembers(groupId);
    }
}
