/*
 * Connects the two view fields of SquareDynamicDetailsCommentAdapter.ViewHolder to the views
 * inside a comment row. The constructor looks them up, and unbind clears them.
 * findRequiredViewAsType throws if an id is missing from the source view or names a view of
 * another type.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SquareDynamicDetailsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareDynamicDetailsCommentAdapter.ViewHolder target;

  @UiThread
  public SquareDynamicDetailsCommentAdapter$ViewHolder_ViewBinding(SquareDynamicDetailsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSquareCommentName1 = Utils.findRequiredViewAsType(source, R.id.tv_square_comment_name1, "field 'tvSquareCommentName1'", TextView.class);
    target.linPinlun = Utils.findRequiredViewAsType(source, R.id.lin_pinlun, "field 'linPinlun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareDynamicDetailsCommentAdapter.ViewHolder target = this.target;
    // unbind works only once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSquareCommentName1 = null;
    target.linPinlun = null;
  }
}
