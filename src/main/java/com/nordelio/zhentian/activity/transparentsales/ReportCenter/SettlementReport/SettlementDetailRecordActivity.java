/*
 * Shows one day's settlement summary: totals, a pie chart of settlement fees by base, and a list
 * of records whose rows open a ClearingBillReportActivity for that order. onCreate binds the
 * views, builds the presenter and adapter, and requests today's data through updateDate. Picking
 * another day in the time picker calls updateDate again. The presenter answers through
 * showSettlementDetail or showError, which only post message 1 or 2 to the handler, so every view
 * update happens in handleMessage. balanceList, amounts and baseNames are shared by these steps
 * and are rebuilt on each answer.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter.SettlementDetailRecordAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.SettlementDetailRecordBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.presenter.SettlementDetailRecordPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view.SettlementDetailRecordView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePicker;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 结算明细记录查询界面
 */

public class SettlementDetailRecordActivity extends Activity implements SettlementDetailRecordView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_data_sales_salesdetailreport)
    TextView tvDataSales;
    @BindView(R.id.tv_choose_data_salesdetailreport)
    TextView tvChooseDataSalesdetailreport;
    @BindView(R.id.tv_total_amount_salesdetailreport)
    TextView tvTotalAmount;
    @BindView(R.id.tv_cargo_base)
    TextView tvSystemName;
    @BindView(R.id.tv_system_name1)
    TextView tvSystemName1;
    @BindView(R.id.tv_sales_variety_salesdetailreport_s)
    TextView tvbase;
    @BindView(R.id.tv_sales_volumes_salesdetailreport_s) //商品数量
    TextView tvSalesVolum;
    @BindView(R.id.tv_sales_weight_number_salesdetailreport_s)//交件数
    TextView tvSalesnumber;
    @BindView(R.id.tv_stock_number_salesdetailreport_s) //交货重量
    TextView tvStocweight;
    @BindView(R.id.pcv_statistical_chart_salesdetailreport)
    PieChart mChart;
    @BindView(R.id.tv_data_sales_amount_salesdetailreport)
    TextView tvDataSalesAmount;
    @BindView(R.id.ltv_product_statistics_salesdetailreport_s)
    CustomListView ltvProductStatistics;

    /**
     * Request parameters read from the launching intent. orgId is sent to the presenter but is not
     * passed on to the detail screen.
     */
    String userId;
    String loginCode;
    String orgId;
    String queryDate;
    String displayDate;
    SettlementDetailRecordPresenter presenter;
    Date selectedDate;
    SettlementDetailRecordAdapter adapter;
    List<SettlementDetailRecordBeen.BalanceList> balanceList;
    /**
     * Passed through the picker to the presenter; every shown path sets it to 0.
     */
    int dateType=0;
    /**
     * Parallel lists of slice values and labels handed to the pie chart, so index i in one matches
     * index i in the other.
     */
    List<String> baseNames=new ArrayList<>();
    List<Float> amounts=new ArrayList<>();
    /**
     * Created as a field, so the handler belongs to the thread that builds the activity, the main
     * thread, and handleMessage may touch views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Running sum of the balance fees read so far, used to derive the "其他" slice.
                    float total=0.00f;
                    SettlementDetailRecordBeen detailRecordBeen= (SettlementDetailRecordBeen) msg.obj;
                    if (detailRecordBeen!=null){
                        tvTotalAmount.setText("￥"+detailRecordBeen.getTotal_balance_fee());
                        tvbase.setText(detailRecordBeen.getBase_number()+"个");
                        tvSalesVolum.setText(detailRecordBeen.getConsign_product_number()+"个");
                        tvSalesnumber.setText(detailRecordBeen.getReceive_number()+"件");
                        tvStocweight.setText(detailRecordBeen.getReceive_weight()+"kg");

                        // When the answer has no list, balanceList keeps its earlier contents and
                        // the chart below is built from those.
                        if (detailRecordBeen.getBalance_list()!=null){
                            balanceList = detailRecordBeen.getBalance_list();
                            adapter.addAll(detailRecordBeen.getBalance_list(),true);
                            adapter.notifyDataSetChanged();
                        }
                        if (balanceList!=null){
                            amounts.clear();
                            baseNames.clear();
                            // Rows 0 to 4 each get their own slice. At row 5 one "其他" slice is
                            // added, worth the reported total minus the first five fees, and the
                            // loop stops at row 6. For example, with fees 10,20,30,40,50,60,70 and
                            // a total of 280: at j=5 the running total is 210 and total minus
                            // balanceFee is 150, so "其他" is 130, which equals 60+70.
                            for (int j = 0; j < balanceList.size(); j++) { //前5条单独显示，其余合计为“其他”
                                // Fees arrive as strings and are parsed before summing.
                                float balanceFee= Float.valueOf(balanceList.get(j).getBalance_fee());
                                total+=balanceFee;
                                if (j<=4){
                                    amounts.add(balanceFee);
                                    String baseName = balanceList.get(j).getBase_name();
                                    baseNames.add(baseName);
                                }else if (j==5){
                                    if (detailRecordBeen!=null){
                                        // If the reported total cannot be parsed, the exception is
                                        // swallowed and the chart shows only the first five
                                        // slices.
                                        try {
                                            float otherbalanceFee = (float) (Double.valueOf(detailRecordBeen.getTotal_balance_fee()) - (total - balanceFee));
                                            amounts.add(otherbalanceFee);
                                            baseNames.add("其他");
                                        }catch (Exception e){

                                        }
                                    }
                                }else {
                                    break;
                                }
                            }
                            // An empty chart would show nothing, so a single placeholder slice of
                            // 1.00 labelled "无" fills it.
                            if (amounts.size()==0){
                                amounts.add(1.00f);
                                baseNames.add("无");
                            }
                            PieChartHelper.getInstance().setPieData(amounts,baseNames,mChart);
                        }
                    }else{
                        // With no data object, the summary texts reset to zero while the list is
                        // rebound to whatever balanceList currently holds.
                        tvTotalAmount.setText("￥0.00");
                        tvbase.setText("0个");
                        tvSalesVolum.setText("0个");
                        tvSalesnumber.setText("0件");
                        tvStocweight.setText("0kg");
                        if (balanceList!=null){
                            adapter.addAll(balanceList,true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Error path: clears the list and the chart data and resets every total. It always
                // ends with the placeholder slice, because amounts was just emptied.
                case 2:
                    amounts.clear();
                    baseNames.clear();
                    tvTotalAmount.setText("￥0.00");
                    tvbase.setText("0个");
                    tvSalesVolum.setText("0个");
                    tvSalesnumber.setText("0件");
                    tvStocweight.setText("0kg");
                    if (balanceList!=null){
                        balanceList.clear();
                        adapter.addAll(balanceList,true);
                        adapter.notifyDataSetChanged();
                    }
                    if (amounts.size()==0){
                        amounts.add(1.00f);
                        baseNames.add("无");
                    }
                    PieChartHelper.getInstance().setPieData(amounts,baseNames,mChart);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_detail_record);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The chart's appearance is set once here; each answer only replaces its data.
        PieChartHelper.getInstance().setupChart(mChart);
        tvNameTitle.setText("结算明细记录查询表");
        tvSystemName.setText(TransparentSalesFragment.saleSystemName);
        tvSystemName1.setText(TransparentSalesFragment.saleSystemName);
        presenter=new SettlementDetailRecordPresenter(this);
        Intent intent = getIntent();
        // The adapter is built over this list, and handleMessage later supplies new rows through
        // addAll.
        balanceList = new ArrayList();
        adapter=new SettlementDetailRecordAdapter(this,balanceList);
        ltvProductStatistics.setAdapter(adapter);
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        // The first load is for today with dateType 0. updateDate also stores the date and sends
        // the request.
        selectedDate = Calendar.getInstance().getTime();
        updateDate(selectedDate,0);
        ltvProductStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up in the adapter's datasource, so position must match what
                // the adapter currently shows.
                String order_sn = adapter.datasource.get(position).getOrder_sn();
                Intent intent=new Intent();
                intent.setClass(SettlementDetailRecordActivity.this,ClearingBillReportActivity.class);
                // Tells the opened screen which screen started it. The key is used exactly as
                // spelled, "frome".
                intent.putExtra("frome","SettlementDetailRecordActivity");
                intent.putExtra("order_sn",order_sn);
                intent.putExtra("login_code",loginCode);
                intent.putExtra("user_id",userId);
                startActivity(intent);
            }
        });
    }

    private void showTimePicker(final int dateType) {
        Calendar now = Calendar.getInstance();
        // This local selectedDate shadows the field, so the picker opens on the current day rather
        // than the last chosen one.
        Calendar  selectedDate= Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January. The range ends on 31 December of
        // the current year, which allows future days to be picked.
        startDate.set(2017,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(now.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        new TimePicker.Builder(this, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                updateDate(date,dateType);
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCyclic(false) // 是否循环滚动
                .setDividerColor(0xFF444444)
                .setBackgroundColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView((ViewGroup)null)
                .build()
                .show();

    }

    /**
     * Stores the choice, rewrites both headings and asks the presenter for that day's records. The
     * display string and the query string come from the same date in two formats, and the query
     * uses yyyy-MM-dd.
     */
    private void updateDate(Date date,int dateType) {
        this.dateType=dateType;
        selectedDate=date;
        displayDate = new SimpleDateFormat("yyyy年MM月dd日").format(selectedDate);
        tvDataSales.setText(displayDate+"结算信息汇总");
        tvDataSalesAmount.setText(displayDate+"结算记录明细");
        queryDate = new SimpleDateFormat("yyyy-MM-dd").format(date);//要查询的日期
        // The answer arrives later through showSettlementDetail or showError.
        presenter.loadSettlementDetail(userId,loginCode,this.dateType,orgId,queryDate);
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_choose_data_salesdetailreport})
    public void onViewClicked(View view) {
        // These ids match the two listeners set up by the view binding.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_choose_data_salesdetailreport:
                showTimePicker(dateType);
                break;
        }
    }

    @Override
    public void showError(int code, String errorMessage) {
        // Any error clears the screen, so no other day's data stays under the new date.
        handler.sendEmptyMessage(2);
    }

    /**
     * Wraps the result in message 1. A null result is passed through and handled as the zero
     * state.
     */
    @Override
    public void showSettlementDetail(SettlementDetailRecordBeen detailRecordBeen) {
        Message message=new Message();
        message.what=1;
        message.obj=detailRecordBeen;
        handler.sendMessage(message);
    }
}
