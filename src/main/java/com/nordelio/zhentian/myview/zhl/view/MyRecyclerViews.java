/*
 * Stacks a hint header, a SwipeRefreshLayout holding a RecyclerView, and a hint footer in a
 * vertical LinearLayout. Two flags, refreshing and loadingMore, keep the two operations apart. A
 * pull starts a refresh only when no load-more is running. Scrolling to the end starts a load-more
 * only when neither is running, and the screen clears the flags with the stop methods. A
 * GestureDetector watching the RecyclerView's touches finds item taps and long presses, and an
 * optional enclosing ViewPager is kept from taking vertical drags.
 */
package com.nordelio.zhentian.myview.zhl.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * RecyclerView with pull-down refresh and load-more at the bottom.
 * <p>
 * Pulling down (when enabled) starts a refresh and calls {@link PullRefreshListener#onRefresh()};
 * scrolling up to the last item (when enabled) shows a "loading" footer and calls
 * {@link PullRefreshListener#onLoadMore()}. The screen ends them with stopRefresh / stopLoadMore
 * (or their other spellings). When a refresh ends, {@link PullRefreshListener#onRefreshTime(long)}
 * gets the time, which the screen hands back through {@link #setRefreshTime(long)} to be shown as
 * the last update time on the next pull.
 */
public class MyRecyclerViews extends LinearLayout {

    public interface PullRefreshListener {
        void onRefresh();

        void onLoadMore();

        void onRefreshTime(long time);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView);
    }

    private final TextView headerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footerView;

    /**
     * The adapter is kept here as well as in the RecyclerView, for the item callbacks and for the
     * end-of-list test.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private PullRefreshListener pullRefreshListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private ViewPager viewPager;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadMoreEnable = true;
    /**
     * refreshing and loadingMore are never both true, because each start method refuses while the
     * other operation runs.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * The last completed refresh time in ms. A value of 0 or less means none, and the header then
     * shows no time.
     */
    private long refreshTime;

    public MyRecyclerViews(Context context) {
        // Passing null to the two-argument constructor sends both constructors through the same
        // set-up.
        this(context, null);
    }

    public MyRecyclerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        headerView = createHintView(context);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A height of 0 with weight 1 gives the list all the height the header and footer leave
        // over.
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        footerView = createHintView(context);
        // The footer text is fixed; only the header's text changes with each refresh.
        footerView.setText("正在加载...");
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // SwipeRefreshLayout has already shown its spinner when this runs, and
                // startRefresh hides it again if the refresh is refused.
                startRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 means the content moved toward its end. onScrolled fires many times in a
                // row, and the loadingMore check in startLoadMore turns them into a single
                // onLoadMore.
                if (dy > 0 && isAtLastItem()) {
                    startLoadMore();
                }
            }
        });
        initItemTouch(context);
    }

    private TextView createHintView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, pad, 0, pad);
        // Both hint views start hidden and are shown only while their operation runs.
        view.setVisibility(GONE);
        return view;
    }

    private void initItemTouch(Context context) {
        // The detector is fed from onInterceptTouchEvent below. It only finds taps and long
        // presses and claims no events.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION comes back for a child whose adapter position is not known at
                    // that moment, such as one being removed; such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(position, adapter, child);
                    }
                }
                // The return value has no effect, because the detector's result is never used.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemLongClickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemLongClickListener.onItemLongClick(position, adapter, child);
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every event reaches the detector first, whether or not a ViewPager is set.
                detector.onTouchEvent(e);
                if (viewPager != null) {
                    // While the finger moves mainly up or down, the pager must not take the touch.
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = e.getX();
                            downY = e.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A move of 5 px across and 20 px down is mainly vertical, so the
                            // pager is asked not to intercept. A move of 20 px across and 5 px
                            // down leaves the pager free to turn the page.
                            if (Math.abs(e.getY() - downY) > Math.abs(e.getX() - downX)) {
                                viewPager.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Ending the gesture gives the pager its intercepting back.
                            viewPager.requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // the items still get their touches.
                return false;
            }
        });
    }

    private boolean isAtLastItem() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With no layout manager, no adapter or no items, the end counts as not reached, so an
        // empty list never loads more.
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible item, and the largest one is the end of what
            // is shown. With spans at 8 and 9 and 10 items, last is 9, which is at least 9, so the
            // end is reached.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            last = 0;
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            // Any other layout manager never starts a load-more.
            return false;
        }
        return last >= adapter.getItemCount() - 1;
    }

    private void startRefresh() {
        // A refused pull stops the spinner at once, leaves the refreshing flag alone and does not
        // call the listener.
        if (!pullRefreshEnable || loadingMore) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        refreshing = true;
        // The header shows the last refresh time only when one was handed in through
        // setRefreshTime, formatted as month-day hour:minute.
        headerView.setText(refreshTime > 0
                ? "正在刷新...  上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(refreshTime))
                : "正在刷新...");
        headerView.setVisibility(VISIBLE);
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Only one load runs at a time, and never during a refresh.
        if (!pullLoadMoreEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footerView.setVisibility(VISIBLE);
        if (pullRefreshListener != null) {
            pullRefreshListener.onLoadMore();
        }
    }

    // ---- set-up ----

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // A raw adapter is accepted and stored in the generic field without a type check.
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // isAtLastItem reads the manager from the RecyclerView, so load-more works only with a
        // LinearLayoutManager, a subclass of it, or a StaggeredGridLayoutManager.
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Disabling the SwipeRefreshLayout stops the pull gesture itself, and startRefresh checks
        // the flag as well.
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setPullLoadMoreEnable(boolean enable) {
        pullLoadMoreEnable = enable;
        // A load-more that is already running keeps its footer until stopLoadMore hides it.
        if (!enable && !loadingMore) {
            footerView.setVisibility(GONE);
        }
    }

    public void setPullRefreshListener(PullRefreshListener pullRefreshListener) {
        this.pullRefreshListener = pullRefreshListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The ViewPager that holds this list; it is kept from taking vertical drags away from it.
     */
    public void setVew(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The time (ms) of the last completed refresh, shown on the next pull.
     */
    public void setRefreshTime(long time) {
        refreshTime = time;
    }

    // ---- ending a refresh / load-more ----

    public void stopRefresh() {
        // onRefreshTime is reported only when a refresh was actually running, so repeated stop
        // calls, or a stop without a pull, give no time.
        boolean wasRefreshing = refreshing;
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        headerView.setVisibility(GONE);
        if (wasRefreshing && pullRefreshListener != null) {
            pullRefreshListener.onRefreshTime(System.currentTimeMillis());
        }
    }

    /**
     * finishRefresh and refreshComplete only call stopRefresh.
     */
    public void finishRefresh() {
        stopRefresh();
    }

    public void refreshComplete() {
        stopRefresh();
    }

    public void stopLoadMore() {
        // Ending a load-more gives the listener no callback and hides the footer whether or not a
        // load was running.
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    /**
     * finishLoadMore and loadMoreComplete only call stopLoadMore.
     */
    public void finishLoadMore() {
        stopLoadMore();
    }

    public void loadMoreComplete() {
        stopLoadMore();
    }
}
