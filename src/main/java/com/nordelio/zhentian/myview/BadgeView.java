/*
 * Styles a TextView as a rounded red label and places it over a target view at once, from its
 * constructor. show and hide only switch its visibility. The count text comes from the inherited
 * setText.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red count badge drawn over the top-right corner of a target view. The target is moved
 * into a FrameLayout that takes its place in the parent, and the badge is added on top of it.
 * The badge starts hidden.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // dp converts dips to pixels for the current screen; at density 2.0, dp(5) is 10 px.
        int padH = dp(5);
        int padV = dp(1);
        setPadding(padH, padV, padH, padV);
        setMinWidth(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A radius of half the 16 dp minimum width gives round ends around a one-digit count.
        background.setCornerRadius(dp(8));
        setBackgroundDrawable(background);
        setVisibility(View.GONE);
        attachTo(target);
    }

    private void attachTo(View target) {
        // attachTo runs once, from the constructor, and works from the target's current parent.
        ViewParent parent = target.getParent();
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        // If the target has no ViewGroup parent but is itself a ViewGroup, the badge becomes its
        // child instead. If it is neither, the badge is added to no layout.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // The container takes the target's index and layout params, so the parent places it
            // where the target was.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The target is removed first, because a view that still has a parent cannot be added
            // to the container.
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, targetParams);
            // MATCH_PARENT makes the target fill the container. The container then has the
            // target's size, and TOP|RIGHT puts the badge on the target's corner.
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, badgeParams);
        } else if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, badgeParams);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast drops the fraction, so dp(1) at density 1.5
        // gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
