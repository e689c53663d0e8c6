/*
 * Fills one row of the daily sales list. The constructor binds the four TextViews through
 * ButterKnife, so bindData must only run after construction. bindData then writes a 1-based row
 * number, the formatted creation time, the customer name and the total price into those views.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayListBeen;
import com.nordelio.zhentian.myutils.DateUtils;

/**
 * The views are filled with different content than their ids suggest: the "number" view shows the
 * time and the "weight" view shows the customer name.
 */
public class SalesDetailReportEverDayViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_data_list_of_product_sales)
    TextView tvDataListOfProductSales;
    @BindView(R.id.tv_number_list_of_product_sales)
    TextView tvNumberListOfProductSales;
    @BindView(R.id.tv_weight_list_of_product_sales)
    TextView tvWeightListOfProductSales;
    @BindView(R.id.tv_total_money_list_of_product_sales)
    TextView tvTotalMoneyListOfProductSales;
    public SalesDetailReportEverDayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * pos is the adapter position, so row 0 is shown as "1".
     */
    public void bindData(SalesDetailReportEverDayListBeen item, int pos) {
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        tvDataListOfProductSales.setText((pos+1)+"");
        // create_time comes in as a string and is passed to DateUtils for display.
        String time = DateUtils.getInstance().formatDateMinuteFromSeconds(item.getCreate_time());
        tvNumberListOfProductSales.setText(time);
        tvWeightListOfProductSales.setText(item.getCustomer_name());
        tvTotalMoneyListOfProductSales.setText(item.getTotal_price());
    }
}
