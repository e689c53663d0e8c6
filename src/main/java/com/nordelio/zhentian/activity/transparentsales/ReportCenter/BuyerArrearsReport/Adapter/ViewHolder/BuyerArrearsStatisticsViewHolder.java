/*
 * Draws one buyer arrears statistics row: the customer name, the debt money and a running number
 * taken from the adapter position.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsListBeen;

public class BuyerArrearsStatisticsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_xuhao_buyer_arrears)
    TextView tvXuhao;
    @BindView(R.id.tv_buyer_name_buyer_arrears)
    TextView tvBuyerName;
    @BindView(R.id.tv_money_buyer_arrears)
    TextView tvMoney;
    public BuyerArrearsStatisticsViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; bindData relies on this having run.
        ButterKnife.bind(this, itemView);
    }
    public void bindData(final BuyerArrearsStatisticsListBeen listBeen,int position) {
        tvBuyerName.setText(listBeen.getCustomer_name());
        tvMoney.setText(listBeen.getDebt_money());
        // Addition runs before string concatenation, so position 4 shows "5" and the first row
        // shows "1".
        tvXuhao.setText(position+1+"");
    }
}
