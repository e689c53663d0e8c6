/*
 * Opens the authorization-management entry screen: it sets a fixed title, keeps the "org_id" extra
 * from the launching intent, and when the group row is tapped starts GNGroupListActivity with that
 * same id passed forward. The back image closes the screen through AppManager, which this activity
 * joins in onCreate.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;

public class AuthirizationManagementListActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_grou_empower_reporview_authirizationmanagementlist)
    RelativeLayout rlGrouEmpowerReporviewAuthirizationmanagementlist;
    /**
     * Starts empty but is replaced in onCreate by getStringExtra, which yields null when the
     * launching intent carries no "org_id"; that null is then forwarded unchanged.
     */
    String orgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authirization_management_list);
        // Must run after setContentView so the bound fields exist before tvNameTitle is used on
        // the next lines.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("授权管理");
        Intent intent = getIntent();
        orgId = intent.getStringExtra("org_id");
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.rl_grou_empower_reporview_authirizationmanagementlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.rl_grou_empower_reporview_authirizationmanagementlist:
                Intent intent = new Intent(this, GNGroupListActivity.class);
                intent.putExtra("org_id", orgId);
                startActivity(intent);
                break;
        }
    }
}
