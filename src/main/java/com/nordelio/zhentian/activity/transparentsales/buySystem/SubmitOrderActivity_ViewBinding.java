/*
 * Fills SubmitOrderActivity's nine @BindView fields from views in a layout and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls the same fields and may run only once. No click listeners are installed here, so the
 * page's own code wires its clicks.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and the
    // message names the field.
    target.headphoto = Utils.findRequiredViewAsType(source, R.id.img_head_portrait_submit, "field 'headphoto'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.tv_myname_submit, "field 'myname'", TextView.class);
    target.tvsystemname = Utils.findRequiredViewAsType(source, R.id.tv_name_edition_submit, "field 'tvsystemname'", TextView.class);
    target.tvMyphoneSubmit = Utils.findRequiredViewAsType(source, R.id.tv_myphone_submit, "field 'tvMyphoneSubmit'", TextView.class);
    // The list field is cast to CustomListView, so the layout must use that class for this id.
    target.ltvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ltv_submit_order, "field 'ltvSubmitOrder'", CustomListView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvGoumaishuoming = Utils.findRequiredViewAsType(source, R.id.tv_goumaishuoming, "field 'tvGoumaishuoming'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox_contract_clause_submit, "field 'checkbox'", CheckBox.class);
    target.vtContractClauseSubmit = Utils.findRequiredViewAsType(source, R.id.vt_contract_clause_submit, "field 'vtContractClauseSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headphoto = null;
    target.myname = null;
    target.tvsystemname = null;
    target.tvMyphoneSubmit = null;
    target.ltvSubmitOrder = null;
    target.textView7 = null;
    target.tvGoumaishuoming = null;
    target.checkbox = null;
    target.vtContractClauseSubmit = null;
  }
}
