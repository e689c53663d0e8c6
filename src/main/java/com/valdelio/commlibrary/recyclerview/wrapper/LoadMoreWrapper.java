/*
 * Presents one inner adapter in wrapper positions: headers first, then the inner items, then the
 * optional footer. Positions and view types are mapped between the two sides, and an observer on
 * the inner adapter turns its change notices into wrapper notices. Those notices are shifted by
 * the header count and adjusted when the footer appears or vanishes with the first or last item.
 * The loading flag ensures that only one more-request is pending until setLoadMoreFinished or
 * setLoadMoreEnabled clears it.
 */
package com.valdelio.commlibrary.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Wraps an adapter with header views in front and a load-more footer behind. The footer is shown
 * while loading more is enabled, a footer layout and a listener are set and the inner adapter has
 * items; when it is bound or attached (scrolled into view) the listener is asked once for more, until
 * {@link #setLoadMoreFinished()} re-arms it. Changes announced by the inner adapter are passed on
 * with the header offset.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the headers are HEADER_TYPE_BASE + index; the footer has FOOTER_TYPE. */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE + 1000;
    /**
     * Both values sit far below typical inner view types; the range from HEADER_TYPE_BASE upwards
     * allows one type per header index.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    /**
     * Shared with the owning RecyclerView, so a header added there changes getHeadCount here at
     * once.
     */
    private final List<View> headViews;
    private int loadMoreLayoutId;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    /**
     * True from the moment the listener is asked until the page is reported; blocks repeated
     * requests while the footer stays in view.
     */
    private boolean loading;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper(RecyclerView.Adapter innerAdapter, List<View> headViews) {
        this.innerAdapter = innerAdapter;
        this.headViews = headViews;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with two headers, an inner change at 0 is reported at wrapper position
                // 2.
                notifyItemRangeChanged(positionStart + getHeadCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // If itemCount equals the new inner count, the list was empty before and the
                // footer appears with these items. Example: 0 to 10 items with a footer: 11 are
                // inserted after the headers.
                notifyItemRangeInserted(positionStart + getHeadCount(),
                        itemCount + (hasFooter() && innerAdapter.getItemCount() == itemCount ? 1 : 0));
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // When the removal empties the list, the footer goes too. Example: the last item
                // removed while the footer is on means 2 rows leave.
                notifyItemRangeRemoved(positionStart + getHeadCount(), itemCount
                        + (innerAdapter.getItemCount() == 0 && loadMoreEnabled && loadMoreLayoutId != 0
                        && onLoadMoreListener != null ? 1 : 0));
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Only single moves are reported by RecyclerView.Adapter.notifyItemMoved.
                notifyItemMoved(fromPosition + getHeadCount(), toPosition + getHeadCount());
            }
        });
    }

    public int getHeadCount() {
        return headViews.size();
    }

    public void setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
        // A full refresh because the change may add or remove the footer row.
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    /** Turns loading more on or off (off: the footer disappears and no more is asked for). */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        // Cleared so a request left pending when paging was switched off or restarted does not
        // block the next one.
        this.loading = false;
        notifyDataSetChanged();
    }

    /** The asked-for page has arrived: the footer may ask again the next time it shows. */
    public void setLoadMoreFinished() {
        // No refresh here; the footer asks again only when it is next bound or attached.
        this.loading = false;
    }

    private boolean hasFooter() {
        // With no inner items there is no footer, so an empty list never asks for a second page.
        return loadMoreEnabled && loadMoreLayoutId != 0 && onLoadMoreListener != null
                && innerAdapter.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 10 items and a footer give 13 rows; with 0 items the count is just
        // 2.
        return getHeadCount() + innerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadCount()) {
            // Each header gets its own type, so a holder is never reused for a different header
            // view.
            return HEADER_TYPE_BASE + position;
        }
        int innerPosition = position - getHeadCount();
        // Any position past the inner items can only be the footer, because getItemCount adds at
        // most one extra row.
        if (innerPosition >= innerAdapter.getItemCount()) {
            return FOOTER_TYPE;
        }
        return innerAdapter.getItemViewType(innerPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            // Inflated fresh each time a footer holder is created; the layout id is non-zero
            // whenever hasFooter is true.
            View footer = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false);
            return new PlainViewHolder(footer);
        }
        // Types in this range map back to a header index; everything else belongs to the inner
        // adapter.
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + getHeadCount()) {
            View head = headViews.get(viewType - HEADER_TYPE_BASE);
            if (head.getLayoutParams() == null) {
                // A header view built in code may have no layout params; full width and wrapped
                // height are given so RecyclerView can lay it out.
                head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new PlainViewHolder(head);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read from the holder rather than the position, so the footer is recognised even if the
        // header count has just changed.
        int type = holder.getItemViewType();
        if (type == FOOTER_TYPE) {
            askForMore(holder.itemView);
            return;
        }
        if (position < getHeadCount()) {
            return;
        }
        // Inner items are bound with their inner position, header count removed.
        innerAdapter.onBindViewHolder(holder, position - getHeadCount());
    }

    /** A footer that comes back into view from the view cache is not bound again, so it asks here too. */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == FOOTER_TYPE) {
            askForMore(holder.itemView);
        }
    }

    private void askForMore(View footer) {
        // The flag is set now and not in the posted run, so a footer bound and attached in the
        // same pass asks only once.
        if (!loading && onLoadMoreListener != null) {
            loading = true;
            // Asked after the current layout pass, so the listener may change the data at once.
            footer.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may have been removed between posting and
                    // running.
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded because the inner adapter is never set on the RecyclerView itself, so its
        // attach and detach hooks would not run otherwise.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    private static class PlainViewHolder extends RecyclerView.ViewHolder {
        PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
