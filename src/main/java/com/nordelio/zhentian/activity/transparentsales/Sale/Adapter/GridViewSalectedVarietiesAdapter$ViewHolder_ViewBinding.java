/*
 * Binds the three text views of a product grid cell layout into a
 * GridViewSalectedVarietiesAdapter.ViewHolder, and later clears them. The constructor looks up
 * each view by id under the source view and throws if one is missing or is not a TextView.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GridViewSalectedVarietiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewSalectedVarietiesAdapter.ViewHolder target;

  @UiThread
  public GridViewSalectedVarietiesAdapter$ViewHolder_ViewBinding(
      GridViewSalectedVarietiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewSalectedVarietiesAdapter.ViewHolder target = this.target;
    // unbind clears its own target reference first, so a second call finds null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvGuige = null;
    target.tvProductNumber = null;
  }
}
