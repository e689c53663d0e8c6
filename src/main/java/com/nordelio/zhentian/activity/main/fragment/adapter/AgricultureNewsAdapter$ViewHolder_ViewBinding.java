/*
 * Binds the three views of a news row to the holder's fields by id and clears them again in
 * unbind. Each lookup goes through findRequiredViewAsType, so it fails at once if an id is absent
 * or is not the expected widget type. The constructor must run before unbind, and unbind may run
 * only once.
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

public class AgricultureNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgricultureNewsAdapter.ViewHolder target;

  @UiThread
  public AgricultureNewsAdapter$ViewHolder_ViewBinding(AgricultureNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleNews = Utils.findRequiredViewAsType(source, R.id.tv_title_news, "field 'tvTitleNews'", TextView.class);
    target.tvTimeNews = Utils.findRequiredViewAsType(source, R.id.tv_time_news, "field 'tvTimeNews'", TextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgricultureNewsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNews = null;
    target.tvTimeNews = null;
    target.imgNews = null;
  }
}
