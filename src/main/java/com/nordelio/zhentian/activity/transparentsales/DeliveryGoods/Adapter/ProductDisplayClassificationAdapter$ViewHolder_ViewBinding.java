/*
 * Fills the single name TextView of ProductDisplayClassificationAdapter.ViewHolder from a row view
 * by id, and nulls it again on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductDisplayClassificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDisplayClassificationAdapter.ViewHolder target;

  @UiThread
  public ProductDisplayClassificationAdapter$ViewHolder_ViewBinding(
      ProductDisplayClassificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a TextView. The quoted
    // field name goes into the message.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_add_delivergoods, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisplayClassificationAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
  }
}
