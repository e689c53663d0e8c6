/*
 * Shows a sales record screen. onCreate inflates the layout, binds its views with ButterKnife,
 * adds the activity to AppManager, sets the title, attaches the detail list's adapter and then
 * wires the back arrow. Unlike the buyer-edit screen it extends plain Activity, so the back
 * arrow's click handling is set up here by hand.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalesDetailAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SalesRecordActivity extends Activity {
    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_money_number_sales_record)
    TextView tvMoneyNumber;
    @BindView(R.id.tv_credit_name_sales_record)
    TextView tvCreditName;
    @BindView(R.id.tv_company_name_sales_record)
    TextView tvCompanyName;
    @BindView(R.id.tv_stalls_name_sales_record)
    TextView tvStallsName;
    @BindView(R.id.tv_phone_number_sales_record)
    TextView tvPhoneNumber;
    @BindView(R.id.ltv_detailed_list_sales_record)
    CustomListView ltv_Detailed;
    @BindView(R.id.tv_total_sales_number_sales_record)
    TextView tvTotalSalesNumber;
    @BindView(R.id.tv_amount_received_number_sales_record)
    TextView tvAmountReceivedNumber;
    @BindView(R.id.tv_amount_credit_number_sales_record)
    TextView tvAmountCreditNumber;
    @BindView(R.id.tv_payment_method_number_sales_record)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_saleno_number_sales_record)
    TextView tvSalenoNumber;
    @BindView(R.id.tv_Transaction_time_number_sales_record)
    TextView tvTransactionTime;
    @BindView(R.id.tv_drawer_number_sales_record)
    TextView tvDrawername;
    @BindView(R.id.tv_customer_name_sales_record)
    TextView tvCustomername;
    @BindView(R.id.tv_customer_phone_sales_record)
    TextView tvCustomerPhone;

    List<SalesDetailBeen> salesRecords;
    SalesDetailAdapter salesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_record);
        ButterKnife.bind(this);
        // Adding the activity to AppManager here pairs with the finishActivity call in the back
        // listener.
        AppManager.getInstance().addActivity(this);


        //设置TV
        tvNameTitle.setText("销售记录");
        //加载adapter
        initList();
        //加载后退
        setBackClickListener();
    }

    private void initList() {
        salesRecords = new ArrayList<>();
        ltv_Detailed.setAdapter(salesAdapter);
    }


    // 返回可按
    private void setBackClickListener(){
        //后退
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through AppManager, the same manager the activity was added to in
                // onCreate.
                AppManager.getInstance().finishActivity(SalesRecordActivity.this);
            }
        });
    }
}
