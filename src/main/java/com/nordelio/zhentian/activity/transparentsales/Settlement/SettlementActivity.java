/*
 * Shows a settlement summary for one group with a list of its sale entries, and opens an order
 * screen for an entry when it is tapped. onCreate reads the user, login code and group from the
 * Intent, builds the adapter on an empty list, and asks SettlementPresenter to load with status
 * "0". The result arrives through onSettlementLoaded, which passes it to the handler as a message,
 * and the handler fills the text views and the list. Coming back from the order screen with result
 * code 16070 reloads the data and sets result 1052 for this screen's own caller, while result code
 * 1008 closes this screen.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter.SettlementAdapter;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.presenter.SettlementPresenter;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.SettlementCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算
 */

public class SettlementActivity extends Activity implements SettlementCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_total_amount_productsaleseverday_gn)
    TextView tvTotalAmount;
    @BindView(R.id.tv_variety_quantity_productsaleseverday_gn)
    TextView tvVariety;
    @BindView(R.id.tv_data_sales_productsaleseverday_gn)
    TextView tvDataSales;
    @BindView(R.id.tv_data_sales_amount_productsaleseverday_gn)
    TextView tvDataSalesAmountProductsaleseverdayGn;
    @BindView(R.id.tv_sales_volumes_productsaleseverday_gn)
    TextView tvSalesVolumes;
    @BindView(R.id.tv_sales_weight_number_productsaleseverday_gn)
    TextView tvSalesWeight;
    @BindView(R.id.ltv_product_statistics_productsaleseverday_gn)
    CustomListView ltvProduct;
    @BindView(R.id.tv_stock_number_productsaleseverday_gn)
    TextView tvStockNumber;
    @BindView(R.id.tv_stock_weigth_number_productsaleseverday_gn)
    TextView tvStockWeigthNum;
    String userId;
    String loginCode;
    SettlementPresenter presenter;
    String groupId;
    SettlementAdapter adapter;
    /**
     * Empty list given to the adapter at creation; reused as the fallback when a response has no
     * sale list.
     */
    List<SettlementBeen.SaleList> saleList;
    /**
     * A Handler built without a Looper attaches to the thread that creates the activity, so the
     * view updates below run there, whichever thread calls onSettlementLoaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 selects the action; only 1, with a SettlementBeen in obj, is handled, and other
            // values are ignored.
            switch (msg.arg1) {
                case 1:
                    SettlementBeen settlementBeen = (SettlementBeen) msg.obj;
                    // A null result leaves every field and the list as they were.
                    if (null != settlementBeen) {
                        tvTotalAmount.setText("￥" + settlementBeen.getTotal_sale());
                        tvVariety.setText(settlementBeen.getBase_number() + "个");
                        tvSalesVolumes.setText(settlementBeen.getSale_number() + "件");
                        // Only the sale weight goes through StringUtil.formatMoney; the receive
                        // weight and the counts are shown as returned.
                        tvSalesWeight.setText(StringUtil.formatMoney(0,settlementBeen.getSale_weight()) + "Kg");
                        tvStockNumber.setText(settlementBeen.getReceive_number() + "件");
                        tvStockWeigthNum.setText(settlementBeen.getReceive_weight() + "Kg");
                        // When the response has no sale list, the adapter is given the empty
                        // saleList rather than null.
                        if (null != settlementBeen.getSale_list()) {
                            adapter.addAll(settlementBeen.getSale_list(), true);
                        }else {
                            adapter.addAll(saleList,true);
                        }
                        adapter.notifyDataSetChanged();

                    }
                    break;


            }
        }
    };
    /**
     * Status sent with every load, both at start and after an order screen returns; nothing here
     * changes it.
     */
    String status = "0";

    @Override
    public void onSettlementLoaded(SettlementBeen settlement) {
        // Wraps the result with arg1 = 1 so handleMessage takes the display branch.
        Message message = new Message();
        message.obj = settlement;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * Failures are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void onFailure(int errorCode, String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode: only the order screen's 16070 reloads, with the same
        // ids and status as onCreate, and then sets 1052 for this screen's caller.
        if (resultCode == 16070) {
            presenter.loadSettlement(userId, loginCode, status, groupId);
            setResult(1052);
        }
        // A 1008 result from the child closes this screen as well.
        if (resultCode==1008){
          finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("结算");
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        saleList=new ArrayList<>();
        adapter = new SettlementAdapter(this, saleList);
        ltvProduct.setAdapter(adapter);
        // The presenter gets this activity as its callback, so its answer comes back through
        // onSettlementLoaded or onFailure.
        presenter = new SettlementPresenter(this);
        presenter.loadSettlement(userId, loginCode, status, groupId);
        ltvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
                // Position i is read from adapter.datasource to get the tapped entry's order
                // number.
                String orderSn = adapter.datasource.get(i).getOrder_sn();
                Intent intent = new Intent();
                intent.setClass(SettlementActivity.this, SettlementOrderActivity.class);
                // The "frome" extra names this class as the sender.
                intent.putExtra("frome", "SettlementActivity");
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("user_id", userId);
                // Started for a result so the order screen's result code reaches onActivityResult.
                startActivityForResult(intent, 16070);
            }
        });
    }

    /**
     * Back finishes through AppManager without setting a result; a 1052 set earlier by a reload
     * still stands.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }
}
