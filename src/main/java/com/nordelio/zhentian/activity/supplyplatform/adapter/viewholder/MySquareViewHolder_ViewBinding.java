/*
 * Connects a square post's row holder to its twelve views. The constructor finds each view by its
 * id within the row's root view and writes it directly into the matching holder field, and unbind
 * drops those references. ButterKnife.bind in MySquareViewHolder's constructor is what fills these
 * fields, so they are set before that holder's bind runs.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

public class MySquareViewHolder_ViewBinding implements Unbinder {
  private MySquareViewHolder target;

  @UiThread
  public MySquareViewHolder_ViewBinding(MySquareViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the stated class. The quoted field name goes into that error, so a layout change that drops
    // or retypes a view fails here at bind time.
    target.imgHeadPortraitSquare = Utils.findRequiredViewAsType(source, R.id.img_head_portrait_square, "field 'imgHeadPortraitSquare'", ImageView.class);
    target.tvFNameSquare = Utils.findRequiredViewAsType(source, R.id.tv_f_name_square, "field 'tvFNameSquare'", TextView.class);
    target.imgPositSquare = Utils.findRequiredViewAsType(source, R.id.img_posit_square, "field 'imgPositSquare'", ImageView.class);
    target.tvPositnameSuqare = Utils.findRequiredViewAsType(source, R.id.tv_positname_suqare, "field 'tvPositnameSuqare'", TextView.class);
    target.tvContextSquare = Utils.findRequiredViewAsType(source, R.id.tv_context_square, "field 'tvContextSquare'", TextView.class);
    target.glImgSquare = Utils.findRequiredViewAsType(source, R.id.gl_img_square, "field 'glImgSquare'", CustomGridView.class);
    target.tvTimeSquare = Utils.findRequiredViewAsType(source, R.id.tv_time_square, "field 'tvTimeSquare'", TextView.class);
    target.tvClasstypeSquare = Utils.findRequiredViewAsType(source, R.id.tv_type_square, "field 'tvClasstypeSquare'", TextView.class);
    target.tvDeleteSquare = Utils.findRequiredViewAsType(source, R.id.tv_delete_square, "field 'tvDeleteSquare'", TextView.class);
    target.imgCommentAdd = Utils.findRequiredViewAsType(source, R.id.img_comment_add, "field 'imgCommentAdd'", ImageView.class);
    target.linCommentLayoutSquare = Utils.findRequiredViewAsType(source, R.id.lin_comment_layout_square, "field 'linCommentLayoutSquare'", CustomListView.class);
    target.tvAddCommentDisplaySquare = Utils.findRequiredViewAsType(source, R.id.tv_add_comment_display_square, "field 'tvAddCommentDisplaySquare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before its fields are cleared, so calling unbind twice throws
    // instead of clearing a holder that was already released.
    MySquareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPortraitSquare = null;
    target.tvFNameSquare = null;
    target.imgPositSquare = null;
    target.tvPositnameSuqare = null;
    target.tvContextSquare = null;
    target.glImgSquare = null;
    target.tvTimeSquare = null;
    target.tvClasstypeSquare = null;
    target.tvDeleteSquare = null;
    target.imgCommentAdd = null;
    target.linCommentLayoutSquare = null;
    target.tvAddCommentDisplaySquare = null;
  }
}
