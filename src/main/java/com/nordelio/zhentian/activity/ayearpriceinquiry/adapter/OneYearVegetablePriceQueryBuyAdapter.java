/*
 * Fills item_one_year_price_query_buy cells from ProductMarketItem entries. A ViewHolder kept in
 * each cell's tag caches the name and market TextViews, so recycled cells skip the view lookups.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.ProductMarketItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Grid cells of bought vegetables, each with its market.
 */
public class OneYearVegetablePriceQueryBuyAdapter extends MyBaseAdapter<ProductMarketItem> {

    public OneYearVegetablePriceQueryBuyAdapter(Context context, List<ProductMarketItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the grid attaches the cell
            // itself while the parent's layout params still apply.
            convertView = inflater.inflate(R.layout.item_one_year_price_query_buy, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvNameMarket = (TextView) convertView.findViewById(R.id.tv_name_market);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a reused cell shows the current product and market,
        // never the previous ones.
        ProductMarketItem item = datasource.get(position);
        holder.tvName.setText(item.getProductName());
        holder.tvNameMarket.setText(item.getMarketName());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvNameMarket;
    }
}
