/*
 * Lists the sales rows of a year report, one SaleList per row, through MyBaseAdapter's inflater
 * and datasource. Rows use the same row layout and column ids as SalesDetailReportMonthlyAdapter.
 * Each holder writes the date, count, weight and total price of its SaleList into those columns.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportYearBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SalesDetailReportYearAdapter extends MyBaseAdapter<SalesDetailReportYearBeen.SaleList> {

    public SalesDetailReportYearAdapter(Context context, List<SalesDetailReportYearBeen.SaleList> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a missing convertView causes an inflate and a ButterKnife bind. A recycled view
        // brings its holder back through the tag, which setTag stores for that later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_saledetail_monthly_detail_report, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_data_list_of_product_sales)
        TextView tvDataListOfProductSales;
        @BindView(R.id.tv_number_list_of_product_sales)
        TextView tvNumberListOfProductSales;
        @BindView(R.id.tv_weight_list_of_product_sales)
        TextView tvWeightListOfProductSales;
        @BindView(R.id.tv_total_money_list_of_product_sales)
        TextView tvTotalMoneyListOfProductSales;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(SalesDetailReportYearBeen.SaleList saleList) {
            // String.replace swaps every hyphen in the sale date for a slash. Number, weight and
            // total price are set as returned, with no unit added here.
            tvDataListOfProductSales.setText(saleList.getSale_date().replace("-","/"));
            tvNumberListOfProductSales.setText(saleList.getNumber());
            tvWeightListOfProductSales.setText(saleList.getWeight());
            tvTotalMoneyListOfProductSales.setText(saleList.getTotal_price());
        }
    }
}
