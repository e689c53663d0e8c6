/*
 * Lists Product entries by shape name and styles each row by its custom_id. For rows with a custom
 * id, it shows a tappable icon that reports the row to an OnImageClickListener. Rows and holders
 * are reused through the view tag, so each getItemView call resets visibility, text colour and the
 * click handler for the current product.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.Product;

public class ProductDisplayNameAdapter extends MyBaseAdapter<Product> {
     int defaultSelection=1;
    OnImageClickListener listener;

    public ProductDisplayNameAdapter(Context context, List<Product> datasource) {
        super(context,datasource);
    }
    /**
     * Receives the row position, an id value and the product's shape_type when a row's icon is
     * tapped.
     */
    public interface OnImageClickListener{
        void onImageClick(int position,String value,String type);
    }
    public void setListener(OnImageClickListener listener){
        this.listener=listener;
    }
    @Override
    public void addAll(List<Product> elem, boolean clear) {
        if (clear)
            datasource.clear();
        datasource.addAll(elem);
        defaultSelection=1;
    }
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_product_name_list,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        final Product product= datasource.get(position);
        // getCustom_id() must not be null. "0" and "-1" hide the icon and differ in colours, while
        // any other value shows the icon.
        if (product.getCustom_id().equals("0")){
            holder.imgDelivergoods.setVisibility(View.INVISIBLE);//图标不显示
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvProductTypeName.setTextColor(getContext().getResources().getColor(R.color.hei));
        }else if (product.getCustom_id().equals("-1")){
            holder.imgDelivergoods.setVisibility(View.INVISIBLE);//图标不显示
            holder.tvProductTypeName.setTextColor(getContext().getResources().getColor(R.color.purples));
        }else{
            holder.imgDelivergoods.setVisibility(View.VISIBLE);//图标显示
            holder.tvProductTypeName.setTextColor(getContext().getResources().getColor(R.color.chengse));
            // The handler is set again on every bind, so a recycled row reports its current
            // position and product. setListener must have been called before a tap, since listener
            // is used without a check.
            holder.imgDelivergoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For shape_type "-2" the shape_id is reported, otherwise the custom_id. For
                    // example, custom_id "7" with shape_type "1" reports "7".
                    if (product.getShape_type().equals("-2")){
                        listener.onImageClick(position,product.getShape_id(),product.getShape_type());
                    }else {
                        listener.onImageClick(position,product.getCustom_id(),product.getShape_type());
                    }
                }
            });
        }
        holder.bindData(product);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_types_name_add_delivergoods)
        TextView tvProductTypeName;
        @BindView(R.id.img_product_type_name_add_delivergoods)
        ImageView imgDelivergoods;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
        public void bindData(Product product) {
            tvProductTypeName.setText(product.getShape_name());
        }
    }
}
