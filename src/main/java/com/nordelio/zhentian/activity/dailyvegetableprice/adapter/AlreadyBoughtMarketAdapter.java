/*
 * Feeds MarketRecord items into a list view, one row per record, using the
 * item_already_bought_market layout. getItemView reuses rows through a ViewHolder kept as each
 * row's tag and copies the record's four public strings into the row's four text views.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.MarketRecord;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;


/**
 * inflater and getItem come from MyBaseAdapter. The list given to the constructor is handed
 * straight to it.
 */
public class AlreadyBoughtMarketAdapter extends MyBaseAdapter<MarketRecord> {

    public AlreadyBoughtMarketAdapter(Context context, List<MarketRecord> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A new row gets a fresh ViewHolder stored as its tag. A recycled row reuses its holder,
        // and the cast expects a view inflated here.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_already_bought_market,parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A record built with the no-arg MarketRecord constructor has all four fields null, which
        // TextView.setText shows as empty text.
        MarketRecord record = getItem(position);
        holder.tvSerialNumber.setText(record.serialNumber);
        holder.tvNameMarket.setText(record.name);
        holder.tvTypeMarket.setText(record.type);
        holder.tvTimeMarket.setText(record.time);
        return convertView;
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * four fields from the given row view.
     */
    public class ViewHolder {
        @BindView(R.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R.id.tv_name_market)
        TextView tvNameMarket;
        @BindView(R.id.tv_type_market)
        TextView tvTypeMarket;
        @BindView(R.id.tv_time_market)
        TextView tvTimeMarket;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
