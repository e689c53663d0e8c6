/*
 * Attaches the base sales summary screen's views to its fields by id and routes taps on six of
 * them to one handler, then detaches everything in unbind. The constructor assigns each field from
 * the layout and throws if an id is missing or has the wrong type. For each clickable view it also
 * keeps the raw view in a field of this class. unbind may run once: it clears the target
 * reference, nulls every activity field it set, and strips the listeners from the kept views.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary;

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

public class BaseSalesSummaryActivity_ViewBinding implements Unbinder {
    private BaseSalesSummaryActivity target;

    /**
     * These six views are kept so unbind can remove each click listener after the matching
     * activity field has already been nulled.
     */
    private View imvActionbarLeftBackView;
    private View tvEverydayView;
    private View tvMonthlyView;
    private View tvYearView;
    private View tvChooseDataView;
    private View tvDownloadReporView;

    /**
     * Must be called on the UI thread; source is the root view in which every id is searched.
     */
    @UiThread
    public BaseSalesSummaryActivity_ViewBinding(BaseSalesSummaryActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched uncast first because the same object serves both the typed field and
        // the listener; the message names the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
        target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
        imvActionbarLeftBackView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same onViewClicked, so the passed view p0 is
                // the only thing that tells the back arrow, day, month, year, date chooser and
                // download taps apart.
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are fetched and cast in one step.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_everyday_productsalesreport, "field 'tvEveryday' and method 'onViewClicked'");
        target.tvEveryday = Utils.castView(view, R.id.tv_everyday_productsalesreport, "field 'tvEveryday'", TextView.class);
        tvEverydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monthly_productsalesreport, "field 'tvMonthly' and method 'onViewClicked'");
        target.tvMonthly = Utils.castView(view, R.id.tv_monthly_productsalesreport, "field 'tvMonthly'", TextView.class);
        tvMonthlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_productsalesreport, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year_productsalesreport, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_productsaleseverday, "field 'tvDataSales'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_data_productsaleseverday, "field 'tvChooseData' and method 'onViewClicked'");
        target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_productsaleseverday, "field 'tvChooseData'", TextView.class);
        tvChooseDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each summary figure below, such as the totals, sales and stock numbers, is bound to its
        // own TextView id.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_productsaleseverday, "field 'tvTotalAmount'", TextView.class);
        target.tvCargoBase = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvCargoBase'", TextView.class);
        target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_paiming_tab_name, "field 'tvTabName'", TextView.class);
        target.tvVarietyQuantity = Utils.findRequiredViewAsType(source, R.id.tv_variety_quantity_productsaleseverday, "field 'tvVarietyQuantity'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_productsaleseverday, "field 'tvSalesVolume'", TextView.class);
        target.tvSalesWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_productsaleseverday, "field 'tvSalesWeightNumber'", TextView.class);
        target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_productsaleseverday, "field 'tvStockNumber'", TextView.class);
        target.tvStockWeigth = Utils.findRequiredViewAsType(source, R.id.tv_stock_weigth_number_productsaleseverday, "field 'tvStockWeigth'", TextView.class);
        // mChart must be a PieChart in the layout; any other view type under this id makes the
        // lookup throw.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_productsaleseverday, "field 'mChart'", PieChart.class);
        target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_productsaleseverday, "field 'tvDataSalesAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download_repor_productsaleseverday, "field 'tvDownloadRepor' and method 'onViewClicked'");
        target.tvDownloadRepor = Utils.castView(view, R.id.tv_download_repor_productsaleseverday, "field 'tvDownloadRepor'", TextView.class);
        tvDownloadReporView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The product list must be a CustomListView, so a plain ListView under this id would fail
        // the cast.
        target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_productsaleseverday, "field 'ltvProduct'", CustomListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSalesSummaryActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the view tree.
        target.imvActionbarLeftBack = null;
        target.tvNameTitle = null;
        target.tvRight = null;
        target.tvEveryday = null;
        target.tvMonthly = null;
        target.tvYear = null;
        target.tvDataSales = null;
        target.tvChooseData = null;
        target.tvTotalAmount = null;
        target.tvCargoBase = null;
        target.tvTabName = null;
        target.tvVarietyQuantity = null;
        target.tvSalesVolume = null;
        target.tvSalesWeightNumber = null;
        target.tvStockNumber = null;
        target.tvStockWeigth = null;
        target.mChart = null;
        target.tvDataSalesAmount = null;
        target.tvDownloadRepor = null;
        target.ltvProduct = null;

        // Each listener captured target, so removing it breaks the link from the views back to the
        // activity. This step relies on the constructor having stored all six views.
        imvActionbarLeftBackView.setOnClickListener(null);
        imvActionbarLeftBackView = null;

        tvEverydayView.setOnClickListener(null);
        tvEverydayView = null;

        tvMonthlyView.setOnClickListener(null);
        tvMonthlyView = null;

        tvYearView.setOnClickListener(null);
        tvYearView = null;

        tvChooseDataView.setOnClickListener(null);
        tvChooseDataView = null;

        tvDownloadReporView.setOnClickListener(null);
        tvDownloadReporView = null;
    }
}
