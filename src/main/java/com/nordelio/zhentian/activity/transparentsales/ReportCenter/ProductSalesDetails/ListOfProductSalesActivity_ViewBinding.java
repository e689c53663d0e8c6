/*
 * Connects a ListOfProductSalesActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity, then wires five
 * clickable views to the activity's onViewClicked(View). unbind reverses this by nulling every
 * bound field and detaching those five click listeners, and it can succeed only once per binding.
 * Construction must happen on the UI thread after the layout exists, since every lookup searches
 * the given source view.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

/**
 * Implements ButterKnife's Unbinder so the owner can release all view references and listeners
 * through a single unbind call.
 */
public class ListOfProductSalesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks this binding as
   * already spent.
   */
  private ListOfProductSalesActivity target;

  /**
   * Each of the five view fields below keeps a clicked view only so that unbind can remove its
   * listener after the activity's own fields are nulled.
   */
  private View monthlyView;

  private View yearView;

  private View backView;

  private View changeProductView;

  private View chooseDataView;

  /**
   * Any id missing from source, or any view of the wrong type, throws during construction, so the
   * layout and the annotated fields must stay in step.
   */
  @UiThread
  public ListOfProductSalesActivity_ViewBinding(ListOfProductSalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // and castView then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_monthly_listofproductsales, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_listofproductsales, "field 'tvMonthly'", TextView.class);
    monthlyView = view;
    // The debouncing listener drops rapid repeat taps. All five clickable views forward to the
    // same onViewClicked, which receives the clicked view and must tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_listofproductsales, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_listofproductsales, "field 'tvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow is the only ImageView bound here; the other clickable views are TextViews.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so the binding
    // keeps no reference to them.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.productNamec = Utils.findRequiredViewAsType(source, R.id.product_name_productsalesdetail, "field 'productNamec'", TextView.class);
    target.tvProductAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_average_price_productsalesdetail, "field 'tvProductAveragePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_product_productsalesdetail, "field 'tvChangeProduct' and method 'onViewClicked'");
    target.tvChangeProduct = Utils.castView(view, R.id.tv_change_product_productsalesdetail, "field 'tvChangeProduct'", TextView.class);
    changeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_productsalesdetail, "field 'tvDataSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_data_productsalesdetail, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_productsalesdetail, "field 'tvChooseData'", TextView.class);
    chooseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount_productsalesdetail, "field 'tvSalesAmount'", TextView.class);
    target.tvSlaseVolumes = Utils.findRequiredViewAsType(source, R.id.tv_slase_volumes_productsalesdetail, "field 'tvSlaseVolumes'", TextView.class);
    target.tvSalesWeight = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_productsalesdetail, "field 'tvSalesWeight'", TextView.class);
    // The trend chart is bound as a LineChart from the charting library, so the view with this id
    // must be of that type or the cast fails.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.wbv_prouduct_trend_diagram_productsalesdetail, "field 'mChart'", LineChart.class);
    target.tvDataProductStatistics = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics_productsalesdetail, "field 'tvDataProductStatistics'", TextView.class);
    target.tvDownloadReport = Utils.findRequiredViewAsType(source, R.id.tv_download_report_productsalesdetail, "field 'tvDownloadReport'", TextView.class);
    // CustomListView is the app's own list type and is bound the same way as the text views.
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_productsalesdetail, "field 'ltvProduct'", CustomListView.class);
  }

  /**
   * Clears references so the activity's views are not held after it goes away; a second call
   * throws, because target was nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListOfProductSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is nulled in the same order it was bound.
    target.tvMonthly = null;
    target.tvYear = null;
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.productNamec = null;
    target.tvProductAveragePrice = null;
    target.tvChangeProduct = null;
    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvSalesAmount = null;
    target.tvSlaseVolumes = null;
    target.tvSalesWeight = null;
    target.mChart = null;
    target.tvDataProductStatistics = null;
    target.tvDownloadReport = null;
    target.ltvProduct = null;

    // Listeners are removed before the stored views are dropped, because each listener captures
    // the activity and would otherwise keep it reachable from the view tree.
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeProductView.setOnClickListener(null);
    changeProductView = null;
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
  }
}
