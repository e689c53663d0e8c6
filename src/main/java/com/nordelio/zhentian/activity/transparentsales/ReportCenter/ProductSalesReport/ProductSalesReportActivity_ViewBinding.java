/*
 * Connects ProductSalesReportActivity to its layout by finding an ImageView, a set of TextViews, a
 * PieChart and a CustomListView by id and storing each in the activity's fields. Six of these
 * views get a click listener, and every one forwards the clicked view to the activity's single
 * onViewClicked method. That method must therefore tell the six apart by the view it receives. The
 * six clickable views are also kept here, so that unbind, which must follow construction and works
 * only once, can detach their listeners.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class ProductSalesReportActivity_ViewBinding implements Unbinder {
    private ProductSalesReportActivity target;

    /**
     * Separate references to the six clickable views. unbind needs them to remove the listeners
     * after it has nulled the activity's matching fields.
     */
    private View viewImvActionbarLeftBack;
    private View viewTvEveryday;
    private View viewTvMonthly;
    private View viewTvYear;
    private View viewTvChooseData;
    private View viewTvDownloadRepor;

    @UiThread
    public ProductSalesReportActivity_ViewBinding(ProductSalesReportActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: findRequiredView fetches it untyped, castView
        // checks its type for the field, and the untyped reference is the one that gets the
        // listener.
        View view;
        // The description names both the field and the handler method, so an error for a missing
        // id points to both.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        viewImvActionbarLeftBack = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a rapid double tap normally reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener keeps a reference to the activity through target, which
                // is why unbind must detach it.
                target.onViewClicked(clicked);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_everyday_productsalesreport, "field 'tvEveryday' and method 'onViewClicked'");
        target.tvEveryday = Utils.castView(view, R.id.tv_everyday_productsalesreport, "field 'tvEveryday'", TextView.class);
        viewTvEveryday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monthly_productsalesreport, "field 'tvMonthly' and method 'onViewClicked'");
        target.tvMonthly = Utils.castView(view, R.id.tv_monthly_productsalesreport, "field 'tvMonthly'", TextView.class);
        viewTvMonthly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_productsalesreport, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year_productsalesreport, "field 'tvYear'", TextView.class);
        viewTvYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that are not clickable are only type-checked and stored; no second reference to
        // them is kept here.
        target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_productsaleseverday, "field 'tvDataSales'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_data_productsaleseverday, "field 'tvChooseData' and method 'onViewClicked'");
        target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_productsaleseverday, "field 'tvChooseData'", TextView.class);
        viewTvChooseData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_productsaleseverday, "field 'tvTotalAmount'", TextView.class);
        target.tvVarietyQuantity = Utils.findRequiredViewAsType(source, R.id.tv_variety_quantity_productsaleseverday, "field 'tvVarietyQuantity'", TextView.class);
        target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_productsaleseverday, "field 'tvSalesVolumes'", TextView.class);
        target.tvSalesWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_productsaleseverday, "field 'tvSalesWeightNumber'", TextView.class);
        target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_productsaleseverday, "field 'tvStockNumber'", TextView.class);
        target.tvStockWeigthNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_weigth_number_productsaleseverday, "field 'tvStockWeigthNumber'", TextView.class);
        // The chart field must be a PieChart; if the layout holds a different view class at this
        // id, the type check throws.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_productsaleseverday, "field 'mChart'", PieChart.class);
        target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_productsaleseverday, "field 'tvDataSalesAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download_repor_productsaleseverday, "field 'tvDownloadRepor' and method 'onViewClicked'");
        target.tvDownloadRepor = Utils.castView(view, R.id.tv_download_repor_productsaleseverday, "field 'tvDownloadRepor'", TextView.class);
        viewTvDownloadRepor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list is typed as CustomListView, so the layout must use that class at this id; a
        // plain ListView would fail the type check.
        target.ltv = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_productsaleseverday, "field 'ltv'", CustomListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSalesReportActivity target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the layout's views
        // after unbinding.
        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.tvEveryday = null;
        target.tvMonthly = null;
        target.tvYear = null;
        target.tvDataSales = null;
        target.tvChooseData = null;
        target.tvTotalAmount = null;
        target.tvVarietyQuantity = null;
        target.tvSalesVolumes = null;
        target.tvSalesWeightNumber = null;
        target.tvStockNumber = null;
        target.tvStockWeigthNumber = null;
        target.mChart = null;
        target.tvDataSalesAmount = null;
        target.tvDownloadRepor = null;
        target.ltv = null;

        // Clearing the listeners removes the path from these views back to the activity. The
        // separate references are needed because the activity's matching fields were nulled just
        // above.
        viewImvActionbarLeftBack.setOnClickListener(null);
        viewImvActionbarLeftBack = null;
        viewTvEveryday.setOnClickListener(null);
        viewTvEveryday = null;
        viewTvMonthly.setOnClickListener(null);
        viewTvMonthly = null;
        viewTvYear.setOnClickListener(null);
        viewTvYear = null;
        viewTvChooseData.setOnClickListener(null);
        viewTvChooseData = null;
        viewTvDownloadRepor.setOnClickListener(null);
        viewTvDownloadRepor = null;
    }
}
