/*
 * A CoordinatorLayout behavior that slides its child off the bottom after enough vertical
 * scrolling in one direction and slides it back when the scroll reverses. onNestedScroll adds
 * consumed dy to scrollDistance and resets the total when the direction flips. It then calls hide
 * or show based on the child's visibility, which only the animation-end listeners change. A
 * cancelled hide starts show, and a cancelled show starts hide.
 */
package com.nordelio.zhentian.myutils;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.valdelio.commlibrary.utils.LogUtil;

public class FooterBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Consumed vertical scroll since the last direction change. It is positive while dy is
     * positive and negative while dy is negative.
     */
    private int scrollDistance;

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is named
     * in layout XML.
     */
    public FooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach
        // onNestedScroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        //如果向下滚动 时距离发生改变，切方向取反，则重置
        if ((dyConsumed > 0 && scrollDistance < 0) || (dyConsumed < 0 && scrollDistance > 0)) {
            // Cancelling a running animation fires its onAnimationCancel, which starts the
            // opposite animation.
            child.animate().cancel();
            scrollDistance = 0;
        }
        scrollDistance += dyConsumed;
        // Example: with a 150 px child, scrolls of +60, +60 and +60 reach 180 > 150 and hide it. A
        // following -10 scroll resets the total to 0 and then makes it -10, which shows the child
        // if it is INVISIBLE.
        if (scrollDistance > child.getHeight() && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (scrollDistance < 0 && child.getVisibility() == View.INVISIBLE) {
            show(child);
        }
        LogUtil.i("sinceDirectionChange   " + scrollDistance);
    }

    //隐藏动画
    private void hide(final View view) {
        // Moves the view down by its own height over 200 ms. The view becomes INVISIBLE only when
        // the animation ends.
        ViewPropertyAnimator animator = view.animate().translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide brings the view straight back.
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    //显示动画
    private void show(final View view) {
        // Returns the view to translationY 0 over 200 ms and marks it VISIBLE only at the end.
        ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //取消显示
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

}
