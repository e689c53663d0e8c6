/*
 * Looks up the views of a DifferReceiverActivity inside a source view, casts each one to its
 * declared type and assigns it to the matching activity field. Nine of those views (the back arrow
 * and eight car images) also get debounced click listeners, and every listener forwards to the
 * activity's single onViewClicked method. The constructor must run before the activity touches any
 * bound field, and unbind reverses the constructor's work: it nulls the fields and detaches the
 * nine listeners. unbind may be called only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class DifferReceiverActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, held until unbind; a null value here is how a second unbind call is
     * detected.
     */
    private DifferReceiverActivity target;

    /**
     * The clickable views are kept here as well as in the activity's fields, so unbind can still
     * reach them to remove their listeners after it has nulled those fields.
     */
    private View viewBack;
    private View viewImgCar1;
    private View viewImgCar2;
    private View viewImgCar3;
    private View viewImgCar4;
    private View viewImgGetCar1;
    private View viewImgGetCar2;
    private View viewImgGetCar3;
    private View viewImgGetCar4;

    /**
     * Runs on the UI thread because it reads and changes views. A missing id or a view of the
     * wrong class makes the lookup helpers throw IllegalStateException, and the descriptive string
     * passed with each call appears in that message.
     */
    @UiThread
    public DifferReceiverActivity_ViewBinding(final DifferReceiverActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first so the same reference can both be cast into the field
        // and be given a listener.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
        viewBack = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-enables itself on the next main-thread pass, so a fast double tap reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same click entry point is used for all nine views; the activity tells them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });

        // These views are only read or written by the activity and need no listener, so lookup and
        // cast are done in one call.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_differdelivery, "field 'tvCompanyName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_differdelivery, "field 'tvState'", TextView.class);
        // The layout must use CustomListView for this id; a plain ListView there would fail the
        // cast at bind time.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_differdelivery, "field 'ltvProduct'", CustomListView.class);
        target.tvProductTotalMunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_munber_invoice_detail, "field 'tvProductTotalMunber'", TextView.class);
        target.tvProductTotalShimunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_shimunber_invoice_detail, "field 'tvProductTotalShimunber'", TextView.class);
        target.tvProductTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_total_weight_invoice_detail, "field 'tvProductTotalWeight'", TextView.class);
        target.tvProductShijitotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_shijitotal_weight_invoice_detail, "field 'tvProductShijitotalWeight'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_differdelivery, "field 'tvDriverName'", TextView.class);
        target.tvLicensePlateNumbers = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_numbers_differdelivery, "field 'tvLicensePlateNumbers'", TextView.class);
        target.tvPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phone_numbers_differdelivery, "field 'tvPhoneNumbers'", TextView.class);
        target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money_differdelivery, "field 'tvFreightMoney'", TextView.class);
        target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money_differdelivery, "field 'tvAdvanceMoney'", TextView.class);
        target.tvTopayMoney = Utils.findRequiredViewAsType(source, R.id.tv_topay_money_differdelivery, "field 'tvTopayMoney'", TextView.class);
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name_differdelivery, "field 'tvMarketName'", TextView.class);
        target.tvBaseNameNumbers = Utils.findRequiredViewAsType(source, R.id.tv_base_name_numbers_differdelivery, "field 'tvBaseNameNumbers'", TextView.class);
        target.tvDeliveryManname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_manname_differdelivery, "field 'tvDeliveryManname'", TextView.class);
        target.tvDeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime_differdelivery, "field 'tvDeliverytime'", TextView.class);
        // The four imgCar views repeat the back-button steps: look up, cast into the field, keep
        // the view for unbind, and attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.img_car_1_differdelivery, "field 'imgCar1' and method 'onViewClicked'");
        target.imgCar1 = Utils.castView(view, R.id.img_car_1_differdelivery, "field 'imgCar1'", ImageView.class);
        viewImgCar1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_2_differdelivery, "field 'imgCar2' and method 'onViewClicked'");
        target.imgCar2 = Utils.castView(view, R.id.img_car_2_differdelivery, "field 'imgCar2'", ImageView.class);
        viewImgCar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_3_differdelivery, "field 'imgCar3' and method 'onViewClicked'");
        target.imgCar3 = Utils.castView(view, R.id.img_car_3_differdelivery, "field 'imgCar3'", ImageView.class);
        viewImgCar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_4_differdelivery, "field 'imgCar4' and method 'onViewClicked'");
        target.imgCar4 = Utils.castView(view, R.id.img_car_4_differdelivery, "field 'imgCar4'", ImageView.class);
        viewImgCar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four imgGetCar views follow the same steps and forward to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_get_car_1_differdelivery, "field 'imgGetCar1' and method 'onViewClicked'");
        target.imgGetCar1 = Utils.castView(view, R.id.img_get_car_1_differdelivery, "field 'imgGetCar1'", ImageView.class);
        viewImgGetCar1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_2_differdelivery, "field 'imgGetCar2' and method 'onViewClicked'");
        target.imgGetCar2 = Utils.castView(view, R.id.img_get_car_2_differdelivery, "field 'imgGetCar2'", ImageView.class);
        viewImgGetCar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_3_differdelivery, "field 'imgGetCar3' and method 'onViewClicked'");
        target.imgGetCar3 = Utils.castView(view, R.id.img_get_car_3_differdelivery, "field 'imgGetCar3'", ImageView.class);
        viewImgGetCar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_4_differdelivery, "field 'imgGetCar4' and method 'onViewClicked'");
        target.imgGetCar4 = Utils.castView(view, R.id.img_get_car_4_differdelivery, "field 'imgGetCar4'", ImageView.class);
        viewImgGetCar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and has no click handling, so it needs no saved view for unbind.
        target.rltGoodsReceipt = Utils.findRequiredViewAsType(source, R.id.rlt_goods_receipt_differdelivery, "field 'rltGoodsReceipt'", RelativeLayout.class);
    }

    /**
     * Marked CallSuper so any subclass overriding it must still run this cleanup.
     */
    @Override
    @CallSuper
    public void unbind() {
        DifferReceiverActivity target = this.target;
        // A second call finds target already null and throws instead of failing partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding stops referring to the activity
        // even though the method keeps using its local copy.
        this.target = null;

        // Each of the 28 fields set in the constructor is nulled here, so the activity no longer
        // holds its views. Any later read of these fields by the activity yields null.
        target.back = null;
        target.tvNameTitle = null;
        target.tvCompanyName = null;
        target.tvState = null;
        target.ltvProduct = null;
        target.tvProductTotalMunber = null;
        target.tvProductTotalShimunber = null;
        target.tvProductTotalWeight = null;
        target.tvProductShijitotalWeight = null;
        target.tvDriverName = null;
        target.tvLicensePlateNumbers = null;
        target.tvPhoneNumbers = null;
        target.tvFreightMoney = null;
        target.tvAdvanceMoney = null;
        target.tvTopayMoney = null;
        target.tvMarketName = null;
        target.tvBaseNameNumbers = null;
        target.tvDeliveryManname = null;
        target.tvDeliverytime = null;
        target.imgCar1 = null;
        target.imgCar2 = null;
        target.imgCar3 = null;
        target.imgCar4 = null;
        target.imgGetCar1 = null;
        target.imgGetCar2 = null;
        target.imgGetCar3 = null;
        target.imgGetCar4 = null;
        target.rltGoodsReceipt = null;

        // Each listener is removed through the saved view, because the activity's own fields for
        // these views were nulled above. This also drops the listener's reference back to the
        // activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewImgCar1.setOnClickListener(null);
        viewImgCar1 = null;
        viewImgCar2.setOnClickListener(null);
        viewImgCar2 = null;
        viewImgCar3.setOnClickListener(null);
        viewImgCar3 = null;
        viewImgCar4.setOnClickListener(null);
        viewImgCar4 = null;
        viewImgGetCar1.setOnClickListener(null);
        viewImgGetCar1 = null;
        viewImgGetCar2.setOnClickListener(null);
        viewImgGetCar2 = null;
        viewImgGetCar3.setOnClickListener(null);
        viewImgGetCar3 = null;
        viewImgGetCar4.setOnClickListener(null);
        viewImgGetCar4 = null;
    }
}
