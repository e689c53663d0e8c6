/*
 * Fills item_one_year_price_query_not_buying cells with the product name of each NotBuyingItem,
 * reusing recycled cells.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.NotBuyingItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Grid cells of vegetables not bought yet, each showing its name.
 */
public class OneYearVegetablePriceQueryNotBuyingAdapter extends MyBaseAdapter<NotBuyingItem> {

    public OneYearVegetablePriceQueryNotBuyingAdapter(Context context, List<NotBuyingItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_one_year_price_query_not_buying, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // With only one view to cache, the TextView itself serves as the tag in place of a
            // holder object, and the else branch casts it back.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        // Set on every bind so a reused cell shows this position's name and not the one it showed
        // before.
        tvName.setText(datasource.get(position).getProductName());
        return convertView;
    }
}
