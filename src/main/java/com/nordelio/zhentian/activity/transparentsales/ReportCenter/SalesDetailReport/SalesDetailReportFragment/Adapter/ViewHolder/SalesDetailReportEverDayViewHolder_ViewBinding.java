/*
 * Connects the view holder's four TextView fields to the views in its item layout, and clears them
 * again later. The constructor looks up each id under source and assigns the result to target.
 * unbind nulls both the fields and the stored target, so it can run only once for each binding
 * object.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SalesDetailReportEverDayViewHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs; null is the marker for "already cleared".
     */
    private SalesDetailReportEverDayViewHolder target;

    @UiThread
    public SalesDetailReportEverDayViewHolder_ViewBinding(SalesDetailReportEverDayViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView. The quoted field description goes into that error message.
        target.tvDataListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_data_list_of_product_sales, "field 'tvDataListOfProductSales'", TextView.class);
        target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
        target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
        target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesDetailReportEverDayViewHolder target = this.target;
        // A second unbind call finds target null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a later call hits the check
        // above. The local copy still lets the fields be cleared.
        this.target = null;

        target.tvDataListOfProductSales = null;
        target.tvNumberListOfProductSales = null;
        target.tvWeightListOfProductSales = null;
        target.tvTotalMoneyListOfProductSales = null;
    }
}
