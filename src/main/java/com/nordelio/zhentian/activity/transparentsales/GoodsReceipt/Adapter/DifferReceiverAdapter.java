/*
 * Builds one list row for each GroupConsignInfo.Products, comparing the sent amounts with the
 * confirmed ones. getItemView inflates item_differ_receiver_list only for a new row, stores a
 * ViewHolder in the view's tag, and on every call rebinds that holder to the product at the given
 * position. bindData builds the name label from the type and spec codes and prints the four
 * amounts with unit suffixes. It then colours each confirmed amount by whether it matches the
 * expected one.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class DifferReceiverAdapter extends MyBaseAdapter<GroupConsignInfo.Products> {
    public DifferReceiverAdapter(Context context, List<GroupConsignInfo.Products> items) {
        super(context, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_differ_receiver_list, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding also runs for reused rows, so bindData has to set every text and colour it
        // touches, or a value from the row's previous product would stay on screen.
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name_add_delivergoods)
        TextView tvProductNameAddDelivergoods;
        @BindView(R.id.tv_product_numbers_differreceiver)
        TextView tvProductNumbersDifferreceiver;
        @BindView(R.id.tv_product_shishou_numbers_differreceiver)
        TextView tvProductShishouNumbersDifferreceiver;
        @BindView(R.id.tv_weight_numbers_add_delivergoods)
        TextView tvWeightNumbersAddDelivergoods;
        @BindView(R.id.tv_weight_shishounumbers_add_delivergoods)
        TextView tvWeightShishounumbersAddDelivergoods;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(GroupConsignInfo.Products items) {
            // Both flags start empty, so a type or spec code not listed below adds nothing to the
            // name. For example, type "2" with spec "0" gives the product name followed by "[Kg]",
            // a tab and "[大]".
            String TypeFlag = "";
            String SpecFlag = "";
            switch (items.getType()) {
                case "1":
                    TypeFlag = "[件]";
                    break;
                case "2":
                    TypeFlag = "[Kg]";
                    break;
            }
            switch (items.getSpec_id()) {
                case "1":
                    SpecFlag = "[中]";
                    break;
                case "2":
                    SpecFlag = "[小]";
                    break;
                case "3":
                    SpecFlag = "[A]";
                    break;
                case "4":
                    SpecFlag = "[B]";
                    break;
                case "5":
                    SpecFlag = "[精]";
                    break;
                case "6":
                    SpecFlag = "[统]";
                    break;
                case "0":
                    SpecFlag = "[大]";
                    break;
            }
            //品名
            tvProductNameAddDelivergoods.setText(items.getProduct_name() + TypeFlag + "\t" + SpecFlag);
            //  数量
            tvProductNumbersDifferreceiver.setText(items.getNumber() + "件");
            //收货数量
            tvProductShishouNumbersDifferreceiver.setText(items.getConfirm_number() + "件");
            //重量
            tvWeightNumbersAddDelivergoods.setText(items.getWeight() + "Kg");
            //收货重量
            tvWeightShishounumbersAddDelivergoods.setText(items.getConfirm_weight() + "Kg");
            // Both branches set a colour, so a recycled row never keeps the colour of its previous
            // product.
            if (items.getNumber().equals(items.getConfirm_number())) {
                //如果数量相等则为灰色字
                tvProductShishouNumbersDifferreceiver.setTextColor(context.getResources().getColor(R.color.huiq));
            } else {
                //如果数量不相等则为橙色
                tvProductShishouNumbersDifferreceiver.setTextColor(context.getResources().getColor(R.color.cheng));
            }
            // Here equals is called on the confirmed weight, while the count check above calls it
            // on the expected number, so each receiver must be non-null.
            if (items.getConfirm_weight().equals(items.getWeight())) {
                //如果重量相等则为灰色字
                tvWeightShishounumbersAddDelivergoods.setTextColor(context.getResources().getColor(R.color.huiq));
            } else {
                //如果重量不相等则为橙色
                tvWeightShishounumbersAddDelivergoods.setTextColor(context.getResources().getColor(R.color.cheng));
            }

        }
    }
}
