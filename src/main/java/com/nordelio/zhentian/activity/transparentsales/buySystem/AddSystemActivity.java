/*
 * Screen for adding a system: it shows a titled page with a back button and two choices, each
 * opening SubmitOrderActivity with a fixed set of arguments. Clicks on both choices arrive through
 * the ButterKnife binding, and back clicks come from the title bar, which receives this activity
 * as its listener.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;

/**
 * 新增系统
 */
public class AddSystemActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_system);
    }

    /**
     * Entry point for callers; the JSON string travels as the "data" extra.
     */
    public static void start(Context context, String btnJson){
        Intent intent=new Intent(context,AddSystemActivity.class);
        intent.putExtra("data",btnJson);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("新增系统").showBackButton(this);
    }

    @OnClick({R.id.tv_market,R.id.tv_base})
    @Override
    public void onClick(View v) {
        // One handler serves the title-bar back button and both bound text views, so each view id
        // needs its own case here.
        switch (v.getId()){
            case R.id.headBackButton:
                finish();
                break;
            case R.id.tv_market:  //行情系统
                // The market and fundamentals entries differ only in the third argument, "1" here
                // versus "2" below.
                SubmitOrderActivity.launchOrder(this,"1","1","1","0");
                break;
            case R.id.tv_base:  //基本面
                SubmitOrderActivity.launchOrder(this,"1","1","2","0");
                break;
        }
    }
}
