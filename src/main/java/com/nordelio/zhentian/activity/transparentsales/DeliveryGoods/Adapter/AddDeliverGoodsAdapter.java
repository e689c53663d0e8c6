/*
 * Shows the goods chosen for a delivery as list rows, one per GroupConsignInfo.Products. It builds
 * on MyBaseAdapter, which supplies the datasource list, inflater and context used here.
 * getItemView reuses a row view and its ViewHolder through the view tag. bindData turns the
 * product's type and spec codes into bracketed labels appended to its name. removeItem edits the
 * shared list and then redraws.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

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

public class AddDeliverGoodsAdapter extends MyBaseAdapter<GroupConsignInfo.Products> {

    public AddDeliverGoodsAdapter(Context context, List<GroupConsignInfo.Products> datasource){
        super(context,datasource);
    }
    //列表删除
    public void removeItem(int position) {
        datasource.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag only once. Recycled rows get
        // the holder back from the tag, so the id lookups are not repeated while scrolling.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_add_deliver_goods_list,parent,false);
            holder =new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder =(ViewHolder)convertView.getTag();
        }
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name_add_delivergoods)
        TextView tvProductNameAddDelivergoods;
        @BindView(R.id.tv_specifications_add_delivergoods)
        TextView tvSpecificationsAddDelivergoods;
        @BindView(R.id.tv_product_numbers_add_delivergoods)
        TextView tvProductNumbersAddDelivergoods;
        @BindView(R.id.tv_weight_numbers_add_delivergoods)
        TextView tvWeightNumbersAddDelivergoods;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
        public void bindData(GroupConsignInfo.Products products) {
            String weight = products.getWeight();
            String type="";
            String spec_id="";
            int spec=0;
            // getType() and getSpec_id() must not be null, since a switch on a null String throws
            // NullPointerException. Any type other than "1" or "2" adds no unit label.
            switch (products.getType()){//件/公斤
                case "1":
                    type ="[件]";
                    break;
                default:
                    break;
                case "2":
                    type ="[Kg]";
                    break;
            }
            // Maps spec codes "0" to "6" onto 0 to 6. Any other code becomes -1, which falls to
            // the default of the next switch and adds no label.
            switch (products.getSpec_id()){//规格大小特殊
                case "0":
                    break;
                case "1":
                    spec=1;
                    break;
                case "2":
                    spec=2;
                    break;
                case "3":
                    spec=3;
                    break;
                case "4":
                    spec=4;
                    break;
                case "5":
                    spec=5;
                    break;
                case "6":
                    spec=6;
                    break;
                default:
                    spec=-1;
                    break;
            }
            switch (spec) {//规格大小
                case 0:
                    spec_id="[大]";
                    break;
                default:
                    break;
                case 1:
                    spec_id="[中]";
                    break;
                case 2:
                    spec_id="[小]";
                    break;
                case 3:
                    spec_id="[A]";
                    break;
                case 4:
                    spec_id="[B]";
                    break;
                case 5:
                    spec_id="[精]";
                    break;
                case 6:
                    spec_id="[统]";
                    break;
            }
            // For example, name "Pear" with type "2" and spec_id "1" shows "Pear[Kg][中]". A number
            // of 3 shows "3件", and weight "12.5" shows "12.5Kg".
            tvProductNameAddDelivergoods.setText(products.getProduct_name()+type+spec_id);
            tvProductNumbersAddDelivergoods.setText(products.getNumber()+"件");
            tvWeightNumbersAddDelivergoods.setText(weight+"Kg");

        }
    }
}
