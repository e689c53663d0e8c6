/*
 * Shows a list of report entries, each an icon resource id and a name from a
 * TransparentSalesReport. getItemView inflates item_transparent_sales_report only when no recycled
 * view is passed. It finds the image and text views by the same ids the home-page header rows use,
 * caches them in a holder on the row tag, and rebinds both on every call.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesReport;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class TransparentSalesReportAdapter extends MyBaseAdapter<TransparentSalesReport> {

    public TransparentSalesReportAdapter(Context context, List<TransparentSalesReport> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view=convertView;
        ReportViewHolder holder;
        if(view==null){
            view=inflater.inflate(R.layout.item_transparent_sales_report,parent,false);
            holder=new ReportViewHolder();
            holder.icon= (ImageView) view.findViewById(R.id.img_home_page_head);
            holder.title= (TextView) view.findViewById(R.id.tv_name_home_page_head);
            view.setTag(holder);

        }else{
            holder= (ReportViewHolder) view.getTag();
        }
        // Both fields are set on every call, including for reused rows, so no value from the row's
        // earlier item survives.
        holder.icon.setImageResource(datasource.get(position).getDrawable());
        holder.title.setText(datasource.get(position).getName());
        return view;
    }

    private class ReportViewHolder
    {
        ImageView icon;
        TextView title;
    }
}
