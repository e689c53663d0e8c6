/*
 * Row holder for the sales record list. Its fields are bound by ButterKnife in the constructor.
 * bind fills a one-based serial number, the formatted creation time, the customer name in tvPaymen
 * and the total price in tvResidua.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesRecordBeen;
import com.nordelio.zhentian.myutils.DateUtils;

public class SalesRecordViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_serial_number_sales_list)
    TextView tvSerial;
    @BindView(R.id.tv_tiem_sales_list)
    TextView tvTiem;
    @BindView(R.id.tv_payment_amount_list_payment_history)
    TextView tvPaymen;
    @BindView(R.id.tv_residual_debt_list_payment_history)
    TextView tvResidua;


    public SalesRecordViewHolder(View view){
        super(view);

        ButterKnife.bind(this,view);
    }

    public void bind(SalesRecordBeen saleRecord, int position){

        // Addition happens before the string append, so position 0 shows "1" and not "01".
        tvSerial.setText(position + 1 + "");
        // create_time is passed unchanged to DateUtils.formatDateMinuteFromSeconds.
        tvTiem.setText(DateUtils.getInstance().formatDateMinuteFromSeconds(saleRecord.getCreate_time()));
        tvPaymen.setText(saleRecord.getCustomer_name());
        tvResidua.setText(saleRecord.getTotal_price());

    }



}
