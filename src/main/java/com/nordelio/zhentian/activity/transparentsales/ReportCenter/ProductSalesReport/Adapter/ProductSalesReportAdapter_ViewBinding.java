/*
 * Binds five TextViews, looked up by id in a given source view, onto the
 * ProductSalesReportAdapter's own fields, and clears them again on unbind. The adapter has a
 * single set of these fields, so each construction with another source overwrites the previous
 * references. The unbind step works once per instance.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductSalesReportAdapter_ViewBinding implements Unbinder {
    private ProductSalesReportAdapter target;

    @UiThread
    public ProductSalesReportAdapter_ViewBinding(ProductSalesReportAdapter target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is not a TextView. The
        // lookups run in order, so an early failure leaves the later fields unassigned.
        target.tvProductNameProductSalesReport = Utils.findRequiredViewAsType(source, R.id.tv_product_name_product_sales_report, "field 'tvProductNameProductSalesReport'", TextView.class);
        target.tvNumberProductSalesReport = Utils.findRequiredViewAsType(source, R.id.tv_number_product_sales_report, "field 'tvNumberProductSalesReport'", TextView.class);
        target.tvWeightProductSalesReport = Utils.findRequiredViewAsType(source, R.id.tv_weight_product_sales_report, "field 'tvWeightProductSalesReport'", TextView.class);
        target.tvTotalMoneyProductSalesReport = Utils.findRequiredViewAsType(source, R.id.tv_total_money_product_sales_report, "field 'tvTotalMoneyProductSalesReport'", TextView.class);
        target.tvShunxuProductSalesReport = Utils.findRequiredViewAsType(source, R.id.tv_shunxu_product_sales_report, "field 'tvShunxuProductSalesReport'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSalesReportAdapter target = this.target;
        // target is nulled right after this check, so only the first unbind call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductNameProductSalesReport = null;
        target.tvNumberProductSalesReport = null;
        target.tvWeightProductSalesReport = null;
        target.tvTotalMoneyProductSalesReport = null;
        target.tvShunxuProductSalesReport = null;
    }
}
