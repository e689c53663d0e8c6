/*
 * Screen for managing several systems, reached with user_id and login_code extras, which it keeps
 * so it can pass them on. Tapping switch opens SystemChoiceActivity with both extras, asks the
 * system to forward that screen's result to whoever started this one, and then finishes this
 * screen. So the picked org_id skips this screen entirely. Tapping add opens
 * SelectionSystemActivity for a result with only the user id. The title is set in code to the
 * multi-system label, aligned left and centred vertically.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SelectionSystemActivity;
import com.nordelio.zhentian.app.AppManager;

public class SystemAdministrationActivity extends Activity {

    /**
     * Both values come from the launching intent in onCreate; getStringExtra gives null when an
     * extra is absent, and that null is passed on unchanged.
     */
    String userId;
    String loginCode;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_switch_SystemAdministration)
    TextView tvSwitchSystemAdministration;
    @BindView(R.id.tv_add_system_systemadministration)
    TextView tvAddSystemSystemadministration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_administration);
        ButterKnife.bind(this);
        // Registers with AppManager, which is also used in onViewClicked to finish this screen.
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("多系统管理");
        tvNameTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");

    }


    @OnClick({R.id.tv_switch_SystemAdministration, R.id.tv_add_system_systemadministration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_SystemAdministration:
                Intent intent = new Intent(SystemAdministrationActivity.this,SystemChoiceActivity.class);
                intent.putExtra("user_id",userId);
                intent.putExtra("login_code",loginCode);
                // The choice screen's org_id result goes on to the screen that started this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                // The child must be started before this screen finishes, because the forwarded
                // result goes to this screen's own caller, which must still be linked to it.
                startActivity(intent);
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_add_system_systemadministration:
                Intent addintent = new Intent(SystemAdministrationActivity.this, SelectionSystemActivity.class);
                addintent.putExtra("user_id",userId);
                // 15020 is the request code that tags the result coming back from
                // SelectionSystemActivity; login_code is not passed here.
                startActivityForResult(addintent, 15020);
                break;
        }
    }
}
