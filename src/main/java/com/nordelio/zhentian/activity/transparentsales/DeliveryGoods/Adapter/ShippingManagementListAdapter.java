/*
 * Feeds a RecyclerView from a list of ShippingManagementListBeen, with one
 * ShippingManagemanListViewHolder per row. onCreateViewHolder hands the current
 * OnItemSelectListener to each new holder. onBindViewHolder passes the row's item and position to
 * that holder's bindData. replaceItems edits the same list that getItemCount and binding read.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ViewHolder.ShippingManagemanListViewHolder;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;

import java.util.List;

public class ShippingManagementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Held by reference, not copied, so changes made through replaceItems also show in the
     * caller's list.
     */
    public List<ShippingManagementListBeen> items;
    /**
     * Holds only the most recently created holder, since each onCreateViewHolder call overwrites
     * it.
     */
    ShippingManagemanListViewHolder currentHolder;
    LayoutInflater inflater;
    OnItemSelectListener listener;

    Context context;
    public ShippingManagementListAdapter(Context context, List<ShippingManagementListBeen> items){
        this.context= context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private void clearItems(){
        items.clear();
    }
    public interface OnItemSelectListener {
        void onItemSelected(String specific);
    }
    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
    /**
     * A null elem leaves the list untouched. clear true empties the list before appending, and
     * false appends. The adapter is not notified here.
     */
    public void replaceItems(List<ShippingManagementListBeen> elem,boolean clear){
        if (null != elem && clear)
            clearItems();
        else if(null==elem)
            return;
        items.addAll(elem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShippingManagemanListViewHolder shippingHolder = (ShippingManagemanListViewHolder) holder;
        shippingHolder.bindData(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed at creation, so holders made before setListener keep the earlier
        // value.
        currentHolder = new ShippingManagemanListViewHolder(inflater.inflate(R.layout.item_shipping_management_details,parent,false),context);
        currentHolder.setReviseListener(listener);
        return currentHolder;
    }



}
