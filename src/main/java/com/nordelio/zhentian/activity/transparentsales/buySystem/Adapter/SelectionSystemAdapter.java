/*
 * Adapter for a list of systems that can be picked. Each row shows a name, a description, a price
 * range, an HTML brief that a tap can show or hide, and a button that reports the row's position
 * to a listener. getItemView reuses recycled views through a ViewHolder stored in the view tag,
 * then binds the entry at that position. Each holder keeps its own expanded flag, which the toggle
 * handler reads and flips. The listener must be set before a row button is tapped.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SelectionBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SelectionSystemAdapter extends MyBaseAdapter<SelectionBeen> {
    /**
     * Set through setListener and read only when a row button is clicked.
     */
    SelectionItemClickListener listener;

    public SelectionSystemAdapter(Context context, List<SelectionBeen> datasource) {
        super(context, datasource);
    }

    public void setListener(SelectionItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view is passed in. Otherwise the holder saved in
        // the tag is reused, and its view lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selection_system, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(datasource.get(position),position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.im_locn_market)
        ImageView imLocnMarket;
        @BindView(R.id.tv_system_name)
        TextView tvSystemName;
        @BindView(R.id.tv_type_time)
        TextView tvTypeTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.bt_shichangban)
        Button btShichangban;
        @BindView(R.id.tv_jiehsao)
        TextView tvJiehsao;
        @BindView(R.id.tv_xiangxi_jiehsoa)
        TextView tvXiangxiJiehsoa;
        @BindView(R.id.tv_hengxian)
        TextView tvHengxian;
        @BindView(R.id.tv_tanchujieshao)
        TextView tvTanchujieshao;
        /**
         * The flag lives in the holder, not in the data entry, and bind does not reset it or the
         * views' visibility. A recycled row therefore keeps the expanded state of whatever entry
         * it showed before.
         */
        boolean expanded = false;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(SelectionBeen been, final int position) {
            tvSystemName.setText(been.getWares_name());
            tvTypeTime.setText(been.getDesc());
            // Builds the price range from the two amounts. For example, a minimum of 100 and a
            // maximum of 300 show as "￥100-300".
            tvMoney.setText("￥"+been.getMoney_min() + "-" + been.getMoney_max());
            // The brief is parsed twice. The first pass turns entity-escaped markup into plain
            // text and toString drops any spans, so the second pass renders it. For example,
            // "&lt;b&gt;Hi&lt;/b&gt;" ends up as a bold "Hi".
            Spanned spanned = Html.fromHtml(been.getBrief());
            tvXiangxiJiehsoa.setText(Html.fromHtml(spanned.toString()));

            // Both branches set tvJiehsao to GONE. Only tvXiangxiJiehsoa switches between GONE and
            // VISIBLE, and the flag records which state it is in.
            tvTanchujieshao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded) {
                        //if (expanded) then hide the extra part and set <expanded> to false
                        tvJiehsao.setVisibility(View.GONE);
                        tvXiangxiJiehsoa.setVisibility(View.GONE);
                        expanded = false;
                    } else {
                        //else show the extra part and set <expanded> to true
                        tvJiehsao.setVisibility(View.GONE);
                        tvXiangxiJiehsoa.setVisibility(View.VISIBLE);
                        expanded = true;
                    }
                }
            });

            // Replaced on every bind, so the position passed to the listener always matches the
            // entry this row now shows.
            btShichangban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Callback for a row's button, given that row's position in the data list.
     */
    public interface SelectionItemClickListener {
        void onItemClick(int position);
    }
}
