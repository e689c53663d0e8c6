/*
 * Wires the views of a ClearingBillReportActivity layout into the activity's fields. Clicks on the
 * back icon, the right-hand title text and the preview button all go to the activity's single
 * onViewClicked method. The constructor finds every view by id in the given root and fails if a
 * view is absent or has the wrong type. unbind reverses this by nulling each field and removing
 * the three click listeners. Construct once per layout, then call unbind at most once, because a
 * second call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport;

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

public class ClearingBillReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ClearingBillReportActivity target;

  /**
   * The three view fields keep the clickable views so unbind can still remove their listeners
   * after the activity's own fields are cleared.
   */
  private View backView;

  private View rightView;

  private View previewView;

  @UiThread
  public ClearingBillReportActivity_ViewBinding(final ClearingBillReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string only
    // names the field and method in that error. castView then checks that the view has the
    // expected type.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled and re-enabled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining plain views need no listener, so each is found and type-checked in one step.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_productsaleseverday_gn, "field 'tvTotalAmount'", TextView.class);
    target.tvDataProductStatistics = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics, "field 'tvDataProductStatistics'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_settlement_gn, "field 'ltvProduct'", CustomListView.class);
    target.tvNumberTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_number_total_product, "field 'tvNumberTotalProduct'", TextView.class);
    target.tvWeightTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_weight_total_product, "field 'tvWeightTotalProduct'", TextView.class);
    target.tvMoneyTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_money_total_product, "field 'tvMoneyTotalProduct'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBillTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_total_money, "field 'tvBillTotalMoney'", TextView.class);
    target.tvFahuoJidi = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_jidi, "field 'tvFahuoJidi'", TextView.class);
    target.tvFahuorenName = Utils.findRequiredViewAsType(source, R.id.tv_fahuoren_name, "field 'tvFahuorenName'", TextView.class);
    target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
    target.tvMarcketName = Utils.findRequiredViewAsType(source, R.id.tv_marcket_name, "field 'tvMarcketName'", TextView.class);
    target.tvJiesuanren = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanren, "field 'tvJiesuanren'", TextView.class);
    target.tvTimeJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_time_jiesuan, "field 'tvTimeJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist' and method 'onViewClicked'");
    target.btPreviewSalesdeltaillist = Utils.castView(view, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist'", Button.class);
    previewView = view;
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
    ClearingBillReportActivity target = this.target;
    // Reading the field into a local first lets the method null this.target before it clears the
    // views. A second unbind then finds null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvTotalAmount = null;
    target.tvDataProductStatistics = null;
    target.ltvProduct = null;
    target.tvNumberTotalProduct = null;
    target.tvWeightTotalProduct = null;
    target.tvMoneyTotalProduct = null;
    target.tvTotalMoney = null;
    target.tvBillTotalMoney = null;
    target.tvFahuoJidi = null;
    target.tvFahuorenName = null;
    target.tvFahuoTime = null;
    target.tvMarcketName = null;
    target.tvJiesuanren = null;
    target.tvTimeJiesuan = null;
    target.btPreviewSalesdeltaillist = null;

    // The listeners are removed through the saved views because the target fields were nulled
    // above. If they were left in place, the views would keep referencing the anonymous listeners,
    // and through them the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
