/*
 * Fills two grids with fixed data. The first shows four items, each pairing a product name with a
 * market name. The second shows eight items that alternate between two names. Each list is built,
 * handed with this activity to its own adapter, and set on its grid. The lists keep repeated names
 * as separate cells, so the grids show every entry in insertion order.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.ProductMarketItem;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.NotBuyingItem;
import com.nordelio.zhentian.activity.ayearpriceinquiry.adapter.OneYearVegetablePriceQueryBuyAdapter;
import com.nordelio.zhentian.activity.ayearpriceinquiry.adapter.OneYearVegetablePriceQueryNotBuyingAdapter;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class OneYearVegetablePriceQueryActivity extends Activity {
    @BindView(R.id.gv_a_years_prices_inquiry)
    CustomGridView gvAYearsPricesInquiry;
    @BindView(R.id.gv_not_buying_years_prices_inquiry)
    CustomGridView gvNotBuyingYearsPricesInquiry;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    List<ProductMarketItem> buyItems;
    List<NotBuyingItem> notBuyingItems;
    OneYearVegetablePriceQueryBuyAdapter buyAdapter;
    OneYearVegetablePriceQueryNotBuyingAdapter notBuyingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_year_vegetable_price_query);
        // Binding must follow setContentView, so that both grids are found in the inflated layout.
        ButterKnife.bind(this);
        buyItems = new ArrayList<>();
        // Each item takes a product name first, then a market name; the same product can appear
        // under several markets.
        buyItems.add(new ProductMarketItem("油麦菜油麦菜", "江南市场"));
        buyItems.add(new ProductMarketItem("菜心", "江南市场"));
        buyItems.add(new ProductMarketItem("油麦菜", "广州江南市场"));
        buyItems.add(new ProductMarketItem("油麦菜", "广州江南"));
        buyAdapter = new OneYearVegetablePriceQueryBuyAdapter(OneYearVegetablePriceQueryActivity.this, buyItems);
        gvAYearsPricesInquiry.setAdapter(buyAdapter);
        notBuyingItems = new ArrayList<>();
        // Two names repeat four times each, which gives eight cells.
        notBuyingItems.add(new NotBuyingItem("油麦菜油麦菜"));
        notBuyingItems.add(new NotBuyingItem("菜心"));
        notBuyingItems.add(new NotBuyingItem("油麦菜油麦菜"));
        notBuyingItems.add(new NotBuyingItem("菜心"));
        notBuyingItems.add(new NotBuyingItem("油麦菜油麦菜"));
        notBuyingItems.add(new NotBuyingItem("菜心"));
        notBuyingItems.add(new NotBuyingItem("油麦菜油麦菜"));
        notBuyingItems.add(new NotBuyingItem("菜心"));
        notBuyingAdapter =new OneYearVegetablePriceQueryNotBuyingAdapter
                (OneYearVegetablePriceQueryActivity.this,notBuyingItems);
        gvNotBuyingYearsPricesInquiry.setAdapter(notBuyingAdapter);

    }

    /**
     * Called by the generated binding's debounced click listener on the back image.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
    }
}
