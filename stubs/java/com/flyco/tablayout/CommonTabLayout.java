/* Stand-in for FlycoTabLayout (not served): a bottom tab bar with one tab (icon + title) per
 * entry. A click selects the tab and tells the listener; each tab has an unread badge. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends BaseTabLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<CustomTabEntity>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        List<View> tabs = new ArrayList<View>();
        for (CustomTabEntity entity : mTabEntitys) {
            tabs.add(createTab(entity));
        }
        setTabs(tabs);
    }

    private View createTab(CustomTabEntity entity) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        icon.setTag("icon");
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setTag("title");
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        MsgView msg = new MsgView(getContext());
        msg.setTag("msg");
        msg.setVisibility(GONE);
        LayoutParams msgLp = new LayoutParams(dp(18), dp(18), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        msgLp.leftMargin = dp(12);
        msgLp.topMargin = dp(2);
        tab.addView(msg, msgLp);
        return tab;
    }

    @Override
    protected void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            ((ImageView) tab.findViewWithTag("icon")).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.findViewWithTag("title")).setTextColor(
                    selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    /** The badge of a tab, or null for a position without a tab. */
    private MsgView getMsgView(int position) {
        // A position past the last tab gives no badge here, so showMsg gets null and hideMsg and
        // setMsgMargin do nothing. The library uses the last tab for such a position.
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) mTabsContainer.getChildAt(position).findViewWithTag("msg");
    }

    /** Shows num on the tab's badge. */
    public void showMsg(int position, int num) {
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    public void hideMsg(int position) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /** Moves the tab's badge by the given dp to the right and down. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) msg.getLayoutParams();
        lp.leftMargin = dp(12 + leftPadding);
        lp.topMargin = Math.max(0, dp(2 + bottomPadding));
        msg.setLayoutParams(lp);
    }
}
