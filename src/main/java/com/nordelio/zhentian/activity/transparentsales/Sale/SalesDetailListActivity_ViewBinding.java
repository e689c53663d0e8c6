/*
 * Connects SalesDetailListActivity to its layout. The constructor finds twenty-two views in
 * source, checks each against its declared class and stores it in a field of the activity. Three
 * of them, tvCancenllation and the two buttons, also get a debounced click listener that passes
 * the clicked view to the activity's onClick. These three are remembered here so their listeners
 * can be removed later. unbind clears every bound field and those listeners, and throws if it is
 * called again on the same binding. Binding must happen on the UI thread once the layout is in
 * place.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SalesDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, which both releases it and marks the binding as
   * spent.
   */
  private SalesDetailListActivity target;

  /**
   * References to the three clickable views, kept apart from the activity so unbind can still
   * detach their listeners after nulling the activity's fields.
   */
  private View viewTvCancenllation;

  private View viewBtPreviewSalesdeltaillist;

  private View viewBtSalesSalesdeltaillist;

  @UiThread
  public SalesDetailListActivity_ViewBinding(final SalesDetailListActivity target, View source) {
    this.target = target;

    View view;
    // The description uses the field name tvCancenllation, not the id
    // tv_cancenllation_order_salesdeltaillist. So if that id is absent from source, the exception
    // message names the field.
    view = Utils.findRequiredView(source, R.id.tv_cancenllation_order_salesdeltaillist, "field 'tvCancenllation' and method 'onClick'");
    target.tvCancenllation = Utils.castView(view, R.id.tv_cancenllation_order_salesdeltaillist, "field 'tvCancenllation'", TextView.class);
    viewTvCancenllation = view;
    // The debouncing listener ignores a repeat tap that lands before the previous click has been
    // handled, so one fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which looks up and class-checks in
    // one step. A missing id or a wrong class fails here, during onCreate's binding, instead of
    // later when the activity writes text.
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number_salesdeltaillist, "field 'tvMoneyNumber'", TextView.class);
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name_salesdeltaillist, "field 'tvCreditName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_salesdeltaillist, "field 'tvCompanyName'", TextView.class);
    target.tvStallsName = Utils.findRequiredViewAsType(source, R.id.tv_stalls_name_salesdeltaillist, "field 'tvStallsName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_salesdeltaillist, "field 'tvPhoneNumber'", TextView.class);
    // ltvDetailedList must be a CustomListView or a subclass of it. Any other view class carrying
    // this id makes the cast fail with an exception.
    target.ltvDetailedList = Utils.findRequiredViewAsType(source, R.id.ltv_detailed_list_salesdeltaillist, "field 'ltvDetailedList'", CustomListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_salesdeltaillist, "field 'tvMoney'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers_total_salesdeltaillist, "field 'tvNumbers'", TextView.class);
    target.tvNumbersPrice = Utils.findRequiredViewAsType(source, R.id.tv_numbers_price, "field 'tvNumbersPrice'", TextView.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sales_number_salesdeltaillist, "field 'tvTotalSale'", TextView.class);
    target.tvAmountReceived = Utils.findRequiredViewAsType(source, R.id.tv_amount_received_number_salesdeltaillist, "field 'tvAmountReceived'", TextView.class);
    target.tvAmountCredit = Utils.findRequiredViewAsType(source, R.id.tv_amount_credit_number_salesdeltaillist, "field 'tvAmountCredit'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_number_salesdeltaillist, "field 'tvPaymentMethod'", TextView.class);
    target.tvSaleno = Utils.findRequiredViewAsType(source, R.id.tv_saleno_number_salesdeltaillist, "field 'tvSaleno'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_time_number_salesdeltaillist, "field 'tvTransactionTime'", TextView.class);
    target.tvDrawer = Utils.findRequiredViewAsType(source, R.id.tv_drawer_number_salesdeltaillist, "field 'tvDrawer'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_salesdeltaillist, "field 'tvCustomer'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_salesdeltaillist, "field 'tvCustomerPhone'", TextView.class);
    // Both buttons and tvCancenllation route to the same onClick, so that method has to branch on
    // the clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist' and method 'onClick'");
    target.btPreviewSalesdeltaillist = Utils.castView(view, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist'", Button.class);
    viewBtPreviewSalesdeltaillist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist' and method 'onClick'");
    target.btSalesSalesdeltaillist = Utils.castView(view, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist'", Button.class);
    viewBtSalesSalesdeltaillist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // linBt is bound as a plain LinearLayout with no listener, so taps on it reach no method here.
    target.linBt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'linBt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    // Callers should therefore unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two activity fields are nulled so the activity no longer holds the layout's views
    // after unbinding.
    target.tvCancenllation = null;
    target.tvMoneyNumber = null;
    target.tvCreditName = null;
    target.tvCompanyName = null;
    target.tvStallsName = null;
    target.tvPhoneNumber = null;
    target.ltvDetailedList = null;
    target.tvMoney = null;
    target.tvNumbers = null;
    target.tvNumbersPrice = null;
    target.tvTotalSale = null;
    target.tvAmountReceived = null;
    target.tvAmountCredit = null;
    target.tvPaymentMethod = null;
    target.tvSaleno = null;
    target.tvTransactionTime = null;
    target.tvDrawer = null;
    target.tvCustomer = null;
    target.tvCustomerPhone = null;
    target.btPreviewSalesdeltaillist = null;
    target.btSalesSalesdeltaillist = null;
    target.linBt = null;

    // Listeners are cleared before the stored references are dropped. Each anonymous listener
    // captures the activity, and would keep it reachable through the view if left attached.
    viewTvCancenllation.setOnClickListener(null);
    viewTvCancenllation = null;
    viewBtPreviewSalesdeltaillist.setOnClickListener(null);
    viewBtPreviewSalesdeltaillist = null;
    viewBtSalesSalesdeltaillist.setOnClickListener(null);
    viewBtSalesSalesdeltaillist = null;
  }
}
