/*
 * Fills list rows for monthly receiving records, recycling row views through a holder stored as
 * the view tag. Each row shows the record's date with hyphens turned into slashes, then its number
 * and weight. Unlike the daily rows, there is no position column.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportMonthlyBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class ReceiviingDetailReportMonthlyAdapter extends MyBaseAdapter<ReceiviingDetailReportMonthlyBeen.ReceiveList>{
    public ReceiviingDetailReportMonthlyAdapter(Context context, List<ReceiviingDetailReportMonthlyBeen.ReceiveList> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView==null) {
            // The row layout is inflated only for a fresh view; its holder is created once and
            // found again through getTag on later reuse.
            convertView=inflater.inflate(R.layout.item_receiving_monthly_detail_report, null,false);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        }else {
            viewholder= (ViewHolder)convertView.getTag();
        }
        viewholder.bindItem(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_number_list_of_product_sales)
        TextView tvNumberListOfProductSales;
        @BindView(R.id.tv_weight_list_of_product_sales)
        TextView tvWeightListOfProductSales;
        @BindView(R.id.tv_total_money_list_of_product_sales)
        TextView tvTotalMoneyListOfProductSales;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        public void bindItem(ReceiviingDetailReportMonthlyBeen.ReceiveList item) {
            // replace swaps every hyphen, so a value "x-y-z" becomes "x/y/z". The date must be
            // non-null here, since a null value would throw NullPointerException before setText
            // runs.
            tvNumberListOfProductSales.setText(item.getReceive_date().replace("-","/"));
            tvWeightListOfProductSales.setText(item.getNumber());
            tvTotalMoneyListOfProductSales.setText(item.getWeight());

        }
    }
}
