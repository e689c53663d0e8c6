/*
 * Binds the five TextView fields of a BaseSalesListBeenAdapter.ViewHolder to views found by id
 * under the given source view, and unbind() sets them back to null. The constructor must run on
 * the UI thread, and each binding can be unbound only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BaseSalesListBeenAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private BaseSalesListBeenAdapter.ViewHolder target;

    @UiThread
    public BaseSalesListBeenAdapter$ViewHolder_ViewBinding(BaseSalesListBeenAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // TextView; the quoted field name appears in that error message.
        target.tvproductname = Utils.findRequiredViewAsType(source, R.id.tv_data_list_of_product_sales, "field 'tvproductname'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeight'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoney'", TextView.class);
        target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price_list_of_product_sales, "field 'tvAveragePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSalesListBeenAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the holder's references to the row's views.
        target.tvproductname = null;
        target.tvNumber = null;
        target.tvWeight = null;
        target.tvTotalMoney = null;
        target.tvAveragePrice = null;
    }
}
