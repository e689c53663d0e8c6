/*
 * Binds the detail screen's views into fields of SquareDynamicDetailsMainActivity and routes
 * clicks on four of them (back arrow, delete text, add-comment image, add-comment text) to its
 * onViewClicked. The constructor looks up each view by id in the source view and fails if any one
 * is absent. It keeps the four clickable views in private fields so that unbind can detach their
 * listeners. unbind may run once after construction; it nulls every bound field on the activity
 * and then clears those listeners.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

public class SquareDynamicDetailsMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, which marks this
   * binding as cleared.
   */
  private SquareDynamicDetailsMainActivity activity;

  /**
   * The four clickable views kept in these fields are the only ones whose listeners unbind
   * removes.
   */
  private View viewLeftBack;

  private View viewDeleteSquare;

  private View viewCommentAdd;

  private View viewAddCommentDisplay;

  @UiThread
  public SquareDynamicDetailsMainActivity_ViewBinding(final SquareDynamicDetailsMainActivity activity, View source) {
    this.activity = activity;

    // Reused for each view that is both a field and a click target, so one lookup serves for the
    // cast, the stored reference and the listener.
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    activity.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewLeftBack = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step, so a view of the wrong class
    // fails here and not later in the activity.
    activity.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    activity.imgHeadPortraitSquare = Utils.findRequiredViewAsType(source, R.id.img_head_portrait_square_ditails, "field 'imgHeadPortraitSquare'", ImageView.class);
    activity.tvFNameSquare = Utils.findRequiredViewAsType(source, R.id.tv_f_name_square_ditails, "field 'tvFNameSquare'", TextView.class);
    activity.imgPositSquare = Utils.findRequiredViewAsType(source, R.id.img_posit_square_ditails, "field 'imgPositSquare'", ImageView.class);
    activity.tvPositnameSuqare = Utils.findRequiredViewAsType(source, R.id.tv_positname_suqare_ditails, "field 'tvPositnameSuqare'", TextView.class);
    activity.tvContextSquare = Utils.findRequiredViewAsType(source, R.id.tv_context_square_ditails, "field 'tvContextSquare'", TextView.class);
    activity.glImgSquare = Utils.findRequiredViewAsType(source, R.id.gl_img_square_ditails, "field 'glImgSquare'", CustomGridView.class);
    activity.tvTimeSquare = Utils.findRequiredViewAsType(source, R.id.tv_time_square_ditails, "field 'tvTimeSquare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_square_ditails, "field 'tvDeleteSquare' and method 'onViewClicked'");
    activity.tvDeleteSquare = Utils.castView(view, R.id.tv_delete_square_ditails, "field 'tvDeleteSquare'", TextView.class);
    viewDeleteSquare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The add-comment image and the add-comment text both send their clicks to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_comment_add_ditails, "field 'imgCommentAdd' and method 'onViewClicked'");
    activity.imgCommentAdd = Utils.castView(view, R.id.img_comment_add_ditails, "field 'imgCommentAdd'", ImageView.class);
    viewCommentAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.linCommentLayoutSquare = Utils.findRequiredViewAsType(source, R.id.lin_comment_layout_square_ditails, "field 'linCommentLayoutSquare'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_comment_display_square_ditails, "field 'tvAddCommentDisplaySquare' and method 'onViewClicked'");
    activity.tvAddCommentDisplaySquare = Utils.castView(view, R.id.tv_add_comment_display_square_ditails, "field 'tvAddCommentDisplaySquare'", TextView.class);
    viewAddCommentDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means a second call finds null and throws,
    // instead of clearing the fields twice.
    SquareDynamicDetailsMainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.imvActionbarLeftBack = null;
    activity.tvNameTitle = null;
    activity.tvRight = null;
    activity.imgHeadPortraitSquare = null;
    activity.tvFNameSquare = null;
    activity.imgPositSquare = null;
    activity.tvPositnameSuqare = null;
    activity.tvContextSquare = null;
    activity.glImgSquare = null;
    activity.tvTimeSquare = null;
    activity.tvDeleteSquare = null;
    activity.imgCommentAdd = null;
    activity.linCommentLayoutSquare = null;
    activity.tvAddCommentDisplaySquare = null;

    // The listeners are cleared because the anonymous listeners capture the activity, and the
    // views would otherwise keep it reachable.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewDeleteSquare.setOnClickListener(null);
    viewDeleteSquare = null;
    viewCommentAdd.setOnClickListener(null);
    viewCommentAdd = null;
    viewAddCommentDisplay.setOnClickListener(null);
    viewAddCommentDisplay = null;
  }
}
