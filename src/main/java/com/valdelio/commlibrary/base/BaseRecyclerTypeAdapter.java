/*
 * Lets subclasses choose a layout per item through getViewType, which getItemViewType forwards to
 * RecyclerView. onCreateViewHolder inflates the layout at that index in layoutIds.
 * onBindViewHolder hands the holder's type, the item and its position to bindData and sets a click
 * handler for OnReItemOnClickListener.
 */
package com.valdelio.commlibrary.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for several item layouts. {@link #getViewType(int)} returns, for each
 * position, the index of its layout in the array given to the constructor; bindData receives the
 * same value as itemType. The adapter works on the list it was given (see {@link #getDatas()}).
 */
public abstract class BaseRecyclerTypeAdapter<T> extends RecyclerView.Adapter<BaseRecyclerTypeAdapter.ViewHolder> {

    private final Context context;
    private final List<T> datas;
    private final int[] layoutIds;
    private OnReItemOnClickListener onReItemOnClickListener;

    public BaseRecyclerTypeAdapter(Context context, List<T> datas, int[] layoutIds) {
        this.context = context;
        // A null list becomes an empty one; a given list is used directly, and getDatas returns
        // that same list.
        this.datas = datas != null ? datas : new ArrayList<T>();
        this.layoutIds = layoutIds;
    }

    /** Fills one item; itemType is what {@link #getViewType(int)} returned for the position. */
    protected abstract void bindData(ViewHolder holder, int position, int itemType, T item);

    /** Index into the layout array for the item at position; the default is the first layout. */
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must index the layout array; e.g. with {header, row} and getViewType returning
        // 0 for position 0 and 1 elsewhere, position 0 inflates header and every other position
        // row.
        return getViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // holder.getItemViewType() is the type the holder was created with, so bindData's itemType
        // always matches the inflated layout, in the example 0 for the header.
        bindData(holder, position, holder.getItemViewType(), datas.get(position));
        // Re-set on every bind; the listener field is read at tap time, and position is the value
        // captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReItemOnClickListener != null) {
                    onReItemOnClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setOnReItemOnClickListener(OnReItemOnClickListener listener) {
        this.onReItemOnClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** The view with this id inside the item (looked up once, then cached). */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                // A missing id stores null, so the next call for it searches the item again.
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface OnReItemOnClickListener {
        void onItemClick(View view, int position);
    }
}
