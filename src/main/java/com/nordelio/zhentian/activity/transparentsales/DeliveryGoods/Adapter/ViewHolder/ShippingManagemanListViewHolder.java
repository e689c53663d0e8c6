/*
 * Fills one row of the shipping list. bindData takes a ShippingManagementListBeen and its
 * position, shades the row by parity, shows the formatted create time and base name, and turns the
 * status string into a label, a text color and the state of the revise button. The constructor
 * binds the four views through ButterKnife, so bindData can only run after construction. Only
 * status "0" enables the button, and its click hands the row's order_sn to the listener given
 * through setReviseListener.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.utils.DateUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ShippingManagementListAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;

public class ShippingManagemanListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The four view fields are filled by ButterKnife.bind in the constructor and stay null until
     * then.
     */
    @BindView(R.id.tv_time_shiping_details)
    TextView    tvTimeShipingDetails;
    @BindView(R.id.tv_basename_shiping_details)
    TextView    tvBasenameShipingDetails;
    @BindView(R.id.tvt_state_shiping_details)
    TextView    tvtStateShipingDetails;
    @BindView(R.id.bt_revise_shiping_details)
    Button      btReviseShipingDetails;
    View        rootView;
    /**
     * Used only for resource lookups of row and label colors.
     */
    Context     context;

    /**
     * Read at click time, not at bind time, so it must be set before the revise button is clicked,
     * or the click throws a NullPointerException.
     */
    ShippingManagementListAdapter.OnItemSelectListener reviseListener;
    public
    void setReviseListener(ShippingManagementListAdapter.OnItemSelectListener reviseListener) {
        this.reviseListener = reviseListener;
    }

    public ShippingManagemanListViewHolder(View rootView, Context context) {
        super(rootView);
        this.rootView = rootView;
        this.context  = context;
        // Binds the annotated fields from rootView; it must come after rootView is stored and
        // before any bindData call.
        ButterKnife.bind(this, rootView);
    }

    public void bindData(final ShippingManagementListBeen item, int position) {
        // Rows alternate shades by index parity, for example position 3 gives 3%2 = 1 and the
        // white color, position 4 gives white1.
        if(position%2==0){
            rootView.setBackgroundColor(context.getResources().getColor(R.color.white1));
        }else{
            rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        // create_time arrives as a numeric string, is turned into a long and formatted as
        // month/day hour:minute.
        String datetime = DateUtil.formatTime(StringUtil.toLong(item.getCreate_time()),
                "MM/dd HH:mm");

        tvTimeShipingDetails.setText(datetime);
        tvBasenameShipingDetails.setText(item.getBase_name());
        int a = 0;
        // A switch on a String throws a NullPointerException when status is null.
        switch (item.getStatus()){
            case "0":
              a=0;
                break;
            case "1":
                a=1;
                break;
            case "2":
                a=2;
                break;
            case "3":
                a=3;
                break;
            case "4":
                a=4;
                break;
            default:
                // unknown status: clear the state text and disable the revise button
                a=-1;
                btReviseShipingDetails.setEnabled(false);
                btReviseShipingDetails.setClickable(false);
                tvtStateShipingDetails.setText("");
                break;
        }
        // The value -1 from the default branch has no case here, so the cleared text and disabled
        // button set above are what the row shows.
        switch (a){
            case 0:
                // Holders are reused for other rows, so each branch sets clickable and enabled
                // again rather than relying on the state left by an earlier bind.
                btReviseShipingDetails.setClickable(true);
                tvtStateShipingDetails.setText("待收货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.lightgreen));
            btReviseShipingDetails.setEnabled(true);
            btReviseShipingDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item is captured per bind, so the click reports the order_sn of the row
                    // bound last.
                    reviseListener.onItemSelected(item.getOrder_sn());
                }
            });
                break;
            case 1:
                // A disabled button does not dispatch clicks, so a listener left from an earlier
                // "0" bind does not fire here.
                btReviseShipingDetails.setEnabled(false);
                btReviseShipingDetails.setClickable(false);
                tvtStateShipingDetails.setText("已收货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case 2:
                btReviseShipingDetails.setEnabled(false);
                btReviseShipingDetails.setClickable(false);
                tvtStateShipingDetails.setText("已退货");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case 3:
                btReviseShipingDetails.setEnabled(false);
                btReviseShipingDetails.setClickable(false);
                tvtStateShipingDetails.setText("销售中");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case 4:
                btReviseShipingDetails.setEnabled(false);
                btReviseShipingDetails.setClickable(false);
                tvtStateShipingDetails.setText("销售完");
                tvtStateShipingDetails.setTextColor(context.getResources().getColor(R.color.hui));
                break;
        }
    }
}
