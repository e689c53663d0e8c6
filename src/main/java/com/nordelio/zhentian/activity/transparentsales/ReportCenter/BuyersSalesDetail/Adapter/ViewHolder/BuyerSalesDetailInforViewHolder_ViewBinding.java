/*
 * Connects each view field of BuyerSalesDetailInforViewHolder to its view in the inflated row, and
 * releases them again. The constructor runs through ButterKnife.bind in the holder's constructor
 * and looks up every id under the given source view. unbind nulls the same fields so the holder no
 * longer keeps the views, and it may be called only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;

public class BuyerSalesDetailInforViewHolder_ViewBinding implements Unbinder {
  private BuyerSalesDetailInforViewHolder target;

  @UiThread
  public BuyerSalesDetailInforViewHolder_ViewBinding(BuyerSalesDetailInforViewHolder target,
                                                     View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view has another type. Every id here must therefore exist in the
    // buyer_sales_detail layout the adapter inflates.
    target.tvNameBuyer = Utils.findRequiredViewAsType(source, R.id.tv_name_buyer_sales_detail, "field 'tvNameBuyer'", TextView.class);
    target.tvChangebuyer = Utils.findRequiredViewAsType(source, R.id.tv_change_product_buyer_sales_detail, "field 'tvChangebuyer'", TextView.class);
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_buyer_sales_detail, "field 'tvDataSales'", TextView.class);
    target.tvChooseData = Utils.findRequiredViewAsType(source, R.id.tv_choose_data_buyer_sales_detail, "field 'tvChooseData'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_salesdetailreport_a, "field 'tvTotalAmount'", TextView.class);
    target.tvVarietyQuantity = Utils.findRequiredViewAsType(source, R.id.tv_variety_quantity_productsaleseverday, "field 'tvVarietyQuantity'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_productsaleseverday, "field 'tvSalesVolumes'", TextView.class);
    target.tvSalesWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_productsaleseverday, "field 'tvSalesWeightNumber'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_productsaleseverday, "field 'tvStockNumber'", TextView.class);
    target.tvStockWeigthNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_weigth_number_productsaleseverday, "field 'tvStockWeigthNumber'", TextView.class);
    // The chart is looked up as a PieChart, so the layout must declare that type for the cast to
    // succeed, and PieChartHelper then receives it in the holder's constructor.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_productsaleseverday, "field 'mChart'", PieChart.class);
    target.tvDataProduct = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics_buyer_sales_detail, "field 'tvDataProduct'", TextView.class);
    target.tvDownloadReportBuyerSalesDetail = Utils.findRequiredViewAsType(source, R.id.tv_download_report_buyer_sales_detail, "field 'tvDownloadReportBuyerSalesDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind finds null and throws instead of clearing
    // twice.
    BuyerSalesDetailInforViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped here; the listeners the holder set on the date and
    // change-buyer labels stay on those views.
    target.tvNameBuyer = null;
    target.tvChangebuyer = null;
    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvVarietyQuantity = null;
    target.tvSalesVolumes = null;
    target.tvSalesWeightNumber = null;
    target.tvStockNumber = null;
    target.tvStockWeigthNumber = null;
    target.mChart = null;
    target.tvDataProduct = null;
    target.tvDownloadReportBuyerSalesDetail = null;
  }
}
