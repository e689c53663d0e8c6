/*
 * Connects the map screen's fields to the views in its layout and sends clicks on three of those
 * views to the activity's onViewClicked(View). The constructor looks up each required id in the
 * source view and casts it to the field's type. It stores the three clickable views so that unbind
 * can later detach their listeners. unbind clears every injected field and listener, and a second
 * call fails. The binding therefore has two states, bound from construction and cleared after the
 * first unbind, and it must be built and unbound on the UI thread.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.nordelio.zhentian.R;

public class BaiDuMapMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what marks the bindings
     * as already cleared.
     */
    private BaiDuMapMainActivity target;

    /**
     * These view references exist only so unbind can remove the click listeners; the activity's
     * own fields are nulled separately.
     */
    private View imvActionbarLeftBackView;
    private View tvTanchujieshaoView;
    private View tvCallPhoneView;

    @UiThread
    public BaiDuMapMainActivity_ViewBinding(final BaiDuMapMainActivity target, View source) {
        this.target = target;

        View view;
        // If the id is not found in source, ButterKnife throws an IllegalStateException whose
        // message includes this description, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvActionbarLeftBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        // The map view is bound like any other required view; nothing here starts or stops it, so
        // its lifecycle stays with the activity.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // All three clickable views share one callback, so the activity must tell them apart by
        // the View it receives.
        view = Utils.findRequiredView(source, R.id.tv_tanchujieshao, "field 'tvTanchujieshao' and method 'onViewClicked'");
        target.tvTanchujieshao = Utils.castView(view, R.id.tv_tanchujieshao, "field 'tvTanchujieshao'", TextView.class);
        tvTanchujieshaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDriverInformation = Utils.findRequiredViewAsType(source, R.id.tv_driver_information, "field 'tvDriverInformation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
        target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        tvCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linDriver = Utils.findRequiredViewAsType(source, R.id.lin_driver, "field 'linDriver'", LinearLayout.class);
        target.tvFromePlace = Utils.findRequiredViewAsType(source, R.id.tv_frome_place, "field 'tvFromePlace'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
        target.tvQuanchengShu = Utils.findRequiredViewAsType(source, R.id.tv_quancheng_shu, "field 'tvQuanchengShu'", TextView.class);
        target.tvXingzhiPlace = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi_place, "field 'tvXingzhiPlace'", TextView.class);
        target.tvXingzhiGongli = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi_gongli, "field 'tvXingzhiGongli'", TextView.class);
        target.tvPingjunSudu = Utils.findRequiredViewAsType(source, R.id.tv_pingjun_sudu, "field 'tvPingjunSudu'", TextView.class);
        target.rlYunshuInformation = Utils.findRequiredViewAsType(source, R.id.rl_yunshu_information, "field 'rlYunshuInformation'", RelativeLayout.class);
        target.tvYujiTime = Utils.findRequiredViewAsType(source, R.id.tv_yuji_time, "field 'tvYujiTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so the field can be cleared before the activity's
        // fields are reset.
        BaiDuMapMainActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.mMapView = null;
        target.tvTanchujieshao = null;
        target.tvDriverInformation = null;
        target.tvCallPhone = null;
        target.linDriver = null;
        target.tvFromePlace = null;
        target.tvDestination = null;
        target.tvQuanchengShu = null;
        target.tvXingzhiPlace = null;
        target.tvXingzhiGongli = null;
        target.tvPingjunSudu = null;
        target.rlYunshuInformation = null;
        target.tvYujiTime = null;

        // Each anonymous listener captures the final target, so removing the listeners drops the
        // views' last reference to the activity.
        imvActionbarLeftBackView.setOnClickListener(null);
        imvActionbarLeftBackView = null;
        tvTanchujieshaoView.setOnClickListener(null);
        tvTanchujieshaoView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
    }
}
