/*
 * Shows a customer's repayment records in a RecyclerView, one
 * item_buyer_arrears_information_record row per entry, each drawn by
 * BuyerArrearsInformationViewHolder. The list given to the constructor is kept and shared with the
 * caller, and updateItems grows or resets it in place.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder.BuyerArrearsInformationViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerRepayListBeen;

import java.util.List;

public class CustomerRepayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CustomerRepayListBeen> items;
    LayoutInflater inflater;
    Context context;

    /**
     * items must not be null, because getItemCount and updateItems read it without a check.
     */
    public CustomerRepayAdapter(Context context, List<CustomerRepayListBeen> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    private void clearItems() {
        items.clear();
    }
    /**
     * A null list is ignored. A refresh clears the old rows before adding; otherwise the new rows
     * go after the existing ones. The caller still has to notify the RecyclerView of the change.
     */
    public void updateItems(List<CustomerRepayListBeen> items, boolean isRefresh) {
        if (items != null && isRefresh) {
            clearItems();
        } else if (items == null) {
            return;
        }
        this.items.addAll(items);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyerArrearsInformationViewHolder viewHolder = (BuyerArrearsInformationViewHolder) holder;
        // No position is passed, because this holder labels each row by its record type rather
        // than by a running number.
        viewHolder.bindData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BuyerArrearsInformationViewHolder viewHolder = new BuyerArrearsInformationViewHolder(inflater.inflate(R.layout.item_buyer_arrears_information_record, parent, false));
        return viewHolder;
    }
}
