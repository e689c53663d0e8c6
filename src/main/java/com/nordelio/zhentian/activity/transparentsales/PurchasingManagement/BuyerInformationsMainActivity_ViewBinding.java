/*
 * Connects BuyerInformationsMainActivity to its layout. The constructor looks up each bound view
 * by id under source, casts it to the field's type, stores it in the activity, and puts click
 * listeners on four of those views that call onViewClicked. It keeps those four views so that
 * unbind can remove their listeners later. unbind nulls the activity's view fields and the
 * listeners, and it can run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class BuyerInformationsMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that is already undone.
   */
  private BuyerInformationsMainActivity target;

  /**
   * Held only so unbind can remove the back view's click listener; editView, historyView and
   * receivedView play the same role.
   */
  private View backView;

  private View editView;

  private View historyView;

  private View receivedView;

  /**
   * Views are read and given listeners here, so this must run on the main thread.
   */
  @UiThread
  public BuyerInformationsMainActivity_ViewBinding(final BuyerInformationsMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that also get a listener are found once as a plain View and then cast, so the same
    // instance serves the field and the listener; the string names the field and method for the
    // library's message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores another click that comes before the current one has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one step.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imghead_portrait = Utils.findRequiredViewAsType(source, R.id.img_photo_buyer_buyerinformation, "field 'imghead_portrait'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name_buyer_buyerinformation, "field 'tvname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_buyer_buyerinformation, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_data_buyer_information, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit_data_buyer_information, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_history_buyer_information, "field 'tvhistory' and method 'onViewClicked'");
    target.tvhistory = Utils.castView(view, R.id.tv_payment_history_buyer_information, "field 'tvhistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgDataChoice = Utils.findRequiredViewAsType(source, R.id.rg_data_choice_buyer_buyerinformation, "field 'rgDataChoice'", RadioGroup.class);
    target.tvTotalTransaaction = Utils.findRequiredViewAsType(source, R.id.tv_Total_transaaction, "field 'tvTotalTransaaction'", TextView.class);
    target.tvTotalTransaactionMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_transaaction_money, "field 'tvTotalTransaactionMoney'", TextView.class);
    target.tvAmountInArrearsMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_in_arrears_money, "field 'tvAmountInArrearsMoney'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amountbuyer_information, "field 'tvTransactionAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_payment_received_buyer_buyerinformation, "field 'bt_received' and method 'onViewClicked'");
    target.bt_received = Utils.castView(view, R.id.bt_payment_received_buyer_buyerinformation, "field 'bt_received'", Button.class);
    receivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here for the list or the radio group, because the activity adds those
    // itself in setupListeners.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_buyer_informations, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerInformationsMainActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding lets go of the activity before the fields below are nulled.
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.imghead_portrait = null;
    target.tvname = null;
    target.tvPhone = null;
    target.tvEdit = null;
    target.tvhistory = null;
    target.rgDataChoice = null;
    target.tvTotalTransaaction = null;
    target.tvTotalTransaactionMoney = null;
    target.tvAmountInArrearsMoney = null;
    target.tvTransactionAmount = null;
    target.bt_received = null;
    target.recyclerview = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    receivedView.setOnClickListener(null);
    receivedView = null;
  }
}
