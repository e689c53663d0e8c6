/*
 * Shows the report header: summary figures with unit suffixes, date-based titles, a pie chart and
 * a choose-date view. The constructor binds the views, prepares the chart once and wires the
 * choose-date click. The adapter calls bindData and then setListener on each bind, which fills the
 * texts and redraws the chart. A tap on the choose-date view is passed to the listener that the
 * adapter set.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectBeen;
import com.nordelio.zhentian.myutils.PieChartHelper;

import java.util.List;

public class PurchaseCollectInforViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_data_sales_salesdetailreport_a)
    TextView tvDataSales;
    @BindView(R.id.tv_choose_data_salesdetailreport_a)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_salesdetailreport_a)
    TextView tvTotalAmount;
    @BindView(R.id.tv_sales_variety_salesdetailreport_a)
    TextView tvSalesVariety;
    @BindView(R.id.tv_sales_volumes_salesdetailreport_a)
    TextView tvSalesVolumes;
    @BindView(R.id.tv_sales_weight_number_salesdetailreport_a)
    TextView tvSalesWeight;
    @BindView(R.id.tv_stock_number_salesdetailreport_a)
    TextView tvStockNumber;
    @BindView(R.id.pcv_statistical_chart_salesdetailreport)
    PieChart mChart;
    @BindView(R.id.tv_data_sales_amount_salesdetailreport)
    TextView tvDataSalesAmount;
    @BindView(R.id.tv_download_report_monthly)
    TextView tvDownloadReportMonthly;
    ChooseDataListener listener;

    public PurchaseCollectInforViewHolder(View itemView) {
        super(itemView);
        // Must come before setupChart, because mChart is only assigned during binding.
        ButterKnife.bind(this, itemView);
        PieChartHelper.getInstance().setupChart(mChart);

        /////设置按钮改变数据
        tvChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls whichever listener was last set. The adapter sets it right after bindData,
                // so taps are only handled once the holder has been bound.
                listener.onChooseDataClick();
            }
        });
    }

    public void setListener(ChooseDataListener listener) {
        this.listener = listener;
    }

    public void bindData(PurchaseCollectBeen summary, String dateLabel, List<Float> chartValues, List<String> chartLabels, String chooseDataText) {
        Log.i("PurchaseCollectInforVie", "bindHolder: httuyjygyjghj");
        // The summary must be non-null because its getters are called directly; a sale money of
        // 1200 shows as "￥1200".
        tvTotalAmount.setText("￥" + summary.getSale_money());
        tvSalesVariety.setText(summary.getCustomer_number() + "个");
        tvSalesVolumes.setText(summary.getCustomer_ave_money() + "元");
        tvSalesWeight.setText(summary.getDebt_number() + "人");
        tvStockNumber.setText(summary.getDebt_money() + "元");
        tvDataSales.setText(dateLabel + "销售汇总");
        tvDataSalesAmount.setText(dateLabel + "客户销售排名");
        // With null, the choose-date view keeps its earlier text, either from the layout or from a
        // previous bind.
        if (chooseDataText != null) {
            tvChooseData.setText(chooseDataText);
        }
        // Redraws the chart from the given value and label lists on every bind.
        PieChartHelper.getInstance().setPieData(chartValues, chartLabels, mChart);
    }

    ////设置 接口回调
    public interface ChooseDataListener {
        void onChooseDataClick();
    }
}
