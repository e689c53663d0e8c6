/* Stand-in for marqueen (not served): makes one marquee item view per data item. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<T>();
    protected List<E> datas = new ArrayList<E>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /** Makes the item views for the data; a marquee view showing this factory is refreshed. */
    public void setData(List<E> datas) {
        this.datas = datas != null ? datas : new ArrayList<E>();
        mViews = new ArrayList<T>();
        for (E data : this.datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.setMarqueeFactory(this);
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    public List<E> getData() {
        return datas;
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
