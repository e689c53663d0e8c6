/*
 * Wires the four TextViews of a daily-report row holder to the views in a row layout, and later
 * releases them. The constructor looks up each view by id in the source view and stores it on the
 * holder. Unbind then clears the same fields, and may be called only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiviingDetailReportEverdayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReceiviingDetailReportEverdayAdapter.ViewHolder target;

    @UiThread
    public ReceiviingDetailReportEverdayAdapter$ViewHolder_ViewBinding(ReceiviingDetailReportEverdayAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field name string, if the id is
        // absent from the source or the view is not a TextView. A layout missing one of these ids
        // therefore fails when the row is first created.
        target.tvDataListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_data_list_of_product_sales, "field 'tvDataListOfProductSales'", TextView.class);
        target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
        target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
        target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiviingDetailReportEverdayAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDataListOfProductSales = null;
        target.tvNumberListOfProductSales = null;
        target.tvWeightListOfProductSales = null;
        target.tvTotalMoneyListOfProductSales = null;
    }
}
