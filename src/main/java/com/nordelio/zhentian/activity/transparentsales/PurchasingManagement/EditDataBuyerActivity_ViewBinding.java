/*
 * Connects EditDataBuyerActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id in source, checks its type and assigns it to the matching
 * field of target, and it also gives the save button a click listener that forwards to
 * target.onViewClicked. unbind may run only once; afterwards the fields are null and the button no
 * longer holds the listener.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class EditDataBuyerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private EditDataBuyerActivity target;

  /**
   * Kept apart from target.btPreservation so that unbind can still remove the listener after that
   * field has been set to null.
   */
  private View viewBtPreservation;

  @UiThread
  public EditDataBuyerActivity_ViewBinding(final EditDataBuyerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout that drops any of these ids fails here at binding time.
    target.back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.edNameEdit = Utils.findRequiredViewAsType(source, R.id.ed_name_edit_data_buyer, "field 'edNameEdit'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone_edit_data_buyer, "field 'edPhone'", EditText.class);
    target.spacerTransactionType = Utils.findRequiredViewAsType(source, R.id.spacer_transaction_type_edit_data_buyer, "field 'spacerTransactionType'", Spinner.class);
    target.rbtCompany = Utils.findRequiredViewAsType(source, R.id.rbt_company, "field 'rbtCompany'", RadioButton.class);
    target.rbtPerson = Utils.findRequiredViewAsType(source, R.id.rbt_person, "field 'rbtPerson'", RadioButton.class);
    target.rgChoiceTransactionType = Utils.findRequiredViewAsType(source, R.id.rg_choice_transaction_type_edit_data_buyer, "field 'rgChoiceTransactionType'", RadioGroup.class);
    target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
    target.edCompanynameEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.ed_companyname_edit_data_buyer, "field 'edCompanynameEditDataBuyer'", EditText.class);
    target.tvRegionEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.tv_region_edit_data_buyer, "field 'tvRegionEditDataBuyer'", TextView.class);
    target.edDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address_edit_data_buyer, "field 'edDetailedAddress'", EditText.class);
    // The button is first found as a plain View so that one reference can be cast into the field
    // and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.bt_preservation_edit_data_buyer, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = Utils.castView(view, R.id.bt_preservation_edit_data_buyer, "field 'btPreservation'", Button.class);
    viewBtPreservation = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // save calls onViewClicked once rather than sending the edit twice.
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
    EditDataBuyerActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.edNameEdit = null;
    target.edPhone = null;
    target.spacerTransactionType = null;
    target.rbtCompany = null;
    target.rbtPerson = null;
    target.rgChoiceTransactionType = null;
    target.linCompany = null;
    target.edCompanynameEditDataBuyer = null;
    target.tvRegionEditDataBuyer = null;
    target.edDetailedAddress = null;
    target.btPreservation = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    viewBtPreservation.setOnClickListener(null);
    viewBtPreservation = null;
  }
}
