/*
 * Lists the markets in two custom list views, one for markets already bought and one for markets
 * not yet bought, under a header whose title is set in code. onCreate inflates the layout, binds
 * fields through ButterKnife, registers with AppManager, sets the title, builds one record for the
 * first list and three items for the second, and attaches each list through its own adapter. The
 * back image's click reaches onViewClicked through the generated binding class, and that method
 * closes the screen through AppManager.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.MarketRecord;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.NotBuyingMarketItem;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.AlreadyBoughtMarketAdapter;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.NotBuyingMarketAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class DailyVegetablePrice extends Activity {
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ltv_already_bought_market)
    CustomListView ltvAlreadyBoughtMarket;
    @BindView(R.id.ltv_not_buying_the_market)
    CustomListView ltvNotBuyingTheMarket;

    /**
     * Two lists with different row types, each shown by its own adapter and list view; they are
     * filled only in onCreate.
     */
    List<MarketRecord> alreadyBoughtMarkets;
    List<NotBuyingMarketItem> notBuyingMarkets;
    AlreadyBoughtMarketAdapter alreadyBoughtMarketAdapter;
    NotBuyingMarketAdapter notBuyingMarketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_vegetable_price);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        /*
        two ListviewItem:1.alreadyBoughtMarket;    2.notBoughtMarket
         */
        tvNameTitle.setText("每日菜价");
        // One bought-market record with four strings; its validity text is a fixed string here,
        // not a parsed date.
        alreadyBoughtMarkets=new ArrayList<>();
        alreadyBoughtMarkets.add(new MarketRecord("A001","江南市场","消费模式","有效期：2018/10/11 10：24"));
        notBuyingMarkets=new ArrayList<>();
        // Each not-bought market takes three strings, one fewer than a bought record.
        notBuyingMarkets.add(new NotBuyingMarketItem("A002","北京市场","免费模式"));
        notBuyingMarkets.add(new NotBuyingMarketItem("A003","武汉市场","免费模式"));
        notBuyingMarkets.add(new NotBuyingMarketItem("A004","杭州市场","免费模式"));
        // Both adapters receive the same list instances that were filled above, so the rows must
        // be added before this point.
        alreadyBoughtMarketAdapter=new AlreadyBoughtMarketAdapter(this,alreadyBoughtMarkets);
        notBuyingMarketAdapter=new NotBuyingMarketAdapter(this,notBuyingMarkets);
        // Each list view is given its own adapter; swapping them would make a view render rows of
        // the other item type.
        ltvAlreadyBoughtMarket.setAdapter(alreadyBoughtMarketAdapter);
        ltvNotBuyingTheMarket.setAdapter(notBuyingMarketAdapter);

    }

    /**
     * Takes no View argument because only one view is bound to it, so there is no id to dispatch
     * on.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        // Closes this screen through the same AppManager registry the activity joined in onCreate.
        AppManager.getInstance().finishActivity(this);
    }
}
