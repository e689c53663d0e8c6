/*
 * Wires SearchPrintActivity's views when binding and undoes this on unbind. The constructor finds
 * the back arrow, stores it both in the activity and in its own field, and attaches a click
 * listener that calls onViewClicked. The title, right-hand text and list views are looked up and
 * cast by id. unbind nulls all four activity fields and removes the click listener so the view no
 * longer refers to the activity; calling it twice throws.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SearchPrintActivity_ViewBinding implements Unbinder {
    private SearchPrintActivity target;

    /**
     * Held separately from the activity's field, so unbind can still detach the listener after
     * that field is nulled.
     */
    private View viewImvActionbarLeftBack;

    @UiThread
    public SearchPrintActivity_ViewBinding(final SearchPrintActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no back-arrow view; the message names both the field and the
        // click method.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        viewImvActionbarLeftBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ltvPrintSearchprint = Utils.findRequiredViewAsType(source, R.id.ltv_print_searchprint, "field 'ltvPrintSearchprint'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPrintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.tvRight = null;
        target.ltvPrintSearchprint = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        viewImvActionbarLeftBack.setOnClickListener(null);
        viewImvActionbarLeftBack = null;
    }
}
