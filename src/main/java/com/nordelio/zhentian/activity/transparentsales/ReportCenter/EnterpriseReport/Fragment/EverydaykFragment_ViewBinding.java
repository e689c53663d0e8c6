/*
 * Connects EverydaykFragment's annotated fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each required id in the source view, casts it to the
 * field's type and assigns it straight into the fragment's package-visible fields. It also wires
 * clicks on the date view to onViewClicked. unbind undoes this once: it nulls every field, removes
 * the click listener and drops its own reference to the fragment.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class EverydaykFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as spent.
   */
  private EverydaykFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View chooseDataView;

  @UiThread
  public EverydaykFragment_ViewBinding(final EverydaykFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is absent from the layout; the
    // date view is looked up once and cast separately because it serves both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_choose_data, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data, "field 'tvChooseData'", TextView.class);
    chooseDataView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast in one step; a missing id or a view of another
    // type throws here, inside the fragment's onCreateView.
    target.tvTotalAmountEverday = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_everday, "field 'tvTotalAmountEverday'", TextView.class);
    target.tvCargoBaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_number, "field 'tvCargoBaseNumber'", TextView.class);
    target.tvCargoBase = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvCargoBase'", TextView.class);
    target.tvSoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_sold_number, "field 'tvSoldNumber'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number, "field 'tvStockNumber'", TextView.class);
    target.tvSalesSingularNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_singular_number, "field 'tvSalesSingularNumber'", TextView.class);
    target.tvSoldWeigthNumber = Utils.findRequiredViewAsType(source, R.id.tv_sold_weigth_number, "field 'tvSoldWeigthNumber'", TextView.class);
    target.tvStockWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_weight_number, "field 'tvStockWeightNumber'", TextView.class);
    target.tvAmountPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_money, "field 'tvAmountPaidMoney'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvCreditAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount_money, "field 'tvCreditAmountMoney'", TextView.class);
    target.tvCashMoneynumber = Utils.findRequiredViewAsType(source, R.id.tv_cash_moneynumber, "field 'tvCashMoneynumber'", TextView.class);
    target.tvCreditMoneynumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_moneynumber, "field 'tvCreditMoneynumber'", TextView.class);
    target.tvOnlineMoneynumber = Utils.findRequiredViewAsType(source, R.id.tv_online_moneynumber, "field 'tvOnlineMoneynumber'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_enterprise_report_everday, "field 'ltvProduct'", CustomListView.class);
    target.tvDataSalesInformation = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_information, "field 'tvDataSalesInformation'", TextView.class);
    target.tvDataProductStatistics = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics, "field 'tvDataProductStatistics'", TextView.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount, "field 'tvDataSalesAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydaykFragment target = this.target;
    // A second call throws, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view is destroyed; the
    // fragment's handler tests tvTotalAmountEverday for exactly this null.
    target.tvChooseData = null;
    target.tvTotalAmountEverday = null;
    target.tvCargoBaseNumber = null;
    target.tvCargoBase = null;
    target.tvSoldNumber = null;
    target.tvStockNumber = null;
    target.tvSalesSingularNumber = null;
    target.tvSoldWeigthNumber = null;
    target.tvStockWeightNumber = null;
    target.tvAmountPaidMoney = null;
    target.tvCashMoney = null;
    target.tvCreditAmountMoney = null;
    target.tvCashMoneynumber = null;
    target.tvCreditMoneynumber = null;
    target.tvOnlineMoneynumber = null;
    target.ltvProduct = null;
    target.tvDataSalesInformation = null;
    target.tvDataProductStatistics = null;
    target.tvDataSalesAmount = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous click
    // listener.
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
  }
}
