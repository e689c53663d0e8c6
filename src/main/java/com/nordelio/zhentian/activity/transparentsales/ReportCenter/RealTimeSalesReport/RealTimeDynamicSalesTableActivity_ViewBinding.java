/*
 * Connects RealTimeDynamicSalesTableActivity's annotated fields to views in its inflated layout,
 * and routes clicks on the back icon and the change-base text to onViewClicked. The constructor
 * runs when the activity calls ButterKnife.bind, and unbind reverses it by clearing the target's
 * view fields and both click listeners. Each lookup is required: a missing id, or a view of the
 * wrong class, throws with the quoted field description in the message, so layout changes must
 * keep every bound id.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport;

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

public class RealTimeDynamicSalesTableActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fields; unbind sets it to null to mark the bindings as
   * released.
   */
  private RealTimeDynamicSalesTableActivity target;

  /**
   * The two clickable views are kept separately so that unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View imvActionbarLeftBackView;
  private View tvChangeBaseView;

  @UiThread
  public RealTimeDynamicSalesTableActivity_ViewBinding(final RealTimeDynamicSalesTableActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of the typed lookup because the plain View is also
    // needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    imvActionbarLeftBackView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name_realtimedynamicsalestable, "field 'tvMarketName'", TextView.class);
    target.tvRealTimeInventoryDynamics = Utils.findRequiredViewAsType(source, R.id.tv_real_time_inventory_dynamics_realtimedynamicsalestable, "field 'tvRealTimeInventoryDynamics'", TextView.class);
    target.ltvInventoryList = Utils.findRequiredViewAsType(source, R.id.ltv_inventory_list_realtimedynamicsalestable, "field 'ltvInventoryList'", CustomListView.class);
    target.tvSoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_sold_number_realtimedynamicsalestable, "field 'tvSoldNumber'", TextView.class);
    target.tvSoldWeight = Utils.findRequiredViewAsType(source, R.id.tv_sold_weight_realtimedynamicsalestable, "field 'tvSoldWeight'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_realtimedynamicsalestable, "field 'tvStockNumber'", TextView.class);
    target.tvStockWeight = Utils.findRequiredViewAsType(source, R.id.tv_stock_weight_realtimedynamicsalestable, "field 'tvStockWeight'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    // The lookup, cast and listener steps for tvChangeBase match those for the back icon, and both
    // clicks go to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_change_base_realtimedynamicsalestable, "field 'tvChangeBase' and method 'onViewClicked'");
    target.tvChangeBase = Utils.castView(view, R.id.tv_change_base_realtimedynamicsalestable, "field 'tvChangeBase'", TextView.class);
    tvChangeBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesDynamics = Utils.findRequiredViewAsType(source, R.id.tv_sales_dynamics_realtimedynamicsalestable, "field 'tvSalesDynamics'", TextView.class);
    target.ltvSalesDynamics = Utils.findRequiredViewAsType(source, R.id.ltv_sales_dynamics_realtimedynamicsalestable, "field 'ltvSalesDynamics'", CustomListView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeDynamicSalesTableActivity target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fields are reset, so an exception later in this method still
    // leaves the bindings marked as released.
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvMarketName = null;
    target.tvRealTimeInventoryDynamics = null;
    target.ltvInventoryList = null;
    target.tvSoldNumber = null;
    target.tvSoldWeight = null;
    target.tvStockNumber = null;
    target.tvStockWeight = null;
    target.tvSystemName = null;
    target.tvChangeBase = null;
    target.tvSalesDynamics = null;
    target.ltvSalesDynamics = null;
    target.imageView6 = null;

    // Removing the listeners stops these views from keeping a reference back to the activity
    // through the anonymous click handlers.
    imvActionbarLeftBackView.setOnClickListener(null);
    imvActionbarLeftBackView = null;
    tvChangeBaseView.setOnClickListener(null);
    tvChangeBaseView = null;
  }
}
