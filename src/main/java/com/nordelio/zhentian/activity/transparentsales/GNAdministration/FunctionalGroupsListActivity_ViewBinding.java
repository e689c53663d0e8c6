/*
 * Attaches FunctionalGroupsListActivity's four annotated fields to their layout views by id and
 * type, and clears them again. No click listeners are set here, because the activity wires its
 * own. The constructor throws if a view is missing or of the wrong type.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FunctionalGroupsListActivity_ViewBinding implements Unbinder {
  private FunctionalGroupsListActivity target;

  @UiThread
  public FunctionalGroupsListActivity_ViewBinding(FunctionalGroupsListActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.btAddGroup = Utils.findRequiredViewAsType(source, R.id.bt_add_group_functionalgroupslist, "field 'btAddGroup'", Button.class);
    target.ltvGrouplist = Utils.findRequiredViewAsType(source, R.id.ltv_grouplist_functionalgroup, "field 'ltvGrouplist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionalGroupsListActivity target = this.target;
    // Clearing target first makes any second unbind call fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.btAddGroup = null;
    target.ltvGrouplist = null;
  }
}
