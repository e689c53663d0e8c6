/*
 * Binds the logistics list screen's five view fields to their layout ids and connects the back
 * icon to the activity's no-argument onViewClicked. The constructor throws if any required id is
 * missing from the source view. unbind nulls every injected field, removes the back icon's
 * listener, and throws if it is called again.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * Stored only so unbind can remove the listener from the back icon.
     */
    private View imvActionbarLeftBackView;

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvActionbarLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The callback takes no view because the activity's handler serves this one icon
                // only.
                target.onViewClicked();
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.imgIntroduceLogistics = Utils.findRequiredViewAsType(source, R.id.img_introduce_logistics, "field 'imgIntroduceLogistics'", ImageView.class);
        target.tvVehiclesInTransitLogistics = Utils.findRequiredViewAsType(source, R.id.tv_vehicles_in_transit_logistics, "field 'tvVehiclesInTransitLogistics'", TextView.class);
        // The recycler view field is bound to the id ltv_vehicles_in_transit_logistics, even
        // though its name does not match that id.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.ltv_vehicles_in_transit_logistics, "field 'myRecyclerView'", MyRecyclerViews.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.imgIntroduceLogistics = null;
        target.tvVehiclesInTransitLogistics = null;
        target.myRecyclerView = null;

        // Removing the listener drops its captured reference to the activity before the view
        // reference is cleared.
        imvActionbarLeftBackView.setOnClickListener(null);
        imvActionbarLeftBackView = null;
    }
}
