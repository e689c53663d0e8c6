/*
 * Generated ButterKnife binding for a comment row holder. The constructor finds the name TextView
 * and the comment container by id and stores them in the holder. unbind clears both fields and
 * drops the holder.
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

public class CategorySquareViewHolder$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorySquareViewHolder.CommentAdapter.ViewHolder target;

  @UiThread
  public CategorySquareViewHolder$CommentAdapter$ViewHolder_ViewBinding(CategorySquareViewHolder.CommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSquareCommentName1 = Utils.findRequiredViewAsType(source, R.id.tv_square_comment_name1, "field 'tvSquareCommentName1'", TextView.class);
    target.linPinlun = Utils.findRequiredViewAsType(source, R.id.lin_pinlun, "field 'linPinlun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySquareViewHolder.CommentAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSquareCommentName1 = null;
    target.linPinlun = null;
  }
}
