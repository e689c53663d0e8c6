/*
 * Binds one customer row with its sequence number, customer name, total amount and amount owed.
 * The adapter calls bind with the row's position after ButterKnife has filled the fields in the
 * constructor.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectListBeen;

public class PurchaseCollectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_xuhao_purchase_collect)
    TextView tvXuhao;
    @BindView(R.id.tv_butername_purchase_collect)
    TextView tvButername;
    @BindView(R.id.tv_money_report)
    TextView tvMoneyReport;
    @BindView(R.id.tv_debt_money_report)
    TextView tvDebtMoneyReport;

    public PurchaseCollectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(PurchaseCollectListBeen customer, int position) {
        // Concatenating with an empty string turns the int into text, so position 3 shows "3".
        tvXuhao.setText(position + "");
        tvButername.setText(customer.getCustomer_name());
        // The getter values are passed straight to setText with no unit or formatting added.
        tvMoneyReport.setText(customer.getTotal_price());
        tvDebtMoneyReport.setText(customer.getNeed_pay());
    }
}
