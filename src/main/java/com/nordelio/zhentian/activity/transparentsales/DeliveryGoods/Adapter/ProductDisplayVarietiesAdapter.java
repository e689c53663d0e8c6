/*
 * Lists Product entries by shape name as single-choice rows, tinting the row at selectedPosition.
 * Row views and holders are reused via the view tag, and every getItemView call sets the
 * background afresh for that position.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.Product;

public class ProductDisplayVarietiesAdapter extends MyBaseAdapter<Product> {
    /**
     * Defaults to 0, so the first row is tinted until another index is set.
     */
    private int selectedPosition = 0;

    public ProductDisplayVarietiesAdapter(Context context, List<Product> datasource) {
        super(context,datasource);
    }
    /**
     * Stores the index only. Rows show the new tint once they are redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos){
        selectedPosition = pos;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_product_type_list,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        if (selectedPosition ==position){//单选框为选中时置为选中变色状态
            convertView.setBackgroundColor(context.getResources().getColor(R.color.whites));
        }else {
            // Needed because a recycled row may still carry the selected tint from its previous
            // position.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_type_name_add_delivergoods)
        TextView tvProductTypeName;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
        public void bindData(Product product) {
            tvProductTypeName.setText(product.getShape_name());
        }
    }
}
