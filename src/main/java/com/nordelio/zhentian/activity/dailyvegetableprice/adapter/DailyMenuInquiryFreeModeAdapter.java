/*
 * Shows DailyMenuInquiryItem rows using item_daily_price_inquiries, the same row layout as
 * DailyPriceInquiriesAdapter. getItemView inflates a row only when none is recycled and keeps its
 * ViewHolder as the row's tag. bindData writes the row position and the item's name, unit,
 * yesterday, today and change strings. It then colours the change text by comparing today with
 * yesterday as numbers.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.DailyMenuInquiryItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class DailyMenuInquiryFreeModeAdapter extends MyBaseAdapter<DailyMenuInquiryItem> {
    public DailyMenuInquiryFreeModeAdapter(Context context, List<DailyMenuInquiryItem> datasource) {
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
        // Reads the inherited datasource list directly; a position outside its size makes get
        // throw.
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

        public void bindData(DailyMenuInquiryItem item, int position) {
            // The serial number is the zero-based position, so the first row shows "0" and the
            // third shows "2".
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
                } else if (Double.parseDouble(item.getToday()) == Double.parseDouble(item.getYesterday())) {
                    tvZhangdie.setTextColor(context.getResources().getColor(R.color.hui));
                } else {
                    tvZhangdie.setTextColor(context.getResources().getColor(R.color.lu));
                }
            } catch (Exception e) {

            }
        }
    }
}
