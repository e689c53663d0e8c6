/*
 * Fills the name TextView and icon ImageView of ProductDisplayNameAdapter.ViewHolder from a row
 * view by id, and nulls both on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ProductDisplayNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDisplayNameAdapter.ViewHolder target;

  @UiThread
  public ProductDisplayNameAdapter$ViewHolder_ViewBinding(
      ProductDisplayNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name goes into that message.
    target.tvProductTypeName = Utils.findRequiredViewAsType(source, R.id.tv_product_types_name_add_delivergoods, "field 'tvProductTypeName'", TextView.class);
    target.imgDelivergoods = Utils.findRequiredViewAsType(source, R.id.img_product_type_name_add_delivergoods, "field 'imgDelivergoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisplayNameAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTypeName = null;
    target.imgDelivergoods = null;
  }
}
