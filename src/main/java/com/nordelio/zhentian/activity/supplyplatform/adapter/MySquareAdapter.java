/*
 * Shows SquareInformation items in a RecyclerView, using MySquareViewHolder rows inflated from
 * square_list_item, and is marked deprecated. It stores the caller's list itself, so updateData's
 * clear and addAll change that list as well. The listener from setListener is passed with
 * setActionListener on every bind, so holders pick up the current listener each time they are
 * bound.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder.MySquareViewHolder;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.List;

@Deprecated
public class MySquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    public List<SquareInformation>list;
    LayoutInflater inflater;
    MySquareViewHolder.SquareActionListener listener;

    public MySquareAdapter(Context context,List<SquareInformation>list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    private void clearData() {
        list.clear();
    }

    public void setListener(MySquareViewHolder.SquareActionListener listener){
        this.listener = listener;
    }

    /**
     * A null list returns without any change, whatever clearOld is. With clearOld true the
     * existing items are removed first, and then the new ones are appended. No change notification
     * is sent to the RecyclerView from here.
     */
    public void updateData(List<SquareInformation> list,boolean clearOld){
        if(list != null && clearOld) {
            clearData();
        }else if(list == null)
            return;
        this.list.addAll(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MySquareViewHolder instances.
        MySquareViewHolder viewHolder = (MySquareViewHolder) holder;
        viewHolder.bind(list.get(position),position);
        viewHolder.setActionListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("SquareAdapter", "onCreateViewHolder: ");
        return new MySquareViewHolder(inflater.inflate(R.layout.square_list_item,parent,false),context);
    }
}
