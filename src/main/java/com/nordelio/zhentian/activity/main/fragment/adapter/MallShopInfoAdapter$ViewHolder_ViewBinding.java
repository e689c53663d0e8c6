/*
 * Binds the six views of a shop product row (five text views and one image) to the holder's fields
 * and clears all six in unbind. Each lookup requires its id to exist with the expected widget
 * type. unbind depends on the constructor having set target and may be called once. The field
 * names and ids must match the @BindView declarations in MallShopInfoAdapter.ViewHolder.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MallShopInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallShopInfoAdapter.ViewHolder target;

  @UiThread
  public MallShopInfoAdapter$ViewHolder_ViewBinding(MallShopInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleYouzan = Utils.findRequiredViewAsType(source, R.id.tv_title_youzan, "field 'tvTitleYouzan'", TextView.class);
    target.tvContextYouzan = Utils.findRequiredViewAsType(source, R.id.tv_context_youzan, "field 'tvContextYouzan'", TextView.class);
    target.tvMoneyNew = Utils.findRequiredViewAsType(source, R.id.tv_money_new, "field 'tvMoneyNew'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvBuyYouzan = Utils.findRequiredViewAsType(source, R.id.tv_buy_youzan, "field 'tvBuyYouzan'", TextView.class);
    target.imgProudctYouzan = Utils.findRequiredViewAsType(source, R.id.img_proudct_youzan, "field 'imgProudctYouzan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopInfoAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws rather than writing null
    // into the fields of an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleYouzan = null;
    target.tvContextYouzan = null;
    target.tvMoneyNew = null;
    target.tvMoneyOld = null;
    target.tvBuyYouzan = null;
    target.imgProudctYouzan = null;
  }
}
