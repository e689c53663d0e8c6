/*
 * Wires the settlement order screen's views into the activity's fields and routes its clicks, then
 * undoes both on unbind. The constructor looks up every view by id under the source view; five of
 * them (the back image, the two radio buttons, and the preview and sales buttons) also get a
 * listener that forwards to the single target.onViewClicked, which must tell them apart by the
 * clicked view. Each of those five views is also kept in a private field so unbind can detach its
 * listener after the activity's fields are nulled. unbind can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SettlementOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the already-unbound flag.
   */
  private SettlementOrderActivity target;

  /**
   * Raw references kept only so unbind can remove the click listeners; the typed copies live on
   * the activity.
   */
  private View backView;
  private View ziyingView;
  private View daimaiView;
  private View previewView;
  private View salesView;

  @UiThread
  public SettlementOrderActivity_ViewBinding(SettlementOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view feeds both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it, and fails with the
    // field name otherwise.
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows too quickly on an earlier one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with no listener; each throws, naming its field, when the layout lacks the id
    // or the view has another type.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDataProductStatistics = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics, "field 'tvDataProductStatistics'", TextView.class);
    target.tvSalesType = Utils.findRequiredViewAsType(source, R.id.tv_sales_type, "field 'tvSalesType'", TextView.class);
    target.relAs = Utils.findRequiredViewAsType(source, R.id.rel_as, "field 'relAs'", RelativeLayout.class);
    target.linBs = Utils.findRequiredViewAsType(source, R.id.lin_bs, "field 'linBs'", LinearLayout.class);
    // The field name differs from the id here, so the description uses the field name to point at
    // the activity member.
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_settlement_gn, "field 'ltvProduct'", CustomListView.class);
    target.tvNumberTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_number_total_product, "field 'tvNumberTotalProduct'", TextView.class);
    target.tvWeightTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_weight_total_product, "field 'tvWeightTotalProduct'", TextView.class);
    target.tvMoneyTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_money_total_product, "field 'tvMoneyTotalProduct'", TextView.class);
    target.linAs = Utils.findRequiredViewAsType(source, R.id.lin_as, "field 'linAs'", LinearLayout.class);
    target.rlLuruFee = Utils.findRequiredViewAsType(source, R.id.rl_luru_fee, "field 'rlLuruFee'", RelativeLayout.class);
    // Both radio buttons route to the same onViewClicked as the buttons, so the handler learns
    // which one was picked only from the clicked view.
    view = Utils.findRequiredView(source, R.id.radio_ziying, "field 'radioZiying' and method 'onViewClicked'");
    target.radioZiying = Utils.castView(view, R.id.radio_ziying, "field 'radioZiying'", RadioButton.class);
    ziyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_daimai, "field 'radioDaiMai' and method 'onViewClicked'");
    target.radioDaiMai = Utils.castView(view, R.id.radio_daimai, "field 'radioDaiMai'", RadioButton.class);
    daimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No subclass is requested for these three layouts, so the activity holds them as plain Views
    // and reaches them only through View methods.
    target.layoutDaimai = Utils.findRequiredView(source, R.id.layout_daimai, "field 'layoutDaimai'");
    target.layoutJinchang = Utils.findRequiredView(source, R.id.layout_jinchang, "field 'layoutJinchang'");
    target.layoutZhuangxie = Utils.findRequiredView(source, R.id.layout_zhuangxie, "field 'layoutZhuangxie'");
    target.edDaimai = Utils.findRequiredViewAsType(source, R.id.ed_daimai, "field 'edDaimai'", EditText.class);
    target.edJinchang = Utils.findRequiredViewAsType(source, R.id.ed_jinchang, "field 'edJinchang'", EditText.class);
    target.edZhuangxie = Utils.findRequiredViewAsType(source, R.id.ed_zhuangxie, "field 'edZhuangxie'", EditText.class);
    target.edOter = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOter'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.edDaidianfei = Utils.findRequiredViewAsType(source, R.id.ed_daidianfei, "field 'edDaidianfei'", EditText.class);
    target.tvFeeTotalSettl = Utils.findRequiredViewAsType(source, R.id.tv_fee_total_settl, "field 'tvFeeTotalSettl'", TextView.class);
    target.tvFeeFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fee_fangshi, "field 'tvFeeFangshi'", TextView.class);
    // The preview and sales buttons share onViewClicked with the other clickable views; the
    // handler separates them by the clicked view.
    view = Utils.findRequiredView(source, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist' and method 'onViewClicked'");
    target.btPreviewSalesdeltaillist = Utils.castView(view, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist'", Button.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist' and method 'onViewClicked'");
    target.btSalesSalesdeltaillist = Utils.castView(view, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist'", Button.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup; it has no listener, so unbind needs no raw reference for it.
    target.linBt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'linBt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementOrderActivity target = this.target;
    // Reading and nulling the field first makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvDataProductStatistics = null;
    target.tvSalesType = null;
    target.relAs = null;
    target.linBs = null;
    target.ltvProduct = null;
    target.tvNumberTotalProduct = null;
    target.tvWeightTotalProduct = null;
    target.tvMoneyTotalProduct = null;
    target.linAs = null;
    target.rlLuruFee = null;
    target.radioZiying = null;
    target.radioDaiMai = null;
    target.layoutDaimai = null;
    target.layoutJinchang = null;
    target.layoutZhuangxie = null;
    target.edDaimai = null;
    target.edJinchang = null;
    target.edZhuangxie = null;
    target.edOter = null;
    target.tvTotal = null;
    target.edDaidianfei = null;
    target.tvFeeTotalSettl = null;
    target.tvFeeFangshi = null;
    target.btPreviewSalesdeltaillist = null;
    target.btSalesSalesdeltaillist = null;
    target.linBt = null;

    // Removing each listener drops the anonymous listener that holds the activity, so these views
    // no longer keep it reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    ziyingView.setOnClickListener(null);
    ziyingView = null;
    daimaiView.setOnClickListener(null);
    daimaiView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    salesView.setOnClickListener(null);
    salesView = null;
  }
}
