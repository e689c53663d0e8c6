/* Stand-in for FlycoTabLayout (not served): a segmented control with one text tab per title. A
 * click selects the tab and tells the listener. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentTabLayout extends BaseTabLayout {

    private static final int INDICATOR_COLOR = Color.parseColor("#009273");

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs are not read for styling here, and the border and indicator colour are fixed. The
     * library reads these from its own attributes.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), INDICATOR_COLOR);
        border.setCornerRadius(dp(4));
        mTabsContainer.setBackground(border);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        List<View> tabs = new ArrayList<View>();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tabs.add(tab);
        }
        setTabs(tabs);
    }

    @Override
    protected void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? Color.WHITE : INDICATOR_COLOR);
            tab.setBackgroundColor(selected ? INDICATOR_COLOR : Color.TRANSPARENT);
        }
    }
}
