/*
 * Connects the three TextViews of a yearly-report row holder to their views in a row layout, and
 * releases them on unbind. The holder's fields are filled in the constructor, so they are usable
 * as soon as the binding exists.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiviingDetailReportYearAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReceiviingDetailReportYearAdapter.ViewHolder target;

    @UiThread
    public ReceiviingDetailReportYearAdapter$ViewHolder_ViewBinding(ReceiviingDetailReportYearAdapter.ViewHolder target, View source) {
        this.target = target;

        // These ids match the monthly holder's, since the yearly adapter inflates the same monthly
        // row layout.
        target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
        target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
        target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiviingDetailReportYearAdapter.ViewHolder target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row views be released.
        target.tvNumberListOfProductSales = null;
        target.tvWeightListOfProductSales = null;
        target.tvTotalMoneyListOfProductSales = null;
    }
}
