/*
 * Lets the user pick one of three report-time codes for a single group and saves it. onCreate
 * fills the header from the extras GNGroupListActivity sends: the head image is loaded with Glide,
 * the begin and end times are formatted by DateUtils as seconds values, and the radio button for
 * the incoming code is checked. Save sends the group id and chosen code to ReportSettingPresenter,
 * whose onError callback with code 10000 is taken as success: the screen sets result 1 and closes,
 * which makes the group list reload.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.presenter.ReportSettingPresenter;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view.ReportTimeView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;

public class ReporViewTimeSetActivity extends Activity implements ReportTimeView {
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_grouphead_portrait_reporview)
    ImageView img;
    @BindView(R.id.tv_groupname_reporview)
    TextView tv_group_name;
    @BindView(R.id.tv_creationtime_reporview)
    TextView tv_group_creattime;
    @BindView(R.id.tv_endtime_reporview)
    TextView tv_group_endtime;
    @BindView(R.id.rbt_one_month_repor)
    RadioButton rbtOneMonthRepor;
    @BindView(R.id.tv_sixmonth_repor)
    RadioButton tvSixmonthRepor;
    @BindView(R.id.rbt_years_repor)
    RadioButton rbtYearsRepor;
    @BindView(R.id.bt_preservation_repoer)
    Button btPreservationRepoer;
    ReportSettingPresenter presenter;
    String groupId;
    String groupName;
    String beginTime;
    String endTime;
    String headImg;
    /**
     * Holds the incoming code from the extras, then the code picked on save; the codes are "0"
     * (one-month button), "1" (six-month button) and "2" (years button).
     */
    String reportTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repor_view_time_set);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("报表查看时间设置");
        Intent intent = getIntent();
        presenter = new ReportSettingPresenter(this);
        groupId = intent.getStringExtra("group_id");
        groupName = intent.getStringExtra("group_name");
        beginTime = intent.getStringExtra("begin_time");
        endTime = intent.getStringExtra("end_time");
        headImg = intent.getStringExtra("group_head_img");
        reportTime = intent.getStringExtra("report_time");
        // Glide decodes the image as a bitmap and sets it on img once loaded, so the rest of
        // onCreate does not wait for it.
        Glide.with(this).load(headImg).asBitmap().into(img);
        tv_group_name.setText(groupName);
        String creationTimeToTimeiod = DateUtils.getInstance().formatDateFromSeconds(beginTime);
        String endTimeToTimeiod = DateUtils.getInstance().formatDateFromSeconds(endTime);
        tv_group_creattime.setText("创建时间 " + creationTimeToTimeiod);
        tv_group_endtime.setText("到期时间 " + endTimeToTimeiod);
        // The null check is needed because switching on a null String throws NullPointerException;
        // a missing or unknown code leaves the buttons as the layout defines them.
        if (reportTime != null) {
            switch (reportTime) {
                case "0":
                    rbtOneMonthRepor.setChecked(true);
                    tvSixmonthRepor.setChecked(false);
                    rbtYearsRepor.setChecked(false);
                    break;
                case "1":
                    rbtOneMonthRepor.setChecked(false);
                    tvSixmonthRepor.setChecked(true);
                    rbtYearsRepor.setChecked(false);
                    break;
                case "2":
                    rbtOneMonthRepor.setChecked(false);
                    tvSixmonthRepor.setChecked(false);
                    rbtYearsRepor.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_preservation_repoer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_preservation_repoer:
                // The first checked button wins; if none is checked, reportTime keeps its incoming
                // value, so a group that arrived with an unknown code such as "7" and no button
                // picked sends "7" back unchanged.
                if (rbtOneMonthRepor.isChecked()) reportTime = "0";
                else if (tvSixmonthRepor.isChecked()) reportTime = "1";
                else if (rbtYearsRepor.isChecked()) reportTime = "2";
                Log.i("ReporViewTimeSetActivit", "onViewClicked: "+reportTime);
                // Closing the screen is left to onError once the presenter reports back.
                presenter.setReportTime(groupId,reportTime);
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Only code 10000 counts as a completed save; any other code is ignored and the screen
        // stays open.
        if(code==10000){
            // Result 1 is the exact value GNGroupListActivity checks, together with request code
            // 14036, before reloading its list.
            setResult(1);
            AppManager.getInstance().finishActivity(this);
        }
    }
}
