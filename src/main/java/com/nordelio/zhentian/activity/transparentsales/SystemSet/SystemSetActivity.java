/*
 * Settings menu for one organisation, with org_id and owner_id read from the starting intent. Its
 * entries open AccountInformationActivity for a result, SystemManagerActivity without one,
 * SubmitOrderActivity for renewal only when ownerId is "0", or a transfer dialog whose confirm
 * button places a phone call once CALL_PHONE is granted. Result codes 18020 and 18210 from child
 * screens become result 13310 for this activity's own caller.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

public class SystemSetActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imgback;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_accounts_systemset)
    TextView tvAccounts;
    @BindView(R.id.tv_partner_systemset)
    TextView tvPartner;
    @BindView(R.id.tv_renew_systemset)
    TextView tvRenew;
    @BindView(R.id.tv_attorn_systemset)
    TextView tvAttorn;

    CustomDialog dialog;
    String orgId;
    String ownerId;


    /**
     * Starts PermissionsActivity with request code 1. That result isn't handled in
     * onActivityResult, so the call is not retried and the user has to press confirm again.
     */
    private void requestCallPermission() {
        PermissionsActivity.startForResult(this, 1, android.Manifest.permission.CALL_PHONE);
    }


    /**
     * 自定义对话框
     */
    public void showTransferDialog() {
        // A new CustomDialog replaces the field on each call, and both close and cancel simply
        // dismiss it.
        dialog = new CustomDialog(this);
        View views = LayoutInflater.from(this).inflate(R.layout.dailog_system_transfer, null, false);
        views.findViewById(R.id.img_close_system_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        views.findViewById(R.id.bt_cancel_system_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        views.findViewById(R.id.bt_sure_system_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without CALL_PHONE, the permission screen is started, a toast is shown and the
                // dialog stays open. With it, the call starts and the dialog is dismissed.
                if (ActivityCompat.checkSelfPermission(SystemSetActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestCallPermission();
                    ToastUtils.getInstance().show(SystemSetActivity.this,"请允许手机权限");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(views);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives 918.0, which the cast turns into 918;
        // fractional results are truncated.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18210 is the code AccountInformationActivity sets after a reload that follows a name
        // edit. Only resultCode is compared, so either code sets 13310 whatever the request was.
        if (resultCode == 18020||resultCode==18210) {//续费成功或系统信息已修改
            setResult(13310);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_set);
        ButterKnife.bind(this);
        AppManager.getInstance().register(this);
        Intent intent = getIntent();
        orgId = intent.getStringExtra("org_id");
        // Both extras may be null. The renew branch calls equals on ownerId without a null check,
        // so owner_id must be supplied.
        ownerId = intent.getStringExtra("owner_id");
        tvNameTitle.setText("系统设置");
        tvNameTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_accounts_systemset, R.id.tv_partner_systemset, R.id.tv_renew_systemset, R.id.tv_attorn_systemset})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().unregister(this);
                break;
            /*系统信息*/
            case R.id.tv_accounts_systemset:
                intent = new Intent(this, AccountInformationActivity.class);
                intent.putExtra("org_id", orgId);
                // Request code 18210 is the same value AccountInformationActivity later sets as
                // its result code.
                startActivityForResult(intent, 18210);
                break;
            /*系统管理员*/
            case R.id.tv_partner_systemset:
                Intent managerIntent = new Intent(SystemSetActivity.this, SystemManagerActivity.class);
                managerIntent.putExtra("frome", "SystemSetActivity");
                managerIntent.putExtra("owner_id", ownerId);
                managerIntent.putExtra("org_id", orgId);
                // Started without a result, so manager changes never affect this activity's own
                // result.
                startActivity(managerIntent);
                break;
            /*系统续费*/
            case R.id.tv_renew_systemset:
                // Renewal proceeds only when ownerId equals "0"; any other value gets a toast, and
                // nothing is started.
                if (!ownerId.equals("0")) {
                    ToastUtils.getInstance().show(this, "系统拥有者才能续费！");
                    return;
                }
                intent = new Intent(this, SubmitOrderActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("frome", "SystemBackgroundActivity");
                startActivityForResult(intent, 18020);
                break;
            /*系统转让*/
            case R.id.tv_attorn_systemset:
                showTransferDialog();
                break;
        }
    }


}
