/*
 * Fills a RecyclerView with one summary header followed by customer rows. Position 0 is view type
 * 1 and is bound by PurchaseCollectInforViewHolder from the summary, date label, chart lists,
 * choose-data text and listener that the setters stored. Every other position is type 2 and binds
 * the customerList entry at the same index. The setters and updateItems only change fields and
 * never call a notify method, so the caller must refresh the RecyclerView after using them.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder.PurchaseCollectInforViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder.PurchaseCollectViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectListBeen;

import java.util.ArrayList;
import java.util.List;

public class PurchaseCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list reference passed to the constructor without copying it, so updateItems and
     * clearItems change the caller's list as well.
     */
    public List<PurchaseCollectListBeen> customerList;
    Context context;
    LayoutInflater inflater;
    PurchaseCollectBeen summary;
    /**
     * Owned by the adapter; setChartData refills these lists instead of keeping the caller's
     * lists.
     */
    List<Float> chartValues = new ArrayList<>();
    List<String> chartLabels = new ArrayList<>();
    String dateLabel;
    String chooseDataText;
    PurchaseCollectInforViewHolder.ChooseDataListener chooseDataListener;

    public PurchaseCollectAdapter(Context context, List<PurchaseCollectListBeen> customerList) {
        this.context = context;
        this.customerList = customerList;
        this.inflater = LayoutInflater.from(context);
    }

    private void clearItems() {
        customerList.clear();
    }

    /////开启时间选择监听
    public void setChooseDataListener(PurchaseCollectInforViewHolder.ChooseDataListener chooseDataListener) {
        this.chooseDataListener = chooseDataListener;
    }


    public void setSummary(PurchaseCollectBeen summary) {
        this.summary = summary;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    /**
     * Clears both lists before adding, so every call replaces the chart data rather than adding to
     * it.
     */
    public void setChartData(List<String> labels, List<Float> values) {
        chartValues.clear();
        chartLabels.clear();
        this.chartLabels.addAll(labels);
        this.chartValues.addAll(values);
    }

    /**
     * 更新实体数据
     *
     * @param rankingList
     */
    public void updateItems(List<PurchaseCollectListBeen> rankingList, boolean clearOldItems) {
        // A null list returns with nothing changed, whatever clearOldItems is. A non-null list
        // with clearOldItems true replaces the contents. With clearOldItems false it appends, so 3
        // entries plus a list of 2 gives 5.
        if (rankingList != null && clearOldItems) {
            clearItems();
        } else if (rankingList == null) {
            return;
        }
        customerList.addAll(rankingList);
    }

    /////////设置按钮数据改变
    public void setChooseDataText(String chooseDataText) {
        this.chooseDataText = chooseDataText;
    }

    @Override
    public int getItemCount() {
        // The header is not counted separately; with 5 entries, positions 0 to 4 exist, and
        // position 0 shows the header instead of entry 0.
        return customerList.size();
    }

    // 1: summary header, 2: customer row
    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder casts by position, so this mapping must stay in step with its checks.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            PurchaseCollectInforViewHolder viewHolder = (PurchaseCollectInforViewHolder) holder;
            viewHolder.bindData(summary, dateLabel, chartValues, chartLabels, chooseDataText);
            // The listener is reattached on every bind, so a listener set after the first bind
            // reaches the holder on the next bind.
            viewHolder.setListener(chooseDataListener);
        } else {
            PurchaseCollectViewHolder viewHolder = (PurchaseCollectViewHolder) holder;
            // The adapter position doubles as the sequence number shown, so the first customer row
            // shows 1.
            int position1 = position;
            viewHolder.bind(customerList.get(position), position1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                // attachToRoot is false because the RecyclerView attaches the view itself.
                View itemView = inflater.inflate(R.layout.item_purchase_collect_report, parent, false);
                return new PurchaseCollectViewHolder(itemView);
            case 1:
                View footView = inflater.inflate(R.layout.puchase_collect_report, parent, false);
                return new PurchaseCollectInforViewHolder(footView);
            default:
                break;
        }
        return null;
    }
}
