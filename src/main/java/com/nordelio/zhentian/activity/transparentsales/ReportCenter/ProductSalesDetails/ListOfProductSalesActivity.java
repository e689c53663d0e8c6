/*
 * Shows one product's sales for a month or a year: totals for amount, pieces and weight, a
 * per-date list, and a line chart of average price. Requests go through ProductSalesDetailsLoader,
 * whose callbacks onSuccess and onError only post messages 1 and 2 to the handler, and the handler
 * then changes the views. The product filter fields are restored from AppPreferences in onCreate,
 * replaced by the product returned from SelectedVarietiesActivity, and sent with every request.
 * loadReport records the period type in currentDateType so the date picker and the headings use
 * the same granularity. Chart data lives in dateLabels and values, which both handler cases clear
 * before setupChart redraws or hides the chart.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter.ListOfProductSalesAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Been.ProductSalesReportOfListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.presenter.ProductSalesDetailsLoader;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback.ProductSalesDetailsCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePicker;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.ChartUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The same instance receives chart taps as OnChartValueSelectedListener and load results as
 * ProductSalesDetailsCallback, so the loader and the chart both call back into it.
 */
public class ListOfProductSalesActivity extends Activity implements
        OnChartValueSelectedListener, ProductSalesDetailsCallback {

     @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_year_listofproductsales)
    TextView tvYear;
    @BindView(R.id.tv_monthly_listofproductsales)
    TextView tvMonthly;
    @BindView(R.id.tv_download_report_productsalesdetail)
    TextView tvDownloadReport;
    @BindView(R.id.tv_choose_data_productsalesdetail)
    TextView tvChooseData;

    @BindView(R.id.tv_sales_amount_productsalesdetail)
    TextView tvSalesAmount;//销售金额
    @BindView(R.id.tv_slase_volumes_productsalesdetail)
    TextView tvSlaseVolumes;//销售件数
    @BindView(R.id.tv_sales_weight_productsalesdetail)
    TextView tvSalesWeight;//销售重量

    @BindView(R.id.tv_product_average_price_productsalesdetail)
    TextView tvProductAveragePrice; //[均价 8.0元/kg]

    //产品
    @BindView(R.id.product_name_productsalesdetail)
    TextView productNamec;
    //图表
    @BindView(R.id.wbv_prouduct_trend_diagram_productsalesdetail)
    LineChart mChart;

    @BindView(R.id.tv_change_product_productsalesdetail)
    TextView tvChangeProduct;
    @BindView(R.id.tv_data_product_statistics_productsalesdetail)
    TextView tvDataProductStatistics;
    @BindView(R.id.ltv_product_statistics_productsalesdetail)
    CustomListView ltvProduct;
    @BindView(R.id.tv_data_sales_productsalesdetail)
    TextView tvDataSales;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    //产品列表
    List<ProductSalesReportOfListBeen.SaleInfo> saleInfoList;

    ListOfProductSalesAdapter adapter;
    //当前选择周期类型
    int currentDateType;
    //销售数据
    ProductSalesDetailsLoader presenter;

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onError(int errcode, String msg) {

        // Posted to the handler so the reset to zero figures runs on the thread that owns the
        // views.
        // Any error resets it, so no other period's figures stay under the new headings.
        handler.sendEmptyMessage(2);
    }


    /**
     * Created while the activity is constructed, so it runs on the main thread's looper; case 1
     * renders a loaded report and case 2 resets every figure to zero for the current product.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {

            super.handleMessage(message);
            switch (message.what) {
                case 1://销售数据
                    ProductSalesReportOfListBeen productSalesReportOfListBeen = (ProductSalesReportOfListBeen) message.obj;

                    // A null result returns before any view changes, so the previous figures stay
                    // on screen.
                    if (productSalesReportOfListBeen == null) return;

                    //均价（元/kg）
                    tvProductAveragePrice.setText("[均价 " + productSalesReportOfListBeen.getAve_money() + "元/kg]");

                    //规格 0：大 1：中 2：小 3：A 4：B 5：精 6：统
                    String spce_name = "";
                    // Maps the spec code to a bracketed prefix, for example code "2" with product
                    // name X shows "[小]X"; a code outside 0 to 6 leaves no prefix.
                    switch (productSalesReportOfListBeen.getSpec_id()) {
                        case "0":
                            spce_name = "[大]";
                            break;
                        case "1":
                            spce_name = "[中]";
                            break;
                        case "2":
                            spce_name = "[小]";
                            break;
                        case "3":
                            spce_name = "[A]";
                            break;
                        case "4":
                            spce_name = "[B]";
                            break;
                        case "5":
                            spce_name = "[精]";
                            break;
                        case "6":
                            spce_name = "[统]";
                            break;
                    }

                    productNamec.setText(spce_name + productSalesReportOfListBeen.getProduct_name());

                    //汇总销售大数据
                    tvSalesAmount.setText(productSalesReportOfListBeen.getSale_money() + "元");
                    tvSlaseVolumes.setText(productSalesReportOfListBeen.getSale_number() + "件");
                    tvSalesWeight.setText(productSalesReportOfListBeen.getSale_weight() + "Kg");

                    boolean isClear = true;
                    // When the response has no rows the method returns after the totals are
                    // updated, so the list and chart keep whatever they showed before.
                    if (productSalesReportOfListBeen.getSale_info() == null) return;

                    //数据源
                    adapter.addAll(productSalesReportOfListBeen.getSale_info(), isClear);
                    adapter.notifyDataSetChanged();

                    // A non-numeric ave_money makes parsing throw; the exception is printed and
                    // the chart keeps its old drawing, while the list has already been refreshed
                    // above.
                    try {
                        //生成折线图
                        float min = 10000;
                        List<String> list = new ArrayList<>();

                        for (ProductSalesReportOfListBeen.SaleInfo sale : productSalesReportOfListBeen.getSale_info()) {

                            list.add(sale.getAve_money());
                        }

                        //取最大值，最小值
                        double[] maxAndMinNumber = ChartUtils.getMaxAndMinNumber(list);

                        // dateLabels and values are fields reused on every load, so they are
                        // emptied first; otherwise the points of earlier loads would stay in the
                        // chart.
                        dateLabels.clear();
                        values.clear();

                        int dateSize = productSalesReportOfListBeen.getSale_info().size();

                        // Walks the rows from last to first, so the chart's x order is the reverse
                        // of the list: rows [d1, d2, d3] give labels [d3, d2, d1] at x 0, 1 and 2.
                        for (int i = dateSize - 1; i >= 0; i--) {

                            String sale_date = productSalesReportOfListBeen.getSale_info().get(i).getSale_date();

                            dateLabels.add(sale_date);

                            float datatemp = Float.valueOf(productSalesReportOfListBeen.getSale_info().get(i).getAve_money());
                            // maxValue keeps the largest average price seen across loads, starting
                            // from 10; only case 2 passes it to setupChart.
                            maxValue = maxValue > datatemp ? maxValue : datatemp;
                            min = min < datatemp ? min : datatemp;

                            values.add(datatemp);
                        }

                        // The second element of the bounds array becomes the left axis maximum and
                        // the first becomes its minimum.
                        setupChart(dateLabels, values, (float) (maxAndMinNumber[1]), (float) (maxAndMinNumber[0]));


                    } catch (Exception errr) {
                        errr.printStackTrace();
                    }
                    break;
                case 2:
                    //规格 0：大 1：中 2：小 3：A 4：B 5：精 6：统
                    String spce_name_err = "";
                    // No response exists on error, so the prefix comes from the stored specId and
                    // the name from productName, using the same code mapping as case 1.
                    switch (specId) {
                        case "0":
                            spce_name_err = "[大]";
                            break;
                        case "1":
                            spce_name_err = "[中]";
                            break;
                        case "2":
                            spce_name_err = "[小]";
                            break;
                        case "3":
                            spce_name_err = "[A]";
                            break;
                        case "4":
                            spce_name_err = "[B]";
                            break;
                        case "5":
                            spce_name_err = "[精]";
                            break;
                        case "6":
                            spce_name_err = "[统]";
                            break;
                    }

                    tvProductAveragePrice.setText("[均价 0.0元/kg]");

                    productNamec.setText(spce_name_err + productName);

                    tvSalesAmount.setText("0元");
                    tvSlaseVolumes.setText("0件");
                    tvSalesWeight.setText("0Kg");

                    dateLabels.clear();
                    values.clear();
                    // Both lists are empty here, so setupChart hides the chart instead of drawing
                    // it.
                    setupChart(dateLabels, values, maxValue, 0);

                    // Empties the adapter's list directly, so the per-date list shows no rows for
                    // the failed period.
                    adapter.datasource.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    String userId;
    String loginCode;
    String orgId;
    AppPreferences session;
    String productType = "";// 品种类别
    String productClass = "";// 品种分类
    String productName = "";//品种名称
    String specId = "";// 品种规格：0：大 1：中 2：小 3：A 4：B 5：精 6：统
    /**
     * Map of the saved product read from the session in onCreate; its four keys fill the product
     * filter fields.
     */
    Map<String, String> params;

    @OnClick({R.id.tv_monthly_listofproductsales, R.id.tv_year_listofproductsales, R.id.tv_change_product_productsalesdetail, R.id.tv_choose_data_productsalesdetail, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {

        // Taken at click time, so switching tabs always loads the month or year that contains
        // today.
        Date date = Calendar.getInstance().getTime();

        switch (view.getId()) {

            case R.id.imv_actionbar_left_back:
                // Closes through AppManager, which received this activity in onCreate.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_monthly_listofproductsales://月份统计
                updateTabColor(0);
                loadReport(date, 1);
                tvChooseData.setText("选择月份");
                break;
            case R.id.tv_year_listofproductsales://按年统计
                updateTabColor(1);
                loadReport(date, 2);
                tvChooseData.setText("选择年份");
                break;
            case R.id.tv_choose_data_productsalesdetail://选择日期
                // The picker's columns follow the period type of the last load.
                showDatePicker(currentDateType);
                break;
            case R.id.tv_change_product_productsalesdetail:
                Intent intent = new Intent();
                intent.setClass(this, SelectedVarietiesActivity.class);
                intent.putExtra("org_id", orgId);
                // 16001 is also the result code onActivityResult checks before applying the chosen
                // product.
                startActivityForResult(intent, 16001);
                break;
        }
    }

    /**
     * Index 0 shows the month tab in purple and the year tab in grey; any other value does the
     * opposite.
     */
    private void updateTabColor(int index) {

        if (index == 0) {
            tvMonthly.setTextColor(getResources().getColor(R.color.purple));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else {
            tvYear.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
        }
    }

    //折线图数据
    List<String> dateLabels = new ArrayList<>();
    List<Float> values = new ArrayList<>();
    float maxValue = 10;
    /**
     * Period text of the last load, reused as the prefix of both section headings.
     */
    String dateText;

    //加载日期
    private void loadReport(Date date, int dateType) {

        //日期类型，1：按月，2：按年
        SimpleDateFormat formatter = null;
        // Headings use year and month for type 1 and only the year for type 2.
        if (dateType == 1) {
            formatter = new SimpleDateFormat("yyyy年MM月");
        } else if (dateType == 2) {
            formatter = new SimpleDateFormat("yyyy年");
        }

        dateText = formatter.format(date);
        tvDataSales.setText(dateText + "销售汇总");
        tvDataProductStatistics.setText(dateText + "产品销售排名");

        // The request always carries the full day of the chosen date, with dateType sent as the
        // string "1" or "2"; only the headings depend on the type.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        String dateTextNew = formatter2.format(date);
        currentDateType = dateType;

        // Passes the product filter fields to the loader unchanged, so a product picked in
        // SelectedVarietiesActivity applies to every later period change.
        presenter.loadSalesReport(orgId, dateType + "", productType, productClass, productName, specId, dateTextNew);
    }

    /**
     * Each value's x is its list index, which matches the index the axis formatter uses to look up
     * dateLabels.
     */
    private void drawTrendLine(List<Float> values) {

        ArrayList<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            float value = Float.valueOf(values.get(i));
            entrys.add(new Entry(i, value));
        }
        // Existing data is cleared before the new set is added, so the old line does not stay.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChart.clear();
        }
        LineDataSet set1;
        set1 = new LineDataSet(entrys, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set1.setCircleColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setDrawVerticalHighlightIndicator(false);
        // Draws the line as a smooth cubic curve through the points instead of straight segments.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(set1);
        data.setValueTextColor(MyApp.instance.getResources().getColor(R.color.hui));
        data.setValueTextSize(11f);

        mChart.setData(data);
    }

    /**
     * 呼出时间选择器
     */
    private void showDatePicker(final int type) {

        // calendar is today and sets the initial selection; the range runs from the start fixed in
        // calendarS to the last day of the current year, since Calendar months count from 0 and 11
        // is December.
        Calendar calendar = Calendar.getInstance();
        Calendar calendarS = Calendar.getInstance();
        Calendar calendarE = Calendar.getInstance();
        calendarS.set(2017, 0, 1);
        calendarE.set(calendar.get(Calendar.YEAR), 11, 31);
        boolean[] type_year_month_day;

        // The six flags select the picker's columns in the order year, month, day, hour, minute,
        // second: type 1 shows year and month, type 2 only the year.
        if (type == 1) {

            type_year_month_day = new boolean[]{true, true, false, false, false, false};
        } else if (type == 2) {

            type_year_month_day = new boolean[]{true, false, false, false, false, false};
        } else {
            type_year_month_day = null;
        }

        new TimePicker.Builder(this, new TimePicker.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                // A selection reloads with the chosen date and the same period type, so the open
                // tab stays the same.
                loadReport(date, type);
            }
        }).setType(type_year_month_day).setLabel("", "", "", "", "", "").setCyclic(false).setTextColorOut(0xff444444).setBgColor(getResources().getColor(R.color.whites)).setTextSize(21).setDate(calendar).setRangeDate(calendarS, calendarE).setDecorView(null).build().show();

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Animates the view over 500 ms so the tapped point is centred, using the axis of the data
        // set the highlight belongs to.
        mChart.centerViewToAnimated(e.getX(), e.getY(),
                ((com.github.mikephil.charting.data.LineData) mChart.getData()).getDataSetByIndex(h.getDataSetIndex())
                        .getAxisDependency(), 500L);
    }

    @Override
    public void onSuccess(ProductSalesReportOfListBeen result) {

        //销售数据
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
    }

    /**
     * Draws the trend chart: if either list is empty the chart is hidden, otherwise it is shown,
     * animated along x for 2.5 seconds, and its axes and line are rebuilt.
     */
    public void setupChart(final List<String> dateLabels, List<Float> Y, float max, float min) {

        mChart.requestLayout();
        // configureChart runs again on every redraw as well as in onCreate.
        configureChart();

        if (dateLabels.size() == 0 || Y.size() == 0) {

            mChart.setVisibility(View.GONE);
        } else {

            mChart.setVisibility(View.VISIBLE);
            mChart.animateX(2500);

            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);
            l.setTextSize(11f);
            l.setTextColor(MyApp.instance.getResources().getColor(R.color.hui));
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(11f);
            xAxis.setLabelRotationAngle(-35f);
            xAxis.setTextColor(MyApp.instance.getResources().getColor(R.color.huiq));
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);

            xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

                    int iVal = (int) value;
                    // Ticks that fall between entries get no label: x 1.5 returns an empty string,
                    // while x 2 returns dateLabels.get(2).
                    if (iVal != value) {

                        return "";
                    }
                    String date = "";
                    try {

                        // An index past the end of dateLabels, or a null label, also gives an
                        // empty string.
                        if (dateLabels.size() > iVal) {

                            date = dateLabels.get(iVal) == null ? "" : dateLabels.get(iVal);
                        }
                    } catch (Exception err) {}
                    return date;
                }
            });
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTextColor(MyApp.instance.getResources().getColor(R.color.huiq));
            // Fixed bounds stop the left axis from scaling itself to the data; the range comes
            // from the caller.
            leftAxis.setAxisMaximum(max);
            leftAxis.setAxisMinimum(min);
            leftAxis.setXOffset(15f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setLabelCount(10, false);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setSpaceTop(30);

            drawTrendLine(Y);
            mChart.invalidate();
        }
    }

    /**
     * Sets how the chart responds to touch: only the left axis is shown, dragging is on, and zoom
     * works horizontally only because vertical scaling and pinch zoom are off.
     */
    public void configureChart() {

        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setExtraOffsets(10, 10, 30, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 16001, the same number used to start the product picker; a null
        // intent is ignored.
        if (resultCode == 16001) {//品种刷新回调
            if (data == null) return;
            //品种类型
            productType = data.getStringExtra("product_type");
            productClass = data.getStringExtra("product_class");
            productName = data.getStringExtra("product_name");
            specId = data.getStringExtra("spec_id");

            // Blanks the figures under the new product's name before its report arrives.
            handler.sendEmptyMessage(2);

            // Saving the product lets the next onCreate restore it as the default.
            session.saveProduct(productType, productClass, productName, specId);
            // Always reloads the current month for the newly chosen product, on the month tab.
            updateTabColor(0);
            loadReport(Calendar.getInstance().getTime(), 1);
            tvChooseData.setText("选择月份");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_product_sales);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The chart is configured before any data arrives so its first draw already uses these
        // settings.
        configureChart();
        mChart.setBackgroundColor(getResources().getColor(R.color.white));
        session = AppPreferences.getInstance();

        // If reading the saved product throws, the four filter fields keep their empty-string
        // defaults.
        try{//提取常用收藏

            params = session.getProductInfo();
            productType = params.get("product_type");
            productClass = params.get("product_class");
            productName = params.get("product_name");
            specId = params.get("spec_id");

        }catch (Exception err){}

        tvNameTitle.setText("产品销售明细表");
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        // The loader gets this activity as its callback, so results come back through onSuccess
        // and onError.
        presenter = new ProductSalesDetailsLoader(this);
        presenter.loadProductList(orgId);

        // The adapter is created after loadProductList but before any response is handled, because
        // results come back as handler messages and are processed only after onCreate returns.
        saleInfoList = new ArrayList<>();
        adapter = new ListOfProductSalesAdapter(this, saleInfoList);
        ltvProduct.setAdapter(adapter);

        // The first load is the current month, matching the month tab colouring set just after.
        loadReport(Calendar.getInstance().getTime(), 1);

        updateTabColor(0);
    }

    @Override
    public void onNothingSelected() {

    }
}
