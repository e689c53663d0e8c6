/*
 * Connects a MarketListManagerAdapter.ViewHolder to the two TextViews of one row, looking each up
 * by id and casting it. unbind nulls both fields. A second unbind throws, because the stored
 * target is cleared on the first.
 */
package com.nordelio.zhentian.activity.transparentsales.Base.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MarketListManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MarketListManagerAdapter.ViewHolder target;

    @UiThread
    public MarketListManagerAdapter$ViewHolder_ViewBinding(MarketListManagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if source lacks this id or the view is not a TextView, naming the field in the
        // message.
        target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
        target.btClickPurchaseBaseEdition = Utils.findRequiredViewAsType(source, R.id.bt_click_purchase_base_edition, "field 'btClickPurchaseBaseEdition'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketListManagerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView18 = null;
        target.btClickPurchaseBaseEdition = null;
    }
}
