/*
 * Binds SalesRecordActivity's seventeen view fields to the inflated layout and clears them on
 * unbind. The constructor finds each view by id in source, checks its type and assigns it to the
 * matching field of target. No listeners are attached here, so unbind only has to clear the target
 * reference and the fields.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SalesRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings have
   * already been cleared.
   */
  private SalesRecordActivity target;

  @UiThread
  public SalesRecordActivity_ViewBinding(SalesRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so all
    // seventeen ids must exist in the layout with the types given here.
    target.back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number_sales_record, "field 'tvMoneyNumber'", TextView.class);
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name_sales_record, "field 'tvCreditName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_sales_record, "field 'tvCompanyName'", TextView.class);
    target.tvStallsName = Utils.findRequiredViewAsType(source, R.id.tv_stalls_name_sales_record, "field 'tvStallsName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_sales_record, "field 'tvPhoneNumber'", TextView.class);
    // The detail list is checked as CustomListView, so the view with this id in the layout must be
    // that class or a subclass of it.
    target.ltv_Detailed = Utils.findRequiredViewAsType(source, R.id.ltv_detailed_list_sales_record, "field 'ltv_Detailed'", CustomListView.class);
    target.tvTotalSalesNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_sales_number_sales_record, "field 'tvTotalSalesNumber'", TextView.class);
    target.tvAmountReceivedNumber = Utils.findRequiredViewAsType(source, R.id.tv_amount_received_number_sales_record, "field 'tvAmountReceivedNumber'", TextView.class);
    target.tvAmountCreditNumber = Utils.findRequiredViewAsType(source, R.id.tv_amount_credit_number_sales_record, "field 'tvAmountCreditNumber'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_number_sales_record, "field 'tvPaymentMethod'", TextView.class);
    target.tvSalenoNumber = Utils.findRequiredViewAsType(source, R.id.tv_saleno_number_sales_record, "field 'tvSalenoNumber'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_time_number_sales_record, "field 'tvTransactionTime'", TextView.class);
    target.tvDrawername = Utils.findRequiredViewAsType(source, R.id.tv_drawer_number_sales_record, "field 'tvDrawername'", TextView.class);
    target.tvCustomername = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_sales_record, "field 'tvCustomername'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_sales_record, "field 'tvCustomerPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRecordActivity target = this.target;
    // A second call to unbind throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that touches them after
    // unbind gets a null reference instead of a view.
    target.back = null;
    target.tvNameTitle = null;
    target.tvMoneyNumber = null;
    target.tvCreditName = null;
    target.tvCompanyName = null;
    target.tvStallsName = null;
    target.tvPhoneNumber = null;
    target.ltv_Detailed = null;
    target.tvTotalSalesNumber = null;
    target.tvAmountReceivedNumber = null;
    target.tvAmountCreditNumber = null;
    target.tvPaymentMethod = null;
    target.tvSalenoNumber = null;
    target.tvTransactionTime = null;
    target.tvDrawername = null;
    target.tvCustomername = null;
    target.tvCustomerPhone = null;
  }
}
