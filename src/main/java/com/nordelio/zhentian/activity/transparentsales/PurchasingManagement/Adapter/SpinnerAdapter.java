/*
 * Supplies spinner rows from item_lstv_spinner, each showing the market name of one SpinnerBeen in
 * a single TextView.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.SpinnerBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SpinnerAdapter extends MyBaseAdapter<SpinnerBeen> {

    public SpinnerAdapter(Context context, List<SpinnerBeen> lstData) {
        super(context, lstData);

    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder vh;
        // The holder and its TextView lookup are made once per inflated row and kept as the tag,
        // so a recycled row skips findViewById.
        if(convertView==null){
            vh = new SpinnerViewHolder();
            convertView = inflater.inflate(R.layout.item_lstv_spinner,parent,false);
            vh.nameText =  convertView.findViewById(R.id.listview_class_dialog_classname);
            convertView.setTag(vh);
        }else {
            vh = (SpinnerViewHolder) convertView.getTag();
        }
        // Reads the base adapter's datasource directly, so position must be a valid index into
        // that list.
        vh.nameText.setText(datasource.get(position).getMarket_name());
        return convertView;
    }

    private final class SpinnerViewHolder{

        TextView nameText;
    }
}
