/*
 * Lists the products of a group consignment as read-only rows, each showing name, count and
 * weight. getItemView reuses each row's holder from the view tag and passes it the product at that
 * position. bind turns the type, unit and spec codes into bracketed labels and suffixes.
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

public class ReceivingDataCheckAdapter extends MyBaseAdapter<GroupConsignInfo.Products> {
    Context context;
    public ReceivingDataCheckAdapter(Context context, List<GroupConsignInfo.Products> products) {
        super(context, products);
        this.context=context;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_receiving_data_check, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Unlike PackingModelAdapter, the holder receives the product itself, so bind does not
        // read the list.
        holder.bind(datasource.get(position));
        return view;
    }


    public class ViewHolder {
        @BindView(R.id.tv_product_name_receivingdatacheck)
        TextView tvProductNameReceivingdatacheck;
        @BindView(R.id.tv_product_number_receivingdatacheck)
        TextView tvProductNumberReceivingdatacheck;
        @BindView(R.id.tv_product_weight_receivingdatacheck)
        TextView tvProductWeightReceivingdatacheck;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void bind(final GroupConsignInfo.Products product) {
            // type and unit start as Kg. A product whose type code is not listed therefore shows a
            // bare Kg after its name and Kg after its weight. Type 1 also keeps Kg as its weight
            // unit.
            String type = "Kg";
            String spec = "";
            String unit="Kg";
            switch (product.getType()) {
                case "1":
                    type = "[件]";
                    break;
                case "2":
                    // Any unit code other than 1 is treated as 斤, for both the label and the
                    // weight suffix.
                    if (product.getUnit().equals("1")) {
                        type = "[Kg]";
                        unit="Kg";
                    } else {
                        type = "[斤]";
                        unit="斤";
                    }
                    break;
            }
            switch (product.getSpec_id()) {
                case "1":
                    spec = "[中]";
                    break;
                case "2":
                    spec = "[小]";
                    break;
                case "3":
                    spec = "[A]";
                    break;
                case "4":
                    spec = "[B]";
                    break;
                case "5":
                    spec = "[精]";
                    break;
                case "6":
                    spec = "[统]";
                    break;
                case "0":
                    spec = "[大]";
                    break;
            }
            // Example: name Apple, type 2, unit 2, spec 0, number 3 and weight 12 give
            // Apple[斤][大], 3件 and 12斤.
            tvProductNameReceivingdatacheck.setText(product.getProduct_name()+type+spec);
            tvProductNumberReceivingdatacheck.setText(product.getNumber()+"件");
            tvProductWeightReceivingdatacheck.setText(product.getWeight()+unit);

        }

    }
}
