/*
 * Shows one year of enterprise sales figures: summary numbers, a per-month list and a line chart
 * of monthly sales money. On view creation it binds the views and sets up the list adapter and the
 * request object, then at once requests the current year. Picking a year in the picker requests
 * that year instead. Results reach the fragment through onYearLoaded or onError and are posted to
 * a Handler, which fills or clears the views on the handler's thread. Tapping a month row hands
 * that month's value to the listener given through setListener.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter.YearAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.YearBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.presenter.YearlyRequest;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view.YearCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myutils.ChartUtils;
import com.nordelio.zhentian.myutils.LineChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class YearFragment extends Fragment implements YearCallback {

    YearlyRequest presenter;
    Unbinder unbinder;
    @BindView(R.id.tv_data_sales_information_monthly)
    TextView tvDataSalesInformationMonthly;
    @BindView(R.id.tv_choose_data_monthly)
    TextView tvChooseDataMonthly;
    @BindView(R.id.tv_total_amount_monthly)
    TextView tvTotalAmountMonthly;
    @BindView(R.id.tv_cargo_base_number_monthly)
    TextView tvCargoBaseNumberMonthly;
    @BindView(R.id.tv_cargo_base_monthly)
    TextView tvCargoBaseMonthly;
    @BindView(R.id.tv_sold_number_monthly)
    TextView tvSoldNumberMonthly;
    @BindView(R.id.tv_stock_number_monthly)
    TextView tvStockNumberMonthly;
    @BindView(R.id.tv_sales_singular_number_monthly)
    TextView tvSalesSingularNumberMonthly;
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
    @BindView(R.id.tv_cash_moneynumber_monthly)
    TextView tvCashMoneynumberMonthly;
    @BindView(R.id.tv_credit_moneynumber_monthly)
    TextView tvCreditMoneynumberMonthly;
    @BindView(R.id.tv_online_moneynumber_monthly)
    TextView tvOnlineMoneynumberMonthly;
    @BindView(R.id.tv_data_product_statistics_monthly)
    TextView tvDataProductStatisticsMonthly;
    @BindView(R.id.tv_download_report_monthly)
    TextView tvDownloadReportMonthly;
    @BindView(R.id.wbv_price_chart_monthly)
    LineChart mChart;

    @BindView(R.id.ltv_product_statistics_enterprise_report_monthly)
    CustomListView ltvProductStatistics;

    // Backing list handed to the adapter when it is created; the handler later fills and clears
    // the adapter's own datasource.
    List<YearBeen.SaleInfo> saleInfos;
    YearAdapter adapter;

    // Passed unchanged to every fetch; setReportParams must run before onCreateView, or the first
    // request goes out with nulls.
    String shopId, storeId, reportId;
    // Set in onDatePicked just before each fetch, and read by the handler to label the header
    // views when a result is shown.
    String yearText;

    // Receives the month value of a tapped list row.
    ResponseCallback listener;

    public void setListener(ResponseCallback listener){
        this.listener = listener;
    }

    // Dereferences listener without a check, so setListener must be called before any row can be
    // tapped.
    public void forwardMonthSelect(String month){
        listener.onResult(month);
    }

    // Only stores the identifiers; no request is made until onDatePicked runs.
    public void setReportParams(String shopId, String reportId, String storeId) {
        this.shopId = shopId;
        this.storeId = storeId;
        this.reportId = reportId;
    }

    @Override
    public void onError(int i, String s) {
        // Only error code 10017 clears the display; any other code leaves the previous figures on
        // screen.
        if (i == 10017){
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Later updateChart calls in the handler go through this same shared helper instance.
        LineChartHelper.getInstance().bindChart(mChart);
        mChart.setBackgroundColor(getResources().getColor(R.color.white));

        tvChooseDataMonthly.setText("");

        saleInfos = new ArrayList<>();
        adapter = new YearAdapter(getContext(), saleInfos);
        ltvProductStatistics.setAdapter(adapter);

        // The request object must exist before onDatePicked, because the first fetch, for the
        // current date, happens right here during view creation.
        presenter = new YearlyRequest(this);

        Date date = Calendar.getInstance().getTime();
        onDatePicked(date);

        // Positions index adapter.datasource, so the sale month is read from the list currently
        // shown.
        ltvProductStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                forwardMonthSelect(adapter.datasource.get(position).getSale_month());
            }
        });

        // The label comes from a static field of another fragment and is read once, when the view
        // is created.
        tvCargoBaseMonthly.setText(TransparentSalesFragment.saleSystemName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending result messages are removed before the views are unbound, so none of them runs
        // against fields that unbind has nulled.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_choose_data_monthly, R.id.tv_download_report_monthly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_data_monthly:
                showYearPicker();
                break;
            case R.id.tv_download_report_monthly:
                break;
        }
    }

    /**
     * 切换年份
     */
    private void showYearPicker() {
        Calendar nowDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 give the first day of 2017 and the last day
        // of the current year as the picker's range.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowDate.get(Calendar.YEAR), 11, 31);

        // Only the first entry of the type array is true, so the picker shows a single year
        // column, opening at the current time.
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                onDatePicked(date);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime.show();
    }

    // Two formats come from one date: a four-digit year followed by 年 for the labels, and
    // year-month in yyyy-MM form as the request parameter. Both use the default locale.
    private void onDatePicked(Date date) {
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

        yearText = yearFormat.format(date);
        presenter.fetchYearlyReport(shopId, reportId, storeId, monthFormat.format(date) + "");
    }

    List<String> months = new ArrayList<>();
    List<Float> amounts = new ArrayList<>();

    // Created without a looper argument, so it runs on the looper of the thread that constructs
    // the fragment; the request callbacks post here and the views are updated on that thread.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Views are unbound after onDestroyView, so a result that arrives then is dropped.
            if (mChart == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    YearBeen been = (YearBeen) msg.obj;
                    if (been == null) {
                        return;
                    }

                    // With a null sale list the adapter keeps its previous rows; the loop below
                    // then throws, and the catch leaves the chart untouched as well.
                    if (been.getSale_info() != null) {
                        adapter.addAll(been.getSale_info(), true);
                        adapter.notifyDataSetChanged();
                    }
                    //月份选择
                    tvDataSalesInformationMonthly.setText(yearText + "");
                    //总销售额
                    tvTotalAmountMonthly.setText("" + been.getSale_money() + "");
                    //货基数
                    tvCargoBaseNumberMonthly.setText(been.getBase_number() + "");
                    //销售量
                    tvSoldNumberMonthly.setText(been.getSale_number() + "");
                    //库存量
                    tvStockNumberMonthly.setText(been.getStock_number() + "");
                    //售出单数
                    tvSalesSingularNumberMonthly.setText(been.getSale_order_num() + "");
                    //售出重量
                    tvSoldWeigthNumberMonthly.setText(been.getSale_weight() + "");
                    //库存重量
                    tvStockWeightNumberMonthly.setText(been.getStock_weight() + "");

                    //销售额月份选择
                    tvDataSalesAmountMonthly.setText(yearText + "");
                    //已付总金额
                    tvAmountPaidMoneyMonthly.setText(been.getHave_pay() + "");
                    //现金
                    tvCashMoneyMonthly.setText(been.getCash() + "");
                    //信用额
                    tvCreditAmountMoneyMonthly.setText(been.getCredit() + "");
                    //现金金额
                    tvCashMoneynumberMonthly.setText(been.getCash() + "");
                    //信用额金额
                    tvCreditMoneynumberMonthly.setText(been.getCredit() + "");
                    //线上支付
                    tvOnlineMoneynumberMonthly.setText("");
                    //商品月份选择

                    tvDataProductStatisticsMonthly.setText(yearText + "");

                    float maxPrice = 10f;
                    float minPrice = 10000f;

                    try {
                        List<String> number = new ArrayList<>();
                        // Collects the raw sale_money strings so ChartUtils can compute the two
                        // bounds that are passed to updateChart.
                        for (YearBeen.SaleInfo each: been.getSale_info()) {
                            number.add(each.getSale_money());
                        }

                        // Computed before the parsing loop, so a failure in either step skips the
                        // chart update, while the text views above already show the new figures.
                        double[] condition = ChartUtils.getMaxAndMinNumber(number);

                        months.clear();
                        amounts.clear();
                        // Walks the list backwards, so the chart's x order is the reverse of the
                        // list: rows A, B, C become months C, B, A.
                        for (int i=been.getSale_info().size() - 1; i >= 0; i--) {
                            String month = been.getSale_info().get(i).getSale_month();
                            months.add(month);

                            // Float.valueOf throws on a null or non-numeric sale_money; the catch
                            // then leaves the chart as it was.
                            float amount = Float.valueOf(been.getSale_info().get(i).getSale_money());

                            if (!(maxPrice > amount)) maxPrice = amount;
                            if (!(minPrice < amount)) minPrice = amount;

                            amounts.add(amount);
                        }

                        if (months != null && amounts != null) {
                            LineChartHelper.getInstance().updateChart(months, amounts, yearText, condition[0], condition[1]);
                        }

                        // postInvalidate only requests a redraw and may be called from any thread.
                        mChart.postInvalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    // Clears every figure and keeps only the year labels; the list is emptied and
                    // the chart is redrawn from empty lists with bounds 0 and 0.
                    tvDataSalesInformationMonthly.setText(yearText + "");
                    //总销售额
                    tvTotalAmountMonthly.setText( "");
                    //货基数
                    tvCargoBaseNumberMonthly.setText("");
                    //销售量
                    tvSoldNumberMonthly.setText("");
                    //库存量
                    tvStockNumberMonthly.setText("");
                    //售出单数
                    tvSalesSingularNumberMonthly.setText("");
                    //售出重量
                    tvSoldWeigthNumberMonthly.setText("");
                    //库存重量
                    tvStockWeightNumberMonthly.setText("");

                    //销售额月份选择
                    tvDataSalesAmountMonthly.setText(yearText + "");
                    //已付总金额
                    tvAmountPaidMoneyMonthly.setText("");
                    //现金
                    tvCashMoneyMonthly.setText("");
                    //信用额
                    tvCreditAmountMoneyMonthly.setText("");
                    //现金金额
                    tvCashMoneynumberMonthly.setText("");
                    //信用额金额
                    tvCreditMoneynumberMonthly.setText("");
                    //线上支付
                    tvOnlineMoneynumberMonthly.setText("");
                    //商品月份选择

                    tvDataProductStatisticsMonthly.setText(yearText + "");
                    // Clears the adapter's own datasource, which is the list actually displayed.
                    adapter.datasource.clear();
                    adapter.notifyDataSetChanged();

                    months.clear();
                    amounts.clear();
                    LineChartHelper.getInstance().updateChart(months, amounts, yearText, 0, 0);
                    mChart.postInvalidate();
                    break;
            }
        }
    };

    @Override
    public void onYearLoaded(YearBeen been) {
        // Wraps the result as message 1 so the views are filled on the handler's thread rather
        // than the callback's; a null result is dropped there.
        Message msg = new Message();
        msg.obj = been;
        msg.what = 1;
        handler.sendMessage(msg);
    }

}
