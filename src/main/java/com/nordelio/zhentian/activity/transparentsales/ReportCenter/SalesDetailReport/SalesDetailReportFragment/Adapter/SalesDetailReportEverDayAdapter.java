/*
 * Feeds a RecyclerView with one row per daily sales entry. onCreateViewHolder inflates the row
 * layout into a SalesDetailReportEverDayViewHolder, and onBindViewHolder hands that holder the
 * entry at each position. The adapter keeps the caller's list by reference, so addItems and any
 * outside change to that list act on the same rows.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.ViewHolder.SalesDetailReportEverDayViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayListBeen;

import java.util.List;

public class SalesDetailReportEverDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    public List<SalesDetailReportEverDayListBeen> items;
    LayoutInflater inflater;

    public SalesDetailReportEverDayAdapter(Context context, List<SalesDetailReportEverDayListBeen> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    private void clearItems() {
        items.clear();
    }

    /**
     * Null input leaves the list as it is. With deleteOld set, the old rows are cleared first;
     * otherwise the new rows are appended. No change notification is sent here, so the caller
     * refreshes the view.
     */
    public void addItems(List<SalesDetailReportEverDayListBeen> items, boolean deleteOld) {
        if (items != null && deleteOld) {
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
        // The cast holds because onCreateViewHolder creates only this holder type.
        SalesDetailReportEverDayViewHolder viewHolder = (SalesDetailReportEverDayViewHolder) holder;
        viewHolder.bindData(items.get(position), position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_saledetail_everday_detail_report, parent, false);
        return new SalesDetailReportEverDayViewHolder(view);
    }
}
