/*
 * Binds SalesRecordActivity's back icon, title text and record list from the layout by id, and
 * wires the back icon to the no-argument onViewClicked. unbind clears those fields and the click
 * listener once; calling it a second time throws.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class SalesRecordActivity_ViewBinding implements Unbinder {
    private SalesRecordActivity target;

    /**
     * Kept only so unbind can remove the back listener, whose anonymous class holds the activity.
     */
    private View imvBackView;

    @UiThread
    public SalesRecordActivity_ViewBinding(final SalesRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        // The record list must be a MyRecyclerViews in the layout, or binding fails here.
        target.recyclerviewSales = Utils.findRequiredViewAsType(source, R.id.recyclerview_sales_record_todaysalesrecord, "field 'recyclerviewSales'", MyRecyclerViews.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesRecordActivity target = this.target;
        // The target is cleared before the views, so a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.recyclerviewSales = null;

        imvBackView.setOnClickListener(null);
        imvBackView = null;
    }
}
