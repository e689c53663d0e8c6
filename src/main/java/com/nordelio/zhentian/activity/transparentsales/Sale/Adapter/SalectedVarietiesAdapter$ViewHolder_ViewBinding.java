/*
 * Wires the six views of a sale order row into SalectedVarietiesAdapter.ViewHolder: the order
 * number and time texts, the product grid, a divider text, and the settle text with its container.
 * The constructor resolves each id under the source view and throws if one is missing or has
 * another type, so the row layout must contain all six. unbind sets every one of these holder
 * fields back to null.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class SalectedVarietiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalectedVarietiesAdapter.ViewHolder target;

  @UiThread
  public SalectedVarietiesAdapter$ViewHolder_ViewBinding(SalectedVarietiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductSalesSn = Utils.findRequiredViewAsType(source, R.id.tv_product_sales_sn, "field 'tvProductSalesSn'", TextView.class);
    target.tvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'tvProductTime'", TextView.class);
    // The view with this id must be a CustomGridView or a subclass, because the lookup casts to
    // that type.
    target.gvSalectedProduct = Utils.findRequiredViewAsType(source, R.id.gv_salected_product, "field 'gvSalectedProduct'", CustomGridView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvTanzhuJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_tanzhu_jiesuan, "field 'tvTanzhuJiesuan'", TextView.class);
    target.linJiesuan = Utils.findRequiredViewAsType(source, R.id.lin_jiesuan, "field 'linJiesuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalectedVarietiesAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductSalesSn = null;
    target.tvProductTime = null;
    target.gvSalectedProduct = null;
    target.tvLine = null;
    target.tvTanzhuJiesuan = null;
    target.linJiesuan = null;
  }
}
