/*
 * Wires the two choice views of AddSystemActivity to its onClick through debouncing listeners. The
 * bound views are kept in fields so that unbind can detach them and drop the reference to the
 * activity.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddSystemActivity_ViewBinding implements Unbinder {
    private AddSystemActivity target;

    private View marketView;
    private View baseView;

    @UiThread
    public AddSystemActivity_ViewBinding(final AddSystemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout, so the layout must
        // contain both views.
        view = Utils.findRequiredView(source, R.id.tv_market, "method 'onClick'");
        marketView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so only the first of a quick double
        // tap reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_base, "method 'onClick'");
        baseView = view;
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
        AddSystemActivity target = this.target;
        // Unbinding twice is rejected, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it alive.
        marketView.setOnClickListener(null);
        marketView = null;
        baseView.setOnClickListener(null);
        baseView = null;
    }
}
