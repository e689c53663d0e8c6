/*
 * Fills list rows for yearly receiving records using the same row layout as the monthly adapter,
 * reusing views through a holder kept in the tag. The holder writes the receive date unchanged,
 * then the number and the weight, into three TextViews.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportYearBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 以年为单位的进货明细报表的Adapter
 */

public class ReceiviingDetailReportYearAdapter extends MyBaseAdapter<ReceiviingDetailReportYearBeen.ReceiveList>{
    /**
     * These adapter-level fields share their ids with the holder's fields. getItemView and
     * bindItem go through the holder's copies, not these, which are filled only when the
     * adapter-level binding class is bound to a view.
     */
    @BindView(R.id.tv_number_list_of_product_sales)
    TextView tvNumberListOfProductSales;
    @BindView(R.id.tv_weight_list_of_product_sales)
    TextView tvWeightListOfProductSales;
    @BindView(R.id.tv_total_money_list_of_product_sales)
    TextView tvTotalMoneyListOfProductSales;

    public ReceiviingDetailReportYearAdapter(Context context, List<ReceiviingDetailReportYearBeen.ReceiveList> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView==null) {
            // The monthly row layout is inflated here, so the yearly rows share its three ids and
            // its look.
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

        public void bindItem(ReceiviingDetailReportYearBeen.ReceiveList item) {
            // The date goes in as given, with no hyphen replacement as in the monthly rows.
            tvNumberListOfProductSales.setText(item.getReceive_date());
            tvWeightListOfProductSales.setText(item.getNumber());
            tvTotalMoneyListOfProductSales.setText(item.getWeight());

        }
    }
}
