/*
 * Adapter for a list of purchased items. Each row shows the item name, a ticket-kind label, the
 * validity period, and a button that reports the row's position to a listener. getItemView
 * inflates a row only when no recycled view is offered. It keeps the row's ViewHolder in the
 * view's tag, then has the holder fill the row from the entry at that position. setListener must
 * be called before any row button is tapped, because the click handler calls the listener
 * directly.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PurchasedItemsBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

public class PurchaseItemsAdapter extends MyBaseAdapter<PurchasedItemsBeen> {
    /**
     * Set through setListener. The button click handlers read it at tap time, not at bind time.
     */
    PurchaseItemClickListener listener;

    public PurchaseItemsAdapter(Context context, List<PurchasedItemsBeen> datasource) {
        super(context, datasource);
    }

    public void setListener(PurchaseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and given a holder, whose constructor runs the ButterKnife
        // lookups. A recycled row reuses the holder in its tag, so the lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchased_items, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bind runs for new and recycled rows alike, so each shown value is rewritten from the
        // entry at this position.
        holder.bind(datasource.get(position),position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_head_photo)
        ImageView imgHeadPhoto;
        @BindView(R.id.tv_system_name)
        TextView tvSystemName;
        @BindView(R.id.tv_type_purchased)
        TextView tvTypePurchased;
        @BindView(R.id.tv_time_purchased)
        TextView tvTimePurchased;
        @BindView(R.id.bt_chuangjian)
        Button btChuangjian;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(final PurchasedItemsBeen been, final int position) {
            tvSystemName.setText(been.getWares_name());


            // Only categories "1" (annual service ticket) and "3" (monthly service ticket) set the
            // label. Any other value leaves the text as it was.
            switch (been.getCategory()) {
                case "1":
                    tvTypePurchased.setText("服务年票");
                    break;
                case "3":
                    tvTypePurchased.setText("服务月票");
                    break;
            }

            // Both timestamps are formatted from seconds. If either conversion throws, the
            // validity text is not set.
            try {
                String beginTime = DateUtils.getInstance().formatDateFromSeconds(been.getBegin_time());
                String enTime = DateUtils.getInstance().formatDateFromSeconds(been.getEnd_time());
                // Shows the two formatted dates as "有效期：begin-end".
                tvTimePurchased.setText("有效期："+beginTime+"-"+enTime);
            }catch (Exception e){

            }


            // A fresh click listener is attached on every bind, replacing the old one. A recycled
            // button therefore reports the position it is currently showing.
            btChuangjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Callback for the row button, given the tapped row's position in the data list.
     */
    public interface PurchaseItemClickListener {
        void onItemClick(int position);
    }
}
