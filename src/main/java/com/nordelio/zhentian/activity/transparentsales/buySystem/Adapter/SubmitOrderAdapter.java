/*
 * Adapter for the purchase options shown when submitting an order. Each row shows the ticket kind,
 * the months and monthly price, the current and original price, and a button. The button's label
 * depends on the adapter-wide payMode, and tapping it reports the row's position to a listener.
 * Rows are recycled through a ViewHolder kept in each view's tag and rebound from the entry at
 * their position. setPayMode and setListener affect rows bound, or clicked, after they are called.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

public class SubmitOrderAdapter extends MyBaseAdapter<SubmitOrderBeen.BuyType> {
    /**
     * Set through setListener and read when a row button is clicked, so it must be set by then.
     */
    SubmitOrderClickListener listener;
    /**
     * 0 labels the buttons 开通 (open) and 1 labels them 续费 (renew). Other values leave the button
     * text unchanged. It is read during bind, so only rows bound after setPayMode show a new
     * value.
     */
    int payMode = 0;

    public SubmitOrderAdapter(Context context, List<SubmitOrderBeen.BuyType> datasource) {
        super(context, datasource);
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setListener(SubmitOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated and its holder created only when no recycled view is available.
            // The holder is stored in the tag so later calls skip the view lookups.
            convertView = inflater.inflate(R.layout.item_submit_order_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {


        @BindView(R.id.tv_year_buyname)
        TextView tvYearBuyname;
        @BindView(R.id.tv_year_buyname_price)
        TextView tvYearBuynamePrice;
        @BindView(R.id.tv_year_buy_money)
        TextView tvYearBuyMoney;
        @BindView(R.id.tv_year_buy_money_before)
        TextView tvYearBuyMoneyBefore;
        @BindView(R.id.bt_kaitong_year)
        Button btKaitongYear;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(SubmitOrderBeen.BuyType buyType, final int position) {
            // Evaluated on every bind, so all rows share the adapter's current mode.
            switch (payMode) {
                case 0:
                    btKaitongYear.setText("开通");
                    break;
                case 1:
                    btKaitongYear.setText("续费");
                    break;
            }

            // "1", "2" and "3" label the option as year, quarter or month ticket. Other categories
            // leave the label as it was.
            switch (buyType.getCategory()) {
                case "1":
                    tvYearBuyname.setText("年票");
                    break;
                case "2":
                    tvYearBuyname.setText("季票");
                    break;
                case "3":
                    tvYearBuyname.setText("月票");
                    break;
            }

            // For example, a unit of 12 and an average price of 30 give "12个月，每月30元".
            tvYearBuynamePrice.setText(buyType.getUnit() + "个月，每月" + buyType.getAve_price() + "元");
            tvYearBuyMoney.setText("￥"+buyType.getNew_price());
            tvYearBuyMoneyBefore.setText("原价：￥" + buyType.getOld_price());
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it to the existing flags.
            tvYearBuyMoneyBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // A new listener on each bind keeps the reported position in step with the entry the
            // recycled row now shows.
            btKaitongYear.setOnClickListener(new View.OnClickListener() {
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
    public interface SubmitOrderClickListener {
        void onItemClick(int position);
    }
}
