/*
 * Lists the products of one settlement order, one row per Products entry with name, count, weight
 * and total money. getItemView reuses a recycled row and its tagged ViewHolder when it can,
 * otherwise inflates item_settlement_order and tags a new holder, then passes the entry at the
 * position to bindData. bindData turns the entry's spec id into a short bracketed tag placed
 * before the product name.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SettlementOrderAdapter extends MyBaseAdapter<SettlementOrderBeen.Products> {
    Context context;

    public SettlementOrderAdapter(Context context, List<SettlementOrderBeen.Products> datasource) {
        super(context, datasource);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settlement_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SettlementOrderBeen.Products product = datasource.get(position);
        holder.bindData(product);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            // ButterKnife.bind looks up the binding class for this holder and fills the four
            // fields from this row.
            ButterKnife.bind(this, view);
        }

        public void bindData(SettlementOrderBeen.Products products) {
            // Starts empty so that an id outside "0" to "6" shows the product name with no prefix.
            String spec_name = "";
            // Switching on a String throws NullPointerException when the spec id is null.
            switch (products.getSpec_id()) {
                case "0":
                    spec_name = "[大]";
                    break;
                case "1":
                    spec_name = "[中]";
                    break;
                case "2":
                    spec_name = "[小]";
                    break;
                case "3":
                    spec_name = "[A]";
                    break;
                case "4":
                    spec_name = "[B]";
                    break;
                case "5":
                    spec_name = "[精]";
                    break;
                case "6":
                    spec_name = "[统]";
                    break;
            }
            // For example, spec id "2" with product name Carp gives "[小]Carp".
            tvProductName.setText(spec_name + products.getProduct_name());
            tvNumber.setText(products.getNumber());
            tvWeight.setText(products.getWeight());
            tvMoney.setText(products.getTotal_money());
        }

    }
}
