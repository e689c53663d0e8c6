/*
 * Connects BigPhotoActivity's layout to the activity: the constructor looks up ph_view into phView
 * and routes debounced clicks on tv_again to onViewClicked; unbind reverses both.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.nordelio.zhentian.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
    private BigPhotoActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View tvAgainView;

    @UiThread
    public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.phView = Utils.findRequiredViewAsType(source, R.id.ph_view, "field 'phView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPhotoActivity target = this.target;
        // A second unbind call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phView = null;

        tvAgainView.setOnClickListener(null);
        tvAgainView = null;
    }
}
