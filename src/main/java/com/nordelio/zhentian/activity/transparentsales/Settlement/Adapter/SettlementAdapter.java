/*
 * Fills a list with one settlement row per SaleList entry, showing its receive date, base name,
 * sales amount and a status label. getItemView inflates a row only when the list offers no
 * recycled view, keeps the row's ViewHolder in the view's tag, and hands the entry at the position
 * to bindData.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SettlementAdapter extends MyBaseAdapter<SettlementBeen.SaleList> {
    Context context;

    public SettlementAdapter(Context context, List<SettlementBeen.SaleList> datasource) {
        super(context, datasource);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            // Passing the parent with false borrows its layout params without attaching the row,
            // which the list does itself.
            convertView = inflater.inflate(R.layout.item_sttlement_product, parent, false);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            // The cast relies on every recycled row having been created and tagged in the branch
            // above.
            viewholder = (ViewHolder) convertView.getTag();
        }
        viewholder.bindData(datasource.get(position));
        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.tv_data_sttlement)
        TextView tvDataSttlement;
        @BindView(R.id.tv_base_name_sttlement)
        TextView tvBaseNameSttlement;
        @BindView(R.id.tv_money_sttlement)
        TextView tvMoneySttlement;
        @BindView(R.id.tv_status_sttlement)
        TextView tvStatusSttlement;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(SettlementBeen.SaleList saleList) {
            tvDataSttlement.setText(saleList.getReceive_date());
            tvBaseNameSttlement.setText(saleList.getBase_name());
            tvMoneySttlement.setText(saleList.getSales_amount());
            // The status text is a fixed literal, so every row shows the same status whatever the
            // entry holds.
            tvStatusSttlement.setText("未结算");
        }

    }
}
