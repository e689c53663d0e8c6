/*
 * Lets the user pick which organisation system to switch to and returns that choice to its caller.
 * onCreate reads user_id and login_code, sets up an empty list behind SystemChoiceAdapter, and
 * asks SystemChoicePresenter to load the organisations. The presenter calls back through
 * SystemChoiceView, and showOrgList puts any non-empty result into the adapter and refreshes the
 * list. Tapping a row opens a confirm dialog. Confirming sets result code 12062 with the row's
 * org_id and finishes, while cancelling only closes the dialog. The back icon finishes through
 * AppManager without setting any result, so the caller then sees no org_id.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.Adapter.SystemChoiceAdapter;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been.TradeManageMyOrgBeen;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.presenter.SystemChoicePresenter;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.view.SystemChoiceView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemChoiceActivity extends Activity implements SystemChoiceView {

    String userId;
    String loginCode;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ltv_systemlist_ystem_choice)
    ListView ltvSystemlistYstemChoice;
    /**
     * Kept as a field so the button listeners created in confirmSwitchSystem can dismiss the
     * dialog they belong to.
     */
    private AlertDialog dialog;

    SystemChoicePresenter presenter;
    List<TradeManageMyOrgBeen> orgList;
    SystemChoiceAdapter systemChoiceAdapter;

    @Override
    public void showResult(int type, String result) {
    }

    /**
     * The dialog is assigned before show is called, so the dialog field is already set by the time
     * either button listener can run.
     */
    public void confirmSwitchSystem(String org_name, final String id) {
        dialog = DialogUtils.showCommentDialog(this, "更换系统", "你确定切换到" + org_name + "系统后台吗？", "取消", "确定",
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Confirming returns 12062 with the chosen org_id to the caller, which can
                        // be the screen before SystemAdministrationActivity when the result is
                        // forwarded.
                        Intent intent = new Intent();
                        intent.putExtra("org_id",id);
                        setResult(12062, intent);
                        dialog.dismiss();
                        finish();
                    }
                });
        dialog.show();
    }

    @Override
    public void showOrgList(List<TradeManageMyOrgBeen> datasource) {
        // A null or empty result is ignored, so whatever rows the list already shows stay in
        // place.
        if(datasource!=null&&datasource.size()>0){
            systemChoiceAdapter.addAll(datasource, true);
            systemChoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_choice);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        // The adapter must exist and be attached before loadTradeOrgs runs, since showOrgList uses
        // it and the callback may arrive at any point after the call.
        presenter = new SystemChoicePresenter(this);
        orgList = new ArrayList<>();
        systemChoiceAdapter = new SystemChoiceAdapter(this, orgList);
        ltvSystemlistYstemChoice.setAdapter(systemChoiceAdapter);
        tvNameTitle.setText("系统切换");
        tvNameTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        presenter.loadTradeOrgs(userId,loginCode);

        ltvSystemlistYstemChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row data is read from the adapter's own list, so the position given by the
                // ListView indexes the same items it is showing.
                String org_name = systemChoiceAdapter.datasource.get(position).getOrg_name();
                String org_id = systemChoiceAdapter.datasource.get(position).getOrg_id();

                confirmSwitchSystem(org_name,org_id);

            }
        });
    }

    /**
     * Leaves without setResult, so the caller receives the activity's default result and no
     * org_id.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }

}
