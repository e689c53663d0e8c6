/*
 * Feeds chat entries to a RecyclerView with a single row type. onCreateViewHolder inflates one
 * layout per holder, and onBindViewHolder hands the Nearlist at that position to it. The data can
 * change through addItems or directly through the public items field, and neither path notifies
 * the view, so the caller must request a refresh afterwards.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.adapter.ViewHOlder.ChatFragmentViewHolder;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Nearlist;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    public List<Nearlist> items;
    private LayoutInflater inflater;

    public ChatListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    private void clearItems() {
        items.clear();
    }

    /**
     * 添加数据；list 为 null 时不处理，clear 为 true 时先清空原有数据
     *
     * @param list
     * @param clear
     */
    public void addItems(List<Nearlist> list, boolean clear) {
        // With list null the first branch returns before anything is cleared, even when clear is
        // true. With clear false and a non-null list, the old items stay and the new ones are
        // appended.
        if (list == null || !clear) {
            if (list == null) return;
        } else {
            clearItems();
        }
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder ignores viewType and the cast in
        // onBindViewHolder always holds.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("MyCahtRecyclerListVistA", "onBindViewHolder: "+position);
        ((ChatFragmentViewHolder) holder).bindData(items.get(position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatFragmentViewHolder(context, inflater.inflate(R.layout.chat_listview_item, parent, false));
    }
}
