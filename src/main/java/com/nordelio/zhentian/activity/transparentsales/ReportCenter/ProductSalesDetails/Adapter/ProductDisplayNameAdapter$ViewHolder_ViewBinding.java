/*
 * Binds the single tvProductName field of a ProductDisplayNameAdapter.ViewHolder to the
 * tv_product_name_report view of a row, and nulls it on unbind. A second unbind call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductDisplayNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDisplayNameAdapter.ViewHolder target;

  @UiThread
  public ProductDisplayNameAdapter$ViewHolder_ViewBinding(ProductDisplayNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ProductsFirstAdapter's holder looks up this same id, so each row layout that uses either
    // holder must contain a TextView with it.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_report, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisplayNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
  }
}
