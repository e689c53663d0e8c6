/*
 * Shows a titled screen for the transparent sales system with one way forward. It binds its three
 * views, registers with AppManager and sets the title. The back icon closes it through AppManager,
 * and the add row opens SelectionSystemActivity while this screen stays open underneath.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;

public class NotOpenedTransparentSalesActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView           back;
    @BindView(R.id.tv_name_title)
    TextView            title;
    @BindView(R.id.rl_add_transparent)
    RelativeLayout      addtrsn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_opened_transparent_sales);
        // Binding must precede the first use of back, title or addtrsn below.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        title.setText("透明销售系统");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(NotOpenedTransparentSalesActivity.this);
            }
        });
        addtrsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addOpening = new Intent(NotOpenedTransparentSalesActivity.this,SelectionSystemActivity.class);
                startActivity(addOpening);

            }
        });
    }


}
