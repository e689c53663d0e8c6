/*
 * Connects BaseSettingActivity's fields to its layout and routes four views' clicks to its
 * onClick. The constructor finds each view by id in source, casts it to the field's type and
 * assigns it; the clickable ones get a DebouncingOnClickListener and are kept in private fields so
 * unbind can detach them. unbind clears the activity's fields and listeners and may run only once,
 * since the target reference is what it checks.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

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

public class BaseSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private BaseSettingActivity target;

    @UiThread
    public BaseSettingActivity_ViewBinding(BaseSettingActivity target, View source) {
        this.target = target;

        target.tvGroupnameBaseset = Utils.findRequiredViewAsType(source, R.id.tv_groupname_baseset, "field 'tvGroupnameBaseset'", EditText.class);
        target.ed_bname = Utils.findRequiredViewAsType(source, R.id.ed_basename_baseset, "field 'ed_bname'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_telephone_baseset, "field 'ed_phone'", EditText.class);
        // Reused for each clickable view before it is stored in its own field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_location_baseset, "field 'tv_location' and method 'onClick'");
        target.tv_location = Utils.castView(view, R.id.tv_location_baseset, "field 'tv_location'", TextView.class);
        locationView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address_baseset, "field 'ed_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_preservation_baseset, "field 'bt_preservation' and method 'onClick'");
        target.bt_preservation = Utils.castView(view, R.id.bt_preservation_baseset, "field 'bt_preservation'", Button.class);
        preservationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_marketname_market, "field 'tvMarketName' and method 'onClick'");
        target.tvMarketName = Utils.castView(view, R.id.tv_marketname_market, "field 'tvMarketName'", TextView.class);
        marketNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.layoutMarket = Utils.findRequiredView(source, R.id.layout_market, "field 'layoutMarket'");
        target.layoutFahuo = Utils.findRequiredView(source, R.id.layout_fahuo_name, "field 'layoutFahuo'");
        target.edMarketnameMarket = Utils.findRequiredViewAsType(source, R.id.ed_marketname_market, "field 'edMarketnameMarket'", EditText.class);
        // The delete icon has no field of its own; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.img_delete_markt, "method 'onClick'");
        deleteMarketView = view;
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
        BaseSettingActivity target = this.target;
        // A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGroupnameBaseset = null;
        target.ed_bname = null;
        target.ed_phone = null;
        target.tv_location = null;
        target.ed_address = null;
        target.bt_preservation = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvMarketName = null;
        target.layoutMarket = null;
        target.layoutFahuo = null;
        target.edMarketnameMarket = null;

        // Detaching the listeners drops the references back to the activity that the anonymous
        // listener classes hold.
        locationView.setOnClickListener(null);
        locationView = null;
        preservationView.setOnClickListener(null);
        preservationView = null;
        marketNameView.setOnClickListener(null);
        marketNameView = null;
        deleteMarketView.setOnClickListener(null);
        deleteMarketView = null;
    }

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View locationView;
    private View preservationView;
    private View marketNameView;
    private View deleteMarketView;
}
