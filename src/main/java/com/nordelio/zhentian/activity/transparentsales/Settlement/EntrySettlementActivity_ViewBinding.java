/*
 * Binds an EntrySettlementActivity to its layout. The constructor fills its view fields from
 * source by id and sends clicks on the back arrow and the confirm button to onViewClicked. unbind
 * clears those fields and both listeners once, and a second call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class EntrySettlementActivity_ViewBinding implements Unbinder {
  private EntrySettlementActivity target;

  /**
   * Raw views kept so unbind can remove the two click listeners.
   */
  private View imvBackView;
  private View sureView;

  @UiThread
  public EntrySettlementActivity_ViewBinding(EntrySettlementActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.edDaimaifei = Utils.findRequiredViewAsType(source, R.id.ed_daimaifei, "field 'edDaimaifei'", EditText.class);
    target.edDaidianfei = Utils.findRequiredViewAsType(source, R.id.ed_daidianfei, "field 'edDaidianfei'", EditText.class);
    target.edQitafei = Utils.findRequiredViewAsType(source, R.id.ed_qitafei, "field 'edQitafei'", EditText.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.tvLuFrist = Utils.findRequiredViewAsType(source, R.id.tv_lu_frist, "field 'tvLuFrist'", TextView.class);
    target.tvSendce = Utils.findRequiredViewAsType(source, R.id.tv_sendce, "field 'tvSendce'", TextView.class);
    // The confirm button has no field in the activity; it is looked up only to attach the
    // listener, so no cast is done.
    view = Utils.findRequiredView(source, R.id.bt_sure_chiccefriend, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySettlementActivity target = this.target;
    // target is set to null on the first call, which makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.edDaimaifei = null;
    target.edDaidianfei = null;
    target.edQitafei = null;
    target.heji = null;
    target.tvLuFrist = null;
    target.tvSendce = null;

    // Detaching the listeners drops their captured reference to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
