/*
 * Butter Knife binding that wires the search and contacts views to FuncAddMemberActivity.onClick
 * through debouncing listeners. The view references are kept so that unbind can detach the
 * listeners. unbind may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FuncAddMemberActivity_ViewBinding implements Unbinder {
    private FuncAddMemberActivity target;

    private View viewSearch;

    private View viewContract;

    @UiThread
    public FuncAddMemberActivity_ViewBinding(final FuncAddMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not start the child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
        viewContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check guards against a second unbind. The views are cleared only after it, so
        // their listeners are removed exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewContract.setOnClickListener(null);
        viewContract = null;
    }
}
