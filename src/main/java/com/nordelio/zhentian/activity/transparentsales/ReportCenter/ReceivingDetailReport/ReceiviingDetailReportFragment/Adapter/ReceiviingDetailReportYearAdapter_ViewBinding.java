/*
 * Looks up three TextViews by id in a source view and stores them on the yearly adapter's own
 * fields, not on its row holder, then clears them on unbind. A missing id or a view that is not a
 * TextView raises IllegalStateException naming the field.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiviingDetailReportYearAdapter_ViewBinding implements Unbinder {
    private ReceiviingDetailReportYearAdapter target;

    @UiThread
    public ReceiviingDetailReportYearAdapter_ViewBinding(ReceiviingDetailReportYearAdapter target, View source) {
        this.target = target;

        target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
        target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
        target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiviingDetailReportYearAdapter target = this.target;
        // Nulling target first makes any repeat unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the adapter's hold on the views it was bound to.
        target.tvNumberListOfProductSales = null;
        target.tvWeightListOfProductSales = null;
        target.tvTotalMoneyListOfProductSales = null;
    }
}
