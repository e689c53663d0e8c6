/*
 * Shows the buyer's sales summary header: name, totals with unit suffixes, title-derived headings,
 * the chosen date and a pie chart drawn by the shared PieChartHelper. The constructor binds the
 * views, prepares the chart once and routes taps on the date and change-buyer labels to a
 * ClickListener. The adapter supplies that listener through setAdapter on every bind, so a tap
 * before the first bind finds no listener.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenSum;
import com.nordelio.zhentian.myutils.PieChartHelper;

import java.util.List;

public class BuyerSalesDetailInforViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_name_buyer_sales_detail)
  TextView tvNameBuyer;
  @BindView(R.id.tv_change_product_buyer_sales_detail)
  TextView tvChangebuyer;
  @BindView(R.id.tv_data_sales_buyer_sales_detail)
  TextView tvDataSales;
  @BindView(R.id.tv_choose_data_buyer_sales_detail)
  TextView tvChooseData;
  @BindView(R.id.tv_total_amount_salesdetailreport_a)
  TextView tvTotalAmount;
  @BindView(R.id.tv_variety_quantity_productsaleseverday)
  TextView tvVarietyQuantity;
  @BindView(R.id.tv_sales_volumes_productsaleseverday)
  TextView tvSalesVolumes;
  @BindView(R.id.tv_sales_weight_number_productsaleseverday)
  TextView tvSalesWeightNumber;
  @BindView(R.id.tv_stock_number_productsaleseverday)
  TextView tvStockNumber;
  @BindView(R.id.tv_stock_weigth_number_productsaleseverday)
  TextView tvStockWeigthNumber;
  @BindView(R.id.pcv_statistical_chart_productsaleseverday)
  PieChart mChart;
  @BindView(R.id.tv_data_product_statistics_buyer_sales_detail)
  TextView tvDataProduct;
  @BindView(R.id.tv_download_report_buyer_sales_detail)
  TextView tvDownloadReportBuyerSalesDetail;

    ClickListener adapter;

    public BuyerSalesDetailInforViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Chart setup runs once per holder, so rebinding only replaces the chart data in bindData.
        PieChartHelper.getInstance().setupChart(mChart);
        tvChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.onChooseDateClicked();
            }
        });
        tvChangebuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.onChangeBuyerClicked();
            }
        });
    }

    public void setAdapter(ClickListener adapter) {
        this.adapter = adapter;
    }

    /**
     * The summary must be non-null, since each of its getters is read unconditionally. The title
     * and date are optional: when null, the label keeps whatever a previous bind wrote, because
     * holders are reused.
     */
    public void bindData(BuyerSSalesDetailBeenSum summary, String title, List<String> labels, List<Float> values, String dateText) {
        Log.i("BuyerSalesDetailInforVi", "bindHolder: " + values + labels);
        tvNameBuyer.setText(summary.getCustomer_name());
        // Each amount is concatenated with a prefix or unit suffix, so a sale money of 120.5 shows
        // as ￥120.5.
        tvTotalAmount.setText("￥" + summary.getSale_money());
        tvVarietyQuantity.setText(summary.getSale_product_number() + "个");
        tvSalesVolumes.setText(summary.getSale_number()+"件");
        tvSalesWeightNumber.setText(summary.getSale_weight()+"Kg");
        tvStockNumber.setText(summary.getBuy_number() + "次");
        // Despite the view's name, this label shows the debt amount.
        tvStockWeigthNumber.setText(summary.getDebt_money() + "元");
        if (title != null) {
            tvDataProduct.setText(title + "产品销售明细");
            tvDataSales.setText(title + "销售汇总");
        }
        if (dateText != null) {
            tvChooseData.setText(dateText);
        }
        // The adapter's current lists are passed as they stand; pairing values with labels is left
        // to PieChartHelper.
        PieChartHelper.getInstance().setPieData(values, labels, mChart);
    }

    /**
     * Implemented outside this holder; the holder only forwards the two taps and handles neither
     * itself.
     */
    public interface ClickListener {
        void onChooseDateClicked();

        void onChangeBuyerClicked();

    }

}
