/*
 * Connects the three TextView fields of the adapter's row holder to views found by id inside one
 * row, and later disconnects them. The constructor throws if any id is absent or is not a
 * TextView, and the quoted field name goes into the error message. tv_xuhao takes the view with
 * the product-name id, and the holder fills that view with the row rank.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BaseSalesSummaryReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BaseSalesSummaryReportAdapter.ViewHolder target;

    @UiThread
    public BaseSalesSummaryReportAdapter$ViewHolder_ViewBinding(BaseSalesSummaryReportAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_product_name_product_sales_report, "field 'tv_xuhao'", TextView.class);
        target.tvbaseName = Utils.findRequiredViewAsType(source, R.id.tv_number_product_sales_report, "field 'tvbaseName'", TextView.class);
        target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tv_weight_product_sales_report, "field 'tvmoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSalesSummaryReportAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so a second unbind hits the check above
        // and throws instead of running twice.
        this.target = null;

        target.tv_xuhao = null;
        target.tvbaseName = null;
        target.tvmoney = null;
    }
}
