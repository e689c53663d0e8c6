/*
 * Shows the owner name, phone, system name and end date of one organisation, whose id arrives as
 * the "org_id" extra. onCreate builds a TradeOrgInfoLoader with this activity as its
 * TradeOrgListener and asks it to load. onInfoLoaded passes the result through the handler, which
 * fills the views and records ownerId. Tapping the system name opens EditNameActivity only for the
 * owner. When that screen returns the matching code, the info is reloaded and result 18210 is set
 * for the caller.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.DateUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.EditNameActivity;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.TradeManageOrgInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.presenter.TradeOrgInfoLoader;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.listener.TradeOrgListener;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

public class AccountInformationActivity extends Activity implements TradeOrgListener {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_ower_name_account_information)
    TextView tvOwerName;
    @BindView(R.id.tv_phone_account_information)
    TextView tvPhone;
    @BindView(R.id.tv_system_name_account_information)
    TextView tvSystemName;
    @BindView(R.id.tv_time)
    TextView tvEndtime;

    TradeOrgInfoLoader presenter;
    TradeManageOrgInfoBeen orgInfo;
    String orgId;
    String ownerId;

    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that constructs the activity; the view updates run there even if onInfoLoaded is called from
     * another thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            TradeManageOrgInfoBeen obj = (TradeManageOrgInfoBeen) msg.obj;
            tvOwerName.setText(obj.getNick_name());
            tvPhone.setText(obj.getMobile_phone());
            tvSystemName.setText(obj.getOrg_name());
            // end_time is turned into a long by StringUtil.toLong, and DateUtil.formatTime renders
            // it with the pattern yyyy/MM/dd.
            tvEndtime.setText(DateUtil.formatTime(Long.valueOf(StringUtil.toLong(obj.getEnd_time())), "yyyy/MM/dd"));
            // Kept for the owner check in onViewClicked, which compares it with the logged-in user
            // id from UserSession.
            ownerId = obj.getOwner_id();

        }
    };

    @Override
    public void onInfoLoaded(TradeManageOrgInfoBeen info) {
        // A null result is dropped, so the views and ownerId keep whatever they showed before.
        if (info == null) {
            return;
        }
        orgInfo = info;
        Message message = new Message();
        message.obj = info;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String errMsg) {
        ToastUtils.getInstance().show(this, errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. 13320 is also the request code EditNameActivity is
        // started with. On it the info is reloaded and 18210 is passed up, and SystemSetActivity
        // treats 18210 as changed system information.
        if (resultCode == 13320) {
            presenter.loadOrgInfo(orgId);
            setResult(18210);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
        ButterKnife.bind(this);
        AppManager.getInstance().register(this);
        tvNameTitle.setText("系统信息");
        presenter = new TradeOrgInfoLoader(this);
        // orgId is kept for the reload in onActivityResult and is forwarded to EditNameActivity.
        orgId = getIntent().getStringExtra("org_id");
        presenter.loadOrgInfo(orgId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_system_name_account_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // The back arrow only calls AppManager.unregister on this activity.
                AppManager.getInstance().unregister(this);
                break;
            case R.id.tv_system_name_account_information:
                // ownerId stays null until the org info has loaded
                if (ownerId != null && ownerId.equals(UserSession.getInstance().getUserId())) {
                    Intent intent = new Intent(AccountInformationActivity.this, EditNameActivity.class);
                    intent.putExtra("frome", "accountInformation");
                    intent.putExtra("org_id", orgId);
                    startActivityForResult(intent, 13320);
                } else {
                    ToastUtils.getInstance().show(this, "系统拥有者才能修改系统名称！");
                }

                break;
        }
    }
}
