/*
 * Feeds a RecyclerView with PaymentHistoryBeen records, one BuyerPaymentHistoryViewHolder per row,
 * each inflated from item_payment_history_list. The list given to the constructor is stored, not
 * copied, and updateItems changes that same list in place. Any caller that holds the list
 * therefore sees the new contents.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder.BuyerPaymentHistoryViewHolder;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.PaymentHistoryBeen;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    Context context;
    public List<PaymentHistoryBeen> paymentHistories;

    public PaymentHistoryAdapter(Context context, List<PaymentHistoryBeen> dastasources) {
        this.context = context;
        this.paymentHistories = dastasources;
        inflater = LayoutInflater.from(context);
    }

    private void clearItems() {
        paymentHistories.clear();
    }

    /**
     * A null data returns at once without clearing, even when needClear is true. Otherwise the
     * list is emptied first if needClear is set, then data is appended. No change notification is
     * sent here, so the RecyclerView redraws only after the adapter is notified.
     */
    public void updateItems(List<PaymentHistoryBeen> data, boolean needClear) {
        if (data != null && needClear) {
            clearItems();
        } else if (data == null) {
            return;
        }
        paymentHistories.addAll(data);
    }

    @Override
    public int getItemCount() {
        return paymentHistories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type, whatever
        // viewType is.
        BuyerPaymentHistoryViewHolder bph = (BuyerPaymentHistoryViewHolder) holder;
        bph.bind(paymentHistories.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyerPaymentHistoryViewHolder(inflater.inflate(R.layout.item_payment_history_list, parent, false), context);

    }

}
