/*
 * Binds CustomVarietiesActivity's views: the two text views and the name field are looked up by
 * required type, and the confirm button is found once, cast to Button and given a debounced click
 * listener that forwards to onClick. unbind nulls all four fields and removes that listener.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class CustomVarietiesActivity_ViewBinding implements Unbinder {
    private CustomVarietiesActivity target;

    /**
     * Holds the button as a plain View so unbind can remove its listener after the typed field is
     * nulled.
     */
    private View btSureView;

    @UiThread
    public CustomVarietiesActivity_ViewBinding(final CustomVarietiesActivity target, View source) {
        this.target = target;

        View view;
        target.tvProductLeiCustomvarieties = Utils.findRequiredViewAsType(source, R.id.tv_product_lei_customvarieties, "field 'tvProductLeiCustomvarieties'", TextView.class);
        target.tvProductTpeyCustomvarieties = Utils.findRequiredViewAsType(source, R.id.tv_product_tpey_customvarieties, "field 'tvProductTpeyCustomvarieties'", TextView.class);
        target.edProductNameCustomvarieties = Utils.findRequiredViewAsType(source, R.id.ed_product_name_customvarieties, "field 'edProductNameCustomvarieties'", EditText.class);
        // One lookup serves both the field and the click method; the description names both so a
        // missing view's error message mentions each.
        view = Utils.findRequiredView(source, R.id.bt_sure_customvarieties, "field 'btSureCustomvarieties' and method 'onClick'");
        target.btSureCustomvarieties = Utils.castView(view, R.id.bt_sure_customvarieties, "field 'btSureCustomvarieties'", Button.class);
        btSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onClick's switch sees bt_sure_customvarieties.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomVarietiesActivity target = this.target;
        // A second call throws because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductLeiCustomvarieties = null;
        target.tvProductTpeyCustomvarieties = null;
        target.edProductNameCustomvarieties = null;
        target.btSureCustomvarieties = null;

        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
