/*
 * Connects AccountInformationActivity's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each view, assigns it to the target's field, and
 * routes clicks on the back arrow and the system-name text to onViewClicked. unbind reverses this
 * and may be called only once.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AccountInformationActivity_ViewBinding implements Unbinder {
    private AccountInformationActivity target;

    private View viewBack;
    private View viewSystemName;

    /**
     * Each required lookup throws if the id is missing from the layout, and the quoted text names
     * the field in that error. The two clickable views are also kept so that unbind can detach
     * their listeners.
     */
    @UiThread
    public AccountInformationActivity_ViewBinding(final AccountInformationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvOwerName = Utils.findRequiredViewAsType(source, R.id.tv_ower_name_account_information, "field 'tvOwerName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_account_information, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_system_name_account_information, "field 'tvSystemName' and method 'onViewClicked'");
        target.tvSystemName = Utils.castView(view, R.id.tv_system_name_account_information, "field 'tvSystemName'", TextView.class);
        viewSystemName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvEndtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountInformationActivity target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvNameTitle = null;
        target.tvOwerName = null;
        target.tvPhone = null;
        target.tvSystemName = null;
        target.tvEndtime = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that point back at the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSystemName.setOnClickListener(null);
        viewSystemName = null;
    }
}
