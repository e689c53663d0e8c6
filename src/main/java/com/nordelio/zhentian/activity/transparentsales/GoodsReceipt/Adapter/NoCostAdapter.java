/*
 * Read-only list adapter for sale products: each row shows the name, type and spec labels,
 * remaining count and remaining weight, and has no input field. getItemView reuses row views with
 * their holders and hands each holder the product at its position, which bindData turns into text.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Been.SaleProduct;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

public  class NoCostAdapter extends MyBaseAdapter<SaleProduct.ProductsDitail> {

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            view = inflater.inflate(R.layout.item_sales_model_nocost,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // Passes the product itself, so the holder does not need the position or the data list.
        holder.bindData(datasource.get(i));
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name_salemodel)
        TextView tvProductNameSalemodel;
        @BindView(R.id.tv_product_specification)
        TextView tvProductSpecification;
        @BindView(R.id.tv_product_number)
        TextView tvProductNumber;
        @BindView(R.id.tv_product_weight)
        TextView tvProductWeight;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }

        /**
         * Every label is set on each call, so nothing carries over from the product the recycled
         * row showed before.
         */
        public void bindData(SaleProduct.ProductsDitail products) {
            // Unlike MarketTaxAdapter, an unknown type gives an empty label instead of "Kg".
            String status="";
            String type="";
            switch (products.getType()){
                case "1":
                    status="[件]";
                    break;
                case "2":
                    status=products.getUnit().equals("1")?"[Kg]":"[斤]";
                    break;
            }
            // Spec ids "0" to "6" give one bracketed tag each; other ids give none.
            switch (products.getSpec_id()){
                case "0":
                    type="[大]";
                    break;
                case "1":
                    type="[中]";
                    break;
                case "2":
                    type="[小]";
                    break;
                case "3":
                    type="[A]";
                    break;
                case "4":
                    type="[B]";
                    break;
                case "5":
                    type="[精]";
                    break;
                case "6":
                    type="[统]";
                    break;
            }
            tvProductNameSalemodel.setText(products.getProduct_name());
            // For example, type "2" with unit "1" and spec id "3" shows "[Kg]  [A]".
            tvProductSpecification.setText(status+"  "+type);
            // The count always carries "件" and the weight always carries "Kg", whatever the
            // product's type or unit.
            tvProductNumber.setText(products.getRemain_number()+"件");
            tvProductWeight.setText(products.getRemain_weight()+"Kg");
        }
    }

    /**
     * Passes no context and no data list to the superclass.
     */
    protected NoCostAdapter() {
        super(null, null);
    }
}
