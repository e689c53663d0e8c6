/*
 * Shows each product of a sale order as a grid cell with its name, measurement tags and remaining
 * stock. getItemView inflates a cell only when no recycled view is offered. It picks the cell's
 * background from the style given to the constructor and stores a ViewHolder in the view's tag,
 * and recycled views reuse that holder. ViewHolder.bindProduct then turns the product's type, unit
 * and spec codes into bracketed labels and writes the three texts.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SaleVeg;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class GridViewSalectedVarietiesAdapter extends MyBaseAdapter<SaleVeg.Info.Products> {
    Context hostContext;

    /**
     * Fixed for the adapter's lifetime: 1 gives the view_pz2 background and any other value gives
     * view_pz21.
     */
    int style;  //样式，1是选中，0是没选中

    public GridViewSalectedVarietiesAdapter(Context context, List<SaleVeg.Info.Products> datas, int style) {
        super(context, datas);
        this.hostContext = context;
        this.style = style;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null)
        {
            // The background is set only when a cell is inflated; since style never changes,
            // recycled cells already carry the right one.
            convertView = inflater.inflate(R.layout.item_salected_verieties_product, parent, false);
            if (style == 1){
                convertView.setBackground(hostContext.getResources().getDrawable(R.mipmap.view_pz2));

            }else {
                convertView.setBackground(hostContext.getResources().getDrawable(R.mipmap.view_pz21));
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every call, so a recycled cell is refilled with the product now at this
        // position.
        holder.bindProduct(datasource.get(position));
        return convertView;
    }

    public  class ViewHolder{
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_product_number)
        TextView tvProductNumber;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
        public void bindProduct(SaleVeg.Info.Products product){
            Log.i("ViewHolder","Onbin: " +  product.getOrder_sn());
            //计量规格
            String product_unit_tag = " ";
            /**
             * 1 件
             * 2 拿unit来判定，1是Kg，否则是斤
             */
            switch (product.getType()){
                // getType must not be null, because a switch on a null String throws
                // NullPointerException; any type other than "1" or "2" keeps the single-space tag.
                case "1" :
                    product_unit_tag = "[" + "件" + "]";
                    break;
                case "2" :
                    product_unit_tag = "[" + (product.getUnit().equals("1") ? "Kg" : "斤") + "]";
                    break;
            }

            //商品规格
            String product_spec_tag = "";
            // Codes "0" to "6" each give a one-character tag; any other code leaves the tag empty,
            // and a null code throws.
            switch (product.getSpec_id()){
                case "0":   //大
                    product_spec_tag = "[" + "大" + "]";
                    break;
                case "1":   //中
                    product_spec_tag = "[" + "中" + "]";
                    break;
                case "2":   //小
                    product_spec_tag = "[" + "小" + "]";
                    break;
                case "3":   //A
                    product_spec_tag = "[" + "A" + "]";
                    break;
                case "4":   //B
                    product_spec_tag = "[" + "B" + "]";
                    break;
                case "5":   //精
                    product_spec_tag = "[" + "精" + "]";
                    break;
                case "6":   //统
                    product_spec_tag = "[" + "统" + "]";
                    break;
            }
            tvProductName.setText(product.getProduct_name());
            // Example: type "2", unit "1", spec "0" gives "[Kg]   [大]".
            tvGuige.setText(product_unit_tag + "   " + product_spec_tag);
            // Example: remain number 3 and remain weight 12.5 give "余3件 12.5Kg"; weight is
            // labelled Kg whatever the unit code is.
            tvProductNumber.setText( "余" + product.getRemain_number() + "件 " + product.getRemain_weight() + "Kg");

        }
    }
}
