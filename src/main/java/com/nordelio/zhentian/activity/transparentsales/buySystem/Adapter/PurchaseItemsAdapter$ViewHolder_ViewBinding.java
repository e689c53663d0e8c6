/*
 * Binds the five view fields of a PurchaseItemsAdapter.ViewHolder to views in a row's root view,
 * and clears them again. The constructor looks up each id with ButterKnife's required lookup,
 * which fails at once if a view is missing or of the wrong type. unbind may run only once per
 * binding.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

/**
 * An {@link Unbinder} of {@link ViewHolder ViewHolder}'s fields.
 */
public class PurchaseItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the bindings as already cleared.
   */
  private PurchaseItemsAdapter.ViewHolder target;

  @UiThread
  public PurchaseItemsAdapter$ViewHolder_ViewBinding(PurchaseItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message that a failed lookup reports.
    target.imgHeadPhoto = Utils.findRequiredViewAsType(source, R.id.img_head_photo, "field 'imgHeadPhoto'", ImageView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    target.tvTypePurchased = Utils.findRequiredViewAsType(source, R.id.tv_type_purchased, "field 'tvTypePurchased'", TextView.class);
    target.tvTimePurchased = Utils.findRequiredViewAsType(source, R.id.tv_time_purchased, "field 'tvTimePurchased'", TextView.class);
    target.btChuangjian = Utils.findRequiredViewAsType(source, R.id.bt_chuangjian, "field 'btChuangjian'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseItemsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than silently null
    // the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPhoto = null;
    target.tvSystemName = null;
    target.tvTypePurchased = null;
    target.tvTimePurchased = null;
    target.btChuangjian = null;
  }
}
