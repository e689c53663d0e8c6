/*
 * Binds the four @BindView fields of CategorySquareMainActivity to views looked up in a source
 * view, and clears them again on unbind. The constructor resolves each id with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind may run
 * only once: it clears the stored target, so a second call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class CategorySquareMainActivity_ViewBinding implements Unbinder {
  private CategorySquareMainActivity target;

  @UiThread
  public CategorySquareMainActivity_ViewBinding(CategorySquareMainActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back_CategorySquare, "field 'back'", ImageView.class);
    target.tvNameCategorySquare = Utils.findRequiredViewAsType(source, R.id.tv_name_CategorySquare, "field 'tvNameCategorySquare'", TextView.class);
    target.chatMessegTitleCategorySquare = Utils.findRequiredViewAsType(source, R.id.chat_messeg_title_CategorySquare, "field 'chatMessegTitleCategorySquare'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_CategorySquares, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySquareMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.back = null;
    target.tvNameCategorySquare = null;
    target.chatMessegTitleCategorySquare = null;
    target.recyclerview = null;
  }
}
