/*
 * Feeds a RecyclerView with BuyerTransactionList records, each shown by a
 * TransactionListViewHolder inflated from item_buyer_transaction_list. The constructor keeps the
 * caller's list as the backing store instead of copying it. updateItems edits that shared list,
 * and getItemCount and onBindViewHolder read it.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder.TransactionListViewHolder;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionList;

import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    Context context;
    public List<BuyerTransactionList> transactions;

    public TransactionListAdapter(Context context, List<BuyerTransactionList> dastasources) {
        this.context = context;
        this.transactions = dastasources;
        inflater = LayoutInflater.from(context);
    }

    private void clearItems() {
        transactions.clear();
    }

    /**
     * With null data nothing changes. With needClear true the old entries are dropped before
     * appending, and with it false the new entries are added after them. The caller must notify
     * the adapter for the change to appear.
     */
    public void updateItems(List<BuyerTransactionList> data, boolean needClear) {
        if (data != null && needClear) {
            clearItems();
        } else if (data == null) {
            return;
        }
        transactions.addAll(data);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder returns this single holder type.
        TransactionListViewHolder bph = (TransactionListViewHolder) holder;
        bph.bind(transactions.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionListViewHolder(inflater.inflate(R.layout.item_buyer_transaction_list, parent, false), context);

    }

}
