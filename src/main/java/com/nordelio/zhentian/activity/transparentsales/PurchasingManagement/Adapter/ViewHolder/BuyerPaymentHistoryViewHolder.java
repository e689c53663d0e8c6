/*
 * Holds the four TextViews of one payment history row and fills them from a PaymentHistoryBeen. It
 * shows the formatted creation date, the amount, the remaining arrears and a status label chosen
 * by type. The views are bound once in the constructor, and bind runs again for each record the
 * recycled row shows. Every call sets all four texts, so nothing carries over from an earlier
 * record.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.PaymentHistoryBeen;
import com.nordelio.zhentian.myutils.DateUtils;

public class BuyerPaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_payment_history_data_list_payment_history)
    TextView tvPayment;
    @BindView(R.id.tv_payment_amount_list_payment_history)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_residual_debt_list_payment_history)
    TextView tvResidualDebt;
    @BindView(R.id.tv_status_debt_list_payment_history)
    TextView tvStatus;

    public BuyerPaymentHistoryViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(PaymentHistoryBeen paymentHistoryBeen) {
        // create_time is in seconds; append "000" to get milliseconds
        String datastr = DateUtils.getInstance().formatDateSlash(paymentHistoryBeen.getCreate_time() + "000");
        tvPayment.setText(datastr);
        tvPaymentAmount.setText(paymentHistoryBeen.getMoney());
        tvResidualDebt.setText(paymentHistoryBeen.getArrears());
        // Type "1" selects the first label and every other value selects the second; getType()
        // must not return null, since equals is called on it.
        if (paymentHistoryBeen.getType().equals("1")) {
            tvStatus.setText("还款");
        } else {
            tvStatus.setText("坏账");
        }
    }

}
