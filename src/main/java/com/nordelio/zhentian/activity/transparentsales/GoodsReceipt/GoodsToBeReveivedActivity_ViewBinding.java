/*
 * Connects GoodsToBeReveivedActivity's annotated fields and click handlers to views found under a
 * source view, and later disconnects them. The constructor looks up each id, checks its class and
 * stores the view in the target's field. For the seven clickable views it also attaches a
 * debouncing listener that calls onViewClicked or onViewClickeds, and keeps the view in a field of
 * its own. unbind clears the target's fields, removes those listeners and drops the target, so it
 * can succeed only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class GoodsToBeReveivedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind treats null as the sign that the bindings
   * are already cleared.
   */
  private GoodsToBeReveivedActivity target;

  /**
   * Each clickable view is stored here as well as in the target. This lets unbind still reach it
   * to remove its listener after the target's fields have been nulled.
   */
  private View viewActionbarLeftBack;

  private View viewDifference;

  private View viewSureReceived;

  private View viewGetCar1;

  private View viewGetCar2;

  private View viewGetCar3;

  private View viewGetCar4;

  @UiThread
  public GoodsToBeReveivedActivity_ViewBinding(final GoodsToBeReveivedActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable id. It is found untyped first, so the same object can be
    // cast into the target field and also kept for unbind.
    View view;
    // The description string names the field and method. findRequiredView puts it in the
    // IllegalStateException it throws if the id is absent from source, and castView does the same
    // when the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewActionbarLeftBack = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind removes the listener. DebouncingOnClickListener uses one enabled flag
    // shared by every such listener. After a click, any further click on any bound view is dropped
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler need only the typed lookup. If a lookup throws, binding stops there,
    // and fields assigned earlier in the sequence stay set.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_goodstobereveiced, "field 'tvCompanyName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_goodstobereveiced, "field 'tvState'", TextView.class);
    // The lookup checks that the view is an instance of the app's CustomListView class, not just
    // any list view.
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_goodstobereveiced, "field 'ltvProduct'", CustomListView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_goodstobereveiced, "field 'tvDriverName'", TextView.class);
    target.tvLicensePlateNumbers = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_numbers_goodstobereveiced, "field 'tvLicensePlateNumbers'", TextView.class);
    target.tvPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phone_numbers_goodstobereveiced, "field 'tvPhoneNumbers'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money_goodstobereveiced, "field 'tvFreightMoney'", TextView.class);
    target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money_goodstobereveiced, "field 'tvAdvanceMoney'", TextView.class);
    target.tvTopayMoney = Utils.findRequiredViewAsType(source, R.id.tv_topay_money_goodstobereveiced, "field 'tvTopayMoney'", TextView.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name_goodstobereveiced, "field 'tvMarketName'", TextView.class);
    target.tvBaseNameNumbers = Utils.findRequiredViewAsType(source, R.id.tv_base_name_numbers_goodstobereveiced, "field 'tvBaseNameNumbers'", TextView.class);
    target.tvDeliveryManname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_manname_goodstobereveiced, "field 'tvDeliveryManname'", TextView.class);
    target.tvDeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime_goodstobereveiced, "field 'tvDeliverytime'", TextView.class);
    target.imgCar1 = Utils.findRequiredViewAsType(source, R.id.img_car_1_goodstobereveiced, "field 'imgCar1'", ImageView.class);
    target.imgCar2 = Utils.findRequiredViewAsType(source, R.id.img_car_2_goodstobereveiced, "field 'imgCar2'", ImageView.class);
    target.imgCar3 = Utils.findRequiredViewAsType(source, R.id.img_car_3_goodstobereveiced, "field 'imgCar3'", ImageView.class);
    target.imgCar4 = Utils.findRequiredViewAsType(source, R.id.img_car_4_goodstobereveiced, "field 'imgCar4'", ImageView.class);
    target.rltGoodsReceipt = Utils.findRequiredViewAsType(source, R.id.rlt_goods_receipt_goodstobereveiced, "field 'rltGoodsReceipt'", RelativeLayout.class);
    // Both bottom buttons call onViewClickeds. That method chooses its case from v.getId(), so the
    // two listeners differ only in the view they are attached to.
    view = Utils.findRequiredView(source, R.id.bt_difference_goodstobereveiced, "field 'btDifference' and method 'onViewClickeds'");
    target.btDifference = Utils.castView(view, R.id.bt_difference_goodstobereveiced, "field 'btDifference'", Button.class);
    viewDifference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickeds(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure_received_goodstobereveiced, "field 'btSureReceived' and method 'onViewClickeds'");
    target.btSureReceived = Utils.castView(view, R.id.bt_sure_received_goodstobereveiced, "field 'btSureReceived'", Button.class);
    viewSureReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickeds(v);
      }
    });
    // The four photo slots share onViewClicked with the back arrow. The tapped view is passed as
    // v, so its id selects the case.
    view = Utils.findRequiredView(source, R.id.img_get_car_1_goodstobereveiced, "field 'imgGetCar1Goodstobereveiced' and method 'onViewClicked'");
    target.imgGetCar1Goodstobereveiced = Utils.castView(view, R.id.img_get_car_1_goodstobereveiced, "field 'imgGetCar1Goodstobereveiced'", ImageView.class);
    viewGetCar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_get_car_2_goodstobereveiced, "field 'imgGetCar2Goodstobereveiced' and method 'onViewClicked'");
    target.imgGetCar2Goodstobereveiced = Utils.castView(view, R.id.img_get_car_2_goodstobereveiced, "field 'imgGetCar2Goodstobereveiced'", ImageView.class);
    viewGetCar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_get_car_3_goodstobereveiced, "field 'imgGetCar3Goodstobereveiced' and method 'onViewClicked'");
    target.imgGetCar3Goodstobereveiced = Utils.castView(view, R.id.img_get_car_3_goodstobereveiced, "field 'imgGetCar3Goodstobereveiced'", ImageView.class);
    viewGetCar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_get_car_4_goodstobereveiced, "field 'imgGetCar4Goodstobereveiced' and method 'onViewClicked'");
    target.imgGetCar4Goodstobereveiced = Utils.castView(view, R.id.img_get_car_4_goodstobereveiced, "field 'imgGetCar4Goodstobereveiced'", ImageView.class);
    viewGetCar4 = view;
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
    GoodsToBeReveivedActivity target = this.target;
    // A second call throws instead of clearing fields again. The target is copied into a local
    // first, so the check and the clearing act on the same value after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads a bound field gets null rather than a view.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvCompanyName = null;
    target.tvState = null;
    target.ltvProduct = null;
    target.tvDriverName = null;
    target.tvLicensePlateNumbers = null;
    target.tvPhoneNumbers = null;
    target.tvFreightMoney = null;
    target.tvAdvanceMoney = null;
    target.tvTopayMoney = null;
    target.tvMarketName = null;
    target.tvBaseNameNumbers = null;
    target.tvDeliveryManname = null;
    target.tvDeliverytime = null;
    target.imgCar1 = null;
    target.imgCar2 = null;
    target.imgCar3 = null;
    target.imgCar4 = null;
    target.rltGoodsReceipt = null;
    target.btDifference = null;
    target.btSureReceived = null;
    target.imgGetCar1Goodstobereveiced = null;
    target.imgGetCar2Goodstobereveiced = null;
    target.imgGetCar3Goodstobereveiced = null;
    target.imgGetCar4Goodstobereveiced = null;

    // Listeners are removed through the views kept in this class, because the target's fields were
    // nulled above. Removing them breaks the reference from each view to the activity that its
    // anonymous listener holds.
    viewActionbarLeftBack.setOnClickListener(null);
    viewActionbarLeftBack = null;
    viewDifference.setOnClickListener(null);
    viewDifference = null;
    viewSureReceived.setOnClickListener(null);
    viewSureReceived = null;
    viewGetCar1.setOnClickListener(null);
    viewGetCar1 = null;
    viewGetCar2.setOnClickListener(null);
    viewGetCar2 = null;
    viewGetCar3.setOnClickListener(null);
    viewGetCar3 = null;
    viewGetCar4.setOnClickListener(null);
    viewGetCar4 = null;
  }
}
