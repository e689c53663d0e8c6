/*
 * Wires AddDeliverGoodsActivity to its inflated layout. The constructor looks up each view by id
 * in source and stores it in the activity's package-visible fields. It attaches debounced click
 * listeners that all forward to the single onViewClicked(View), so the activity tells clicks apart
 * by view id. The five clickable views are also kept here, so unbind() can detach their listeners
 * after clearing the activity's fields. Construct once on the UI thread after the layout exists,
 * and call unbind at most once.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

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

public class AddDeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private AddDeliverGoodsActivity target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners. lin_driver has no
   * matching activity field, so viewDriver is its only reference here.
   */
  private View viewBack;

  private View viewAddProduct;

  private View viewShippingPhotos;

  private View viewPreview;

  private View viewDriver;

  @UiThread
  public AddDeliverGoodsActivity_ViewBinding(final AddDeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description string when the id is absent from source. A
    // layout missing any of these ids therefore fails at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ltvProductList = Utils.findRequiredViewAsType(source, R.id.ltv_product_list_adddelivergoods, "field 'ltvProductList'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.img_add_product_adddelivergoods, "field 'imgAddProduct' and method 'onViewClicked'");
    target.imgAddProduct = Utils.castView(view, R.id.img_add_product_adddelivergoods, "field 'imgAddProduct'", ImageView.class);
    viewAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edConsignmentPlace = Utils.findRequiredViewAsType(source, R.id.ed_consignment_place_adddelivergoods, "field 'edConsignmentPlace'", TextView.class);
    target.edSalePlace = Utils.findRequiredViewAsType(source, R.id.ed_sale_place_adddelivergoods, "field 'edSalePlace'", TextView.class);
    target.tvDriverInformation = Utils.findRequiredViewAsType(source, R.id.tv_driver_information_adddelivergoods, "field 'tvDriverInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Shipping_photos_adddelivergoods, "field 'tvShippingPhotos' and method 'onViewClicked'");
    target.tvShippingPhotos = Utils.castView(view, R.id.tv_Shipping_photos_adddelivergoods, "field 'tvShippingPhotos'", TextView.class);
    viewShippingPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preview_adddelivergoods, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.bt_preview_adddelivergoods, "field 'btPreview'", Button.class);
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The driver row is bound for its click only. onViewClicked receives it and has to recognise
    // R.id.lin_driver itself.
    view = Utils.findRequiredView(source, R.id.lin_driver, "method 'onViewClicked'");
    viewDriver = view;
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
    AddDeliverGoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.ltvProductList = null;
    target.imgAddProduct = null;
    target.edConsignmentPlace = null;
    target.edSalePlace = null;
    target.tvDriverInformation = null;
    target.tvShippingPhotos = null;
    target.btPreview = null;

    // Listeners are removed after the fields are nulled. The anonymous listeners capture target,
    // so leaving them attached would keep the activity reachable through the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
    viewShippingPhotos.setOnClickListener(null);
    viewShippingPhotos = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
  }
}
