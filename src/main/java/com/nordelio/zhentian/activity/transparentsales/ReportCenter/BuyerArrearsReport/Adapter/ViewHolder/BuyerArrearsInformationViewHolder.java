/*
 * Fills one repayment row. The buyer-name view gets the record's formatted create time, the two
 * money views get the money and arrears strings, and the tvXuhao view gets a label chosen by
 * record type.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerRepayListBeen;
import com.nordelio.zhentian.myutils.DateUtils;

public class BuyerArrearsInformationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_xuhao_buyer_arrears)
    TextView tvXuhao;
    @BindView(R.id.tv_buyer_name_buyer_arrears)
    TextView tvBuyerName;
    @BindView(R.id.tv_haikuan_money_buyer_arrears)
    TextView tvHaikuanMoney;
    @BindView(R.id.tv_shengyu_money_buyer_arrears)
    TextView tvShengyuMoney;
    public BuyerArrearsInformationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    public void bindData(final CustomerRepayListBeen repayListBeen) {
        // Appending "000" turns the text into the number times 1000, so "1600000000" becomes
        // "1600000000000" before DateUtils formats it.
        String customer_name = DateUtils.getInstance().formatShortDateMinute(repayListBeen.getCreate_time()+"000");
        tvBuyerName.setText(customer_name);
        tvHaikuanMoney.setText(repayListBeen.getMoney());
        tvShengyuMoney.setText(repayListBeen.getArrears());
        String type = "";
        // getType must not be null, because a switch on a null String throws NullPointerException.
        // Types other than "1" and "2" leave the label empty.
        switch (repayListBeen.getType()) {
            case "1":
                type = "还款";
                break;
            case "2":
                type = "坏账";
                break;
        }
        tvXuhao.setText(type);
    }
}
