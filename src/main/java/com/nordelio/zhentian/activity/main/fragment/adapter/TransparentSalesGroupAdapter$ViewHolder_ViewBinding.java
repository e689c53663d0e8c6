/*
 * Binds the five views of a chat group row (head image, name, message text, time and unread count)
 * to the holder's fields and nulls them in unbind. Each lookup requires the id to exist with the
 * expected widget type. unbind must follow construction and runs only once; a second call throws
 * because target is already cleared.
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

public class TransparentSalesGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransparentSalesGroupAdapter.ViewHolder target;

  @UiThread
  public TransparentSalesGroupAdapter$ViewHolder_ViewBinding(
      TransparentSalesGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgGroupHead = Utils.findRequiredViewAsType(source, R.id.img_group_head, "field 'imgGroupHead'", ImageView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'Name'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context_text, "field 'tv_context'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.tv_time_trnsparent, "field 'Time'", TextView.class);
    // The holder's constructor passes weidu to a BadgeView right after ButterKnife.bind, so weidu
    // must already be set by this point.
    target.weidu = Utils.findRequiredViewAsType(source, R.id.tv_weidu_chat_listview_item, "field 'weidu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparentSalesGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupHead = null;
    target.Name = null;
    target.tv_context = null;
    target.Time = null;
    target.weidu = null;
  }
}
