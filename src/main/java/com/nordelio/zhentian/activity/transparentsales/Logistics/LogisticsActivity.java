/*
 * Lists the logistics vehicles of one group and opens a map screen for the row the user taps.
 * onCreate reads group_id from the intent, builds an empty list and an adapter over it, sets up
 * the recycler view, and asks LogisticsListRequest to load the group's logistics. Results come
 * back through the LogisticsListView callbacks. A successful load hands the rows to the adapter
 * and then posts a message so the handler calls notifyDataSetChanged. Tapping a row copies that
 * row's order and location fields into extras for BaiDuMapMainActivity.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter.LogisticsAdapter;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsListBeen;
import com.nordelio.zhentian.activity.transparentsales.Logistics.request.LogisticsListRequest;
import com.nordelio.zhentian.activity.transparentsales.Logistics.view.LogisticsListView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends Activity implements LogisticsListView {
    /**
     * Built in onCreate over logisticsList; the item click listener reads rows from the adapter's
     * logisticsList, not from this activity's list.
     */
    LogisticsAdapter adapter;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.img_introduce_logistics)
    ImageView imgIntroduceLogistics;
    @BindView(R.id.tv_vehicles_in_transit_logistics)
    TextView tvVehiclesInTransitLogistics;
    @BindView(R.id.ltv_vehicles_in_transit_logistics)
    MyRecyclerViews myRecyclerView;
    /**
     * Taken from the intent without a check, so it is passed to the presenter as is, even when the
     * extra is absent.
     */
    String groupId;
    /**
     * 物流列表的模型层
     */
    List<LogisticsListBeen> logisticsList;
    /**
     * 物流列表的表示层
     */
    LogisticsListRequest presenter;
    /**
     * The handler is created with the activity, so it uses the looper of the thread that created
     * the activity and runs notifyDataSetChanged there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only arg1 equal to 1 triggers a refresh; any other value is ignored.
            switch (msg.arg1) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(LogisticsActivity.this);
        groupId = getIntent().getStringExtra("group_id");
        tvNameTitle.setText("物流车辆");
        // The presenter gets this activity as its view, so its results arrive in
        // onLogisticsListLoaded and onListFailed.
        presenter = new LogisticsListRequest(this);
        logisticsList = new ArrayList<>();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and attached before the query below, so a callback from the query
        // always finds it non-null.
        adapter = new LogisticsAdapter(this, logisticsList);
        myRecyclerView.setAdapter(adapter);
        initRecyclerView();

        presenter.queryGroupLogistics(groupId);
    }

    private void initRecyclerView() {
        myRecyclerView.setPullRefreshEnable(true);
        myRecyclerView.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh only hides the indicator after 2500 ms; it does not request
                // data again.
                myRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRecyclerView.stopRefresh();
                    }
                }, 2500);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshTime(long time) {
                myRecyclerView.setRefreshTime(time);
            }
        });

        myRecyclerView.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView) {
                // The qualified LogisticsActivity.this.adapter is needed because the listener's
                // parameter named adapter hides the field; position indexes that field's list.
                LogisticsListBeen logisticsListBeen = LogisticsActivity.this.adapter.logisticsList.get(position);
                //创建时间
                String createTame = logisticsListBeen.getCreate_time();
                String provineNameBase = logisticsListBeen.getProvince_name_base();
                String cityNameBase = logisticsListBeen.getCity_name_base();
                String provineNameMarket = logisticsListBeen.getProvince_name_market();
                String cityNameMarket = logisticsListBeen.getCity_name_market();
                String orderSn = logisticsListBeen.getOrder_sn();

                // The map screen receives the order number, the creation time, and the base and
                // market province and city names under these keys.
                Intent intent = new Intent(LogisticsActivity.this, BaiDuMapMainActivity.class);
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("create_time", createTame);
                intent.putExtra("province_name_base", provineNameBase);
                intent.putExtra("city_name_base", cityNameBase);
                intent.putExtra("province_name_market", provineNameMarket);
                intent.putExtra("city_name_market", cityNameMarket);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(LogisticsActivity.this);
    }

    @Override
    public void onLogisticsListLoaded(List<LogisticsListBeen> logisticsListBeens) {
        // The true flag is passed through to the adapter's refreshData; the redraw itself is
        // requested through the handler rather than called directly.
        adapter.refreshData(logisticsListBeens, true);
        Message message = new Message();
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onListFailed(int failedCode, String failedReason) {

    }
}
