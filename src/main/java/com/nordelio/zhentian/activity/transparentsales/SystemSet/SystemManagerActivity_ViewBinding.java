/*
 * Binds SystemManagerActivity's four annotated fields to views in its layout and sends clicks on
 * the back arrow and the add-manager button to onViewClicked. unbind clears the fields and
 * listeners, and throws if it is called twice.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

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

public class SystemManagerActivity_ViewBinding implements Unbinder {
    private SystemManagerActivity target;

    private View viewBack;
    private View viewAddManager;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id isn't in the layout, using the
     * quoted field text in the message. The back and add-manager views are kept for unbind.
     */
    @UiThread
    public SystemManagerActivity_ViewBinding(final SystemManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_add_manager_systemset, "field 'btAddManagerSystemset' and method 'onViewClicked'");
        target.btAddManagerSystemset = Utils.castView(view, R.id.bt_add_manager_systemset, "field 'btAddManagerSystemset'", Button.class);
        viewAddManager = view;
        // Debounced like the back arrow, so a quick double tap on the add button starts
        // FuncAddMemberActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ltvSystemManagerList = Utils.findRequiredViewAsType(source, R.id.ltv_system_manager_list, "field 'ltvSystemManagerList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemManagerActivity target = this.target;
        // Clearing target before anything else makes any later unbind call throw rather than null
        // out the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.btAddManagerSystemset = null;
        target.ltvSystemManagerList = null;

        // Detaching the listeners breaks the link from the views back to the activity through the
        // anonymous listener classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddManager.setOnClickListener(null);
        viewAddManager = null;
    }
}
