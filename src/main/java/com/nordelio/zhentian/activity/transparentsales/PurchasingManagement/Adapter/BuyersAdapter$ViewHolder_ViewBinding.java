/*
 * Connects the four views of one buyer list row to the fields of BuyersAdapter.ViewHolder, and
 * later disconnects them. The constructor finds each view by id inside the row's root view and
 * casts it to the field's type. unbind() then sets the same fields to null. The constructor must
 * run first, and unbind() may run only once for each binding.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BuyersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind() runs; a null value afterwards means the binding is already cleared.
   */
  private BuyersAdapter.ViewHolder target;

  @UiThread
  public BuyersAdapter$ViewHolder_ViewBinding(BuyersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view has
    // another type, so the row layout must hold all four ids.
    target.tvItemBuyerLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_buyer_letter, "field 'tvItemBuyerLetter'", TextView.class);
    target.imgBuyerListIcon = Utils.findRequiredViewAsType(source, R.id.img_buyer_list_icon, "field 'imgBuyerListIcon'", ImageView.class);
    target.tvBuyerListName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_list_name, "field 'tvBuyerListName'", TextView.class);
    target.tvBuyerPhonenumberListName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phonenumber_list_name, "field 'tvBuyerPhonenumberListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBuyerLetter = null;
    target.imgBuyerListIcon = null;
    target.tvBuyerListName = null;
    target.tvBuyerPhonenumberListName = null;
  }
}
