/*
 * Lists shipping orders for receiving in a pull-to-refresh recycler view that loads more pages,
 * and opens a detail screen for a tapped order. onCreate reads the user id, login code and group
 * from the launching Intent, installs the adapter and listeners, then asks
 * ShippingManagementListPresenter for the first page. Results come back through
 * onShippingListLoaded and onError. The offset string is shared state: refresh and result handling
 * reset it to "0", and each loaded page moves it to the adapter's row count.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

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
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.ShippingManagementListPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ShippingListCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.ReceivingManagementAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货管理
 */
public class ReceivingManagementActivity extends Activity implements ShippingListCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.recyclerview_deliveryc)
    MyRecyclerViews recyclerviewDeliveryc;


    ShippingManagementListPresenter presenter;
    ReceivingManagementAdapter adapter;
    List<ShippingManagementListBeen> items;

    /**
     * These paging values are kept as strings and passed as they are to loadShippingList. onCreate
     * replaces groupId's "1" with the group_id extra, which is null when the caller did not supply
     * it.
     */
    String userId, loginCode, groupId = "1", state = "0", offset = "0", pageSize = "20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_management);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("收货管理");
        recyclerviewDeliveryc.setLayoutManager(new LinearLayoutManager(this));
        presenter = new ShippingManagementListPresenter(this);

        Intent newin = getIntent();
        userId = newin.getStringExtra("user_id");
        loginCode = newin.getStringExtra("login_code");
        groupId = newin.getStringExtra("group_id");
        // The adapter must exist before initListeners, since the click handler reads rows from it,
        // and before the first load, whose callback fills it.
        initAdapter();
        initListeners();

        presenter.loadShippingList(userId, loginCode, groupId, state, offset, pageSize);
    }


    private void initListeners() {
        recyclerviewDeliveryc.setPullLoadMoreEnable(true);
        recyclerviewDeliveryc.setPullRefreshEnable(true);
        recyclerviewDeliveryc.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 3 second delay the refresh restarts at offset "0" and passes state "0"
                // literally. The refresh indicator is stopped as soon as the request is issued.
                recyclerviewDeliveryc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        offset = "0";
                        presenter.loadShippingList(userId, loginCode, groupId, "0", offset, pageSize);
                        recyclerviewDeliveryc.stopRefresh();
                    }
                }, 3000L);
            }

            @Override
            public void onLoadMore() {
                // Load more keeps the current offset, which onShippingListLoaded set to the number
                // of rows already held, so the next page starts after them.
                recyclerviewDeliveryc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadShippingList(userId, loginCode, groupId, "0", offset, pageSize);
                        recyclerviewDeliveryc.stopLoadMore();
                    }
                }, 2000L);
            }

            @Override
            public void onRefreshTime(long time) {
                recyclerviewDeliveryc.setRefreshTime(time);
            }
        });
        recyclerviewDeliveryc.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View convertView) {
                String order_sn = ReceivingManagementActivity.this.adapter.items.get(item).getOrder_sn();
                String status = ReceivingManagementActivity.this.adapter.items.get(item).getStatus();
                String is_difference = ReceivingManagementActivity.this.adapter.items.get(item).getIs_difference();
                Log.i("ReceivingManagementActi", "onItemClick: "+is_difference);
                Intent newin = new Intent();
                // An is_difference of "0" opens NoDifferenceInGoodsDeliveryActivity and any other
                // value opens DifferReceiverActivity. Both get the same extras and request code
                // 17060.
                if (is_difference.equals("0")){
                    newin.setClass(ReceivingManagementActivity.this, NoDifferenceInGoodsDeliveryActivity.class);
                } else {
                    newin.setClass(ReceivingManagementActivity.this,DifferReceiverActivity.class);
                }
                newin.putExtra("frome","ReceivingManagementActivity");
                newin.putExtra("user_id", userId);
                newin.putExtra("login_code", loginCode);
                newin.putExtra("group_id", groupId);
                newin.putExtra("order_sn", order_sn);
                newin.putExtra("state", status);
                startActivityForResult(newin, 17060);
            }
        });
    }

    private void initAdapter() {
        recyclerviewDeliveryc.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<ShippingManagementListBeen>();
        adapter = new ReceivingManagementAdapter(this, items);
        recyclerviewDeliveryc.setAdapter(adapter);
    }


    @Override
    public void onError(int errorCode, String message) {
        // Only code 10017 is handled, by turning off load more; any other error leaves the list as
        // it is.
        switch (errorCode) {
            case 10017:
                recyclerviewDeliveryc.setPullLoadMoreEnable(false);
                break;
        }
    }

    @Override
    public void onShippingListLoaded(List<ShippingManagementListBeen> items) {
        if (items != null) {
            // Load more stays on only when a page has at least 20 rows, matching pageSize, since a
            // shorter page means no further rows were returned.
            if (items.size() >= 20 && items.size() != 0) {
                recyclerviewDeliveryc.setPullLoadMoreEnable(true);
            } else {
                recyclerviewDeliveryc.setPullLoadMoreEnable(false);
            }

            // An offset of "0" marks a first page or a refresh and passes true to addItems, while
            // later pages pass false. Either way, offset becomes the adapter's row count, for
            // example "20" after a full first page and "40" after the next one.
            if (offset.equals("0")) {
                adapter.addItems(items, true);
                offset = adapter.items.size() + "";
            } else {
                adapter.addItems(items, false);
                offset = adapter.items.size() + "";
            }
        } else {
            recyclerviewDeliveryc.setPullLoadMoreEnable(false);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode, so any child that returns 17060 makes this screen reload from
        // offset "0", return 1052 to its own caller and close.
        if (resultCode == 17060) {
            offset = "0";
            presenter.loadShippingList(userId, loginCode, groupId, state, offset, pageSize);
            setResult(1052);
            finish();
        }
    }
}
