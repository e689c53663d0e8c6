/*
 * Feeds a RecyclerView with one summary row followed by per-product sales records for a buyer.
 * Position 0 is always the intro row, built from the summary, title, date text and chart labels
 * and values held by the adapter. Every later position binds the record at the same index of
 * items. The setters only store state, so they must run before the intro is bound for it to show
 * their values. The click listener is handed to the intro holder on each bind.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder.BuyerSalesDetailInforViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder.BuyerSalesDetailViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenList;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenSum;

import java.util.ArrayList;
import java.util.List;

public class BuyerSalesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BuyerSSalesDetailBeenSum summary;
    BuyerSalesDetailInforViewHolder.ClickListener clickListener;
    String title;
    List<String> labels = new ArrayList<>();
    List<Float> values = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * This list is shared with the caller by reference: refreshItems mutates this same list, and
     * getItemCount counts all of it, including index 0, which sits under the intro row.
     */
    public List<BuyerSSalesDetailBeenList> items;
    String dateText;

    public BuyerSalesDetailAdapter(Context context, List<BuyerSSalesDetailBeenList> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private static final int TYPE_INTRO = 1;
    private static final int TYPE_RECORD = 2;

    private void clearItems() {
        items.clear();
    }

    public void setClickListener(BuyerSalesDetailInforViewHolder.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSummary(BuyerSSalesDetailBeenSum summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Copies the caller's lists into the adapter's own, so later changes to the caller's lists
     * don't reach the chart; passing null throws from addAll.
     */
    public void setChartData(List<String> labels, List<Float> values) {
        this.values.clear();
        this.labels.clear();
        this.labels.addAll(labels);
        this.values.addAll(values);
    }

    /**
     * With a list and isCampaign true the records are replaced; with isCampaign false they are
     * appended; a null list changes nothing. For example, two items plus three new ones with
     * isCampaign false leaves five.
     */
    public void refreshItems(List<BuyerSSalesDetailBeenList> trns, boolean isCampaign) {
        if (trns != null && isCampaign) {
            clearItems();
        } else if (trns == null) {
            return;
        }

        items.addAll(trns);
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only these two types are ever returned, so the switch in onCreateViewHolder covers every
        // type this adapter produces.
        if (position == 0)
            return TYPE_INTRO;
        else {
            return TYPE_RECORD;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty items list gives a count of 0, so not even the intro row is shown.
        if (position == 0) {
            BuyerSalesDetailInforViewHolder intro = (BuyerSalesDetailInforViewHolder) holder;
            intro.bindData(summary, title, labels, values, dateText);
            intro.setAdapter(clickListener);
        } else {
            BuyerSalesDetailViewHolder buyerSalesDetailViewHolder = (BuyerSalesDetailViewHolder) holder;
            // There is no offset for the intro row: position 3 binds items.get(3), so the element
            // at index 0 is not shown as a record.
            buyerSalesDetailViewHolder.bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INTRO:
                return new BuyerSalesDetailInforViewHolder(inflater.inflate(R.layout.buyer_sales_detail, parent, false));
            case TYPE_RECORD:
                return new BuyerSalesDetailViewHolder(inflater.inflate(R.layout.item_buyer_sales_detail_record, parent, false));

        }
        return null;
    }
}
