/*
 * Supplies one row view per sale record, showing a one-based serial number, the formatted creation
 * time, the customer name and the total price. getItemView reuses a recycled row's ViewHolder from
 * its tag, or inflates a new row and tags it. It then passes the entry and its position to
 * bindData, which sets every text field.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been.RealTimeSalesBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

public class RealTimeSalesListAdapter extends MyBaseAdapter<RealTimeSalesBeen.SaleData> {
    public RealTimeSalesListAdapter(Context context, List<RealTimeSalesBeen.SaleData> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only freshly inflated rows get a holder. A recycled view is assumed to carry one from
        // this branch.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_real_time_sales_record_list,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is passed along because the serial column comes from the row index, not
        // from the record.
        holder.bindData(datasource.get(position),position);


        return convertView;
    }

    public class ViewHolder{

        @BindView(R.id.tv_serial_number_real_time)
        TextView tvSerial;
        @BindView(R.id.tv_tiem_sales_real_time)
        TextView tvTiem;
        @BindView(R.id.tv_payment_amount_list_real_time)
        TextView tvPaymen;
        @BindView(R.id.tv_residual_debt_list_real_time)
        TextView tvResidua;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(RealTimeSalesBeen.SaleData saleData, int position){

            // The serial is one-based: position 0 shows "1" and position 4 shows "5".
            // Concatenating with the empty string turns the int into text.
            tvSerial.setText(""+(position+1));
            // create_time is handed to the shared DateUtils instance for formatting, and the
            // result is shown as returned.
            String time = DateUtils.getInstance().formatDateMinuteFromSeconds(saleData.getCreate_time());
            tvTiem.setText(time);
            // The field named tvPaymen receives the customer name.
            tvPaymen.setText(saleData.getCustomer_name());
            // Puts the fullwidth yen sign in front of the raw price string, so "120.50" becomes
            // "￥120.50". A null price shows as "￥null".
            tvResidua.setText("￥"+saleData.getTotal_price());
        }
    }
}
