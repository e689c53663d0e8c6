/*
 * Shows SquareInformation items in a RecyclerView, with one CategorySquareViewHolder per row
 * inflated from category_square_list_item. The adapter keeps the very list it was given, so
 * updateData's clear and addAll change the caller's list too. The listener from setListener is
 * handed to each holder on every bind, so a listener set after rows exist reaches them on their
 * next bind.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder.CategorySquareViewHolder;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.List;

public class CategorySquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SquareInformation> list;
    Context context;
    LayoutInflater inflater;
    CategorySquareViewHolder.SquareActionListener listener;

    public CategorySquareAdapter(Context context, List<SquareInformation> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    private void clearData() {
        list.clear();
    }

    public void setListener(CategorySquareViewHolder.SquareActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list returns at once, even when clearOld is true. Otherwise old items are removed
     * only if clearOld is set, and then the new items are appended. For example, 3 items plus 2
     * new ones gives 5 when clearOld is false and 2 when it is true. Nothing here notifies the
     * RecyclerView of the change.
     */
    public void updateData(List<SquareInformation> list, boolean clearOld) {
        if (list != null && clearOld) {
            clearData();
        } else if (list == null)
            return;
        this.list.addAll(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CategorySquareViewHolder
        // instances.
        CategorySquareViewHolder viewHolder = (CategorySquareViewHolder) holder;
        viewHolder.bind(list.get(position), position);
        viewHolder.setListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategorySquareViewHolder(inflater.inflate(R.layout.category_square_list_item, parent, false), context);
    }
}
