/*
 * Lists Product entries by shape name as single-choice rows, highlighting the row whose index
 * equals selectedPosition. Rows and their ViewHolder are reused through the view tag. The
 * highlight is reapplied on every getItemView call.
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

public class ProductDisplayClassificationAdapter extends MyBaseAdapter<Product> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;


    public ProductDisplayClassificationAdapter(Context context, List<Product> datasource) {
        super(context,datasource);
    }

    /**
     * Only stores the index. The highlight moves when rows are next drawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos){
        selectedPosition = pos;
    }
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_product_classification_list,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        if (selectedPosition ==position){//单选框为选中时置为选中变色状态
            convertView.setBackgroundColor(context.getResources().getColor(R.color.whites));
        }else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_product_name_add_delivergoods)
        TextView tvProductName;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
        public void bindData(Product product) {
            tvProductName.setText(product.getShape_name());
        }
    }
}
