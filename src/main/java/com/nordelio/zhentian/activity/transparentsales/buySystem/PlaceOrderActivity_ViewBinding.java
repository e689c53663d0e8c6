/*
 * Wires PlaceOrderActivity's views by resource id and routes clicks on the two payment radio
 * buttons and the submit button to its onClick. The views that get listeners are kept in fields,
 * so unbind can detach those listeners as well as null the activity's fields.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  private View viewRbtWeixin;

  private View viewBrtZhifubao;

  private View viewBtSuerPaySubmit;

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // findRequiredView followed by castView is used where the view also needs a listener; the
    // description string names both the field and the method for the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rbt_weixin, "field 'rbtWeixin' and method 'onClick'");
    target.rbtWeixin = Utils.castView(view, R.id.rbt_weixin, "field 'rbtWeixin'", RadioButton.class);
    viewRbtWeixin = view;
    // DebouncingOnClickListener drops a click arriving in quick succession after another, so a
    // fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brt_zhifubao, "field 'brtZhifubao' and method 'onClick'");
    target.brtZhifubao = Utils.castView(view, R.id.brt_zhifubao, "field 'brtZhifubao'", RadioButton.class);
    viewBrtZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.layoutRecomment = Utils.findRequiredView(source, R.id.layout_recomment, "field 'layoutRecomment'");
    view = Utils.findRequiredView(source, R.id.bt_suer_pay_submit, "field 'btSuerPaySubmit' and method 'onClick'");
    target.btSuerPaySubmit = Utils.castView(view, R.id.bt_suer_pay_submit, "field 'btSuerPaySubmit'", Button.class);
    viewBtSuerPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderName = null;
    target.tvOrderTime = null;
    target.tvOrderMoney = null;
    target.rbtWeixin = null;
    target.brtZhifubao = null;
    target.mSpinner = null;
    target.layoutRecomment = null;
    target.btSuerPaySubmit = null;

    // Removing the listeners drops the views' references to this binding and, through the
    // anonymous listeners, to the activity.
    viewRbtWeixin.setOnClickListener(null);
    viewRbtWeixin = null;
    viewBrtZhifubao.setOnClickListener(null);
    viewBrtZhifubao = null;
    viewBtSuerPaySubmit.setOnClickListener(null);
    viewBtSuerPaySubmit = null;
  }
}
