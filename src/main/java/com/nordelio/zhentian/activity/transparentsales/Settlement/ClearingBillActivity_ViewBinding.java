/*
 * Wires a ClearingBillActivity to its layout. The constructor finds each view by id inside the
 * given root, casts it and stores it in the activity's fields, and sends clicks from the preview
 * and sales buttons to the activity's onClick. unbind undoes this by clearing every field it set
 * and removing both click listeners, and it may run only once per binding. A required view whose
 * id is absent, or whose type does not match, makes the lookup throw during construction, so the
 * layout and the field list must stay in step.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class ClearingBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ClearingBillActivity target;

  /**
   * The two button views are kept here as well as in the activity so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View btPreviewView;
  private View btSalesView;

  /**
   * Runs on the UI thread; every lookup below is required, so construction throws at the first id
   * the layout lacks.
   */
  @UiThread
  public ClearingBillActivity_ViewBinding(ClearingBillActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error message that a failed lookup or cast
    // produces; it does not affect binding.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_productsaleseverday_gn, "field 'tvTotalAmount'", TextView.class);
    target.tvDataProductStatistics = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics, "field 'tvDataProductStatistics'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_settlement_gn, "field 'ltvProduct'", CustomListView.class);
    target.tvNumberTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_number_total_product, "field 'tvNumberTotalProduct'", TextView.class);
    target.tvWeightTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_weight_total_product, "field 'tvWeightTotalProduct'", TextView.class);
    target.tvMoneyTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_money_total_product, "field 'tvMoneyTotalProduct'", TextView.class);
    target.tvBillTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_total_money, "field 'tvBillTotalMoney'", TextView.class);
    target.tvFahuoJidi = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_jidi, "field 'tvFahuoJidi'", TextView.class);
    target.tvFahuorenName = Utils.findRequiredViewAsType(source, R.id.tv_fahuoren_name, "field 'tvFahuorenName'", TextView.class);
    target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
    target.tvMarcketName = Utils.findRequiredViewAsType(source, R.id.tv_marcket_name, "field 'tvMarcketName'", TextView.class);
    target.tvDaidian = Utils.findRequiredViewAsType(source, R.id.tv_daidian, "field 'tvDaidian'", TextView.class);
    target.tvSaleWay = Utils.findRequiredViewAsType(source, R.id.tv_sale_way, "field 'tvSaleWay'", TextView.class);
    target.tvDaimai = Utils.findRequiredViewAsType(source, R.id.tv_daimai, "field 'tvDaimai'", TextView.class);
    target.tvJinchang = Utils.findRequiredViewAsType(source, R.id.tv_jinchang, "field 'tvJinchang'", TextView.class);
    target.tvZhuangxie = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxie, "field 'tvZhuangxie'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvheji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvheji'", TextView.class);
    // The layout_ rows are bound as plain View with no cast, so any view type carrying these ids
    // is accepted.
    target.layoutDaidian = Utils.findRequiredView(source, R.id.layout_daidian, "field 'layoutDaidian'");
    target.layoutDaimai = Utils.findRequiredView(source, R.id.layout_daimai, "field 'layoutDaimai'");
    target.layoutJinchang = Utils.findRequiredView(source, R.id.layout_jinchang, "field 'layoutJinchang'");
    target.layoutZhuangxie = Utils.findRequiredView(source, R.id.layout_zhuangxie, "field 'layoutZhuangxie'");
    target.layoutOther = Utils.findRequiredView(source, R.id.layout_other, "field 'layoutOther'");
    target.layoutHeji = Utils.findRequiredView(source, R.id.layout_heji, "field 'layoutHeji'");
    target.tvJiesuanren = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanren, "field 'tvJiesuanren'", TextView.class);
    target.tvTimeJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_time_jiesuan, "field 'tvTimeJiesuan'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist' and method 'onClick'");
    target.btPreviewSalesdeltaillist = Utils.castView(view, R.id.bt_preview_salesdeltaillist, "field 'btPreviewSalesdeltaillist'", Button.class);
    btPreviewView = view;
    // DebouncingOnClickListener drops a click that follows another too soon, so a fast double tap
    // reaches target.onClick once; both buttons share that method, which receives the tapped view
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist' and method 'onClick'");
    target.btSalesSalesdeltaillist = Utils.castView(view, R.id.bt_sales_salesdeltaillist, "field 'btSalesSalesdeltaillist'", Button.class);
    btSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing the binding's reference so the nulling below still reaches
    // the activity.
    ClearingBillActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.tvDataProductStatistics = null;
    target.ltvProduct = null;
    target.tvNumberTotalProduct = null;
    target.tvWeightTotalProduct = null;
    target.tvMoneyTotalProduct = null;
    target.tvBillTotalMoney = null;
    target.tvFahuoJidi = null;
    target.tvFahuorenName = null;
    target.tvFahuoTime = null;
    target.tvMarcketName = null;
    target.tvDaidian = null;
    target.tvSaleWay = null;
    target.tvDaimai = null;
    target.tvJinchang = null;
    target.tvZhuangxie = null;
    target.tvOther = null;
    target.tvheji = null;
    target.layoutDaidian = null;
    target.layoutDaimai = null;
    target.layoutJinchang = null;
    target.layoutZhuangxie = null;
    target.layoutOther = null;
    target.layoutHeji = null;
    target.tvJiesuanren = null;
    target.tvTimeJiesuan = null;
    target.btPreviewSalesdeltaillist = null;
    target.btSalesSalesdeltaillist = null;

    // Listeners are removed last; this drops the anonymous listeners that hold the activity
    // reference.
    btPreviewView.setOnClickListener(null);
    btPreviewView = null;
    btSalesView.setOnClickListener(null);
    btSalesView = null;
  }
}
