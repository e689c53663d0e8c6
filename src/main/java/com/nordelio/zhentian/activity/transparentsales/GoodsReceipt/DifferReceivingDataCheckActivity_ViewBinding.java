/*
 * Binds seven views of DifferReceivingDataCheckActivity into its fields, and gives three of them
 * (the back arrow, the cancel button and the confirm button) debounced click listeners that
 * forward to onViewClicked. These are the same three ids listed in that method's OnClick
 * annotation, so the activity's switch must cover each of them. unbind nulls the seven fields and
 * removes the three listeners, and a second call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class DifferReceivingDataCheckActivity_ViewBinding implements Unbinder {
    private DifferReceivingDataCheckActivity target;

    /**
     * Saved so unbind can detach each listener after the matching activity field has been nulled.
     */
    private View viewImvActionbarLeftBack;
    private View viewBtDifference;
    private View viewBtSureReceived;

    @UiThread
    public DifferReceivingDataCheckActivity_ViewBinding(final DifferReceivingDataCheckActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming this field and method, if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        viewImvActionbarLeftBack = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, which stops a double
        // tap on the confirm button from sending the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are display-only; the lookup and the cast happen in one step.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        // Cast to ListView here, so the layout may use any ListView subclass for this id.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_receivingratacheck, "field 'ltvProduct'", ListView.class);
        target.tvProductTotalMunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_munber_invoice_detail, "field 'tvProductTotalMunber'", TextView.class);
        target.tvProductTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_total_weight_invoice_detail, "field 'tvProductTotalWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_difference_receivingratacheck, "field 'btDifference' and method 'onViewClicked'");
        target.btDifference = Utils.castView(view, R.id.bt_difference_receivingratacheck, "field 'btDifference'", Button.class);
        viewBtDifference = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure_received_receivingratacheck, "field 'btSureReceived' and method 'onViewClicked'");
        target.btSureReceived = Utils.castView(view, R.id.bt_sure_received_receivingratacheck, "field 'btSureReceived'", Button.class);
        viewBtSureReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DifferReceivingDataCheckActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views after unbind; reading any
        // of them afterwards gives null.
        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.ltvProduct = null;
        target.tvProductTotalMunber = null;
        target.tvProductTotalWeight = null;
        target.btDifference = null;
        target.btSureReceived = null;

        // Listeners are removed through the saved views, which also drops each listener's
        // reference back to the activity.
        viewImvActionbarLeftBack.setOnClickListener(null);
        viewImvActionbarLeftBack = null;
        viewBtDifference.setOnClickListener(null);
        viewBtDifference = null;
        viewBtSureReceived.setOnClickListener(null);
        viewBtSureReceived = null;
    }
}
