/*
 * Connects the tvProductTypeNameReport field of a ProductSecondAdapter.ViewHolder to the
 * tv_product_type_name_report TextView of a row. It releases that field on unbind, which throws
 * once the binding has already been cleared.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSecondAdapter.ViewHolder target;

  @UiThread
  public ProductSecondAdapter$ViewHolder_ViewBinding(ProductSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required, so the row layout must define this id as a TextView or binding
    // fails.
    target.tvProductTypeNameReport = Utils.findRequiredViewAsType(source, R.id.tv_product_type_name_report, "field 'tvProductTypeNameReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTypeNameReport = null;
  }
}
