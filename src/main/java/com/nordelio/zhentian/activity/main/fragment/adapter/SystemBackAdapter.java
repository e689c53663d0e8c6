/*
 * Shows a grid of items, each an icon resource id and a name from a TransparentSalesSystemBack.
 * getItemView inflates item_grid_systemback only when no recycled view is given and caches its
 * image and text views in a holder set as the tag. On every call it rebinds both views from the
 * item at the position.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesSystemBack;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public  class  SystemBackAdapter extends MyBaseAdapter<TransparentSalesSystemBack>
{
    public SystemBackAdapter(Context context, List<TransparentSalesSystemBack> datasource)
    {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        View view=convertView;
        SystemBackViewHolder holder;
        if(view==null){
            view=inflater.inflate(R.layout.item_grid_systemback,parent,false);
            holder=new SystemBackViewHolder();
            holder.icon= (ImageView) view.findViewById(R.id.img_system_log);
            holder.name= (TextView) view.findViewById(R.id.tv_systemname_back);
            view.setTag(holder);
        }else {
            holder= (SystemBackViewHolder) view.getTag();
        }
        holder.icon.setImageResource(datasource.get(position).getDrawable());
        holder.name.setText(datasource.get(position).getName());
        return view;
    }

    /**
     * A plain holder with no logic; its fields are set once right after inflation and only read
     * afterwards.
     */
    private final class SystemBackViewHolder {

        ImageView icon;
        TextView name;
    }
}
