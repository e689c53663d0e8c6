/*
 * Generated ButterKnife binding for CategorySquareViewHolder, created when the holder's
 * constructor calls ButterKnife.bind. The constructor fills each of the holder's eleven view
 * fields by id from the row's view tree. unbind sets those fields back to null and releases the
 * holder, after which the holder has no views until it is bound again.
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

public class CategorySquareViewHolder_ViewBinding implements Unbinder {
  private CategorySquareViewHolder target;

  @UiThread
  public CategorySquareViewHolder_ViewBinding(CategorySquareViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name appears in that error message.
    target.imgHeadPortraitSquare = Utils.findRequiredViewAsType(source, R.id.img_head_portrait_categorysquare, "field 'imgHeadPortraitSquare'", ImageView.class);
    target.tvFNameSquare = Utils.findRequiredViewAsType(source, R.id.tv_f_name_categorysquare, "field 'tvFNameSquare'", TextView.class);
    target.imgPositSquare = Utils.findRequiredViewAsType(source, R.id.img_posit_categorysquare, "field 'imgPositSquare'", ImageView.class);
    target.tvPositnameSuqare = Utils.findRequiredViewAsType(source, R.id.tv_positname_categorysuqare, "field 'tvPositnameSuqare'", TextView.class);
    target.tvContextSquare = Utils.findRequiredViewAsType(source, R.id.tv_context_categorysquare, "field 'tvContextSquare'", TextView.class);
    target.glImgSquare = Utils.findRequiredViewAsType(source, R.id.gl_img_categorysquare, "field 'glImgSquare'", CustomGridView.class);
    target.tvTimeSquare = Utils.findRequiredViewAsType(source, R.id.tv_time_categorysquare, "field 'tvTimeSquare'", TextView.class);
    target.tvDeleteSquare = Utils.findRequiredViewAsType(source, R.id.tv_delete_square, "field 'tvDeleteSquare'", TextView.class);
    target.imgCommentAdd = Utils.findRequiredViewAsType(source, R.id.img_add_comment, "field 'imgCommentAdd'", ImageView.class);
    target.linCommentLayoutSquare = Utils.findRequiredViewAsType(source, R.id.lin_comment_layout_categorysquare, "field 'linCommentLayoutSquare'", CustomListView.class);
    target.tvAddCommentDisplaySquare = Utils.findRequiredViewAsType(source, R.id.tv_add_comment_display_categorysquare, "field 'tvAddCommentDisplaySquare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySquareViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target. The local copy lets the
    // holder's fields still be nulled after the field itself is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPortraitSquare = null;
    target.tvFNameSquare = null;
    target.imgPositSquare = null;
    target.tvPositnameSuqare = null;
    target.tvContextSquare = null;
    target.glImgSquare = null;
    target.tvTimeSquare = null;
    target.tvDeleteSquare = null;
    target.imgCommentAdd = null;
    target.linCommentLayoutSquare = null;
    target.tvAddCommentDisplaySquare = null;
  }
}
