/*
 * Shows a monthly sales report: a month is turned into a request through MonthlyRequest, and the
 * result comes back through the MonthlyCallback methods. Those callbacks post a Message to the
 * handler, which fills the summary text views, refills the MonthlyAdapter list and redraws the
 * line chart. A success message carries the MonthlyBeen; the reset message is sent only for one
 * error code and shows zeros and an empty, hidden chart. setQuery must run before any request,
 * because the query fields are read when each request is sent. The chart labels and values live in
 * shared fields that the axis formatter reads later.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter.MonthlyAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.MonthlyBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.presenter.MonthlyRequest;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view.MonthlyCallback;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myutils.ChartUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({"SetJavaScriptEnabled", "NewApi", "ShowToast"})
public class MonthlyFragment extends Fragment implements OnChartValueSelectedListener, MonthlyCallback {


    /*当前日期*/
    Date today = Calendar.getInstance().getTime();
    Unbinder unbinder;
    @BindView(R.id.wbv_price_chart_monthly)
    LineChart mChart;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.tv_choose_data_monthly)
    TextView tvChooseDataMonthly;
    @BindView(R.id.tv_data_sales_information_monthly)
    TextView tvDataSalesInformationMonthly;
    @BindView(R.id.tv_cargo_base_monthly)
    TextView tvCargoBaseMonthly;
    @BindView(R.id.tv_total_amount_monthly)
    TextView tvTotalAmountMonthly;
    @BindView(R.id.tv_sold_number_monthly)
    TextView tvSoldNumberMonthly;
    @BindView(R.id.tv_stock_number_monthly)
    TextView tvStockNumberMonthly;
    @BindView(R.id.tv_sold_weigth_number_monthly)
    TextView tvSoldWeigthNumberMonthly;
    @BindView(R.id.tv_stock_weight_number_monthly)
    TextView tvStockWeightNumberMonthly;
    @BindView(R.id.tv_data_sales_amount_monthly)
    TextView tvDataSalesAmountMonthly;
    @BindView(R.id.tv_amount_paid_money_monthly)
    TextView tvAmountPaidMoneyMonthly;
    @BindView(R.id.tv_cash_money_monthly)
    TextView tvCashMoneyMonthly;
    @BindView(R.id.tv_credit_amount_money_monthly)
    TextView tvCreditAmountMoneyMonthly;
    @BindView(R.id.tv_data_product_statistics_monthly)
    TextView tvDataProductStatisticsMonthly;
    @BindView(R.id.ltv_product_statistics_enterprise_report_monthly)
    CustomListView ltvProductStatistics;
    @BindView(R.id.tv_download_report_monthly)
    TextView tvDownloadReportMonthly;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    // Created in onCreateView; requestMonth and setMonth need it, so calling setMonth before the
    // view exists fails.
    MonthlyRequest monthlyRequest;

    // Month heading set by requestMonth or setMonth before each fetch; the handler puts it in
    // front of the section titles.
    String monthTitle;

    @BindView(R.id.tv_cargo_base_number_monthly)
    TextView tvCargoBaseNumberMonthly;
    @BindView(R.id.tv_cash_moneynumber_monthly)
    TextView tvCashMoneynumberMonthly;
    @BindView(R.id.tv_credit_moneynumber_monthly)
    TextView tvCreditMoneynumberMonthly;
    @BindView(R.id.tv_online_moneynumber_monthly)
    TextView tvOnlineMoneynumberMonthly;
    @BindView(R.id.tv_sales_singular_number_monthly)
    TextView tvSalesSingularNumberMonthly;

    // Passed unchanged, with queryKey and queryValue, to every fetchMonthlyReport call; they stay
    // null until setQuery runs.
    String queryId;


    String queryKey;


    String queryValue;

    List<MonthlyBeen.SaleInfo> saleInfoList;
    MonthlyAdapter monthlyAdapter;

    // Set from outside through setResponseCallback; onDaySelected needs it, so a list tap before
    // it is set throws.
    ResponseCallback responseCallback;

    // Kept as fields because the x-axis formatter built in drawChart holds this same list and
    // reads it on each draw, so clearing and refilling it changes the labels the formatter
    // returns.
    List<String> monthLabels = new ArrayList<>();
    List<Float> monthValues = new ArrayList<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Views are unbound after onDestroyView, so a result that arrives then is dropped.
            if (mChart == null) {
                return;
            }
            switch (msg.what) {
                // Success path: the message object is the MonthlyBeen passed to onMonthlyLoaded.
                case 1:

                    MonthlyBeen monthlyBeen = (MonthlyBeen) msg.obj;

                    if (monthlyBeen == null) {
                        return;
                    }

                    if (monthlyBeen.getSale_info() != null) {
                        monthlyAdapter.addAll(monthlyBeen.getSale_info(), true);
                        monthlyAdapter.notifyDataSetChanged();
                    }


                    // Text fields are filled even if sale_info is null; only the list and chart
                    // depend on it.
                    tvDataSalesInformationMonthly.setText(monthTitle + "销售信息");
                    tvTotalAmountMonthly.setText("￥" + monthlyBeen.getSale_money() + "元");
                    tvCargoBaseNumberMonthly.setText(monthlyBeen.getBase_number() + "个");
                    tvSoldNumberMonthly.setText(monthlyBeen.getSale_number() + "件");
                    tvStockNumberMonthly.setText(monthlyBeen.getStock_number() + "件");

                    tvSalesSingularNumberMonthly.setText(monthlyBeen.getSale_order_num() + "单");
                    tvSoldWeigthNumberMonthly.setText(monthlyBeen.getSale_weight() + "Kg");
                    tvStockWeightNumberMonthly.setText(monthlyBeen.getStock_weight() + "Kg");

                    tvDataSalesAmountMonthly.setText(monthTitle + "销售金额");
                    tvAmountPaidMoneyMonthly.setText(monthlyBeen.getHave_pay() + "元");

                    tvCashMoneyMonthly.setText(monthlyBeen.getCash() + "元");
                    tvCreditAmountMoneyMonthly.setText(monthlyBeen.getCredit() + "元");

                    // Cash and credit appear twice, in the amount section and in the number
                    // section, while the online amount is always the fixed text "0.00元".
                    tvCashMoneynumberMonthly.setText(monthlyBeen.getCash() + "元");
                    tvCreditMoneynumberMonthly.setText(monthlyBeen.getCredit() + "元");
                    tvOnlineMoneynumberMonthly.setText("0.00元");


                    tvDataProductStatisticsMonthly.setText(monthTitle + "销售明细");

                    /*展示表图*/

                    float yMaxValue = 10;
                    float yMinValue = 10000;

                    try {


                        List<String> maxAndMinNumberList = new ArrayList<>();

                        for (MonthlyBeen.SaleInfo monthlyInfo : monthlyBeen.getSale_info()) {
                            maxAndMinNumberList.add(monthlyInfo.getSale_money());
                        }

                        // If any sale_money is not a number, Float.valueOf below throws and the
                        // catch skips the redraw, after the two lists were cleared.
                        double[] maxAndMinNumber = ChartUtils.getMaxAndMinNumber(maxAndMinNumberList);

                        monthLabels.clear();
                        monthValues.clear();

                        // Walks the list from its end, so the last sale_info entry becomes x = 0:
                        // with three entries A, B, C, labels become [C, B, A] and C is drawn at x
                        // = 0.
                        for (int index = monthlyBeen.getSale_info().size() - 1; index >= 0; index--) {

                            String sale_day = monthlyBeen.getSale_info().get(index).getSale_day();

                            monthLabels.add(sale_day);

                            float price = Float.valueOf(monthlyBeen.getSale_info().get(index).getSale_money());

                            if (!(yMaxValue > price)) {
                                yMaxValue = price;
                            }

                            if (!(yMinValue < price)) {
                                yMinValue = price;
                            }

                            monthValues.add(price);
                        }

                        // The axis range comes from ChartUtils, not from the loop: it answers
                        // [min, max], and drawChart takes the maximum first.
                        drawChart(monthLabels, monthValues, maxAndMinNumber[1], maxAndMinNumber[0]);
                        mChart.postInvalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                // Reset path, reached only from onError: every figure shows zero, the list is
                // emptied, and the chart gets empty lists, which makes drawChart hide it.
                case 2:

                    tvDataSalesInformationMonthly.setText(monthTitle + "销售信息");
                    tvTotalAmountMonthly.setText("￥" + 0 + "元");
                    tvCargoBaseNumberMonthly.setText(0 + "个");
                    tvSoldNumberMonthly.setText(0 + "件");
                    tvStockNumberMonthly.setText(0 + "件");

                    tvSalesSingularNumberMonthly.setText(0 + "单");
                    tvSoldWeigthNumberMonthly.setText(0 + "Kg");
                    tvStockWeightNumberMonthly.setText(0 + "Kg");

                    tvDataSalesAmountMonthly.setText(monthTitle + "销售金额");
                    tvAmountPaidMoneyMonthly.setText(0 + "元");

                    tvCashMoneyMonthly.setText(0 + "元");
                    tvCreditAmountMoneyMonthly.setText(0 + "元");

                    tvCashMoneynumberMonthly.setText(0 + "元");
                    tvCreditMoneynumberMonthly.setText(0 + "元");
                    tvOnlineMoneynumberMonthly.setText("0.00元");


                    tvDataProductStatisticsMonthly.setText(monthTitle + "销售明细");
                    monthlyAdapter.datasource.clear();
                    monthlyAdapter.notifyDataSetChanged();


                    monthLabels.clear();
                    monthValues.clear();
                    // The axis bounds of 0 are never applied, because drawChart returns early on
                    // empty lists.
                    drawChart(monthLabels, monthValues, 0, 0);
                    mChart.invalidate();
                    break;
            }
        }
    };

    // The same month gives two strings: the heading in "yyyy年MM月" form and the request value in
    // "yyyy-MM" form with "-01" added, so the query always names the first day of the month.
    private void requestMonth(Date month) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("yyyy-MM");

        monthTitle = simpleDateFormat.format(month);

        monthlyRequest.fetchMonthlyReport(queryId, queryKey, queryValue, simpleDateFormatMonth.format(month) + "-01");
    }

    // The point at list position i becomes Entry(i, value), which the x formatter maps back to
    // monthLabels.get(i). The first call builds and styles the data set. Later calls only swap the
    // values of data set 0 and notify the chart, so the style set here is applied only once per
    // chart.
    private void setChartData(List<Float> values) {

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < values.size(); i++) {
            Log.i("MonthlyFragment", "setData: " + String.valueOf(values.get(i)));
            float val = (float) values.get(i);

            Log.i("MonthlyFragment", "setData: " + val);

            yVals.add(new Entry(i, val));
        }

        // create a dataset and give it a type
        LineDataSet set1;

        // Reusing the existing set keeps the styling and avoids adding a second line on each
        // reload.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            set1 = new LineDataSet(yVals, "");

            set1.setColor(getResources().getColor(R.color.vegetable_pirces_buy));
            set1.setCircleColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawVerticalHighlightIndicator(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(MyApp.instance.getResources().getColor(R.color.hui));
            data.setValueTextSize(10f);

            // set data
            mChart.setData(data);
        }
    }

    // Opens a picker showing only year and month. Its range runs from the fixed start to the last
    // day of the current year (Calendar months are zero-based, so 11 is December), and it opens on
    // the current date. The picked date goes straight to requestMonth.
    private void showMonthPicker() {

        Calendar calendar = Calendar.getInstance();
        Calendar firstYearCalendar = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        startDate.set(2017, 0, 1);
        endDate.set(calendar.get(Calendar.YEAR), 11, 31);

        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                requestMonth(date);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(firstYearCalendar)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
        pvTime.show();
    }

    @Override
    public void onNothingSelected() {

    }

    // Only this one error code resets the screen to zeros; any other error leaves the last shown
    // report in place.
    @Override
    public void onError(int errorType, String errorMsg) {

        if (errorType == 10017) {
            handler.sendEmptyMessage(2);
        }
    }

    // Scrolls the chart so the tapped point is centred, animated over 500 ms, on the y axis its
    // data set uses.
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        mChart.centerViewToAnimated(e.getX(), e.getY(), ((LineData) mChart.getData()).getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
    }

    // Goes through the handler instead of touching views here. The update runs on the looper the
    // handler was created with, and a pending message is discarded by removeCallbacksAndMessages
    // in onDestroyView.
    @Override
    public void onMonthlyLoaded(MonthlyBeen monthlyBeen) {

        Message message = new Message();
        message.obj = monthlyBeen;
        message.what = 1;
        handler.sendMessage(message);
    }

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    // Expects "yyyy-MM": the dash becomes "年" and "月" is added, so "yyyy-MM" gives the heading
    // "yyyy年MM月" and the request date "yyyy-MM-01". Like requestMonth, it needs onCreateView to
    // have run first.
    public void setMonth(String month) {


        monthTitle = month.replace("-", "年") + "月";

        monthlyRequest.fetchMonthlyReport(queryId, queryKey, queryValue, month + "-01");
    }

    // Only stores the values; the next requestMonth or setMonth sends them.
    public void setQuery(String id, String key, String value) {
        queryId = id;

        queryKey = key;

        queryValue = value;
    }

    // With empty labels or values the chart is hidden and nothing else is set. Otherwise it is
    // shown again, the legend and both axes are set up, the left axis is fixed to the given
    // minimum and maximum, and setChartData loads the points.
    public void drawChart(final List<String> labels, List<Float> values, double yMaxValue, double yMinValue) {

        if (labels.size() == 0 || values.size() == 0) {
            mChart.setVisibility(View.GONE);
            return;
        }

        mChart.setVisibility(View.VISIBLE);
        mChart.animateX(1000);
        mChart.setExtraBottomOffset(10f);

        Legend l = mChart.getLegend();

        // modify the legend ...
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
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8, false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

                // Labels exist only at whole x positions: 2.0 maps to labels.get(2), while 2.5
                // casts to 2, fails the equality check and shows nothing. An index past the list
                // end also gives an empty label.
                int index = (int) value;

                Log.i("MonthlyFragment", "getFormattedValue: " + index + "  " + value);

                if (index != value) {
                    return "";
                }

                try {

                    if (labels.size() > index) {

                        if (labels.get(index) != null) {

                            return labels.get(index);
                        } else {
                            return "";
                        }
                    }

                } catch (Exception e) {
                    return "";
                }

                return "";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(MyApp.instance.getResources().getColor(R.color.huiq));
        // The caller passes maximum then minimum; here they become fixed axis bounds, so points
        // outside them are cut off.
        leftAxis.setAxisMinimum((float) yMinValue);
        leftAxis.setAxisMaximum((float) yMaxValue);

        leftAxis.setDrawGridLines(true);

        leftAxis.setXOffset(15f);
        // Forcing 10 labels spreads them evenly from the fixed minimum to the fixed maximum.
        leftAxis.setLabelCount(10, true);
        leftAxis.setDrawZeroLine(true);

        setChartData(values);

    }

    // Chart behaviour that does not depend on data: no description, no right axis, and horizontal
    // scaling only. It must run after ButterKnife binds mChart.
    public void initChart() {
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
        mChart.setExtraOffsets(10, 10, 30, 25);
    }

    // Passes the sale_day of the tapped list row to the outer callback.
    public void onDaySelected(String date) {
        responseCallback.onResult(date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_monthly, container, false);
        // Binding has to come first, since initChart and everything below use the bound views.
        unbinder = ButterKnife.bind(this, view);

        initChart();

        mChart.setBackgroundColor(getResources().getColor(R.color.white));

        tvChooseDataMonthly.setText("选择月份");


        saleInfoList = new ArrayList<>();
        // The adapter must exist before requestMonth, because the handler calls monthlyAdapter
        // when the result arrives.
        monthlyAdapter = new MonthlyAdapter(getContext(), saleInfoList);

        ltvProductStatistics.setAdapter(monthlyAdapter);


        monthlyRequest = new MonthlyRequest(this);
        requestMonth(today);


        ltvProductStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                onDaySelected(monthlyAdapter.datasource.get(position).getSale_day());
            }
        });

        // On touch down the ScrollView is told not to steal the gesture, so dragging and zooming
        // the chart work inside it; on touch up it is allowed again. Returning false lets the
        // chart still handle the event.
        mChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        tvCargoBaseMonthly.setText(TransparentSalesFragment.saleSystemName);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending results are dropped before the views are unbound, so a late message does not
        // write to released views.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }


    @OnClick({R.id.tv_choose_data_monthly, 2131297669})
    public void onViewClicked(View view) {
        // Only the month-choice text has a case here.
        switch (view.getId()) {

            case R.id.tv_choose_data_monthly:
                showMonthPicker();
                break;

        }
    }
}
