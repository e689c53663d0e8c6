/*
 * Lists an organisation's trade groups through MarketListManagerAdapter and routes a tapped row
 * according to the screen that opened this one. onCreate reads the extras frome, user_id,
 * login_code and org_id, attaches the adapter to an empty list and sets the row handler. Each
 * onResume calls BaseTradeGroupRequest.loadTradeGroups, whose answer comes back to onListLoaded
 * and is put into the adapter. A tap opens BaseSettingActivity, or returns group_id with result
 * code 16060 or 13020 and finishes. The add row shows a dialog that can start SubmitOrderActivity
 * for a result.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.Base.Adapter.MarketListManagerAdapter;
import com.nordelio.zhentian.activity.transparentsales.Base.Been.TradeManageGroupBase;
import com.nordelio.zhentian.activity.transparentsales.Base.request.BaseTradeGroupRequest;
import com.nordelio.zhentian.activity.transparentsales.Base.listener.TradeGroupListener;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the header and the add row, and receives loaded lists as a
 * TradeGroupListener.
 */
public class MarketListManagerActivity extends BaseTitleActivity implements View.OnClickListener, TradeGroupListener {

    /**
     * Set by MarketListManagerActivity_ViewBinding from the shared activity_base_administration
     * layout; the add row in that layout has no field here, only a click binding.
     */
    @BindView(R.id.list_basename_administrstion)
    ListView listBasenameAdministrstion;

    MarketListManagerAdapter adapter;
    BaseTradeGroupRequest request;

    /**
     * The adapter's starting list; loaded data is added later through adapter.addAll.
     */
    List<TradeManageGroupBase> groups;
    /**
     * Read from the "frome" extra and switched on for every tap; if it is null, a tap throws
     * NullPointerException.
     */
    String fromSource;
    String userId;
    String loginCode;
    String orgId;


    /**
     * Close and cancel only dismiss the dialog. Confirm opens SubmitOrderActivity with org_id and
     * frome "FunctionalGroupsListActivity" under request code 18020.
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
                Intent intent = new Intent(MarketListManagerActivity.this, SubmitOrderActivity.class);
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
        // Width is 85 percent of the display, e.g. (int)(720 * 0.85) = 612 px on a 720 px screen;
        // the height is left as the window gives it.
        params.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(params);
    }


    @Override
    public void onListLoaded(List<TradeManageGroupBase> groups) {
        // Nothing changes on a null list, so the previous rows stay.
        if (groups != null) {
            adapter.addAll(groups, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the add row is bound here; the back-button case depends on showBackButton(this) in
     * onCreate.
     */
    @OnClick(R.id.rl_add_base_administration)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(MarketListManagerActivity.this);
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
        // Given this activity, which implements TradeGroupListener.
        request = new BaseTradeGroupRequest(this);

        Intent intent = getIntent();
        fromSource = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");

        groups = new ArrayList<>();
        adapter = new MarketListManagerAdapter(this, groups);
        listBasenameAdministrstion.setAdapter(adapter);
        listBasenameAdministrstion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes adapter.datasource, the same list the rows are drawn from.
                String group_id = adapter.datasource.get(i).getGroup_id();
                // Any other source value leaves the tap without effect.
                switch (fromSource) {
                    case "SystemBackgroundActivity":
                        Intent intent = new Intent(MarketListManagerActivity.this, BaseSettingActivity.class);
                        // BaseSettingActivity receives the same frome value that
                        // BaseAdministrationActivity sends, so that extra alone does not show
                        // which screen opened it.
                        intent.putExtra("frome", "BaseAdministrationActivity");
                        intent.putExtra("user_id", userId);
                        intent.putExtra("login_code", loginCode);
                        intent.putExtra("group_id", group_id);
                        startActivity(intent);
                        break;
                    case "RealTimeDynamicSalesTableActivity":
                        Intent intent1 = new Intent();
                        intent1.putExtra("group_id", group_id);
                        // The caller reads group_id from this result under code 16060, set before
                        // finishing.
                        MarketListManagerActivity.this.setResult(16060, intent1);
                        AppManager.getInstance().finishActivity(MarketListManagerActivity.this);
                        break;
                    case "BaseSalesListActivity":
                        Intent intent2 = new Intent();
                        intent2.putExtra("group_id", group_id);
                        // Code 13020 marks the answer for BaseSalesListActivity.
                        MarketListManagerActivity.this.setResult(13020, intent2);
                        AppManager.getInstance().finishActivity(MarketListManagerActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent after onCreate attached the adapter, since onListLoaded fills it; a return from
        // BaseSettingActivity loads the changed market again.
        request.loadTradeGroups(userId, loginCode, orgId);
    }

}
