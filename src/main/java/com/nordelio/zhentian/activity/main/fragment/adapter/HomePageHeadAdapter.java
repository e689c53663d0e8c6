/*
 * Shows the home-page header entries, each an icon resource and a name from a HomePageHead.
 * getItemView looks up the two child views only when it inflates a row and caches them in a holder
 * on the row's tag, so recycled rows skip findViewById.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class HomePageHeadAdapter extends MyBaseAdapter<HomePageHead>
{
    public HomePageHeadAdapter(Context context, List<HomePageHead> datasource)
    {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {

        View view = convertView;
        HeadViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_home_page_head, parent, false);
            holder = new HeadViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.img_home_page_head);
            holder.title = (TextView) view.findViewById(R.id.tv_name_home_page_head);
            view.setTag(holder);

        } else {
            holder = (HeadViewHolder) view.getTag();
        }
        // getDrawable supplies a drawable resource id, since setImageResource takes an int id
        // rather than a Drawable; both views are rebound on every call, so a reused row drops its
        // earlier item.
        holder.icon.setImageResource(datasource.get(position).getDrawable());
        holder.title.setText(datasource.get(position).getName());
        return view;
    }

    private class HeadViewHolder
    {
        ImageView icon;
        TextView title;
    }
}
