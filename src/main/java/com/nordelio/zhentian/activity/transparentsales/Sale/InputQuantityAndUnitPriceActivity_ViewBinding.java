/*
 * Connects InputQuantityAndUnitPriceActivity to the views of its layout and undoes that connection
 * later. The constructor looks up each view by id under the given root and casts it to the
 * expected widget type. It stores most of the views on the activity's fields, and it sends clicks
 * on five views to the activity's single onViewClicked. Those five clickable views are also held
 * here, so that unbind can detach their listeners. unbind clears every field and listener and may
 * run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class InputQuantityAndUnitPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InputQuantityAndUnitPriceActivity target;

  /**
   * The five held views exist only so unbind can remove their click listeners; the delete button
   * and money-dialog view have no field on the activity.
   */
  private View viewImvActionbarLeftBack;

  private View viewBtSure;

  private View viewTvWeightUnit;

  private View viewBtDelete;

  private View viewTvMoneyDialog;

  /**
   * Must run on the UI thread; source is the root under which every id is searched, and a missing
   * required view raises an error naming the field or method in the description string.
   */
  @UiThread
  public InputQuantityAndUnitPriceActivity_ViewBinding(final InputQuantityAndUnitPriceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewImvActionbarLeftBack = view;
    // ButterKnife's debouncing listener drops a further click posted in the same frame, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only get a field and no listener, so findRequiredViewAsType does the lookup and
    // cast in one step and nothing is kept here.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_inputquantityandunitprice, "field 'tvTotalAmount'", TextView.class);
    target.edNumbers = Utils.findRequiredViewAsType(source, R.id.ed_numbers_inputquantityandunitprice, "field 'edNumbers'", EditText.class);
    target.edWeightnumbers = Utils.findRequiredViewAsType(source, R.id.ed_weightnumbers_inputquantityandunitprice, "field 'edWeightnumbers'", EditText.class);
    target.edUnitNumbers = Utils.findRequiredViewAsType(source, R.id.ed_unit_numbers_inputquantityandunitprice, "field 'edUnitNumbers'", EditText.class);
    target.tvUnitPriceName = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_name_inputquantityandunitprice, "field 'tvUnitPriceName'", TextView.class);
    // The cast checks against EditText, so the layout's view with this id must be an EditText or
    // binding fails.
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost_inputquantityandunitprice, "field 'tvCost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sure_inputquantityandunitprice, "field 'btSureInputquantityandunitprice' and method 'onViewClicked'");
    target.btSureInputquantityandunitprice = Utils.castView(view, R.id.bt_sure_inputquantityandunitprice, "field 'btSureInputquantityandunitprice'", Button.class);
    viewBtSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_unit, "field 'tvWeightUnit' and method 'onViewClicked'");
    target.tvWeightUnit = Utils.castView(view, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    viewTvWeightUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.bt_delete_inputquantityandunitprice, "method 'onViewClicked'");
    viewBtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_dialog, "method 'onViewClicked'");
    viewTvMoneyDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputQuantityAndUnitPriceActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvProductName = null;
    target.tvTotalAmount = null;
    target.edNumbers = null;
    target.edWeightnumbers = null;
    target.edUnitNumbers = null;
    target.tvUnitPriceName = null;
    target.tvCost = null;
    target.btSureInputquantityandunitprice = null;
    target.tvWeightUnit = null;

    // The listeners capture the activity, so they are removed before the held views are released.
    viewImvActionbarLeftBack.setOnClickListener(null);
    viewImvActionbarLeftBack = null;
    viewBtSure.setOnClickListener(null);
    viewBtSure = null;
    viewTvWeightUnit.setOnClickListener(null);
    viewTvWeightUnit = null;
    viewBtDelete.setOnClickListener(null);
    viewBtDelete = null;
    viewTvMoneyDialog.setOnClickListener(null);
    viewTvMoneyDialog = null;
  }
}
