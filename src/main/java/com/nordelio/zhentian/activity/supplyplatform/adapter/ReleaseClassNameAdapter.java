/*
 * Renders a list of strings as category labels in a list adapter, reusing rows through a
 * ViewHolder kept in the view's tag. The row whose position equals selectedPosition gets a green
 * background with white text. Every other row gets a white background with the text_color_5353
 * colour.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class ReleaseClassNameAdapter extends MyBaseAdapter<String> {

    /**
     * This field is private and nothing in this class assigns it, so row 0 is the highlighted one.
     */
    private int selectedPosition = 0;

    public ReleaseClassNameAdapter(Context context, List datas) {
        super(context,datas);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_releasecontent_trpy_class_name,parent,false);
            holder=new ViewHolder();
            holder.textView= (TextView) convertView.findViewById(R.id.tv_item_releasecontent_tepyname);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(datasource.get(position));
        // Both branches set the background and the text colour because a recycled row may still
        // carry the other style from its previous position.
        if(selectedPosition == position){
            holder.textView.setBackgroundResource(R.drawable.shape_btn_green);
            holder.textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
            holder.textView.setBackgroundResource(R.drawable.shape_btn_white);
            holder.textView.setTextColor(getContext().getResources().getColor(R.color.text_color_5353));
        }

        return convertView;
    }

    public class ViewHolder{
        public TextView textView;
    }
}
