/*
 * Connects SalesPreviewActivity to the views of an inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches click handlers to the back
 * icon and to the three text views tvXianshang, tvXianjin and tvShezhang. All four handlers call
 * the same target.onViewClicked(View) and pass it the clicked view, so the activity must tell them
 * apart by the view it receives. unbind reverses this work once: it clears the activity's fields
 * and detaches the listeners, and after that the binding cannot be used again.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SalesPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; once it is null the binding is spent, and that is what makes a
     * second unbind throw.
     */
    private SalesPreviewActivity target;

    /**
     * The four click-bearing views are kept here only so unbind can detach their listeners. The
     * activity's fields alone would not be enough, because unbind nulls those first.
     */
    private View imvBackView;
    private View xianshangView;
    private View xianjinView;
    private View shezhangView;

    /**
     * Each lookup throws an exception naming the field if the layout has no view with that id or
     * the view has the wrong type. A layout change that drops or retypes one of these ids
     * therefore breaks the screen as soon as it binds, not later.
     */
    @UiThread
    public SalesPreviewActivity_ViewBinding(final SalesPreviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvBackView=view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap fires onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number_salespreview, "field 'tvMoneyNumber'", TextView.class);
        target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name_salespreview, "field 'tvCreditName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_salespreview, "field 'tvCompanyName'", TextView.class);
        target.tvStallsName = Utils.findRequiredViewAsType(source, R.id.tv_stalls_name_salespreview, "field 'tvStallsName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_salespreview, "field 'tvPhoneNumber'", TextView.class);
        // The detail list must be a CustomListView in the layout, because the cast is to that type
        // and not to a plain ListView.
        target.ltvDetailedListSalespreview = Utils.findRequiredViewAsType(source, R.id.ltv_detailed_list_salespreview, "field 'ltvDetailedListSalespreview'", CustomListView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_salespreview, "field 'tvMoney'", TextView.class);
        target.tvNumbersTotal = Utils.findRequiredViewAsType(source, R.id.tv_numbers_total_salespreview, "field 'tvNumbersTotal'", TextView.class);
        target.tvDrawerNumber = Utils.findRequiredViewAsType(source, R.id.tv_drawer_number_salespreview, "field 'tvDrawerNumber'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_salespreview, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_salespreview, "field 'tvCustomerPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xianshang, "field 'tvXianshang' and method 'onViewClicked'");
        target.tvXianshang = Utils.castView(view, R.id.tv_xianshang, "field 'tvXianshang'", TextView.class);
        xianshangView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xianjin, "field 'tvXianjin' and method 'onViewClicked'");
        target.tvXianjin = Utils.castView(view, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
        xianjinView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shezhang, "field 'tvShezhang' and method 'onViewClicked'");
        target.tvShezhang = Utils.castView(view, R.id.tv_shezhang, "field 'tvShezhang'", TextView.class);
        shezhangView=view;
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
        // Reads the target into a local and nulls the field before anything else, so a repeated
        // call fails at the check below instead of touching the views again.
        SalesPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.tvMoneyNumber = null;
        target.tvCreditName = null;
        target.tvCompanyName = null;
        target.tvStallsName = null;
        target.tvPhoneNumber = null;
        target.ltvDetailedListSalespreview = null;
        target.tvMoney = null;
        target.tvNumbersTotal = null;
        target.tvDrawerNumber = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.tvXianshang = null;
        target.tvXianjin = null;
        target.tvShezhang = null;

        imvBackView.setOnClickListener(null);
        imvBackView = null;

        xianshangView.setOnClickListener(null);
        xianshangView = null;

        xianjinView.setOnClickListener(null);
        xianjinView = null;

        shezhangView.setOnClickListener(null);
        shezhangView = null;

    }
}
