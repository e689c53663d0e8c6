/*
 * Connects AddShippingPhototsActivity to its layout. The constructor looks up each view by id
 * under the given root and stores it in the activity's matching field. On the six clickable views
 * it installs a debouncing listener that forwards the click to onViewClicked. Those six views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind then nulls
 * the activity's fields, and it can succeed only once.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddShippingPhototsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null. That null marks the bindings as cleared.
     */
    private AddShippingPhototsActivity target;

    /**
     * These views are kept only so unbind can remove the listeners installed on them.
     */
    private View imvActionbarLeftBackView;
    private View imgHeadstockView;
    private View imgTailstockView;
    private View imgCarPhotoView;
    private View imgCarClossView;
    private View btSureView;

    @UiThread
    public AddShippingPhototsActivity_ViewBinding(final AddShippingPhototsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvActionbarLeftBackView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title view is bound without a listener because it does not take clicks.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_headstock_add_shipping_photo, "field 'imgHeadstock' and method 'onViewClicked'");
        target.imgHeadstock = Utils.castView(view, R.id.img_headstock_add_shipping_photo, "field 'imgHeadstock'", ImageView.class);
        imgHeadstockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tailstock_add_shipping_photo, "field 'imgTailstock' and method 'onViewClicked'");
        target.imgTailstock = Utils.castView(view, R.id.img_tailstock_add_shipping_photo, "field 'imgTailstock'", ImageView.class);
        imgTailstockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_photo_add_shipping_photo, "field 'imgCarPhoto' and method 'onViewClicked'");
        target.imgCarPhoto = Utils.castView(view, R.id.img_car_photo_add_shipping_photo, "field 'imgCarPhoto'", ImageView.class);
        imgCarPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_closs_add_shipping_photo, "field 'imgCarCloss' and method 'onViewClicked'");
        target.imgCarCloss = Utils.castView(view, R.id.img_car_closs_add_shipping_photo, "field 'imgCarCloss'", ImageView.class);
        imgCarClossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button shares onViewClicked with the photo views, where its id leads to
        // submitPhotos.
        view = Utils.findRequiredView(source, R.id.bt_sure_add_shipping_photo, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure_add_shipping_photo, "field 'btSure'", Button.class);
        btSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a second call sees null and throws
        // instead of clearing twice.
        AddShippingPhototsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.imgHeadstock = null;
        target.imgTailstock = null;
        target.imgCarPhoto = null;
        target.imgCarCloss = null;
        target.btSure = null;

        // Listeners are cleared so the detached views no longer call back into the activity, and
        // the view references are then dropped.
        imvActionbarLeftBackView.setOnClickListener(null);
        imvActionbarLeftBackView = null;
        imgHeadstockView.setOnClickListener(null);
        imgHeadstockView = null;
        imgTailstockView.setOnClickListener(null);
        imgTailstockView = null;
        imgCarPhotoView.setOnClickListener(null);
        imgCarPhotoView = null;
        imgCarClossView.setOnClickListener(null);
        imgCarClossView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
