/*
 * Shows one sales base's sales report for a day, month or year: the totals, a list of products and
 * a pie chart of sales amounts. onCreate reads the ids from the intent and the stored group id,
 * then calls loadDataByDate. That method formats the dates, posts message 2 to refresh the
 * headings, and asks the requester for data. This activity is the requester's callback: onSuccess
 * posts message 1 to fill the views, and onError posts message 3 to zero them. The tab clicks, the
 * date picker and the handler share periodType, selectedDate, displayDate and dateLabel. Changing
 * the base goes through BaseAdministrationActivity; the returned group id is saved, and the report
 * reloads for today by day.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport;

import android.app.Activity;
import android.content.Intent;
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
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.Base.BaseAdministrationActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Adapter.BaseSalesListBeenAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Been.BaseSalesListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.request.BaseSalesListRequester;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.callback.BaseSalesListCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：销售基地销售明细
 */
public class BaseSalesListActivity extends Activity implements BaseSalesListCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_everyday_settlementdetailrecord)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_settlementdetailrecord)
    TextView tvMonthly;
    @BindView(R.id.tv_year_settlementdetailrecord)
    TextView tvYear;
    @BindView(R.id.product_name_productsalesdetail)
    TextView tvBasename;
    @BindView(R.id.tv_change_product_productsalesdetail)
    TextView tvChangebase;
    @BindView(R.id.tv_data_sales_receivingdetailreport)
    TextView tvDataSalesReceivingdetailreport;
    @BindView(R.id.tv_choose_data_receivingdetailreport)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_receivingdetailreport)
    TextView tvTotalAmount;
    @BindView(R.id.tv_product_average_price_productsalesdetail)
    TextView tvSystemTypeName;
    @BindView(R.id.tv_cargo_base_receivingdetailreport)
    TextView tvCargoBase;
    @BindView(R.id.tv_receiving_variety_receivingdetailreport)
    TextView tvReceiving;
    @BindView(R.id.tv_receipt_number_receivingdetailreport)
    TextView tvReceiptNumber;
    @BindView(R.id.tv_receipt_weight_number_receivingdetailreport)
    TextView tvReceiptWeight;
    @BindView(R.id.pcv_statistical_chart_receivingdetailreport)
    PieChart mChart;
    @BindView(R.id.tv_data_sales_amount_receivingdetailreport)
    TextView tvDataSalesAmountReceivingdetailreport;
    @BindView(R.id.tv_download_report_buyer_sales_detail)
    TextView tvDownloadReport;
    @BindView(R.id.ltv_product_statistics_receivingdetailreport)
    CustomListView ltv;

    String userId;
    String orgId;
    String loginCode;
    /**
     * Parallel pie-chart lists: index i of productNames labels index i of productAmounts. Message
     * 1 or 3 rebuilds both.
     */
    List<String> productNames = new ArrayList<>();
    List<Float> productAmounts = new ArrayList<>();
    String displayDate;//显示在交易汇总上的时间
    Date selectedDate;//筛选日期后对应的时间
    /**
     * 1 is day, 2 is month, 3 is year. The same value goes to the request and to the date picker;
     * selectTab uses 0, 1 and 2 for the same tabs.
     */
    int periodType;//时间筛选类型
    BaseSalesListBeenAdapter adapter;
    List<BaseSalesListBeen.BaseSaleInfo> saleInfoList;
    BaseSalesListRequester presenter;
    AppPreferences sessionManager;
    /**
     * Always yyyy-MM-dd, even for a month or year query; the server gets periodType with it to
     * pick the range.
     */
    String queryDate;//查询传参使用的时间

    /**
     * Every view update runs here: what 1 fills the views from a result, 2 sets the period
     * headings, 3 shows an empty report. The Handler is created with the activity, so it runs on
     * the main looper whatever thread posts to it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    BaseSalesListBeen bean = (BaseSalesListBeen) msg.obj;
                    tvBasename.setText(bean.getBase_name());
                    tvTotalAmount.setText("￥"+bean.getSale_money());
                    tvCargoBase.setText(bean.getConsign_number()+"次");
                    tvReceiving.setText(bean.getConsign_product_number()+"个");
                    tvReceiptNumber.setText(bean.getSale_number()+"件");
                    tvReceiptWeight.setText(bean.getSale_weight()+"Kg");
                    // Cleared first so the slices of the previous query do not stay in the chart.
                    productAmounts.clear();
                    productNames.clear();
                    if (bean.getBase_sale_info()!= null)
                    {
                        adapter.addAll(bean.getBase_sale_info(), true);
                        adapter.notifyDataSetChanged();
                        // Running sum of the first five product amounts, used to size the "其他"
                        // slice.
                        float maxSum = 0;
                        for (int i = 0; i < bean.getBase_sale_info().size(); i++) {
                            float singleAmount = Float.valueOf(bean.getBase_sale_info().get(i).getTotal_money());
                            //饼图占比最多显示五个品种，其余合并为"其他"
                            if (i <= 4)
                            {
                                maxSum += singleAmount;
                                productAmounts.add(singleAmount);
                                String productName = bean.getBase_sale_info().get(i).getProduct_name();
                                productNames.add(productName);
                            } else if (i == 5)
                            {
                                if (bean != null) {
                                    try {
                                        // At i == 5, one slice gets the total sale_money minus the
                                        // first five amounts. For example, a total of 1000 with
                                        // the first five summing to 850 gives "其他" 150. If
                                        // sale_money does not parse, the exception is swallowed
                                        // and no such slice is added.
                                        float proportion = (float)(Double.valueOf(bean.getSale_money())-maxSum);
                                        productAmounts.add(proportion);
                                        productNames.add("其他");
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                // From i == 6 on, the loop stops, so the chart has at most six
                                // slices.
                                break;
                            }
                        }
                    }
                    //没有数据时饼图显示占位项"无"
                    if (productAmounts.size() == 0)
                    {
                        productAmounts.add((float) 1);
                        productNames.add("无");
                    }
                    // Redraws the chart from the two parallel lists built above.
                    PieChartHelper.getInstance().setPieData(productAmounts, productNames, mChart);
                    break;
                case 2:
                    // displayDate and dateLabel were set by loadDataByDate before it posted this
                    // message, so the headings match the period being queried.
                    tvDataSalesReceivingdetailreport.setText(displayDate+"销售汇总");
                    tvDataSalesAmountReceivingdetailreport.setText(displayDate+"产品销售明细");
                    tvChooseData.setText(dateLabel);
                    break;
                case 3:
                    //没有数据时饼图显示占位项"无"
                    productAmounts.clear();
                    productNames.clear();
                    productAmounts.add((float) 1);
                    productNames.add("无");
                    // Same zero values and units as case 1 uses for real figures, so the layout
                    // stays the same on an empty result.
                    tvTotalAmount.setText("￥ 0");
                    tvCargoBase.setText("0次");
                    tvReceiving.setText("0个");
                    tvReceiptNumber.setText("0件");
                    tvReceiptWeight.setText("0Kg");
                    // The adapter's datasource is cleared directly, then the list view is told to
                    // redraw.
                    adapter.datasource.clear();
                    adapter.notifyDataSetChanged();
                    PieChartHelper.getInstance().setPieData(productAmounts, productNames, mChart);
                    break;
            }
        }
    };
    /**
     * Replaced in onCreate by the group id stored in preferences.
     */
    String groupId = "0";
    /**
     * Text for the date button; loadDataByDate switches it to match the period type.
     */
    String dateLabel = "选择日期";

    /**
     * Opens a picker from the start of 2017 to the end of the current year, initially on today
     * rather than on selectedDate. The six flags show the year, month, day, hour, minute and
     * second columns.
     */
    private void showDatePicker(final int periodType) {
        Calendar selectedDate = Calendar.getInstance();
        //可选范围：2017年1月1日至今年年底
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), 11, 31);
        //按筛选类型决定显示年、月、日中的哪几列
        boolean[] types = null;
        // periodType 1 shows year, month and day; 2 shows year and month; 3 shows year only.
        if (periodType == 1) {
            types = new boolean[]{true, true, true, false, false, false};
        } else if (periodType == 2) {
            types = new boolean[]{true, true, false, false, false, false};
        } else if (periodType == 3) {
            types = new boolean[]{true, false, false, false, false, false};
        }
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date reloads the report with the period type the picker was opened
                // with.
                loadDataByDate(date, periodType);
            }
        })
                .setType(types)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(-12303292)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
        pvCustomTime.show();
    }

    /**
     * Stores the period and date, formats the display date by type (day yyyy年MM月dd日, month
     * yyyy年MM月, year yyyy年), posts the heading refresh, then sends the request.
     */
    private void loadDataByDate(Date date, int type) {
        periodType = type;
        selectedDate = date;
        SimpleDateFormat sdfForDisplay = null, sdfForQuery = null;
        if (type == 1) {
            sdfForDisplay = new SimpleDateFormat("yyyy年MM月dd日");
            dateLabel = "选择日期";
        } else if (type == 2) {
            sdfForDisplay = new SimpleDateFormat("yyyy年MM月");
            dateLabel = "选择月份";
        } else if (type == 3) {
            sdfForDisplay = new SimpleDateFormat("yyyy年");
            dateLabel = "选择年份";
        }
        // Callers pass only 1, 2 or 3; any other type leaves the formatter null here.
        displayDate = sdfForDisplay.format(date);
        Message msg = new Message();
        msg.what = 2;
        // The headings are refreshed at once, before the result arrives.
        handler.sendMessage(msg);
        sdfForQuery = new SimpleDateFormat("yyyy-MM-dd");
        queryDate = sdfForQuery.format(date);
        // userId, loginCode, orgId and groupId must already be set; onCreate reads them before its
        // first call.
        presenter.requestList(userId, loginCode, orgId, groupId, periodType, queryDate);
    }

    /**
     * 修改3个标题按钮的颜色
     * index 以哪个按钮为目标按钮，0：日，1：月，2：年
     */
    private void selectTab(int index) {
        // 0 highlights day, 1 month, anything else year; the two other tabs are greyed.
        if (index == 0) {
            tvEveryday.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else if (index == 1) {
            tvMonthly.setTextColor(getResources().getColor(R.color.purple));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else {
            tvYear.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_sales_list);
        // The views must be bound before the chart setup and the text setters below use them.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        PieChartHelper.getInstance().setupChart(mChart);
        sessionManager = AppPreferences.getInstance();
        // Restores the base chosen earlier, so the report opens on the last selected base.
        groupId = sessionManager.getBaseSalesList();
        // Created before loadDataByDate, which calls it.
        presenter = new BaseSalesListRequester(this);

        selectTab(0);
        saleInfoList = new ArrayList<>();
        adapter = new BaseSalesListBeenAdapter(this,saleInfoList);
        ltv.setAdapter(adapter);
        // The title, the change-base label and the name column heading all take the system name
        // from the static field on TransparentSalesFragment.
        tvNameTitle.setText(TransparentSalesFragment.saleSystemName+"销售明细表");
        tvChangebase.setText("更换"+TransparentSalesFragment.saleSystemName);
        tvSystemTypeName.setText(TransparentSalesFragment.saleSystemName + "名称");
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        //默认按天查询当前日期
        selectedDate = Calendar.getInstance().getTime();
        // Placed after the intent extras are read, because the request uses them.
        loadDataByDate(selectedDate, 1);
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_change_product_productsalesdetail, R.id.tv_choose_data_receivingdetailreport,
            R.id.tv_everyday_settlementdetailrecord, R.id.tv_monthly_settlementdetailrecord, R.id.tv_year_settlementdetailrecord,
            R.id.tv_download_report_buyer_sales_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_change_product_productsalesdetail:
                Intent intent = new Intent();
                intent.setClass(this, BaseAdministrationActivity.class);
                intent.putExtra("frome", "BaseSalesListActivity");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("org_id", orgId);
                // onActivityResult checks this request code.
                startActivityForResult(intent, 13020);
                break;
            case R.id.tv_choose_data_receivingdetailreport:
                // The picker opens with the columns of the tab now selected.
                showDatePicker(periodType);
                break;
            case R.id.tv_everyday_settlementdetailrecord:
                selectTab(0);
                // Switching tabs keeps the selected date and changes only the granularity: a day
                // picked earlier becomes its month or year.
                loadDataByDate(selectedDate, 1);
                break;
            case R.id.tv_monthly_settlementdetailrecord:
                selectTab(1);
                loadDataByDate(selectedDate, 2);
                break;
            case R.id.tv_year_settlementdetailrecord:
                selectTab(2);
                loadDataByDate(selectedDate, 3);
                break;
        }
    }

    @Override
    public void onError(int returnCode, String msg) {
        // Any error clears the screen, so no other period's figures stay under the new headings.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(BaseSalesListBeen baseSalesListBeen) {
        // Passes the bean to the handler, so the views are changed only on the main looper.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = baseSalesListBeen;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 13020; any other result is ignored.
        if (requestCode == 13020 && resultCode == 13020) {
            //更换销售基地请求列表
            if (data != null) {
                groupId = data.getStringExtra("group_id");
                // Saved so that onCreate can restore this base next time.
                sessionManager.saveBaseSalesList(groupId);
                selectTab(0);
                // A new base starts from today by day, the same as a fresh launch.
                selectedDate = Calendar.getInstance().getTime();
                loadDataByDate(selectedDate, 1);
            }
        }
    }
}
