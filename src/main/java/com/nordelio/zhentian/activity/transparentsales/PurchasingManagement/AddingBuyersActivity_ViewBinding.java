/*
 * Connects AddingBuyersActivity's bound fields to views under a root view and routes submit-button
 * clicks to its onClick; unbind undoes this. Each lookup goes through Butterknife's Utils, which
 * throws if a view is missing or of the wrong type, naming the field from the description string.
 * The submit button is also kept in sureButtonView so unbind can detach its listener.
 * Butterknife's DebouncingOnClickListener filters rapid repeat clicks before calling onClick,
 * which keeps a double tap from reaching onClick twice.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddingBuyersActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this marks the bindings as cleared.
     */
    private AddingBuyersActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View sureButtonView;

    @UiThread
    public AddingBuyersActivity_ViewBinding(final AddingBuyersActivity target, View source) {
        this.target = target;

        View view;
        target.edNameEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.ed_name_edit_data_buyer, "field 'edNameEditDataBuyer'", EditText.class);
        target.edPhoneEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.ed_phone_edit_data_buyer, "field 'edPhoneEditDataBuyer'", EditText.class);
        target.spacerTransactionType = Utils.findRequiredViewAsType(source, R.id.spacer_transaction_type_edit_data_buyer, "field 'spacerTransactionType'", Spinner.class);
        target.rbtCompany = Utils.findRequiredViewAsType(source, R.id.rbt_company, "field 'rbtCompany'", RadioButton.class);
        target.rbtPerson = Utils.findRequiredViewAsType(source, R.id.rbt_person, "field 'rbtPerson'", RadioButton.class);
        target.rgChoiceTransactionTypeEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.rg_choice_transaction_type_edit_data_buyer, "field 'rgChoiceTransactionTypeEditDataBuyer'", RadioGroup.class);
        target.edCompanynameEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.ed_companyname_edit_data_buyer, "field 'edCompanynameEditDataBuyer'", EditText.class);
        target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
        target.tvRegionEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.tv_region_edit_data_buyer, "field 'tvRegionEditDataBuyer'", TextView.class);
        target.edDetailedAddressEditDataBuyer = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address_edit_data_buyer, "field 'edDetailedAddressEditDataBuyer'", EditText.class);
        // Looked up as a plain View first because the same view serves both as a field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.bt_sure_addingbuyers, "field 'btSureAddingbuyers' and method 'onClick'");
        target.btSureAddingbuyers = Utils.castView(view, R.id.bt_sure_addingbuyers, "field 'btSureAddingbuyers'", Button.class);
        sureButtonView = view;
        // Forwards the clicked view, so onClick takes its bt_sure_addingbuyers branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddingBuyersActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields below stops the activity from holding its views after unbinding.
        this.target = null;

        target.edNameEditDataBuyer = null;
        target.edPhoneEditDataBuyer = null;
        target.spacerTransactionType = null;
        target.rbtCompany = null;
        target.rbtPerson = null;
        target.rgChoiceTransactionTypeEditDataBuyer = null;
        target.edCompanynameEditDataBuyer = null;
        target.linCompany = null;
        target.tvRegionEditDataBuyer = null;
        target.edDetailedAddressEditDataBuyer = null;
        target.btSureAddingbuyers = null;

        // Removing the listener drops the button's reference to the forwarding listener and,
        // through it, to the activity.
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
