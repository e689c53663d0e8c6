/*
 * Shows the real-time sales and stock screen for one base. onCreate reads user_id, login_code and
 * org_id from the launching intent, chooses group_id, and asks RealTimeSalesPresenter to load. The
 * presenter answers through onSuccess, which posts the bean to uiHandler; uiHandler fills the
 * summary views and both list adapters. When org_id is non-empty, the user can open
 * BaseAdministrationActivity to pick another base; the returned group_id is saved and reloaded.
 * Tapping a sale row opens SalesDetailListActivity for that row's sale_sn.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.Base.BaseAdministrationActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter.RealTimeDynamicSalesTableStockAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter.RealTimeSalesListAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been.RealTimeSalesBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.presenter.RealTimeSalesPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.callback.RealTimeSalesListener;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesDetailListActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

// 实时销售动态表
public class RealTimeDynamicSalesTableActivity extends Activity implements RealTimeSalesListener {

    /**
     * Assigned only in onCreate when org_id is non-empty. onActivityResult uses it, but only the
     * change-base view leads there, and that view is hidden when org_id is empty.
     */
    AppPreferences userPrefs;

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    @BindView(R.id.tv_market_name_realtimedynamicsalestable)
    TextView tvMarketName;
    @BindView(R.id.tv_real_time_inventory_dynamics_realtimedynamicsalestable)
    TextView tvRealTimeInventoryDynamics;
    @BindView(R.id.ltv_inventory_list_realtimedynamicsalestable)
    CustomListView ltvInventoryList;
    @BindView(R.id.tv_sold_number_realtimedynamicsalestable)
    TextView tvSoldNumber;
    @BindView(R.id.tv_sold_weight_realtimedynamicsalestable)
    TextView tvSoldWeight;
    @BindView(R.id.tv_stock_number_realtimedynamicsalestable)
    TextView tvStockNumber;

    @BindView(R.id.tv_stock_weight_realtimedynamicsalestable)
    TextView tvStockWeight;

    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.tv_change_base_realtimedynamicsalestable)
    TextView tvChangeBase;
    @BindView(R.id.tv_sales_dynamics_realtimedynamicsalestable)
    TextView tvSalesDynamics;
    @BindView(R.id.ltv_sales_dynamics_realtimedynamicsalestable)
    CustomListView ltvSalesDynamics;
    @BindView(R.id.imageView6)
    ImageView imageView6;

    RealTimeSalesPresenter presenter;
    /**
     * The "0" default is replaced in onCreate before the first load.
     */
    String user_id, login_code, org_id, group_id = "0";
    /**
     * These lists are handed to the adapters in onCreate, and the adapters' addAll calls in
     * uiHandler refresh them.
     */
    List<RealTimeSalesBeen.SaleData> saleDataList;
    List<RealTimeSalesBeen.StockData> stockDataList;
    RealTimeDynamicSalesTableStockAdapter stockAdapter;
    RealTimeSalesListAdapter salesAdapter;

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_change_base_realtimedynamicsalestable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:   //返回
                AppManager.getInstance().finishActivity(this);
                break;
            // Passes the login values on to the picker, whose result comes back through
            // onActivityResult.
            case R.id.tv_change_base_realtimedynamicsalestable: //更换基地

                Intent intent = new Intent();
                intent.setClass(this, BaseAdministrationActivity.class);
                intent.putExtra("frome", "RealTimeDynamicSalesTableActivity");
                intent.putExtra("user_id", user_id);
                intent.putExtra("login_code", login_code);
                intent.putExtra("org_id", org_id);
                startActivityForResult(intent, 16060);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so the picker must finish with result code
        // 16060 for the reload to happen.
        switch (resultCode) {
            case 16060:  //更换基地；
                if (data == null) {
                    return;
                }
                group_id = data.getStringExtra("group_id");
                // Saving the chosen group_id lets onCreate read it back with getBaseName the next
                // time the screen opens with an org_id.
                userPrefs.saveBaseName(group_id);
                // The last argument is "1" when an org_id is present and "2" when it is empty, the
                // same rule onCreate uses.
                presenter.loadRealTimeSales(user_id, login_code, org_id, group_id, TextUtils.isEmpty(org_id) ? "2" : "1");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_dynamic_sales_table);
        ButterKnife.bind(this);

        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        login_code = intent.getStringExtra("login_code");
        org_id = intent.getStringExtra("org_id");

        saleDataList = new ArrayList<>();
        stockDataList = new ArrayList<>();
        stockAdapter = new RealTimeDynamicSalesTableStockAdapter(this, stockDataList);
        salesAdapter = new RealTimeSalesListAdapter(this, saleDataList);
        ltvSalesDynamics.setAdapter(salesAdapter);
        ltvInventoryList.setAdapter(stockAdapter);
        tvNameTitle.setText("实时销售动态表");
        tvSystemName.setText(TransparentSalesFragment.saleSystemName + "名称");
        tvChangeBase.setText("更换" + TransparentSalesFragment.saleSystemName);
        // An empty org_id takes group_id from the intent. Otherwise group_id comes from the saved
        // base name, and this line also sets userPrefs as a side effect.
        group_id = TextUtils.isEmpty(org_id) ? intent.getStringExtra("group_id") : (userPrefs = AppPreferences.getInstance()).getBaseName();
        // INVISIBLE keeps the layout space but takes no clicks, so the base cannot be changed
        // without an org_id.
        tvChangeBase.setVisibility(TextUtils.isEmpty(org_id) ? View.INVISIBLE : View.VISIBLE);
        //请求实时销售数据
        presenter = new RealTimeSalesPresenter(this);
        presenter.loadRealTimeSales(user_id, login_code, org_id, group_id, TextUtils.isEmpty(org_id) ? "2" : "1");
        ltvSalesDynamics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is used directly as the adapter index to find the sale's
                // sale_sn.
                String sale_sn = salesAdapter.getItem(i).getSale_sn();
                Intent intent = new Intent();
                intent.setClass(RealTimeDynamicSalesTableActivity.this, SalesDetailListActivity.class);
                intent.putExtra("frome", "RealTimeDynamicSalesTableActivity");
                intent.putExtra("user_id", user_id);
                intent.putExtra("login_code", login_code);
                intent.putExtra("group_id", group_id);
                intent.putExtra("sale_sn", sale_sn);
                startActivityForResult(intent, 16040);
            }
        });
    }

    //    更新实时销售动态数据
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 value 1 is the only case handled, and onSuccess is the only sender.
            switch (msg.arg1) {
                case 1:
                    RealTimeSalesBeen realTimeSalesBeen = (RealTimeSalesBeen) msg.obj;
                    tvMarketName.setText(realTimeSalesBeen.getGroup_name());
                    tvSoldNumber.setText(realTimeSalesBeen.getAll_sale_number());
                    tvSoldWeight.setText(realTimeSalesBeen.getAll_sale_weight());
                    tvStockNumber.setText(realTimeSalesBeen.getAll_remain_number());
                    tvStockWeight.setText(realTimeSalesBeen.getAll_remain_weight());
                    stockAdapter.addAll(realTimeSalesBeen.getStock_data(), true);
                    salesAdapter.addAll(realTimeSalesBeen.getSale_data(), true);
                    stockAdapter.notifyDataSetChanged();
                    salesAdapter.notifyDataSetChanged();

                    break;
            }
        }
    };

    @Override
    public void onSuccess(RealTimeSalesBeen realTimeSalesBeen) {
        // A null result is dropped, and the screen keeps whatever it showed before.
        if (realTimeSalesBeen == null) {
            return;
        }
        // The bean goes through uiHandler so that views are touched only on the main thread,
        // whichever thread the presenter calls from.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = realTimeSalesBeen;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onError(int resultCode, String msg) {

    }
}
