/*
 * RecyclerView adapter that displays and directly modifies the list of SalesRecordBeen passed in
 * by the caller. addRecords appends a page or replaces the content. onCreateViewHolder inflates a
 * row, and onBindViewHolder passes the record and its position to SalesRecordViewHolder.
 * addRecords sends no change notification, so new rows appear only once the RecyclerView is
 * notified.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.ViewHolder.SalesRecordViewHolder;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesRecordBeen;

import java.util.List;

public class SalesRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    public List<SalesRecordBeen> records;
    LayoutInflater inflater;

    public SalesRecordAdapter(Context context,List<SalesRecordBeen> records){
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);

    }


    /**
     * 清空集合
     */
    private void clear(){
        records.clear();
    }

    /**
     * 添加数据
     * @param records
     * @param isClean
     */
    public void addRecords(List<SalesRecordBeen> records,boolean isClean){
        // A null list is ignored even when isClean is true, so existing rows stay. A non-null list
        // with isClean, even an empty one, clears the list first.
        if(records != null && isClean){
            clear();
        }else if(records == null){
            return ;
        }
        // The held list must support clear and addAll. A fixed-size list such as one from
        // Arrays.asList throws UnsupportedOperationException.
        this.records.addAll(records);
    }



    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SalesRecordViewHolder instances.
        SalesRecordViewHolder salesRecordViewHolder = (SalesRecordViewHolder) holder;
        salesRecordViewHolder.bind(records.get(position),position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sales_record_list,parent,false);

        return new SalesRecordViewHolder(view);
    }


}
