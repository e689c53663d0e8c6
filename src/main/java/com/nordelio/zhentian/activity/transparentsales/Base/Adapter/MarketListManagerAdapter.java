/*
 * Shows TradeManageGroupBase records as list rows, using the same row layout as the base
 * administration list. Here the first text shows the record's group_market value instead of
 * group_base. getItemView inflates a row only when no recycled view is given and stores the
 * ViewHolder in the view's tag for reuse. It then binds the record at that position.
 */
package com.nordelio.zhentian.activity.transparentsales.Base.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Base.Been.TradeManageGroupBase;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class MarketListManagerAdapter extends MyBaseAdapter<TradeManageGroupBase> {

    public MarketListManagerAdapter(Context context, List<TradeManageGroupBase> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_base_administration_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TradeManageGroupBase groupBase = datasource.get(position);
        // A null record skips binding, leaving the row with its previous texts or the layout
        // defaults.
        if (groupBase != null) {
            holder.bindData(groupBase);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.textView18)
        TextView textView18;
        @BindView(R.id.bt_click_purchase_base_edition)
        TextView btClickPurchaseBaseEdition;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(TradeManageGroupBase groupBase) {
            textView18.setText(groupBase.getGroup_market());
            // Joins province and city with three spaces, e.g. "A" and "B" give "A   B"; a null
            // part shows as "null".
            btClickPurchaseBaseEdition.setText(groupBase.getProvince_name() + "   " + groupBase.getCity_name());
        }
    }

}
