/*
 * Shows a list of sales records for the user and group passed in the launching intent, and returns
 * a chosen record's data to its caller. onCreate binds the views, creates the presenter and an
 * adapter around one shared list, and requests the records; the presenter answers through
 * onRecordsLoaded or onRecordFailed. Tapping a row opens SalesDetailListActivity for that sale's
 * serial number. When that screen comes back with result code 16040 and data, this activity copies
 * the data into its own result 16023 and closes. Pull to refresh repeats the same request.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalesRecordAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesRecordBeen;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleRecordCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SalesRecordIMP;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

public class SalesRecordActivity extends Activity implements SaleRecordCallback {

    String userId;
    String loginCode;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    @BindView(R.id.recyclerview_sales_record_todaysalesrecord)
    MyRecyclerViews recyclerviewSales;
    SalesRecordIMP presenter;
    List<SalesRecordBeen> salesRecords;
    SalesRecordAdapter salesAdapter;
    /**
     * onCreate replaces this initial value with the group_id extra, which is null when the
     * launching intent does not carry it.
     */
    String groupId = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_record2);
        ButterKnife.bind(this);
        // Registers with AppManager, which is also what closes this screen in onActivityResult and
        // in the back handler.
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("实时销售动态");
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        presenter = new SalesRecordIMP(this);
        salesRecords = new ArrayList<>();
        salesAdapter = new SalesRecordAdapter(this, salesRecords);
        recyclerviewSales.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSales.setAdapter(salesAdapter);
        // The first request goes out before initRecyclerView sets up the refresh and click
        // listeners; results reach the list only through onRecordsLoaded.
        presenter.fetchSaleRecords(userId, loginCode, groupId);
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Only pull-to-refresh is enabled. onLoadMore below fetches nothing; if it is ever
        // triggered, it only stops the footer after two seconds.
        recyclerviewSales.setPullLoadMoreEnable(false);
        recyclerviewSales.setPullRefreshEnable(true);
        recyclerviewSales.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 3000 ms delay the records are requested again. The refresh indicator is
                // stopped right after the request is issued, not when onRecordsLoaded runs.
                recyclerviewSales.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.fetchSaleRecords(userId, loginCode, groupId);
                        recyclerviewSales.stopRefresh();
                    }
                }, 3000);
            }

            @Override
            public void onRefreshTime(long timePoint) {
                recyclerviewSales.setRefreshTime(timePoint);
            }

            @Override
            public void onLoadMore() {
                recyclerviewSales.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerviewSales.stopLoadMore();
                    }
                }, 2000);
            }
        });

        recyclerviewSales.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int i, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view) {
                // Position i is used directly as an index into the adapter's records list, so that
                // list must line up one to one with the rows shown.
                String sale_sn = salesAdapter.records.get(i).getSale_sn();
                Intent intent = new Intent();
                intent.setClass(SalesRecordActivity.this, SalesDetailListActivity.class);
                intent.putExtra("frome", "SalesRecordActivity");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id", groupId);
                intent.putExtra("sale_sn", sale_sn);
                startActivityForResult(intent, 16040);
            }
        });

    }

    @Override
    public void onRecordFailed(int errCode, String msg) {

    }

    /**
     * Hands the new records to the adapter with the flag set to true, then forces a full redraw of
     * the list.
     */
    @Override
    public void onRecordsLoaded(List<SalesRecordBeen> records) {
        salesAdapter.addRecords(records, true);
        salesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and only 16040 is handled; any other result leaves this
        // screen open and unchanged.
        if (resultCode == 16040) {
            // With no data, the list is reloaded and this screen stays open.
            if (data==null){
                presenter.fetchSaleRecords(userId, loginCode, groupId);
                return;
            }
            String datas = data.getStringExtra("datas");
            String customer_user_id = data.getStringExtra("customer_user_id");
            String customer_name = data.getStringExtra("customer_name");
            String mobile_phone = data.getStringExtra("mobile_phone");
            String totalSale = data.getStringExtra("totalSale");
            String sale_sn = data.getStringExtra("sale_sn");
            Log.i("SalesRecordActivity", "onActivityResult: "+sale_sn);
            // Only these six extras are carried over into the new result; anything else in data is
            // dropped before this screen is finished.
            Intent intent = new Intent();
            intent.putExtra("datas", datas);
            intent.putExtra("customer_user_id", customer_user_id);
            intent.putExtra("customer_name", customer_name);
            intent.putExtra("mobile_phone", mobile_phone);
            intent.putExtra("totalSale", totalSale);
            intent.putExtra("sale_sn", sale_sn);
            setResult(16023,intent);
            AppManager.getInstance().finishActivity(SalesRecordActivity.this);


        }
    }

    /**
     * Back closes this screen without setting a result.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(SalesRecordActivity.this);
    }
}
