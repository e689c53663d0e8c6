/*
 * Feeds a RecyclerView with shipping-list entries, each row built by
 * ReceiVingManagemanListViewHolder from item_receving_management_details. items is the very list
 * passed to the constructor, so addItems and clearItems change the caller's list in place. Neither
 * calls a notify method, so the caller has to notify the adapter after changing the data.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.ViewHolder.ReceiVingManagemanListViewHolder;

import java.util.List;

public class ReceivingManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    LayoutInflater layoutInflater;
    ReceiVingManagemanListViewHolder lastViewHolder;
    public List<ShippingManagementListBeen> items;//出货单列表
    public ReceivingManagementAdapter(Context context, List<ShippingManagementListBeen> list){
        this.context=context;
        items=list;
        layoutInflater= LayoutInflater.from(context);
    }
    private void clearItems() {

        items.clear();
    }
    /**
     * A null list changes nothing. A non-null list replaces the contents when isRefreshing is true
     * and is appended otherwise.
     */
    public void addItems(List<ShippingManagementListBeen> newItems, boolean isRefreshing) {
        if (null != newItems && isRefreshing) {
            clearItems();
        } else if (null == newItems) {
            return;
        }
        items.addAll(newItems);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReceiVingManagemanListViewHolder)holder).bindData(items.get(position),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // lastViewHolder is overwritten on every creation, so it holds only the most recently
        // created row holder.
        lastViewHolder = new ReceiVingManagemanListViewHolder(layoutInflater.inflate(R.layout.item_receving_management_details, parent, false),context);
        return lastViewHolder;
    }
}
