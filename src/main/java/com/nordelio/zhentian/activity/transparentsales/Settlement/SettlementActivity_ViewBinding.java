/*
 * Binds the views of a SettlementActivity to its fields and wires the left-back image's click to
 * the activity's onViewClicked. The constructor looks up every view in the given source and
 * assigns it into the target activity, failing at once if any required id is absent. unbind
 * reverses this by clearing each field and detaching the click listener. It must run at most once,
 * after binding and before the activity is discarded.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null here is how a second unbind call is
   * detected.
   */
  private SettlementActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View leftBackView;

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so an error raised for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup below is required and type-checked: a missing id or a view of another class
    // fails here rather than later at first use.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_productsaleseverday_gn, "field 'tvDataSales'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_productsaleseverday_gn, "field 'tvTotalAmount'", TextView.class);
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety_quantity_productsaleseverday_gn, "field 'tvVariety'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_productsaleseverday_gn, "field 'tvSalesVolumes'", TextView.class);
    target.tvSalesWeight = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_productsaleseverday_gn, "field 'tvSalesWeight'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_productsaleseverday_gn, "field 'tvStockNumber'", TextView.class);
    target.tvStockWeigthNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_weigth_number_productsaleseverday_gn, "field 'tvStockWeigthNum'", TextView.class);
    target.tvDataSalesAmountProductsaleseverdayGn = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_productsaleseverday_gn, "field 'tvDataSalesAmountProductsaleseverdayGn'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_productsaleseverday_gn, "field 'ltvProduct'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // Guards against a double unbind; the target is cleared before its fields so a repeated call
    // always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvDataSales = null;
    target.tvTotalAmount = null;
    target.tvVariety = null;
    target.tvSalesVolumes = null;
    target.tvSalesWeight = null;
    target.tvStockNumber = null;
    target.tvStockWeigthNum = null;
    target.tvDataSalesAmountProductsaleseverdayGn = null;
    target.ltvProduct = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which would
    // otherwise remain reachable from the view.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
