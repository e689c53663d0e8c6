/*
 * Attaches the tvProductNameReport field of a ProductsFirstAdapter.ViewHolder to the
 * tv_product_name_report view and detaches it on unbind. Calling unbind twice raises
 * IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductsFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductsFirstAdapter.ViewHolder target;

  @UiThread
  public ProductsFirstAdapter$ViewHolder_ViewBinding(ProductsFirstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductNameReport = Utils.findRequiredViewAsType(source, R.id.tv_product_name_report, "field 'tvProductNameReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for nulling its field after this.target is
    // cleared.
    ProductsFirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameReport = null;
  }
}
