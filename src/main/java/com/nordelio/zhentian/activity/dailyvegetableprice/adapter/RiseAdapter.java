/*
 * Lists RiseItem entries in a ListView the same way as FallAdapter, but with its own row layout.
 * Rows are inflated only when none is offered for reuse, the ViewHolder is kept in the row's tag,
 * and bindData writes the item at each position.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.RiseItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class RiseAdapter extends MyBaseAdapter<RiseItem> {

    public RiseAdapter(Context context, List<RiseItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rise_the_rise_and_fall, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            // A reused row already holds the ViewHolder stored by setTag, so the views are not
            // looked up again.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindData(datasource.get(position),position);

        return convertView;
    } //end getItemView

    public class ViewHolder {

        @BindView(R.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R.id.img_tupian)
        ImageView imgTupian;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zhangdie)
        TextView tvZhangdie;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void bindData(RiseItem item,int position){
            // The number shown is the zero-based position, so the top row reads 0.
            tvSerialNumber.setText(position+"");
            tvName.setText(item.getName());
            tvZhangdie.setText("  "+item.getPriceChange());
        }
    }

}
