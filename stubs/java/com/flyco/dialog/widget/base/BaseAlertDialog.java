/* Stand-in for FlycoDialog (not served): alert dialog with an optional title, a content text and
 * up to three buttons; button i calls listener i (or just dismisses when it has none). */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected LinearLayout mLlBtns;
    protected TextView[] mTvBtns = new TextView[0];

    protected boolean mIsTitleShow = true;
    protected String mTitle = "温馨提示";
    protected String mContent;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mBtnNum = 2;
    protected String[] mBtnTexts = {"取消", "确定", "继续"};
    protected int[] mBtnTextColors = {Color.parseColor("#383838"), Color.parseColor("#383838"),
            Color.parseColor("#383838")};
    protected OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[3];

    public BaseAlertDialog(Context context) {
        super(context);
        mWidthScale = 0.88f;
    }

    @Override
    public View onCreateView() {
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(5));
        mLlContainer.setBackground(bg);

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(17.5f);
        mTvTitle.setTextColor(Color.parseColor("#383838"));
        mTvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(15f);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(mContext);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        mLlContainer.addView(divider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        mLlContainer.addView(mLlBtns, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp2px(45)));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setText(mContent);

        mLlBtns.removeAllViews();
        mTvBtns = new TextView[mBtnNum];
        for (int i = 0; i < mBtnNum; i++) {
            final int index = i;
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(15f);
            btn.setText(mBtnTexts[i]);
            btn.setTextColor(mBtnTextColors[i]);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnBtnClickL l = mOnBtnClickLs[index];
                    if (l != null) {
                        l.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#DCDCDC"));
                mLlBtns.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            mTvBtns[i] = btn;
        }
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return (T) this;
    }

    /** Texts of the buttons in order; the number of texts also sets the number of buttons. */
    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        // A count outside 1 to 3 is silently ignored here and the old texts stay; the library
        // throws IllegalStateException for it.
        if (btnTexts.length >= 1 && btnTexts.length <= 3) {
            mBtnNum = btnTexts.length;
            System.arraycopy(btnTexts, 0, mBtnTexts, 0, btnTexts.length);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnTextColor(int... btnTextColors) {
        // As with btnText, a bad count is ignored here, while the library throws
        // IllegalStateException.
        if (btnTextColors.length >= 1 && btnTextColors.length <= 3) {
            System.arraycopy(btnTextColors, 0, mBtnTextColors, 0, btnTextColors.length);
        }
        return (T) this;
    }

    /** Listener i serves button i; may be set after show(). */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Any count is taken here: listeners past the third are dropped, and none clears them all.
        // The library throws IllegalStateException unless one to three listeners are given.
        mOnBtnClickLs = new OnBtnClickL[3];
        if (onBtnClickLs != null) {
            System.arraycopy(onBtnClickLs, 0, mOnBtnClickLs, 0, Math.min(3, onBtnClickLs.length));
        }
    }
}
