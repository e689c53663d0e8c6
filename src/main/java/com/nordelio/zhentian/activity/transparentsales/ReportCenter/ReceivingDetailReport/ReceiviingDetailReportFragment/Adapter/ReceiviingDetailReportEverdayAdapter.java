/*
 * Turns a list of daily receiving records into list rows, reusing row views through a holder kept
 * in each view's tag. getItemView inflates the row layout only when no recycled view is offered,
 * then hands the record and its position to the holder. The holder fills four columns: a running
 * number, the receive date, the base name and the weight.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportEverdayBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class ReceiviingDetailReportEverdayAdapter extends MyBaseAdapter<ReceiviingDetailReportEverdayBeen.ReceiveList>{
    public ReceiviingDetailReportEverdayAdapter(Context context, List<ReceiviingDetailReportEverdayBeen.ReceiveList> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView==null) {
            // A null root with attachToRoot false leaves the new row unattached, so the list can
            // add it itself.
            convertView=inflater.inflate(R.layout.item_receiving_everday_detail_report, null,false);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        }else {
            viewholder= (ViewHolder)convertView.getTag();
        }
        viewholder.bindItem(datasource.get(position),position);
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
            ButterKnife.bind(this,view);
        }

        public void bindItem(ReceiviingDetailReportEverdayBeen.ReceiveList item, int position) {
            // The int sum is worked out before the empty string is joined, so position 4 shows
            // "5", not "41".
            tvDataListOfProductSales.setText(position + 1 + "");
            String string = "";
            // A missing date is shown as an empty cell rather than passing null to setText.
            if (item.getReceive_date() != null){
                string = item.getReceive_date();
            }
            tvNumberListOfProductSales.setText(string);
            tvWeightListOfProductSales.setText(item.getBase_name());
            tvTotalMoneyListOfProductSales.setText(item.getWeight());

        }
    }
}
