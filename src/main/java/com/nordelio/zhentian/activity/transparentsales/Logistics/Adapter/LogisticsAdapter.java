/*
 * Feeds a RecyclerView one row per LogisticsListBeen: onCreateViewHolder inflates
 * logistics_list_item into a LogisticsHolder, and onBindViewHolder has that holder fill the row
 * from the entry at the same position. The list is kept by reference, so refreshData also changes
 * the caller's list.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter.ViewHolder.LogisticsHolder;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsListBeen;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 上下文
    Context context;
    //数据源
    public List<LogisticsListBeen> logisticsList;

    LayoutInflater inflater;

    public LogisticsAdapter(Context context, List<LogisticsListBeen> logisticsList){
        this.context=context;
        this.logisticsList=logisticsList;
        inflater=LayoutInflater.from(context);
    }

    /*返回个数*/
    @Override
    public int getItemCount() {
        return logisticsList.size();
    }

    /*绑定数据*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LogisticsHolder)holder).bind(logisticsList.get(position),position);
    }

    /*绑定布局*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("SquareAdapter", "onCreateViewHolder: ");
        return new LogisticsHolder(context, inflater.inflate(R.layout.logistics_list_item,parent,false));
    }

    /*清理数据*/
    private void clearList() {
        logisticsList.clear();
    }

    /*添加数据，isRefresh 时先清空*/
    public void refreshData(List<LogisticsListBeen> lists, boolean isRefresh) {
        // Null input leaves the list untouched; with isRefresh the old rows are cleared first,
        // otherwise entries are appended, e.g. 3 rows plus 2 gives 5, or 2 when refreshing. The
        // RecyclerView shows the change only once the adapter is notified.
        if (lists != null && isRefresh) {
            clearList();
        }else if (lists == null ) {
            return;
        }

        logisticsList.addAll(lists);
    }
}
