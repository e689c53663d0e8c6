/*
 * Lists FallItem entries in a ListView. A row is inflated only when no recycled row is offered,
 * and its ViewHolder is kept in the row's tag; the holder then writes the item at that position
 * into the row's views.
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
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.FallItem;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class FallAdapter extends MyBaseAdapter<FallItem> {


    public FallAdapter(Context context, List<FallItem> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with false takes the parent's layout parameters without attaching the
            // row, since the list attaches it itself.
            convertView = inflater.inflate(R.layout.item_fall_the_rise_and_fall, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindData(datasource.get(position), position);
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

        public void bindData(FallItem item, int position) {

            // The number shown is the zero-based position, so the first row reads 0 and the fifth
            // reads 4.
            tvSerialNumber.setText(position + "");
            tvName.setText(item.getName());
            // Any value is shown after two spaces; a null from getPriceChange would appear as two
            // spaces then "null", through string concatenation.
            tvZhangdie.setText("  "+item.getPriceChange());
        }
    }
}
