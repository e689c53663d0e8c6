/* Stand-in for ConvenientBanner 2.0.x (not served): a ViewPager showing one page per data item,
 * made by the holders of the given creator. It can turn the pages on a timer and reports page
 * clicks to the item click listener. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a ViewPager over the data list, with one holder-made view per item and clicks reported by
 * position. While turning is on and there are at least two items, a timer task moves to the next
 * page, wrapping by modulo, and posts itself again. Unlike the library, swiping does not loop past
 * the ends and no page indicator is drawn.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private final ViewPager mViewPager;
    private List<T> mDatas = new ArrayList<T>();
    private CBViewHolderCreator mHolderCreator;
    private OnItemClickListener mOnItemClickListener;
    private PageIndicatorAlign mIndicatorAlign = PageIndicatorAlign.CENTER_HORIZONTAL;
    private long mAutoTurningTime;
    private boolean mTurning;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && mViewPager.getAdapter() != null && mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
                postDelayed(this, mAutoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item; each page's view comes from a holder made by the creator. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mViewPager.setAdapter(new BannerAdapter());
        return this;
    }

    /**
     * This stub only stores the value, whereas the library uses it to place its page-indicator
     * dots.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        mIndicatorAlign = align;
        return this;
    }

    public PageIndicatorAlign getPageIndicatorAlign() {
        return mIndicatorAlign;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** Turns to the next page every autoTurningTime ms (back to the first after the last). */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (mTurning) {
            stopTurning();
        }
        mTurning = true;
        mAutoTurningTime = autoTurningTime;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mAdSwitchTask);
            postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
