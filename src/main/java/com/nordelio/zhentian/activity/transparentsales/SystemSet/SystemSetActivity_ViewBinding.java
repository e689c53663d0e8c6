/*
 * Wires the views of SystemSetActivity into its fields and routes clicks on five of them to its
 * single onViewClicked method. The constructor looks each view up by id in the source view and
 * casts it. For the clickable ones it also attaches a debouncing listener and keeps the view.
 * unbind clears the activity's fields, detaches those listeners and drops the kept views, and it
 * may run only once after the constructor.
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

public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;

    /**
     * The five clickable views are kept here so unbind can remove their listeners. tvNameTitle
     * gets no listener and so is not kept.
     */
    private View backView;
    private View accountsView;
    private View renewView;
    private View partnerView;
    private View attornView;

    @UiThread
    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are separate steps so the same View object can be stored in the
        // field and also given the listener. Either step throws if the id is missing or the view
        // has another type.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imgback'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive before it is re-enabled by a Runnable
        // posted to the view, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, so onViewClicked must tell the views
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_accounts_systemset, "field 'tvAccounts' and method 'onViewClicked'");
        target.tvAccounts = Utils.castView(view, R.id.tv_accounts_systemset, "field 'tvAccounts'", TextView.class);
        accountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_renew_systemset, "field 'tvRenew' and method 'onViewClicked'");
        target.tvRenew = Utils.castView(view, R.id.tv_renew_systemset, "field 'tvRenew'", TextView.class);
        renewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_partner_systemset, "field 'tvPartner' and method 'onViewClicked'");
        target.tvPartner = Utils.castView(view, R.id.tv_partner_systemset, "field 'tvPartner'", TextView.class);
        partnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attorn_systemset, "field 'tvAttorn' and method 'onViewClicked'");
        target.tvAttorn = Utils.castView(view, R.id.tv_attorn_systemset, "field 'tvAttorn'", TextView.class);
        attornView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemSetActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgback = null;
        target.tvNameTitle = null;
        target.tvAccounts = null;
        target.tvRenew = null;
        target.tvPartner = null;
        target.tvAttorn = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping it reachable.
        backView.setOnClickListener(null);
        backView = null;
        accountsView.setOnClickListener(null);
        accountsView = null;
        renewView.setOnClickListener(null);
        renewView = null;
        partnerView.setOnClickListener(null);
        partnerView = null;
        attornView.setOnClickListener(null);
        attornView = null;
    }
}
