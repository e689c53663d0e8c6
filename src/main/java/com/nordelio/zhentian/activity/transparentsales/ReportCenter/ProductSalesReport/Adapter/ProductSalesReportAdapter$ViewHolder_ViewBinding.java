/*
 * Wires the five TextViews of one report row into a ProductSalesReportAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id inside the row view and assigns it to the
 * matching holder field. unbind clears those fields and can succeed only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductSalesReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductSalesReportAdapter.ViewHolder target;

    @UiThread
    public ProductSalesReportAdapter$ViewHolder_ViewBinding(ProductSalesReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view there is not
        // a TextView; the quoted field name is used in that error message.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_product_sales_report, "field 'tvProductName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_product_sales_report, "field 'tvNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_product_sales_report, "field 'tvWeight'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_product_sales_report, "field 'tvTotalMoney'", TextView.class);
        target.tvShunxu = Utils.findRequiredViewAsType(source, R.id.tv_shunxu_product_sales_report, "field 'tvShunxu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSalesReportAdapter.ViewHolder target = this.target;
        // After the first unbind, target is null, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductName = null;
        target.tvNumber = null;
        target.tvWeight = null;
        target.tvTotalMoney = null;
        target.tvShunxu = null;
    }
}
