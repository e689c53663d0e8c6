/*
 * Binds a list of one item type to a RecyclerView. onCreateViewHolder inflates the single layout,
 * and onBindViewHolder calls bindData and installs a click handler. ViewHolder.getView caches
 * looked-up views and lets ConfigView adjust each one once. The RecyclerView is remembered on
 * attach so OnItemClickLisntener can be given it, and notifyChangeData and removeData change the
 * shared list and send the matching notifications.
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
 * RecyclerView adapter for one item layout. The adapter works on the list it was given (not a
 * copy), so changes made through {@link #getList()} show after a notify call. Subclasses fill an
 * item in {@link #bindData(ViewHolder, int, Object)}; a tap on an item goes to the listeners set
 * with {@link #setOnReItemOnClickListener} and {@link #setOnItemClickLisntener}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.ViewHolder> {

    private final Context context;
    private final List<T> list;
    private final int itemLayoutId;
    /**
     * Set in onAttachedToRecyclerView; null until the adapter is attached, and afterwards what
     * OnItemClickLisntener receives as parent.
     */
    private RecyclerView recyclerView;
    private OnReItemOnClickListener onReItemOnClickListener;
    private OnItemClickLisntener onItemClickLisntener;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<T>();
        this.itemLayoutId = itemLayoutId;
    }

    /** Fills one item. */
    public abstract void bindData(ViewHolder holder, int position, T item);

    /**
     * Called once for each view an item looks up with {@link ViewHolder#getView(int)}, with the
     * view and its id, so a subclass can adjust it (e.g. its size) before it is first bound.
     */
    public void ConfigView(View view, int viewtype) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindData(holder, position, list.get(position));
        // Both listeners may be set, and the plain one runs first; the captured position is the
        // one at bind time, which is why removeData rebinds the items after a removal.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReItemOnClickListener != null) {
                    onReItemOnClickListener.onItemClick(v, position);
                }
                if (onItemClickLisntener != null) {
                    onItemClickLisntener.onItemClick(recyclerView, v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Replaces the items with those of newList and redraws. */
    public void notifyChangeData(List<T> newList) {
        // Handing back the adapter's own list must not clear it, or addAll would then copy
        // nothing; a null list leaves the items empty.
        if (newList != list) {
            list.clear();
            if (newList != null) {
                list.addAll(newList);
            }
        }
        notifyDataSetChanged();
    }

    /** Removes the item at position; the items after it are rebound with their new positions. */
    public void removeData(int position) {
        // position must lie within the list; e.g. removing 1 from 5 items sends
        // notifyItemRemoved(1) and notifyItemRangeChanged(1, 3), rebinding the old items 2 to 4 at
        // positions 1 to 3 so their click handlers get the new positions.
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public void setOnReItemOnClickListener(OnReItemOnClickListener listener) {
        this.onReItemOnClickListener = listener;
    }

    public void setOnItemClickLisntener(OnItemClickLisntener listener) {
        this.onItemClickLisntener = listener;
    }

    /**
     * An inner, not static, class so getView can call the adapter's ConfigView; hence the type
     * BaseRecyclerAdapter<T>.ViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
                // A missing id is not cached and gets no ConfigView call, so each later getView
                // for it searches again and returns null.
                if (view != null) {
                    views.put(id, view);
                    ConfigView(view, id);
                }
            }
            return (V) view;
        }
    }

    public interface OnReItemOnClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickLisntener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
