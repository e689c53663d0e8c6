/*
 * Holds the three TextViews of a buyer transaction row and fills them from a BuyerTransactionList:
 * formatted creation date, sale number and total price. The views are bound once in the
 * constructor. bind overwrites all three texts for each record, so a reused row shows no stale
 * value.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionList;
import com.nordelio.zhentian.myutils.DateUtils;

public class TransactionListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_transaction_data_buyer_information)
    TextView tvTransactionDataBuyerInformation;
    @BindView(R.id.tv_transaction_numbere_buyer_information)
    TextView tvTransactionNumbereBuyerInformation;
    @BindView(R.id.tv_transaction_amount_buyer_information)
    TextView tvTransactionAmountBuyerInformation;

    public TransactionListViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(BuyerTransactionList transactionList) {
        // create_time is in seconds; append "000" to get milliseconds
        String datastr = DateUtils.getInstance().formatDateSlash(transactionList.getCreate_time() + "000");
        tvTransactionDataBuyerInformation.setText(datastr);
        tvTransactionNumbereBuyerInformation.setText(transactionList.getSale_sn());
        tvTransactionAmountBuyerInformation.setText(transactionList.getAll_price());
    }

}
