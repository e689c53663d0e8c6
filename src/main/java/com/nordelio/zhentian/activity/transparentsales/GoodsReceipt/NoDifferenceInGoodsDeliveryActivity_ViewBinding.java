/*
 * Connects a NoDifferenceInGoodsDeliveryActivity to the views of its layout, using ButterKnife's
 * helper calls. The constructor looks up each view by resource id inside the given source view,
 * casts it to the field's type and stores it in a field of the target activity. For the eleven
 * clickable views it also attaches a debouncing listener that forwards every click to the single
 * target.onClick. unbind() undoes this: it nulls the target's fields and detaches the listeners.
 * Call it at most once after the constructor, because a second call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class NoDifferenceInGoodsDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, and that null then marks the
     * binding as already cleared.
     */
    private NoDifferenceInGoodsDeliveryActivity target;

    /**
     * Each of these eleven fields keeps the raw View a listener was attached to. unbind can then
     * detach the listener even after the target's own fields have been nulled.
     */
    private View imgCar1View;
    private View imgCar2View;
    private View imgCar3View;
    private View imgCar4View;
    private View imgGetCar1View;
    private View imgGetCar2View;
    private View imgGetCar3View;
    private View imgGetCar4View;
    private View btModifyOrderView;
    private View btSureConfirmView;
    private View rltGoodsReceiptView;

    /**
     * Must run on the UI thread. Each findRequired call fails with an exception if the id is
     * absent from source, and the quoted description string appears only in that error message.
     */
    @UiThread
    public NoDifferenceInGoodsDeliveryActivity_ViewBinding(NoDifferenceInGoodsDeliveryActivity target, View source) {
        this.target = target;

        // Reused as scratch for every clickable view: find it as a plain View, cast it for the
        // target field, save it in the matching listener field, then attach the listener.
        View view;
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_nodifferenceingoodsdelivery, "field 'tvCompanyName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_nodifferenceingoodsdelivery, "field 'tvState'", TextView.class);
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_nodifferenceingoodsdelivery, "field 'ltvProduct'", CustomListView.class);
        // These two total ids are also looked up by ReceivingDataCheckActivity_ViewBinding. That
        // is no conflict, because each lookup searches only its own source hierarchy.
        target.tvProductTotalMunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_munber_invoice_detail, "field 'tvProductTotalMunber'", TextView.class);
        target.tvProductTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_total_weight_invoice_detail, "field 'tvProductTotalWeight'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_nodifferenceingoodsdelivery, "field 'tvDriverName'", TextView.class);
        target.tvLicensePlateNumbers = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_numbers_nodifferenceingoodsdelivery, "field 'tvLicensePlateNumbers'", TextView.class);
        target.tvPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phone_numbers_nodifferenceingoodsdelivery, "field 'tvPhoneNumbers'", TextView.class);
        target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money_nodifferenceingoodsdelivery, "field 'tvFreightMoney'", TextView.class);
        target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money_nodifferenceingoodsdelivery, "field 'tvAdvanceMoney'", TextView.class);
        target.tvTopayMoney = Utils.findRequiredViewAsType(source, R.id.tv_topay_money_nodifferenceingoodsdelivery, "field 'tvTopayMoney'", TextView.class);
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name_nodifferenceingoodsdelivery, "field 'tvMarketName'", TextView.class);
        target.tvBaseNameNumbers = Utils.findRequiredViewAsType(source, R.id.tv_base_name_numbers_nodifferenceingoodsdelivery, "field 'tvBaseNameNumbers'", TextView.class);
        target.tvDeliveryManname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_manname_nodifferenceingoodsdelivery, "field 'tvDeliveryManname'", TextView.class);
        target.tvDeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime_nodifferenceingoodsdelivery, "field 'tvDeliverytime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_car_1_nodifferenceingoodsdelivery, "field 'imgCar1' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so changing the layout element's
        // type requires changing the field type too.
        target.imgCar1 = Utils.castView(view, R.id.img_car_1_nodifferenceingoodsdelivery, "field 'imgCar1'", ImageView.class);
        imgCar1View = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view funnels into this same method, so target.onClick must
                // branch on v.getId() to tell them apart.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_2_nodifferenceingoodsdelivery, "field 'imgCar2' and method 'onClick'");
        target.imgCar2 = Utils.castView(view, R.id.img_car_2_nodifferenceingoodsdelivery, "field 'imgCar2'", ImageView.class);
        imgCar2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_3_nodifferenceingoodsdelivery, "field 'imgCar3' and method 'onClick'");
        target.imgCar3 = Utils.castView(view, R.id.img_car_3_nodifferenceingoodsdelivery, "field 'imgCar3'", ImageView.class);
        imgCar3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_4_nodifferenceingoodsdelivery, "field 'imgCar4' and method 'onClick'");
        target.imgCar4 = Utils.castView(view, R.id.img_car_4_nodifferenceingoodsdelivery, "field 'imgCar4'", ImageView.class);
        imgCar4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A plain hint text view between the two image groups; it gets no click handling.
        target.tvTishiAdddhouphoto = Utils.findRequiredViewAsType(source, R.id.tv_tishi_adddhouphoto, "field 'tvTishiAdddhouphoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_get_car_1_nodifferenceingoodsdelivery, "field 'imgGetCar1' and method 'onClick'");
        target.imgGetCar1 = Utils.castView(view, R.id.img_get_car_1_nodifferenceingoodsdelivery, "field 'imgGetCar1'", ImageView.class);
        imgGetCar1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_2_nodifferenceingoodsdelivery, "field 'imgGetCar2' and method 'onClick'");
        target.imgGetCar2 = Utils.castView(view, R.id.img_get_car_2_nodifferenceingoodsdelivery, "field 'imgGetCar2'", ImageView.class);
        imgGetCar2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_3_nodifferenceingoodsdelivery, "field 'imgGetCar3' and method 'onClick'");
        target.imgGetCar3 = Utils.castView(view, R.id.img_get_car_3_nodifferenceingoodsdelivery, "field 'imgGetCar3'", ImageView.class);
        imgGetCar3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_4_nodifferenceingoodsdelivery, "field 'imgGetCar4' and method 'onClick'");
        target.imgGetCar4 = Utils.castView(view, R.id.img_get_car_4_nodifferenceingoodsdelivery, "field 'imgGetCar4'", ImageView.class);
        imgGetCar4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the target field names differ from the listener-holder names
        // (btModifyOrderInvoicdetail vs btModifyOrderView). Changing one does not require changing
        // the other.
        view = Utils.findRequiredView(source, R.id.bt_modify_order_invoicdetail, "field 'btModifyOrderInvoicdetail' and method 'onClick'");
        target.btModifyOrderInvoicdetail = Utils.castView(view, R.id.bt_modify_order_invoicdetail, "field 'btModifyOrderInvoicdetail'", Button.class);
        btModifyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure_confirm_delivery_invoicdetail, "field 'btSureConfirmDeliveryInvoicdetail' and method 'onClick'");
        target.btSureConfirmDeliveryInvoicdetail = Utils.castView(view, R.id.bt_sure_confirm_delivery_invoicdetail, "field 'btSureConfirmDeliveryInvoicdetail'", Button.class);
        btSureConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The container holding the confirm buttons is bound for display changes only and has no
        // listener.
        target.linSureNext = Utils.findRequiredViewAsType(source, R.id.lin_sure_next, "field 'linSureNext'", LinearLayout.class);
        // The whole relative layout is clickable, and its clicks go to the same onClick as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.rlt_goods_receipt_nodifferenceingoodsdelivery, "field 'rltGoodsReceiptNodifferenceingoodsdelivery' and method 'onClick'");
        target.rltGoodsReceiptNodifferenceingoodsdelivery = Utils.castView(view, R.id.rlt_goods_receipt_nodifferenceingoodsdelivery, "field 'rltGoodsReceiptNodifferenceingoodsdelivery'", RelativeLayout.class);
        rltGoodsReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDifferenceInGoodsDeliveryActivity target = this.target;
        // Checking and clearing this.target first makes a second unbind fail fast instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity stop holding references into the view
        // hierarchy.
        target.tvCompanyName = null;
        target.tvState = null;
        target.ltvProduct = null;
        target.tvProductTotalMunber = null;
        target.tvProductTotalWeight = null;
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
        target.tvTishiAdddhouphoto = null;
        target.imgGetCar1 = null;
        target.imgGetCar2 = null;
        target.imgGetCar3 = null;
        target.imgGetCar4 = null;
        target.btModifyOrderInvoicdetail = null;
        target.btSureConfirmDeliveryInvoicdetail = null;
        target.linSureNext = null;
        target.rltGoodsReceiptNodifferenceingoodsdelivery = null;

        // The anonymous listeners capture the constructor's target parameter, so they keep the
        // activity reachable until they are removed from their views here.
        imgCar1View.setOnClickListener(null);
        imgCar1View = null;
        imgCar2View.setOnClickListener(null);
        imgCar2View = null;
        imgCar3View.setOnClickListener(null);
        imgCar3View = null;
        imgCar4View.setOnClickListener(null);
        imgCar4View = null;
        imgGetCar1View.setOnClickListener(null);
        imgGetCar1View = null;
        imgGetCar2View.setOnClickListener(null);
        imgGetCar2View = null;
        imgGetCar3View.setOnClickListener(null);
        imgGetCar3View = null;
        imgGetCar4View.setOnClickListener(null);
        imgGetCar4View = null;
        btModifyOrderView.setOnClickListener(null);
        btModifyOrderView = null;
        btSureConfirmView.setOnClickListener(null);
        btSureConfirmView = null;
        rltGoodsReceiptView.setOnClickListener(null);
        rltGoodsReceiptView = null;
    }
}
