/*
 * Lists DailyPriceInquiryItem prices, one item_daily_price_inquiries row per item, through the
 * same row layout and holder logic as DailyMenuInquiryFreeModeAdapter. getItemView creates a
 * ViewHolder only for a freshly inflated row and otherwise takes it from the recycled row's tag.
 * bindData fills the row and picks the colour of the change text by comparing the two prices
 * numerically.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.DailyPriceInquiryItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;


/**
 * context, inflater and datasource are inherited from MyBaseAdapter; the inner ViewHolder reaches
 * context through its enclosing adapter.
 */
public class DailyPriceInquiriesAdapter extends MyBaseAdapter<DailyPriceInquiryItem> {


    public DailyPriceInquiriesAdapter(Context context, List<DailyPriceInquiryItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_daily_price_inquiries, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position indexes datasource directly and must be below its size.
        holder.bindData(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_yesterday)
        TextView tvYesterday;
        @BindView(R.id.tv_today)
        TextView tvToday;
        @BindView(R.id.tv_zhangdie)
        TextView tvZhangdie;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(DailyPriceInquiryItem item, int position) {
            // Shows the zero-based position, so the top row reads "0".
            tvSerialNumber.setText(position + "");
            tvName.setText(item.getName());
            tvUnit.setText(item.getUnit());
            tvYesterday.setText(item.getYesterday());
            tvToday.setText(item.getToday());
            tvZhangdie.setText(item.getChange());
            try {
                // Non-numeric prices leave the default text colour
                if (Double.valueOf(item.getToday()) > Double.valueOf(item.getYesterday())) {
                    tvZhangdie.setTextColor(context.getResources().getColor(R.color.purple));
                }else
                if (Double.parseDouble(item.getToday()) == Double.parseDouble(item.getYesterday())){
                    tvZhangdie.setTextColor(context.getResources().getColor(R.color.hui));
                }else {
                    tvZhangdie.setTextColor(context.getResources().getColor(R.color.lu));
                }
            } catch (Exception e) {

            }
        }
    }
}
