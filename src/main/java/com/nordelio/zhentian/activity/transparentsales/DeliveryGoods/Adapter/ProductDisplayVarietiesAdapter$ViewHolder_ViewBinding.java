/*
 * Fills the one TextView of ProductDisplayVarietiesAdapter.ViewHolder from a row view by id, and
 * nulls it again on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductDisplayVarietiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDisplayVarietiesAdapter.ViewHolder target;

  @UiThread
  public ProductDisplayVarietiesAdapter$ViewHolder_ViewBinding(
      ProductDisplayVarietiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view found is not a TextView. The quoted field name
    // is used in that error.
    target.tvProductTypeName = Utils.findRequiredViewAsType(source, R.id.tv_product_type_name_add_delivergoods, "field 'tvProductTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisplayVarietiesAdapter.ViewHolder target = this.target;
    // target is nulled first, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTypeName = null;
  }
}
