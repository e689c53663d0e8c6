/*
 * Connects an InvoiceDetailsActivity to its inflated layout using ButterKnife helpers. The
 * constructor finds each required view by resource id, stores it in the matching field on the
 * activity, and sends clicks from thirteen of those views to the activity's single onViewClicked
 * method. The clickable views are also kept in this object's own fields so that unbind can later
 * remove their listeners. Build the binding once before calling unbind; unbind clears the
 * activity's fields and the listeners, and calling it a second time throws.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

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

/**
 * Implements Unbinder so the owner of the binding can release every view reference and click
 * listener through one unbind call.
 */
public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared only by unbind; the null value is what unbind checks to
     * detect that the bindings were already released.
     */
    private InvoiceDetailsActivity target;

    /**
     * These fields hold the same View objects as the activity's clickable fields. They are kept
     * here because unbind nulls the activity's fields first and still needs these references to
     * detach the listeners.
     */
    private View viewImvActionbarLeftBack;
    private View viewTvRight;
    private View viewImgCar1;
    private View viewImgCar2;
    private View viewImgCar3;
    private View viewImgCar4;
    private View viewImgGetCar1;
    private View viewImgGetCar2;
    private View viewImgGetCar3;
    private View viewImgGetCar4;
    private View viewBtModifyOrder;
    private View viewBtSureConfirmDelivery;
    private View viewLinSureNext;

    /**
     * The source view is the root searched for every id. If any id is missing from it,
     * findRequiredView fails with an error that quotes the description string, so the layout must
     * contain all thirty-one ids listed here.
     */
    @UiThread
    public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view in turn, between its lookup, cast,
        // storage and listener setup.
        View view;
        // Clickable views are found and cast in two steps rather than with findRequiredViewAsType,
        // because the uncast View is also needed for the listener and for the tracking field.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        viewImvActionbarLeftBack = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every handler passes the clicked view itself, so onViewClicked has to tell the
                // thirteen sources apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        // This view has no click handler, so it is found and cast in one call and gets no tracking
        // field on this object.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_invoice_details, "field 'tvCompanyName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_invoice_details, "field 'tvState'", TextView.class);
        // The element with this id must be a CustomListView. Otherwise the cast fails with an
        // error naming the field ltvProduct.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_invoice_detail, "field 'ltvProduct'", CustomListView.class);
        target.tvProductTotalInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_total_invoice_detail, "field 'tvProductTotalInvoiceDetail'", TextView.class);
        target.tvProductTotalMunber = Utils.findRequiredViewAsType(source, R.id.tv_product_total_munber_invoice_detail, "field 'tvProductTotalMunber'", TextView.class);
        target.tvProductTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_total_weight_invoice_detail, "field 'tvProductTotalWeight'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_invoice_detail, "field 'tvDriverName'", TextView.class);
        target.tvLicensePlateNumbers = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_numbers_invoice_detail, "field 'tvLicensePlateNumbers'", TextView.class);
        target.tvPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phone_numbers_invoice_detail, "field 'tvPhoneNumbers'", TextView.class);
        target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money_invoice_detail, "field 'tvFreightMoney'", TextView.class);
        target.tvAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_advance_money_invoice_detail, "field 'tvAdvanceMoney'", TextView.class);
        target.tvTopayMoney = Utils.findRequiredViewAsType(source, R.id.tv_topay_money_invoice_detail, "field 'tvTopayMoney'", TextView.class);
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name_invoice_detail, "field 'tvMarketName'", TextView.class);
        target.tvBaseNameNumbers = Utils.findRequiredViewAsType(source, R.id.tv_base_name_numbers_invoice_detail, "field 'tvBaseNameNumbers'", TextView.class);
        target.tvDeliveryManname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_manname_invoice_detail, "field 'tvDeliveryManname'", TextView.class);
        target.tvDeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_deliverytime_invoice_detail, "field 'tvDeliverytime'", TextView.class);
        // The four car images and the four get-car images are bound the same way. Each one has its
        // own tracking field so that unbind can detach every listener separately.
        view = Utils.findRequiredView(source, R.id.img_car_1_invoice_detail, "field 'imgCar1InvoiceDetail' and method 'onViewClicked'");
        target.imgCar1InvoiceDetail = Utils.castView(view, R.id.img_car_1_invoice_detail, "field 'imgCar1InvoiceDetail'", ImageView.class);
        viewImgCar1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_2_invoice_detail, "field 'imgCar2InvoiceDetail' and method 'onViewClicked'");
        target.imgCar2InvoiceDetail = Utils.castView(view, R.id.img_car_2_invoice_detail, "field 'imgCar2InvoiceDetail'", ImageView.class);
        viewImgCar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_3_invoice_detail, "field 'imgCar3InvoiceDetail' and method 'onViewClicked'");
        target.imgCar3InvoiceDetail = Utils.castView(view, R.id.img_car_3_invoice_detail, "field 'imgCar3InvoiceDetail'", ImageView.class);
        viewImgCar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_car_4_invoice_detail, "field 'imgCar4InvoiceDetail' and method 'onViewClicked'");
        target.imgCar4InvoiceDetail = Utils.castView(view, R.id.img_car_4_invoice_detail, "field 'imgCar4InvoiceDetail'", ImageView.class);
        viewImgCar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_1_invoice_detail, "field 'imgGetCar1InvoiceDetail' and method 'onViewClicked'");
        target.imgGetCar1InvoiceDetail = Utils.castView(view, R.id.img_get_car_1_invoice_detail, "field 'imgGetCar1InvoiceDetail'", ImageView.class);
        viewImgGetCar1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_2_invoice_detail, "field 'imgGetCar2InvoiceDetail' and method 'onViewClicked'");
        target.imgGetCar2InvoiceDetail = Utils.castView(view, R.id.img_get_car_2_invoice_detail, "field 'imgGetCar2InvoiceDetail'", ImageView.class);
        viewImgGetCar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_3_invoice_detail, "field 'imgGetCar3InvoiceDetail' and method 'onViewClicked'");
        target.imgGetCar3InvoiceDetail = Utils.castView(view, R.id.img_get_car_3_invoice_detail, "field 'imgGetCar3InvoiceDetail'", ImageView.class);
        viewImgGetCar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_get_car_4_invoice_detail, "field 'imgGetCar4InvoiceDetail' and method 'onViewClicked'");
        target.imgGetCar4InvoiceDetail = Utils.castView(view, R.id.img_get_car_4_invoice_detail, "field 'imgGetCar4InvoiceDetail'", ImageView.class);
        viewImgGetCar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This layout is only stored on the activity. It gets no listener, so unbind only nulls
        // its field.
        target.rltGoodsReceipt = Utils.findRequiredViewAsType(source, R.id.rlt_goods_receipt, "field 'rltGoodsReceipt'", RelativeLayout.class);
        // The two buttons share onViewClicked with the images, so adding behaviour for either
        // button means branching on its id inside that method.
        view = Utils.findRequiredView(source, R.id.bt_modify_order_invoicdetail, "field 'btModifyOrder' and method 'onViewClicked'");
        target.btModifyOrder = Utils.castView(view, R.id.bt_modify_order_invoicdetail, "field 'btModifyOrder'", Button.class);
        viewBtModifyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure_confirm_delivery_invoicdetail, "field 'btSureConfirmDelivery' and method 'onViewClicked'");
        target.btSureConfirmDelivery = Utils.castView(view, R.id.bt_sure_confirm_delivery_invoicdetail, "field 'btSureConfirmDelivery'", Button.class);
        viewBtSureConfirmDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Here the whole LinearLayout is the click target rather than a child view inside it, so a
        // tap anywhere in its bounds reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.lin_sure_next, "field 'linSureNext' and method 'onViewClicked'");
        target.linSureNext = Utils.castView(view, R.id.lin_sure_next, "field 'linSureNext'", LinearLayout.class);
        viewLinSureNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be cleared right away, while the
        // activity's fields are still reachable for the nulling below.
        InvoiceDetailsActivity target = this.target;
        // A second call throws here instead of failing later with a null dereference on the
        // already-cleared tracking fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, any activity code that still reads these fields sees null, so
        // the activity must not touch its views after unbinding.
        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.tvRight = null;
        target.tvCompanyName = null;
        target.tvState = null;
        target.ltvProduct = null;
        target.tvProductTotalInvoiceDetail = null;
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
        target.imgCar1InvoiceDetail = null;
        target.imgCar2InvoiceDetail = null;
        target.imgCar3InvoiceDetail = null;
        target.imgCar4InvoiceDetail = null;
        target.imgGetCar1InvoiceDetail = null;
        target.imgGetCar2InvoiceDetail = null;
        target.imgGetCar3InvoiceDetail = null;
        target.imgGetCar4InvoiceDetail = null;
        target.rltGoodsReceipt = null;
        target.btModifyOrder = null;
        target.btSureConfirmDelivery = null;
        target.linSureNext = null;

        // Each anonymous listener captures the final target, so a listener left on a view would
        // keep the activity reachable for as long as that view is. Clearing the listener before
        // dropping the tracked view removes that link.
        viewImvActionbarLeftBack.setOnClickListener(null);
        viewImvActionbarLeftBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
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
        viewBtModifyOrder.setOnClickListener(null);
        viewBtModifyOrder = null;
        viewBtSureConfirmDelivery.setOnClickListener(null);
        viewBtSureConfirmDelivery = null;
        // This last pair follows the same detach-then-null order as the others. After it runs, no
        // reference to a view remains on this object.
        viewLinSureNext.setOnClickListener(null);
        viewLinSureNext = null;
    }
}
