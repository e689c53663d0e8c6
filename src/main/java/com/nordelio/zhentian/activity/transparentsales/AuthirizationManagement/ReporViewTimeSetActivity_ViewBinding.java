/*
 * Wires ReporViewTimeSetActivity to its layout: eleven views are looked up in the given root and
 * cast to their field types, and the back image and the save button both route clicks to the
 * shared onViewClicked, which separates them by view id. The two clickable views are also stored
 * here so unbind can detach their listeners.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReporViewTimeSetActivity_ViewBinding implements Unbinder {
  private ReporViewTimeSetActivity target;

  private View backView;

  /**
   * Holds the save button only so its listener can be removed in unbind.
   */
  private View saveView;

  @UiThread
  public ReporViewTimeSetActivity_ViewBinding(final ReporViewTimeSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is missing from the
    // layout, so a renamed id shows up when the screen opens rather than as a later null.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_grouphead_portrait_reporview, "field 'img'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_groupname_reporview, "field 'tv_group_name'", TextView.class);
    target.tv_group_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creationtime_reporview, "field 'tv_group_creattime'", TextView.class);
    target.tv_group_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime_reporview, "field 'tv_group_endtime'", TextView.class);
    target.rbtOneMonthRepor = Utils.findRequiredViewAsType(source, R.id.rbt_one_month_repor, "field 'rbtOneMonthRepor'", RadioButton.class);
    // Despite its tv_ prefix this id is bound as a RadioButton; the cast fails if the layout uses
    // another widget type.
    target.tvSixmonthRepor = Utils.findRequiredViewAsType(source, R.id.tv_sixmonth_repor, "field 'tvSixmonthRepor'", RadioButton.class);
    target.rbtYearsRepor = Utils.findRequiredViewAsType(source, R.id.rbt_years_repor, "field 'rbtYearsRepor'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_preservation_repoer, "field 'btPreservationRepoer' and method 'onViewClicked'");
    target.btPreservationRepoer = Utils.castView(view, R.id.bt_preservation_repoer, "field 'btPreservationRepoer'", Button.class);
    saveView = view;
    // Same debounced handler as the back image: a rapid second tap on save is dropped until the
    // main thread has handled the first, which limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporViewTimeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.img = null;
    target.tv_group_name = null;
    target.tv_group_creattime = null;
    target.tv_group_endtime = null;
    target.rbtOneMonthRepor = null;
    target.tvSixmonthRepor = null;
    target.rbtYearsRepor = null;
    target.btPreservationRepoer = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
