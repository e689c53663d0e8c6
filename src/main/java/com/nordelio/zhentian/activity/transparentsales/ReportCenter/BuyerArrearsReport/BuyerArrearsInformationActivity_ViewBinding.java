/*
 * Connects BuyerArrearsInformationActivity's fields to views found by id in a source view and
 * sends clicks on three of them to onViewClicked. The constructor looks up each required view,
 * casts it to its field type and sets debouncing click listeners on the back, receipt and bad-debt
 * views. It keeps those three views so unbind can detach the listeners. unbind nulls every field
 * and listener and may run once only.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class BuyerArrearsInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as released.
   */
  private BuyerArrearsInformationActivity target;
  /**
   * Held only so unbind can remove the click listeners of the three clickable views.
   */
  private View backView;
  private View receiptView;
  private View badDebtView;
  /**
   * Each lookup throws if its id is missing or the view has the wrong type, and the description
   * string names the field in that message.
   */
  @UiThread
  public BuyerArrearsInformationActivity_ViewBinding(final BuyerArrearsInformationActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.imgPhotoBuyer = Utils.findRequiredViewAsType(source, R.id.img_photo_buyer_buyerarrearsinformation, "field 'imgPhotoBuyer'", ImageView.class);
    target.tvNameBuyer = Utils.findRequiredViewAsType(source, R.id.tv_name_buyer_buyerarrearsinformation, "field 'tvNameBuyer'", TextView.class);
    target.tvPhoneBuyer = Utils.findRequiredViewAsType(source, R.id.tv_phone_buyer_buyerinformation, "field 'tvPhoneBuyer'", TextView.class);
    target.tvTransactionInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_information_buyerarrearsinformation, "field 'tvTransactionInformation'", TextView.class);
    target.tvAmountArrears = Utils.findRequiredViewAsType(source, R.id.tv_amount_arrears_buyerarrearsinformation, "field 'tvAmountArrears'", TextView.class);
    // One view serves as both the field and the click source, so it is found with findRequiredView
    // and then cast, instead of with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.receipt_arrears_buyerarrearsinformation, "field 'receiptArrears' and method 'onViewClicked'");
    target.receiptArrears = Utils.castView(view, R.id.receipt_arrears_buyerarrearsinformation, "field 'receiptArrears'", TextView.class);
    receiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_debt_treatment_buyerarrearsinformation, "field 'tvBadDebtTreatment' and method 'onViewClicked'");
    target.tvBadDebtTreatment = Utils.castView(view, R.id.tv_bad_debt_treatment_buyerarrearsinformation, "field 'tvBadDebtTreatment'", TextView.class);
    badDebtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_productsalesdetail, "field 'tvDataSales'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_buyer_arrears_buyerarrearsstatistics, "field 'recyclerview'", MyRecyclerViews.class);
  }
  /**
   * Call at most once; afterwards the activity's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerArrearsInformationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.imgPhotoBuyer = null;
    target.tvNameBuyer = null;
    target.tvPhoneBuyer = null;
    target.tvTransactionInformation = null;
    target.tvAmountArrears = null;
    target.receiptArrears = null;
    target.tvBadDebtTreatment = null;
    target.tvDataSales = null;
    target.recyclerview = null;
    // Listeners are removed so the kept views no longer call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    receiptView.setOnClickListener(null);
    receiptView = null;
    badDebtView.setOnClickListener(null);
    badDebtView = null;
  }
}
