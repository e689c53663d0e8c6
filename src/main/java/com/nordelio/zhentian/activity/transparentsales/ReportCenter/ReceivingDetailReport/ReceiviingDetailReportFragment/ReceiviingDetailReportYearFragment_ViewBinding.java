/*
 * Binds the yearly receiving report screen's views to its fragment fields, and wires the
 * date-choice label's click to the fragment's onViewClicked. The constructor looks up nine
 * TextViews and one CustomListView by id and installs the click listener. Unbind nulls the fields,
 * removes that listener and drops the kept view, and may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class ReceiviingDetailReportYearFragment_ViewBinding implements Unbinder {
    private ReceiviingDetailReportYearFragment target;

    /**
     * Holds the clicked view so unbind can detach its listener after the fragment's field is
     * cleared.
     */
    private View chooseDataView;

    @UiThread
    public ReceiviingDetailReportYearFragment_ViewBinding(final ReceiviingDetailReportYearFragment target, View source) {
        this.target = target;

        target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_receivingdetailreport, "field 'tvDataSales'", TextView.class);
        // findRequiredView plus castView splits the lookup from the type check, so the raw view
        // can also receive the listener. Both fail with IllegalStateException quoting the
        // description string.
        View chooseView = Utils.findRequiredView(source, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
        target.tvChooseData = Utils.castView(chooseView, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData'", TextView.class);
        chooseDataView = chooseView;
        // The debouncing listener ignores further clicks until the main thread runs again, so a
        // quick double tap calls onViewClicked once.
        chooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_receivingdetailreport, "field 'tvTotalAmount'", TextView.class);
        target.tvCargoBase = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_receivingdetailreport, "field 'tvCargoBase'", TextView.class);
        target.tvReceivingVariety = Utils.findRequiredViewAsType(source, R.id.tv_receiving_variety_receivingdetailreport, "field 'tvReceivingVariety'", TextView.class);
        target.tvReceiptNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_number_receivingdetailreport, "field 'tvReceiptNumber'", TextView.class);
        target.tvReceiptWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_weight_number_receivingdetailreport, "field 'tvReceiptWeightNumber'", TextView.class);
        // This field is found by the id tv_cargo_base, not the _receivingdetailreport id used for
        // tvCargoBase.
        target.tvSystemTypeName = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvSystemTypeName'", TextView.class);
        target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_receivingdetailreport, "field 'tvDataSalesAmount'", TextView.class);
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_receivingdetailreport, "field 'ltvProduct'", CustomListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiviingDetailReportYearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDataSales = null;
        target.tvChooseData = null;
        target.tvTotalAmount = null;
        target.tvCargoBase = null;
        target.tvReceivingVariety = null;
        target.tvReceiptNumber = null;
        target.tvReceiptWeightNumber = null;
        target.tvSystemTypeName = null;
        target.tvDataSalesAmount = null;
        target.ltvProduct = null;

        // Removing the listener stops the anonymous class, which holds the fragment, from
        // outliving the binding.
        chooseDataView.setOnClickListener(null);
        chooseDataView = null;
    }
}
