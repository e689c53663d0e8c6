/*
 * Shows a paged list of shipping orders for the user, login code and group taken from the
 * launching intent. Requests go through ShippingManagementListPresenter, which reports back
 * through the ShippingListCallback methods onShippingListLoaded and onError. pageOffset is shared
 * state: pull-to-refresh resets it to "0" so the next result replaces the list, and each loaded
 * page sets it to the adapter's item count for the next load-more. Tapping a row opens its invoice
 * details, the adapter's select callback opens an order for editing, and the add button starts a
 * new order for a result.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ShippingManagementListAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.ShippingManagementListPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ShippingListCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

public class ShippingManagementListActivity extends Activity implements ShippingListCallback{

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.recyclerview_delivery_shippingmanagement)
    MyRecyclerViews recyclerviewDelivery;
    @BindView(R.id.bt_addshipping_shippingmanagement)
    Button btAddshipping;

    /**
     * Overwritten in onCreate from the "group_id" extra, so it becomes null if that extra is
     * absent.
     */
    String groupId = "1";
    /**
     * Sent unchanged with every list request.
     */
    String type = "0";
    String loginCode;
    String userId;
    /**
     * Count of items already loaded, kept as a String and sent as the offset of the next request.
     */
    String pageOffset = "0";
    /**
     * Must agree with the literal 20 in onShippingListLoaded, where any shorter page is taken as
     * the last one.
     */
    String pageSize = "20";
    ShippingManagementListAdapter adapter;
    List<ShippingManagementListBeen> orders;
    ShippingManagementListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_management_list);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("发货管理");
        recyclerviewDelivery.setLayoutManager(new LinearLayoutManager(this));
        // The activity is its own callback, so results arrive in onShippingListLoaded and onError.
        presenter = new ShippingManagementListPresenter(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        // The adapter must exist before the first request, because onShippingListLoaded writes
        // into it.
        setupAdapter();
        setupListeners();
        pageOffset="0";
        presenter.loadShippingList(userId,loginCode,groupId,type,pageOffset,pageSize);
    }

    private void setupListeners() {
        recyclerviewDelivery.setPullLoadMoreEnable(true);
        recyclerviewDelivery.setPullRefreshEnable(true);
        recyclerviewDelivery.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // After a 3000 ms delay the list is reloaded from offset "0". stopRefresh runs as
                // soon as the request has been issued, not when its data arrives.
                recyclerviewDelivery.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageOffset = "0";
                        presenter.loadShippingList(userId, loginCode, groupId, type, pageOffset, pageSize);
                        recyclerviewDelivery.stopRefresh();
                    }
                }, 3000);
            }

            @Override
            public void onRefreshTime(long time) {
                recyclerviewDelivery.setRefreshTime(time);

            }

            //上拉加载更多
            @Override
            public void onLoadMore() {
                recyclerviewDelivery.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the offset left by the last loaded page; if the adapter holds 20
                        // items, the request asks from "20".
                        presenter.loadShippingList(userId, loginCode, groupId, type, pageOffset, pageSize);
                        recyclerviewDelivery.stopLoadMore();
                    }
                }, 2000);
            }
        });
        recyclerviewDelivery.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            //传递订单编号，进入发货单详情
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view) {
                // Reads the tapped row from adapter.items, the list that replaceItems fills.
                String order_sn = ShippingManagementListActivity.this.adapter.items.get(position).getOrder_sn();
                String status = ShippingManagementListActivity.this.adapter.items.get(position).getStatus();
                Intent intent = new Intent(ShippingManagementListActivity.this, InvoiceDetailsActivity.class);
                intent.putExtra("frome","ShippingManagementListActivity");
                intent.putExtra("user_id",userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id",groupId);
                intent.putExtra("order_sn",order_sn);
                intent.putExtra("state",status);
                startActivity(intent);
            }
        });
    }

    private void setupAdapter() {
        recyclerviewDelivery.setLayoutManager(new LinearLayoutManager(this));
        orders=new ArrayList<>();
        adapter=new ShippingManagementListAdapter(this,orders);
        recyclerviewDelivery.setAdapter(adapter);
        // Opens the selected order in AddDeliverGoodsActivity without waiting for a result.
        adapter.setListener(new ShippingManagementListAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(String order_sn) {
                Intent intent = new Intent(ShippingManagementListActivity.this, AddDeliverGoodsActivity.class);
                intent.putExtra("frome","ShippingManagementListActivity");
                intent.putExtra("user_id",userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("order_sn",order_sn);
                intent.putExtra("group_id",groupId);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_addshipping_shippingmanagement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_addshipping_shippingmanagement:
                Intent intent =new Intent(ShippingManagementListActivity.this,AddDeliverGoodsActivity.class);
                // The "Add" suffix in the caller name separates creating an order from opening an
                // existing one.
                intent.putExtra("frome","ShippingManagementListActivityAdd");
                intent.putExtra("user_id",userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id",groupId);
                // onActivityResult tests the result code, not this request code, against 19030.
                startActivityForResult(intent,19030);
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Only code 10017 is acted on: load-more is switched off and the list redrawn. Every other
        // error is ignored.
        if(code==10017)
        {
            recyclerviewDelivery.setPullLoadMoreEnable(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShippingListLoaded(List<ShippingManagementListBeen> shippingList) {
        // A null or empty result turns load-more off. A null result then returns without touching
        // the list, while an empty list still goes through replaceItems.
        if (shippingList == null || shippingList.size() == 0) {
            recyclerviewDelivery.setPullLoadMoreEnable(false);
        }
        if (shippingList == null) {
            return;
        }
        // A page shorter than 20 is treated as the last one; a full page turns load-more back on.
        if (shippingList.size() < 20) {
            recyclerviewDelivery.setPullLoadMoreEnable(false);
        } else {
            recyclerviewDelivery.setPullLoadMoreEnable(true);
        }
        // With offset "0" (first load or refresh) the page is passed with true, otherwise with
        // false. Either way the offset then becomes the adapter's item count.
        if (pageOffset.equals("0")) {
            adapter.replaceItems(shippingList, true);
            pageOffset = adapter.items.size()+"";
        } else {
            adapter.replaceItems(shippingList, false);
            pageOffset = adapter.items.size()+"";
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the started screen returns 19030, this screen passes 1052 to its own caller and
        // closes.
        if(resultCode==19030)
        {
            setResult(1052);
            finish();
        }
    }
}
