/*
 * Maps each view type straight to a layout. onCreateViewHolder inflates layoutIds[viewType], and
 * onBindViewHolder passes the untyped item to bindData, which must cast it. onBindViewHolder also
 * sets a click handler that forwards the item's position to the listener. Subclasses pair an
 * override of getItemViewType with the order of the layout array.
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
 * RecyclerView adapter for several item layouts, chosen by overriding getItemViewType: the value
 * is the index of the layout in the array given to the constructor (default 0, the first).
 */
public abstract class BaseMoreTypeRecyclerAdapter extends RecyclerView.Adapter<BaseMoreTypeRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final List<?> datas;
    private final int[] layoutIds;
    private OnReItemOnClickListener onReItemOnClickListener;

    public BaseMoreTypeRecyclerAdapter(Context context, List<?> datas, int... layoutIds) {
        this.context = context;
        // A null list becomes an empty one; a given list is used as is, so outside changes show
        // after a notify call.
        this.datas = datas != null ? datas : new ArrayList<Object>();
        this.layoutIds = layoutIds;
    }

    /** Fills one item. */
    public abstract void bindData(ViewHolder holder, int position, Object data);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a valid index: with layouts {A, B}, type 1 inflates B, and type 2
        // throws ArrayIndexOutOfBoundsException.
        View itemView = LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindData(holder, position, datas.get(position));
        // The handler is replaced on every bind and reads the listener field at tap time, so a
        // listener set later still applies; position is the one at bind time.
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
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface OnReItemOnClickListener {
        void onItemClick(View view, int position);
    }
}
