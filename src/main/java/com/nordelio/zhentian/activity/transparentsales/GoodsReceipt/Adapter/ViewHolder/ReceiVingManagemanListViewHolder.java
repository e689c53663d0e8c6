/*
 * Fills one list row with a shipment record: its creation time, base name and a coloured status
 * label, on a background that alternates by position. The constructor binds the three labels
 * through ButterKnife, so bindData works only on a fully constructed holder. The adapter calls
 * bindData again each time the row is reused for another position.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.utils.DateUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;

public class ReceiVingManagemanListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time_shiping_details)
    TextView tvTimeShipingDetails;
    @BindView(R.id.tv_basename_shiping_details)
    TextView tvBasenameShipingDetails;
    @BindView(R.id.tvt_state_shiping_details)
    TextView tvtStateShipingDetails;
    View view;
    Context context;

    public ReceiVingManagemanListViewHolder(View view, Context context) {
        super(view);
        this.view = view;
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindData(ShippingManagementListBeen dataBeen, int position) {
        // Alternate row background colours
        if (position % 2 == 0) {
            // Even positions get white1 and odd ones white, so position 0 is white1 and position 3
            // is white.
            view.setBackgroundColor(context.getResources().getColor(R.color.white1));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // create_time arrives as a string and is turned into a long before formatting, so the row
        // shows month/day and hour:minute.
        long time = StringUtil.toLong(dataBeen.getCreate_time());
        String t = DateUtil.formatTime(time, "MM/dd HH:mm");
        tvTimeShipingDetails.setText(t);
        tvBasenameShipingDetails.setText(dataBeen.getBase_name());
        // A switch on a String throws NullPointerException when status is null. A status outside 0
        // to 4 matches no case and leaves the label's text and colour as they were.
        switch (dataBeen.getStatus()) {
            // Status 0 alone is drawn in lightgreen; statuses 1 to 4 all use hui.
            case "0":
                tvtStateShipingDetails.setText("已发货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.lightgreen));
                break;
            case "1":
                tvtStateShipingDetails.setText("已收货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case "2":
                tvtStateShipingDetails.setText("已退货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case "3":
                tvtStateShipingDetails.setText("销售中");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case "4":
                tvtStateShipingDetails.setText("销售完");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
        }
    }
}
