/*
 * Lists an organisation's trade groups and routes a tapped row according to which screen opened
 * this one. onCreate reads the extras frome, user_id, login_code and org_id, sets up an adapter
 * over an empty list and installs the row handler. Each onResume asks BaseAdministrationRequest to
 * load the list, and onListLoaded puts the result into the adapter. A tap either opens
 * BaseSettingActivity, or returns the row's group_id to the caller with result code 16060 or 13020
 * and finishes. The add row opens a dialog whose confirm button starts SubmitOrderActivity for a
 * result.
 */
package com.nordelio.zhentian.activity.transparentsales.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.Base.Adapter.BaseAdministrationListAdapter;
import com.nordelio.zhentian.activity.transparentsales.Base.Been.TradeManageGroupBase;
import com.nordelio.zhentian.activity.transparentsales.Base.request.BaseAdministrationRequest;
import com.nordelio.zhentian.activity.transparentsales.Base.listener.TradeGroupListener;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the header and the add row, and as the TradeGroupListener that
 * receives loaded lists.
 */
public class BaseAdministrationActivity extends BaseTitleActivity implements View.OnClickListener, TradeGroupListener {

    /**
     * Filled in by BaseAdministrationActivity_ViewBinding; onCreate uses it right after
     * setContentView, so the binding must have run by then.
     */
    @BindView(R.id.list_basename_administrstion)
    ListView listBasenameAdministrstion;
    @BindView(R.id.rl_add_base_administration)
    RelativeLayout rlAddBaseAdministration;
    BaseAdministrationListAdapter adapter;
    /**
     * Created in onCreate and used in every onResume.
     */
    BaseAdministrationRequest request;

    /**
     * The list handed to the adapter at creation; later rows arrive through adapter.addAll.
     */
    List<TradeManageGroupBase> groups;
    /**
     * The "frome" extra, which picks the branch on a row tap; a switch on a null String throws
     * NullPointerException, so the caller must supply it.
     */
    String fromSource;
    String userId;
    String loginCode;
    String orgId;


    /**
     * Close and cancel only dismiss the dialog. Confirm starts SubmitOrderActivity with org_id and
     * frome "FunctionalGroupsListActivity" under request code 18020, then dismisses.
     */
    public void showAddDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dailog_add_base, null, false);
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
                Intent intent = new Intent(BaseAdministrationActivity.this, SubmitOrderActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("frome", "FunctionalGroupsListActivity");
                startActivityForResult(intent, 18020);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        //获取屏幕尺寸
        Display display = getWindowManager().getDefaultDisplay();
        //可以按照窗口的百分比设置弹窗大小
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog is 85 percent of the display width; on a 1080 px wide screen that is
        // (int)(1080 * 0.85) = 918 px.
        params.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(params);
    }


    @Override
    public void onListLoaded(List<TradeManageGroupBase> groups) {
        // A null list leaves the rows already shown untouched.
        if (groups != null) {
            adapter.addAll(groups, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The annotation binds only the add row; the back button reaches the first case because
     * onCreate passes this to showBackButton.
     */
    @OnClick(R.id.rl_add_base_administration)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(BaseAdministrationActivity.this);
                break;
            case R.id.rl_add_base_administration:
                showAddDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_administration);
        AppManager.getInstance().addActivity(this);
        // 设置头部
        getBaseHeadView().showTitle(TransparentSalesFragment.saleSystemName + "管理").showBackButton(this);
        // The activity is passed in as the TradeGroupListener that onListLoaded implements.
        request = new BaseAdministrationRequest(this);

        Intent intent = getIntent();
        fromSource = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        // All four extras may be null if the caller leaves them out; only fromSource is switched
        // on, and the rest are forwarded as they are.
        orgId = intent.getStringExtra("org_id");

        groups = new ArrayList<>();
        adapter = new BaseAdministrationListAdapter(this, groups);
        listBasenameAdministrstion.setAdapter(adapter);
        listBasenameAdministrstion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // adapter.datasource is the list the rows are drawn from, so i picks the tapped
                // group.
                String group_id = adapter.datasource.get(i).getGroup_id();
                // A source not listed below makes a tap do nothing.
                switch (fromSource) {
                    case "SystemBackgroundActivity":
                        Intent intent = new Intent(BaseAdministrationActivity.this, BaseSettingActivity.class);
                        intent.putExtra("frome", "BaseAdministrationActivity");
                        intent.putExtra("user_id", userId);
                        intent.putExtra("login_code", loginCode);
                        intent.putExtra("group_id", group_id);
                        // Started without a result; onResume reloads the list when this screen
                        // comes back.
                        startActivity(intent);
                        break;
                    case "RealTimeDynamicSalesTableActivity":
                        Intent intent1 = new Intent();
                        intent1.putExtra("group_id", group_id);
                        // The caller gets group_id with code 16060; setResult comes before
                        // finishing so the result goes back with the close.
                        BaseAdministrationActivity.this.setResult(16060, intent1);
                        AppManager.getInstance().finishActivity(BaseAdministrationActivity.this);
                        break;
                    case "BaseSalesListActivity":
                        Intent intent2 = new Intent();
                        intent2.putExtra("group_id", group_id);
                        // Same as the case above, but with result code 13020 for this caller.
                        BaseAdministrationActivity.this.setResult(13020, intent2);
                        AppManager.getInstance().finishActivity(BaseAdministrationActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading starts after onCreate set the adapter, because onListLoaded writes into it; a
        // return from BaseSettingActivity loads the changed base again.
        request.loadAdministrationList(userId, loginCode, orgId);
    }

}
