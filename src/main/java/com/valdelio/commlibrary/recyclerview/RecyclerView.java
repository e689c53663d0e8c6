/*
 * Extends the support RecyclerView with header views and paged loading. The adapter set by the
 * caller is kept as the inner adapter and shown through a LoadMoreWrapper. The header list, footer
 * layout, listener and enabled flag live here, so they survive a new adapter and are applied to
 * each new wrapper. The data helpers edit the adapter's backing list, notify the inner adapter,
 * and then re-arm the footer through pageArrived, so the next footer appearance asks for another
 * page.
 */
package com.valdelio.commlibrary.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valdelio.commlibrary.base.BaseRecyclerAdapter;
import com.valdelio.commlibrary.base.BaseRecyclerTypeAdapter;
import com.valdelio.commlibrary.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views and paging: {@link #setAdapter} wraps the adapter in a
 * {@link LoadMoreWrapper}, so {@link #getAdapter()} returns the wrapper. When the load-more footer
 * scrolls into view the listener is asked for the next page; the page is appended with
 * {@link #changeData}, {@link #loadFinish()} says there is nothing more and {@link #reLoadFinish()}
 * (on a refresh) turns paging on again. Item positions given to the methods here are positions in
 * the wrapped adapter's list (headers not counted).
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {

    /**
     * The same list object is handed to every wrapper, so headers added later show up without a
     * new wrapper.
     */
    private final List<View> headViews = new ArrayList<>();
    private LoadMoreWrapper wrapper;
    /**
     * The caller's adapter; notifyItemChanged goes here so the wrapper adds the header offset.
     */
    private Adapter innerAdapter;
    /**
     * These four settings are kept here because a new wrapper is built on every setAdapter and
     * must get them again.
     */
    private int loadMoreLayoutId;
    private LoadMoreWrapper.OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        if (adapter == null) {
            wrapper = null;
            super.setAdapter(null);
            return;
        }
        // A new wrapper per call; it registers an observer on the inner adapter in its
        // constructor.
        wrapper = new LoadMoreWrapper(adapter, headViews);
        wrapper.setLoadMoreView(loadMoreLayoutId);
        wrapper.setOnLoadMoreListener(onLoadMoreListener);
        wrapper.setLoadMoreEnabled(loadMoreEnabled);
        super.setAdapter(wrapper);
    }

    /** Adds a view above the items; it scrolls with them. */
    public void addHeadView(View headView) {
        // Headers are appended to the end of the header list; notifying the whole wrapper shifts
        // every item below.
        headViews.add(headView);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** Layout of the footer shown while the next page is loading. */
    public void setLoadMoreView(int layoutId) {
        loadMoreLayoutId = layoutId;
        if (wrapper != null) {
            wrapper.setLoadMoreView(layoutId);
        }
    }

    public void setOnLoadMoreListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        if (wrapper != null) {
            wrapper.setOnLoadMoreListener(listener);
        }
    }

    /** There are no more pages: the footer goes and no more are asked for. */
    public void loadFinish() {
        // Also clears the wrapper's loading flag and refreshes the list, so the footer disappears.
        setLoadMoreEnabled(false);
    }

    /** Paging starts over (after a refresh): more pages may be asked for again. */
    public void reLoadFinish() {
        setLoadMoreEnabled(true);
    }

    private void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapper != null) {
            wrapper.setLoadMoreEnabled(enabled);
        }
    }

    /**
     * Lets the footer ask for another page the next time it is bound or attached.
     */
    private void pageArrived() {
        if (wrapper != null) {
            wrapper.setLoadMoreFinished();
        }
    }

    /** Replaces the adapter's items with list (null: no items). */
    public <T> void notifyChangeData(List<T> list, BaseRecyclerAdapter<T> adapter) {
        // The list change itself is handled by BaseRecyclerAdapter; only the re-arming of the
        // footer is added here.
        adapter.notifyChangeData(list);
        pageArrived();
    }

    /** Replaces the adapter's items with list (null: no items). */
    public <T> void notifyChangeData(List<T> list, BaseRecyclerTypeAdapter<T> adapter) {
        List<T> datas = adapter.getDatas();
        // When list is the adapter's own list, clearing it would also clear list, so the copy is
        // skipped and only a refresh is sent.
        if (list != datas) {
            datas.clear();
            if (list != null) {
                datas.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
        pageArrived();
    }

    /** Inserts list into the adapter's items at position. */
    public <T> void notifyChangeData(List<T> list, int position, BaseRecyclerTypeAdapter<T> adapter) {
        List<T> datas = adapter.getDatas();
        // position ranges from 0 to the current size; the wrapper adds the header offset when the
        // notification is passed on.
        datas.addAll(position, list);
        adapter.notifyItemRangeInserted(position, list.size());
        // Items after the insert are rebound so they learn their new positions.
        adapter.notifyItemRangeChanged(position, datas.size() - position);
    }

    /** Appends a loaded page (null: nothing) to the adapter's items. */
    public <T> void changeData(List<T> list, BaseRecyclerAdapter<T> adapter) {
        // Both overloads share one append path; only the way the backing list is read differs.
        appendPage(adapter.getList(), list, adapter);
    }

    /** Appends a loaded page (null: nothing) to the adapter's items. */
    public <T> void changeData(List<T> list, BaseRecyclerTypeAdapter<T> adapter) {
        appendPage(adapter.getDatas(), list, adapter);
    }

    private <T> void appendPage(List<T> datas, List<T> page, Adapter<?> adapter) {
        if (page != null && !page.isEmpty()) {
            // Example: 20 items and a page of 10 give an insert at 20 with count 10; with two
            // headers the wrapper reports it at 22.
            int start = datas.size();
            datas.addAll(page);
            adapter.notifyItemRangeInserted(start, page.size());
        }
        // Re-armed even for an empty or null page, so an empty page does not stop paging until
        // loadFinish is called.
        pageArrived();
    }

    /** Removes the adapter's item at position. */
    public <T> void removeData(BaseRecyclerTypeAdapter<T> adapter, int position) {
        List<T> datas = adapter.getDatas();
        // position is an index in the adapter's own list, without headers.
        datas.remove(position);
        adapter.notifyItemRemoved(position);
        // Items after the removed one are rebound so they learn their new positions.
        adapter.notifyItemRangeChanged(position, datas.size() - position);
    }

    /** Redraws the item at position of the wrapped adapter. */
    public void notifyItemChanged(int position) {
        if (innerAdapter != null) {
            // The inner adapter's observer moves the position past the headers before the wrapper
            // redraws.
            innerAdapter.notifyItemChanged(position);
        }
    }
}
