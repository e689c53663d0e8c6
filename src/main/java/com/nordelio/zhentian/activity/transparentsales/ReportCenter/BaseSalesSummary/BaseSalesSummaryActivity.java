/*
 * Shows the sales summary for a chosen day, month or year as totals in text fields, a per-group
 * ranking list and a pie chart. onCreate reads user, login code and org from the intent and loads
 * today's day figures. Later tab clicks and date picks go through loadData, which stores the date
 * and period, builds the heading date text and asks BaseSalesSummaryLoader for data. The loader
 * reports back through onSuccess or onFailure, which post messages to handler. The handler fills
 * the views and the amounts and groupNames lists, then draws the chart.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Adapter.BaseSalesSummaryReportAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Been.BaseSalesSummaryBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.presenter.BaseSalesSummaryLoader;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.view.BaseSalesSummaryCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 透明销售->系统汇总(基地销售报表)
 */

public class BaseSalesSummaryActivity extends Activity implements BaseSalesSummaryCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_everyday_productsalesreport)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_productsalesreport)
    TextView tvMonthly;
    @BindView(R.id.tv_year_productsalesreport)
    TextView tvYear;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_choose_data_productsaleseverday)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_productsaleseverday)
    TextView tvTotalAmount;
    @BindView(R.id.tv_variety_quantity_productsaleseverday)
    TextView tvVarietyQuantity;
    @BindView(R.id.tv_sales_weight_number_productsaleseverday)//销售重量数量
            TextView tvSalesWeightNumber;
    @BindView(R.id.tv_stock_weigth_number_productsaleseverday)
    TextView tvStockWeigth;
    @BindView(R.id.tv_sales_volumes_productsaleseverday)
    TextView tvSalesVolume;
    @BindView(R.id.tv_stock_number_productsaleseverday)
    TextView tvStockNumber;
    /**
     * Last date passed to loadData; tab clicks reuse it, so switching period keeps the same date.
     */
    Date selectedDate;


    @BindView(R.id.ltv_product_statistics_productsaleseverday)
    CustomListView ltvProduct;
    @BindView(R.id.pcv_statistical_chart_productsaleseverday)
    PieChart mChart;
    @BindView(R.id.tv_download_repor_productsaleseverday)
    TextView tvDownloadRepor;

    @BindView(R.id.tv_data_sales_amount_productsaleseverday)
    TextView tvDataSalesAmount;
    @BindView(R.id.tv_data_sales_productsaleseverday)
    TextView tvDataSales;

    @BindView(R.id.tv_cargo_base)
    TextView tvCargoBase;
    @BindView(R.id.tv_paiming_tab_name)
    TextView tvTabName;

    /**
     * This same list is given to reportAdapter in onCreate, and the handler's chart loop reads the
     * ranking rows from it after reportAdapter.addAll.
     */
    List<BaseSalesSummaryBeen.BaseSale> baseSales;
    BaseSalesSummaryReportAdapter reportAdapter;
    BaseSalesSummaryLoader presenter;
    /**
     * Last successful reply; its sale_money is also used to size the "其他" slice.
     */
    BaseSalesSummaryBeen summary;
    /**
     * Period-formatted date set by loadData and placed in front of the section headings when a
     * reply is shown.
     */
    String dateText;
    String userId;
    String loginCode;
    String orgId;

    //DAY 1,MONTH 2,YEAR 3
    int dateType = 0;


    /**
     * Parallel lists: groupNames.get(i) labels the slice of size amounts.get(i); both are rebuilt
     * for every reply and passed to setPieData.
     */
    List<String> groupNames = new ArrayList<>();
    List<Float> amounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_sales_summary);
        // Views must be bound before setupChart and setAdapter use mChart and ltvProduct.
        ButterKnife.bind(this);
        // Registering with AppManager lets the back button finish this screen through it.
        AppManager.getInstance().addActivity(this);
        PieChartHelper.getInstance().setupChart(mChart);
        tvNameTitle.setText(TransparentSalesFragment.saleSystemName + "销售汇总表");
        presenter = new BaseSalesSummaryLoader(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        baseSales = new ArrayList<>();
        reportAdapter = new BaseSalesSummaryReportAdapter(BaseSalesSummaryActivity.this, baseSales);
        ltvProduct.setAdapter(reportAdapter);
        // Must run before the heading lines below, because loadData sets dateText synchronously;
        // type 1 is the day period, matching highlightTab(0).
        loadData(Calendar.getInstance().getTime(), 1);
        tvDataSales.setText(dateText + "销售汇总");
        tvDataSalesAmount.setText(dateText + "产品销售排名");
        tvCargoBase.setText(TransparentSalesFragment.saleSystemName);
        tvTabName.setText(TransparentSalesFragment.saleSystemName+"名称");
        highlightTab(0);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Any error resets the screen, so no other period's figures stay under the new tab.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(BaseSalesSummaryBeen info) {
        // Results are posted to handler with what 1 so the views are updated on the thread that
        // owns handler.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    /**
     * Created without a Looper argument during activity construction, so it handles messages on
     * the main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msgTwo) {
            super.handleMessage(msgTwo);
            switch (msgTwo.what) {
                // Failure: set every figure to zero, empty the ranking list, and leave one
                // placeholder slice "无" of size 1 so the chart still draws.
                case 2:
                    tvDataSales.setText(dateText + "发货点销售汇总");
                    tvDataSalesAmount.setText(dateText + "发货点销售排名");
                    tvTotalAmount.setText("￥0");
                    tvVarietyQuantity.setText("0个");
                    tvSalesVolume.setText("0件");
                    tvSalesWeightNumber.setText("0Kg");
                    tvStockNumber.setText("0件");
                    tvStockWeigth.setText("0Kg");
                    // Clearing the adapter's own datasource and then notifying empties the visible
                    // list.
                    reportAdapter.datasource.clear();
                    reportAdapter.notifyDataSetChanged();
                    amounts.clear();
                    groupNames.clear();
                    if (amounts.size() == 0) {
                        amounts.add(1f);
                        groupNames.add("无");
                    }
                    break;
                case 1:
                    tvDataSales.setText(dateText+TransparentSalesFragment.saleSystemName + "销售汇总");
                    tvDataSalesAmount.setText(dateText + TransparentSalesFragment.saleSystemName+"销售排名");
                    summary = (BaseSalesSummaryBeen) msgTwo.obj;
                    // A null reply returns before the chart update, so the headings change but the
                    // figures, list and chart keep their previous values.
                    if (summary == null) {
                        return;
                    }
                    tvTotalAmount.setText("￥" + summary.getSale_money());
                    tvVarietyQuantity.setText(summary.getBase_number() + "个");
                    tvSalesVolume.setText(summary.getSale_number() + "件");
                    tvSalesWeightNumber.setText(summary.getSale_weight() + "Kg");//销售重量数量
                    tvStockNumber.setText(summary.getReceive_number() + "件");
                    tvStockWeigth.setText(summary.getReceive_weight() + "Kg");
                    // A reply without base_sale takes the else branch and returns, so the chart
                    // keeps its old slices even though the text figures were updated.
                    if (summary.getBase_sale() != null) {
                        reportAdapter.addAll(summary.getBase_sale(), true);
                        reportAdapter.notifyDataSetChanged();
                        float sales = 0;
                        amounts.clear();
                        groupNames.clear();
                        // the first five groups get their own slice, the rest is merged into "other"
                        for (int i = 0; i < baseSales.size(); i++) {
                            // total_price must be numeric text; Float.valueOf throws
                            // NumberFormatException otherwise, and nothing here catches it.
                            float amount = Float.valueOf(baseSales.get(i).getTotal_price());
                            sales += amount;
                            // Rows 0–4 each get their own slice.
                            if (i <= 4) {
                                amounts.add(amount);
                                String name = baseSales.get(i).getGroup_name();
                                groupNames.add(name);
                            } else if (i == 5) {
                                if (summary != null) {
                                    try {
                                        // At i == 5, sales already includes row 5, so sales −
                                        // amount is the sum of the top five. Example: sale_money
                                        // "100" with top five 20, 15, 10, 5, 5 gives "其他" = 100 −
                                        // 55 = 45. If sale_money does not parse, the slice is left
                                        // out.
                                        float otherCount = (float) (Double.valueOf(summary.getSale_money()) - (sales - amount));
                                        amounts.add(otherCount);
                                        groupNames.add("其他");
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // From row 6 on the loop stops, since "其他" already covers the
                                // remainder.
                                break;
                            }
                        }
                        // No rows at all: a single placeholder slice keeps the chart from being
                        // empty.
                        if (amounts.size() == 0) {
                            amounts.add(1f);
                            groupNames.add("无");
                        }
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Reached only through the breaks in cases 1 and 2; early returns and unknown messages
            // leave the chart unchanged.
            PieChartHelper.getInstance().setPieData(amounts, groupNames, mChart);
        }
    };

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_choose_data_productsaleseverday,
            R.id.tv_everyday_productsalesreport, R.id.tv_monthly_productsalesreport, R.id.tv_year_productsalesreport, R.id.tv_download_repor_productsaleseverday})
    public void onViewClicked(View view) {
        // Tab clicks reuse selectedDate with a new period; the date button opens a picker for the
        // current dateType.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_download_repor_productsaleseverday:

                // The download button has no action.
                break;
            case R.id.tv_monthly_productsalesreport:
                highlightTab(1);
                // highlightTab indexes are 0–2 while the period types are 1–3.
                loadData(selectedDate, 2);
                break;
            case R.id.tv_year_productsalesreport:
                highlightTab(2);
                loadData(selectedDate, 3);
                break;
            case R.id.tv_everyday_productsalesreport:
                highlightTab(0);
                loadData(selectedDate, 1);
                break;
            case R.id.tv_choose_data_productsaleseverday:
                showDatePicker(dateType);
                break;
        }
    }


    /**
     * Opens a picker that shows only year (type 3), year and month (type 2), or year, month and
     * day (type 1), following the boolean array order year, month, day, hour, minute, second.
     */
    private void showDatePicker(final int type) {

        Calendar currentDate = Calendar.getInstance();
        Calendar choseDate = Calendar.getInstance();
        /**
         * 起始年月日、结束年月日
         */
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January here and 11 below is December; picking
        // is limited to this start up to the last day of the current year.
        startDate.set(2017, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(currentDate.get(Calendar.YEAR), 11, 31);


        // A type outside 1–3 leaves the array null; dateType is already 1 after onCreate, so
        // clicks always pass 1–3.
        boolean[] type1 = null;
        if (type == 1) {
            boolean[] dataType = {true, true, true, false, false, false};
            type1 = dataType;
        } else if (type == 2) {
            boolean[] dataType = {true, true, false, false, false, false};
            type1 = dataType;
        } else if (type == 3) {
            boolean[] dataType = {true, false, false, false, false, false};
            type1 = dataType;
        }
        // The picker opens on today (choseDate), not on selectedDate; a pick reloads with the same
        // period type.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                loadData(date, type);
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(type1)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)//分割线的颜色
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(choseDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    /**
     * type must be 1, 2 or 3; any other value leaves dateFormat null and format throws
     * NullPointerException.
     */
    private void loadData(Date date, int type) {
        selectedDate = date;
        dateType = type;
        String dateString = "";
        SimpleDateFormat dateFormat = null;
        String tipsName = "";
        //DAY 1,MONTH 2,YEAR 3
        if (dateType == 1) {
            tipsName = "选择日期";
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        } else if (dateType == 2) {
            tipsName = "选择月份";
            dateFormat = new SimpleDateFormat("yyyy年MM月");
        } else if (dateType == 3) {
            tipsName = "选择年份";
            dateFormat = new SimpleDateFormat("yyyy年");
        }
        // The heading text uses the period's precision: day as yyyy年MM月dd日, month as yyyy年MM月,
        // year as yyyy年.
        dateText = dateFormat.format(date);

        // The button shows a prompt for the period, not the chosen date.
        tvChooseData.setText(tipsName);
        // The server always gets the full yyyy-MM-dd date; dateType tells it which period to sum.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateString = dateFormat.format(date);
        presenter.loadSummary(userId, loginCode, orgId, dateType, dateString);
    }


    /**
     * Index 0 highlights the day tab, 1 the month tab, and any other value the year tab; the
     * active tab is purple and the others use the hui colour.
     */
    private void highlightTab(int index) {
        if (index == 0) {
            tvEveryday.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else if (index == 1) {

            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
            tvMonthly.setTextColor(getResources().getColor(R.color.purple));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else {

            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.purple));
        }
    }

}
