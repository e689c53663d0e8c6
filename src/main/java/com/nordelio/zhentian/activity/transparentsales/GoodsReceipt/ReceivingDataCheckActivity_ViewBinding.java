/*
 * Connects ReceivingDataCheckActivity to its product list, two total text views and two buttons.
 * Both buttons forward clicks through debouncing listeners to the activity's single onClick.
 * unbind() clears those fields and detaches the listeners. It may be called only once, because a
 * second call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceivingDataCheckActivity_ViewBinding implements Unbinder {
    private ReceivingDataCheckActivity target;

    /**
     * Raw button views kept so unbind can remove their listeners after the target's fields are
     * nulled.
     */
    private View btDifferenceView;
    private View btSureReceivedView;

    @UiThread
    public ReceivingDataCheckActivity_ViewBinding(ReceivingDataCheckActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes these calls throw, naming the quoted
        // field.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_receivingratacheck, "field 'ltvProduct'", ListView.class);
        target.tvProductTotalMunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_munber_invoice_detail, "field 'tvProductTotalMunber'", TextView.class);
        target.tvProductTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_total_weight_invoice_detail, "field 'tvProductTotalWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_difference_receivingratacheck, "field 'btDifference' and method 'onClick'");
        target.btDifference = Utils.castView(view, R.id.bt_difference_receivingratacheck, "field 'btDifference'", Button.class);
        btDifferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share this target method, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure_received_receivingratacheck, "field 'btSureReceived' and method 'onClick'");
        target.btSureReceived = Utils.castView(view, R.id.bt_sure_received_receivingratacheck, "field 'btSureReceived'", Button.class);
        btSureReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingDataCheckActivity target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ltvProduct = null;
        target.tvProductTotalMunber = null;
        target.tvProductTotalWeight = null;
        target.btDifference = null;
        target.btSureReceived = null;

        // Removing the listeners drops the references they hold to the activity.
        btDifferenceView.setOnClickListener(null);
        btDifferenceView = null;
        btSureReceivedView.setOnClickListener(null);
        btSureReceivedView = null;
    }
}
