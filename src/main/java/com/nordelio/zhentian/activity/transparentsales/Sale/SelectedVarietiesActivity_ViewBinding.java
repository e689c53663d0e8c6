/*
 * Binds SelectedVarietiesActivity's back icon, title, base-name text and product list from the
 * layout by id, and wires the back icon to the no-argument onViewClicked. unbind undoes this once
 * and throws on a second call.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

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

public class SelectedVarietiesActivity_ViewBinding implements Unbinder {
    private SelectedVarietiesActivity target;

    /**
     * Held only so unbind can remove the back listener, which keeps a reference to the activity.
     */
    private  View imvBackView;

    @UiThread
    public SelectedVarietiesActivity_ViewBinding(final SelectedVarietiesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvBackView=view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        // ltvProduct must be a ListView in the layout, or binding fails here.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_selectevarieties, "field 'ltvProduct'", ListView.class);
        target.tvBaseName = Utils.findRequiredViewAsType(source, R.id.tv_base_name, "field 'tvBaseName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the fields are cleared, so the check below rejects any later
        // call.
        SelectedVarietiesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.ltvProduct = null;
        target.tvBaseName = null;

        imvBackView.setOnClickListener(null);
        imvBackView = null;

    }
}
