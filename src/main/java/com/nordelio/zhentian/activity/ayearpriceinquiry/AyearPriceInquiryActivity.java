/*
 * Shows the one-year price query screen: a title and a list filled with a single fixed
 * YearPriceItem through AyearPriceInquiryAdapter. The activity registers itself with AppManager on
 * creation, and its back button asks AppManager to finish it, so opening and closing both go
 * through that manager.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.YearPriceItem;
import com.nordelio.zhentian.activity.ayearpriceinquiry.adapter.AyearPriceInquiryAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

//一年菜价查询
public class AyearPriceInquiryActivity extends Activity {
    @BindView(R.id.ltv_a_years_prices_inquiry)
    CustomListView ltvAYearsPricesInquiry;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    List<YearPriceItem> priceItems;
    AyearPriceInquiryAdapter priceAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayear_price_inquiry);
        // Binding must follow setContentView, so that the annotated views exist before tvNameTitle
        // is used.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("一年菜价查询");
        priceItems=new ArrayList<>();
        // This is the only entry, so the list shows exactly one row with a code, a market name and
        // a data-range note.
        priceItems.add(new YearPriceItem("A001","广州江南市场","数据自2016年5月至今"));
        priceAdapter =new AyearPriceInquiryAdapter
                (AyearPriceInquiryActivity.this,priceItems);
        ltvAYearsPricesInquiry.setAdapter(priceAdapter);
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(AyearPriceInquiryActivity.this);
    }
}
