/*
 * Adapts a list to a ListView or GridView. getView inflates the item layout only when no recycled
 * view is offered, keeps a ViewHolder in the view's tag and hands it with the item to bindData.
 * The adapter works on the list it was given, and notifyChangeData refills that same list in
 * place.
 */
package com.valdelio.commlibrary.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView adapter for one item layout; item views are reused through their
 * {@link ViewHolder}. Subclasses fill an item in {@link #bindData(ViewHolder, Object, int)}.
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> datas;
    private final int itemLayoutId;

    public AbsBaseAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.context = context;
        // A null list becomes an empty one, so getCount and notifyChangeData never meet null.
        this.datas = datas != null ? datas : new ArrayList<T>();
        this.itemLayoutId = itemLayoutId;
    }

    /** Fills one item. */
    public abstract void bindData(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent without attaching gives the item the parent's layout params
            // while leaving attachment to the list view.
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder stored when it was inflated here.
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, getItem(position), position);
        return convertView;
    }

    /** Replaces the items with those of newList and redraws. */
    public void notifyChangeData(List<T> newList) {
        // Passing the adapter's own list skips the clear, which would otherwise empty it before
        // addAll; a null list just empties the items.
        if (newList != datas) {
            datas.clear();
            if (newList != null) {
                datas.addAll(newList);
            }
        }
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The view with this id inside the item (looked up once, then cached). */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
