/*
 * Binds each YearPriceItem to a row of item_ayear_price_inquiry using the ViewHolder pattern.
 * MyBaseAdapter supplies inflater and datasource and asks getItemView for each row, and the row's
 * tag caches the three TextViews that were looked up.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.ayearpriceinquiry.model.YearPriceItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Market rows of the one-year price query: code, market name and data period.
 */
public class AyearPriceInquiryAdapter extends MyBaseAdapter<YearPriceItem> {

    public AyearPriceInquiryAdapter(Context context, List<YearPriceItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched for its views. A recycled row must carry the
        // holder that this branch stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ayear_price_inquiry, parent, false);
            holder = new ViewHolder();
            holder.tvSerialNumber = (TextView) convertView.findViewById(R.id.tv_serial_number);
            holder.tvNameMarket = (TextView) convertView.findViewById(R.id.tv_name_market);
            holder.tvTypeMarket = (TextView) convertView.findViewById(R.id.tv_type_market);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        YearPriceItem item = datasource.get(position);
        // All three fields are reset on every bind, so a recycled row never keeps the last item's
        // text. The getters return String, so setText shows the text instead of looking up a
        // resource id.
        holder.tvSerialNumber.setText(item.getSerialNumber());
        holder.tvNameMarket.setText(item.getMarketName());
        holder.tvTypeMarket.setText(item.getDataRange());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvSerialNumber;
        TextView tvNameMarket;
        TextView tvTypeMarket;
    }
}
