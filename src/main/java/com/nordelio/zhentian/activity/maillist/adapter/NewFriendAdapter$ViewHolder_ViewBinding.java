/*
 * Connects a NewFriendAdapter.ViewHolder to the five views of one friend-request row: avatar,
 * nickname, message, agree button and already-friend label. The constructor looks up each view by
 * id in the row view and assigns it to its field. unbind sets the same fields to null.
 */
package com.nordelio.zhentian.activity.maillist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NewFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendAdapter.ViewHolder target;

  @UiThread
  public NewFriendAdapter$ViewHolder_ViewBinding(NewFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails with an exception that
    // names the field.
    target.imgHeadimgNewf = Utils.findRequiredViewAsType(source, R.id.img_headimg_newf, "field 'imgHeadimgNewf'", ImageView.class);
    target.tvNichengNewfItem = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_newf_item, "field 'tvNichengNewfItem'", TextView.class);
    target.tvBeizhuNewfItem = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_newf_item, "field 'tvBeizhuNewfItem'", TextView.class);
    target.btAgreeNewf = Utils.findRequiredViewAsType(source, R.id.bt_agree_newf, "field 'btAgreeNewf'", Button.class);
    target.tvIsfriendNewf = Utils.findRequiredViewAsType(source, R.id.tv_isfriend_newf, "field 'tvIsfriendNewf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendAdapter.ViewHolder target = this.target;
    // The binding can be released only once: after the first unbind, target is null, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadimgNewf = null;
    target.tvNichengNewfItem = null;
    target.tvBeizhuNewfItem = null;
    target.btAgreeNewf = null;
    target.tvIsfriendNewf = null;
  }
}
