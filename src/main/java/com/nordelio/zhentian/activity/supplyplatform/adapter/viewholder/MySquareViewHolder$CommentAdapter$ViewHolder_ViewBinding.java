/*
 * Binds and releases the two views of one comment row for CommentAdapter's ViewHolder. The
 * constructor looks up each view by id under the row's root and stores it in the holder's fields,
 * and unbind clears them again.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MySquareViewHolder$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySquareViewHolder.CommentAdapter.ViewHolder target;

  @UiThread
  public MySquareViewHolder$CommentAdapter$ViewHolder_ViewBinding(MySquareViewHolder.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSquareCommentName1 = Utils.findRequiredViewAsType(source, R.id.tv_square_comment_name1, "field 'tvSquareCommentName1'", TextView.class);
    target.linPinlun = Utils.findRequiredViewAsType(source, R.id.lin_pinlun, "field 'linPinlun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySquareViewHolder.CommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSquareCommentName1 = null;
    target.linPinlun = null;
  }
}
