/*
 * Looks up two required views in the given root view and stores them into the target activity's
 * fields, and unbind later sets those same fields to null so the activity no longer holds the
 * views.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NewAddFMainActivity_ViewBinding implements Unbinder {
  private NewAddFMainActivity target;

  @UiThread
  public NewAddFMainActivity_ViewBinding(NewAddFMainActivity target, View source) {
    this.target = target;

    target.linQuAddf = Utils.findRequiredViewAsType(source, R.id.lin_qu_addf, "field 'linQuAddf'", LinearLayout.class);
    target.lvsNewfNewadd = Utils.findRequiredViewAsType(source, R.id.lvs_newf_newadd, "field 'lvsNewfNewadd'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddFMainActivity target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linQuAddf = null;
    target.lvsNewfNewadd = null;
  }
}
