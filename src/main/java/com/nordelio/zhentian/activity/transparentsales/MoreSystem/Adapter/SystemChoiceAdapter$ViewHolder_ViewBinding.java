/*
 * Butter Knife binding that fills the three TextView fields of a SystemChoiceAdapter row holder
 * from its row view, and nulls them again on unbind. The constructor does all the lookups, so the
 * holder's fields are usable as soon as it returns.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SystemChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemChoiceAdapter.ViewHolder target;

  @UiThread
  public SystemChoiceAdapter$ViewHolder_ViewBinding(SystemChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the inflated row lacks the id or the view is not a TextView,
    // Butter Knife throws right away, and the description string names the field in that
    // exception.
    target.tvSystemnameSystemlistChoice = Utils.findRequiredViewAsType(source, R.id.tv_systemname_systemlist_choice, "field 'tvSystemnameSystemlistChoice'", TextView.class);
    target.tvCreationtimeSystemlistChoice = Utils.findRequiredViewAsType(source, R.id.tv_creationtime_systemlist_choice, "field 'tvCreationtimeSystemlistChoice'", TextView.class);
    target.tvEndtimeSystemlistChoice = Utils.findRequiredViewAsType(source, R.id.tv_endtime_systemlist_choice, "field 'tvEndtimeSystemlistChoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemChoiceAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields that another binding
    // may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemnameSystemlistChoice = null;
    target.tvCreationtimeSystemlistChoice = null;
    target.tvEndtimeSystemlistChoice = null;
  }
}
