/*
 * Binds the five view fields of a MianHolderLogisticsNotification by id from a source view and
 * clears them again in unbind. The ids match the ones the row itself looks up in onFindViewById.
 */
package com.nordelio.zhentian.activity.chathuanxin.widget.chatrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MianHolderLogisticsNotification_ViewBinding implements Unbinder {
  private MianHolderLogisticsNotification target;

  @UiThread
  public MianHolderLogisticsNotification_ViewBinding(MianHolderLogisticsNotification target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // labels that error.
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti_wuliutongzhi, "field 'tvBiaoti'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_wuliutongzhi, "field 'tvAddress'", TextView.class);
    target.tvXingshi = Utils.findRequiredViewAsType(source, R.id.tv_xingshi_wuliutongzhi, "field 'tvXingshi'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_yujishijian, "field 'tvTime'", TextView.class);
    target.rlWuliuMain = Utils.findRequiredViewAsType(source, R.id.rl_wuliu_main, "field 'rlWuliuMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MianHolderLogisticsNotification target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBiaoti = null;
    target.tvAddress = null;
    target.tvXingshi = null;
    target.tvTime = null;
    target.rlWuliuMain = null;
  }
}
