/*
 * Connects SalesBillingActivity to its layout. The constructor looks up twelve views in source,
 * checks each against its declared class and stores it in a field of the activity. Five of those
 * views also get a debounced click listener that passes the clicked view to the activity's
 * onViewClicked. Those five views are also kept in this object's own fields, so unbind can detach
 * their listeners later. The binding must be built on the UI thread after the layout exists, and
 * unbind works only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SalesBillingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private SalesBillingActivity target;

  /**
   * The clickable views are held here as well as in the activity so that unbind can still reach
   * them after it has nulled the activity's fields.
   */
  private View viewImvActionbarLeftBack;

  private View viewImgAddProductSalesbilling;

  private View viewTvBuyerAddSalesbilling;

  private View viewBtPreviewSalesbilling;

  private View viewBtSalesSalesbilling;

  @UiThread
  public SalesBillingActivity_ViewBinding(final SalesBillingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not under source. The description
    // string names the field and the method, so the error message points at what could not be
    // bound.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    // Stored only so unbind can remove this view's listener.
    viewImvActionbarLeftBack = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the class check
    // in one call. A view of the wrong class fails here at bind time rather than at first use.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.productNameAdddelivergoods = Utils.findRequiredViewAsType(source, R.id.product_name_adddelivergoods, "field 'productNameAdddelivergoods'", TextView.class);
    target.tvProductNumberWeigthSalesbilling = Utils.findRequiredViewAsType(source, R.id.tv_product_number_weigth_salesbilling, "field 'tvProductNumberWeigthSalesbilling'", TextView.class);
    target.tvUnitCostSalesbilling = Utils.findRequiredViewAsType(source, R.id.tv_unit_cost_salesbilling, "field 'tvUnitCostSalesbilling'", TextView.class);
    target.tvAmountMoneyAdddelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_amount_money_adddelivergoods, "field 'tvAmountMoneyAdddelivergoods'", TextView.class);
    target.ltvProductListSalesbilling = Utils.findRequiredViewAsType(source, R.id.ltv_product_list_salesbilling, "field 'ltvProductListSalesbilling'", CustomListView.class);
    // All five listeners call the same onViewClicked, so the activity has to tell the views apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.img_add_product_salesbilling, "field 'imgAddProductSalesbilling' and method 'onViewClicked'");
    target.imgAddProductSalesbilling = Utils.castView(view, R.id.img_add_product_salesbilling, "field 'imgAddProductSalesbilling'", ImageView.class);
    viewImgAddProductSalesbilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_add_salesbilling, "field 'tvBuyerAddSalesbilling' and method 'onViewClicked'");
    target.tvBuyerAddSalesbilling = Utils.castView(view, R.id.tv_buyer_add_salesbilling, "field 'tvBuyerAddSalesbilling'", TextView.class);
    viewTvBuyerAddSalesbilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preview_salesbilling, "field 'btPreviewSalesbilling' and method 'onViewClicked'");
    target.btPreviewSalesbilling = Utils.castView(view, R.id.bt_preview_salesbilling, "field 'btPreviewSalesbilling'", Button.class);
    viewBtPreviewSalesbilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales_salesbilling, "field 'btSalesSalesbilling' and method 'onViewClicked'");
    target.btSalesSalesbilling = Utils.castView(view, R.id.bt_sales_salesbilling, "field 'btSalesSalesbilling'", Button.class);
    viewBtSalesSalesbilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesBillingActivity target = this.target;
    // Reading target into a local and clearing the field first means any later unbind call stops
    // here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout while the activity
    // object itself may live on.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.productNameAdddelivergoods = null;
    target.tvProductNumberWeigthSalesbilling = null;
    target.tvUnitCostSalesbilling = null;
    target.tvAmountMoneyAdddelivergoods = null;
    target.ltvProductListSalesbilling = null;
    target.imgAddProductSalesbilling = null;
    target.tvBuyerAddSalesbilling = null;
    target.btPreviewSalesbilling = null;
    target.btSalesSalesbilling = null;
    target.tvMoneyTotal = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    viewImvActionbarLeftBack.setOnClickListener(null);
    viewImvActionbarLeftBack = null;
    viewImgAddProductSalesbilling.setOnClickListener(null);
    viewImgAddProductSalesbilling = null;
    viewTvBuyerAddSalesbilling.setOnClickListener(null);
    viewTvBuyerAddSalesbilling = null;
    viewBtPreviewSalesbilling.setOnClickListener(null);
    viewBtPreviewSalesbilling = null;
    viewBtSalesSalesbilling.setOnClickListener(null);
    viewBtSalesSalesbilling = null;
  }
}
