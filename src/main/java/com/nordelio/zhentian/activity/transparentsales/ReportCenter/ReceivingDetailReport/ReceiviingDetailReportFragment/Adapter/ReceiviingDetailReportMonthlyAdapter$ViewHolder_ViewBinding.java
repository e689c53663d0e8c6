/*
 * Binds the three TextViews of a monthly-report row holder to views found by id in a row layout,
 * and clears them on unbind. Each lookup fails with IllegalStateException naming the field if the
 * id is missing or the view is not a TextView.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiviingDetailReportMonthlyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReceiviingDetailReportMonthlyAdapter.ViewHolder target;

    @UiThread
    public ReceiviingDetailReportMonthlyAdapter$ViewHolder_ViewBinding(ReceiviingDetailReportMonthlyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
        target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
        target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiviingDetailReportMonthlyAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of nulling an
        // already released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row views be released while the holder object lives
        // on.
        target.tvNumberListOfProductSales = null;
        target.tvWeightListOfProductSales = null;
        target.tvTotalMoneyListOfProductSales = null;
    }
}
