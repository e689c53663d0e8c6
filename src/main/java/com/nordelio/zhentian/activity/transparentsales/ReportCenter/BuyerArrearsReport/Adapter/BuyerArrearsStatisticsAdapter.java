/*
 * Shows buyer arrears statistics rows in a RecyclerView, one item_buyer_arrears_statistic_record
 * row per list entry. The list passed in is kept, not copied, so caller and adapter share it.
 * updateItems replaces or extends that list, and binding hands each entry and its position to the
 * holder.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder.BuyerArrearsStatisticsViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsListBeen;

import java.util.List;

public class BuyerArrearsStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null from the constructor on, because getItemCount and updateItems use it
     * without a check.
     */
    public List<BuyerArrearsStatisticsListBeen> items;
    LayoutInflater inflater;
    Context context;

    public BuyerArrearsStatisticsAdapter(Context context, List<BuyerArrearsStatisticsListBeen> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    private void clearItems() {
        items.clear();
    }
    /**
     * A null list leaves the rows as they are. With isRefresh true the list is emptied first; with
     * false the new items are appended, so two pages of 10 give 20 rows. Nothing here notifies the
     * RecyclerView.
     */
    public void updateItems(List<BuyerArrearsStatisticsListBeen> items, boolean isRefresh) {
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
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        BuyerArrearsStatisticsViewHolder viewHolder = (BuyerArrearsStatisticsViewHolder) holder;
        viewHolder.bindData(items.get(position),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BuyerArrearsStatisticsViewHolder viewHolder = new BuyerArrearsStatisticsViewHolder(inflater.inflate(R.layout.item_buyer_arrears_statistic_record, parent, false));
        return viewHolder;
    }
}
