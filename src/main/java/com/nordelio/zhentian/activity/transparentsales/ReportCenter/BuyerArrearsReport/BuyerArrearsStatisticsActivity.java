/*
 * Shows a buyer arrears report screen with four summary totals, a pie chart of the largest debtors
 * and a paged, pull-to-refresh customer list. Each load goes through the presenter with the report
 * type, group, org, an item offset and a page size. Results come back through three callbacks.
 * These post Handler messages: 1 for the totals, 2 for the list and chart, and 3 for an empty
 * reset. The "其他" chart slice subtracts from the totals stored by message 1, so it needs those
 * totals to be stored before the list arrives. Pull refresh and the repayment event reload from
 * offset 0, and load-more reloads from the current item count.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.BuyerArrearsStatisticsAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.presenter.BuyerArrearsStatisticsPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view.BuyerArrearsStatisticsCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BuyerArrearsStatisticsActivity extends Activity implements BuyerArrearsStatisticsCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    @BindView(R.id.tv_summary_arrears_information_buyerarrearsstatistics)
    TextView tvSummaryArrearsInformation;

    @BindView(R.id.tv_total_amount_buyerarrearsstatistics)
    TextView tvTotalAmount;

    @BindView(R.id.tv_delinquent_customers_number_buyerarrearsstatistics)
    TextView tvDelinquentCustomersNumber;

    @BindView(R.id.tv_per_capita_debt_buyerarrearsstatistics)
    TextView tvPerCapitaDebt;

    @BindView(R.id.tv_bad_debt_treatment_buyerarrearsstatistics)
    TextView tvBadDebtTreatment;

    @BindView(R.id.pcv_statistical_chart_buyerarrearsstatistics)
    PieChart mChart;

    @BindView(R.id.tv_buyer_arrears_details_buyerarrearsstatistics)
    TextView tvBuyerArrearsDetails;

    @BindView(R.id.ltv_product_statistics_buyerarrearsstatistics)
    MyRecyclerViews recyclerview;

    BuyerArrearsStatisticsAdapter adapter;

    BuyerArrearsStatisticsPresenter presenter;

    /**
     * Report type from the "type" extra; onCreate replaces the "1" default with it. Item clicks
     * branch on it: "2" opens the detail screen and any other value opens the list screen.
     */
    private String reportType = "1";
    private String groupId;
    String orgId;

    /**
     * An item offset sent to the presenter, not a page number: 0 for the first page, then the
     * adapter's item count, e.g. 20 after one full page. A value of 0 also decides whether a
     * loaded list replaces the adapter items and redraws the chart.
     */
    int pageIndex = 0;
    int pageSize = 20;

    BuyerArrearsStatisticsBeen statistics;
    /**
     * Holds only the most recently loaded page. Message 2 builds the chart from it, and only when
     * that page is the first.
     */
    List<BuyerArrearsStatisticsListBeen> arrearsList;

    /**
     * Parallel lists handed to the chart helper: the label at index i names the value at index i.
     */
    List<String> chartLabels = new ArrayList<>();
    List<Float> chartValues = new ArrayList<>();


    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity. The
     * callbacks post here so the text and chart updates run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Stored in the field as well as shown, because message 2 later subtracts from
                    // its total debt.
                    statistics = (BuyerArrearsStatisticsBeen) msg.obj;
                    if (statistics == null) {
                        return;
                    }
                    tvTotalAmount.setText("￥" + statistics.getDebt_money());
                    tvDelinquentCustomersNumber.setText(statistics.getDebt_number() + "个");
                    tvPerCapitaDebt.setText(statistics.getAve_debt_money() + "元");
                    tvBadDebtTreatment.setText(statistics.getBad_debt() + "元");
                    break;
                case 2:
                    // Only the first page redraws the chart, so load-more pages leave the existing
                    // slices as they were.
                    if (arrearsList != null && pageIndex == 0) {
                        float moneyCount = 0;
                        chartValues.clear();
                        chartLabels.clear();
                        // 前五位单独显示,其余合并为"其他"
                        for (int i = 0; i < arrearsList.size(); i++) {
                            // With debts 50, 40, 30, 20, 10, 5, 5 and a stored total of 160,
                            // indices 0–4 become five slices summing to 150. Index 5 adds "其他"
                            // worth 160 − 150 = 10, and index 6 hits the break. A list of five or
                            // fewer items gets no "其他" slice.
                            float money = Float.valueOf(arrearsList.get(i).getDebt_money());
                            if (i <= 4) {
                                moneyCount = (moneyCount + money);
                                chartValues.add(money);
                                String name = arrearsList.get(i).getCustomer_name();
                                chartLabels.add(name);
                            } else if (i == 5) {
                                if (statistics != null) {
                                    try {
                                        // If the total is missing or fails to parse, the exception
                                        // is swallowed here and only the named slices remain.
                                        float otherMoney =
                                                (float) (Double.valueOf(statistics.getDebt_money()) - moneyCount);
                                        chartValues.add(otherMoney);
                                        chartLabels.add("其他");
                                    } catch (Exception e) {
                                    }
                                }

                            } else {
                                break;
                            }
                        }
                        // An empty first page still gets one slice of 1 labelled "无", so the chart
                        // has something to draw.
                        if (chartValues.size() == 0) {
                            float money = 1.0f;
                            chartValues.add(money);
                            chartLabels.add("无");
                        }
                        PieChartHelper.getInstance().setPieData(chartValues, chartLabels, mChart);
                    }
                    break;
                // Reset for an empty result: a placeholder chart, zeroed totals, and an emptied
                // list with load-more turned off.
                case 3:
                    chartValues.clear();
                    chartLabels.clear();
                    float money = 1.0f;
                    chartValues.add(money);
                    chartLabels.add("无");
                    tvTotalAmount.setText("￥0");
                    tvDelinquentCustomersNumber.setText("0个");
                    tvPerCapitaDebt.setText("0元");
                    tvBadDebtTreatment.setText("0元");

                    PieChartHelper.getInstance().setPieData(chartValues, chartLabels, mChart);
                    adapter.items.clear();
                    recyclerview.setPullLoadMoreEnable(false);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    };

    /**
     * 设置监听
     */
    private void initListeners() {
        recyclerview.setPullLoadMoreEnable(true);
        recyclerview.setPullRefreshEnable(true);
        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from offset 0 after a 3-second delay. finishRefresh runs as soon as
                // loadStatistics returns, not when a callback arrives.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载服务器数据
                        pageIndex = 0;
                        presenter.loadStatistics(reportType, groupId, orgId, pageIndex, pageSize);
                        recyclerview.finishRefresh();
                    }
                }, 3000);

            }

            @Override
            public void onLoadMore() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        pageIndex = adapter.getItemCount();
                        presenter.loadStatistics(reportType, groupId, orgId, pageIndex, pageSize);
                        recyclerview.finishLoadMore();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshTime(long time) {
                recyclerview.setRefreshTime(time);
            }
        });
        recyclerview.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view) {
                // The listener's adapter parameter shadows the field, so the qualified this is
                // needed to read the activity's adapter items at the clicked position.
                String customer_id = BuyerArrearsStatisticsActivity.this.adapter.items.get(position).getCustomer_id();
                String customer_name = BuyerArrearsStatisticsActivity.this.adapter.items.get(position).getCustomer_name();
                if ("2".equals(reportType)) {
                    Intent intent = new Intent();
                    intent.setClass(BuyerArrearsStatisticsActivity.this, BuyerArrearsInformationActivity.class);
                    intent.putExtra("customer_id", customer_id);
                    intent.putExtra("org_id", orgId);
                    intent.putExtra("group_id", groupId);
                    // Request code 10326 goes only to the detail screen; onActivityResult does
                    // nothing beyond calling super.
                    startActivityForResult(intent, 10326);
                } else {
                    BuyerArrearsListActivity.start(BuyerArrearsStatisticsActivity.this, customer_id, customer_name);
                }

            }
        });
    }

    /**
     * 启动
     */
    public static void start(Context context, String orgId, String groupId, String type) {
        // These extra keys must match the ones onCreate reads: "org_id", "group_id" and "type".
        Intent intent = new Intent(context, BuyerArrearsStatisticsActivity.class);
        intent.putExtra("org_id", orgId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onError(int code, String msg) {
        // Other error codes leave the screen unchanged. On later pages 10017 only turns
        // load-more off.
        if (code == 10017) {
            if (pageIndex > 0) {
                recyclerview.setPullLoadMoreEnable(false);
                return;
            }
            // On the first page, message 3 zeroes the totals, shows the placeholder chart and
            // empties the list.
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onStatisticsLoaded(BuyerArrearsStatisticsBeen statistics) {
        // A null result becomes an empty bean, so message 1 always carries an object from this
        // path.
        if (statistics == null) {
            statistics = new BuyerArrearsStatisticsBeen();
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = statistics;
        handler.sendMessage(msg);
    }

    @Override
    public void onStatisticsListLoaded(List<BuyerArrearsStatisticsListBeen> listBeens) {
        if (listBeens != null) {
            arrearsList = listBeens;
            // Offset 0 replaces the adapter items and turns load-more back on, since an earlier
            // short page or error may have turned it off. Later offsets call updateItems with
            // false.
            if (pageIndex == 0) {
                adapter.updateItems(listBeens, true);
                recyclerview.setPullLoadMoreEnable(true);
            } else {
                adapter.updateItems(listBeens, false);
            }
            // A page shorter than pageSize is treated as the last one: 13 items with a pageSize of
            // 20 turns load-more off.
            if (listBeens.size() < pageSize || listBeens.size() == 0) {
                recyclerview.setPullLoadMoreEnable(false);
            }
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        } else {
            // A null list ends paging without touching the shown items or the chart.
            recyclerview.setPullLoadMoreEnable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_arrears_statistics);
        // Binding must come before any view field is used, including the chart setup just below.
        ButterKnife.bind(this);
        // The back button finishes this activity through the same AppManager.
        AppManager.getInstance().addActivity(this);
        PieChartHelper.getInstance().setupChart(mChart);
        tvNameTitle.setText("客户欠款统计表");
        Intent intent = getIntent();
        presenter = new BuyerArrearsStatisticsPresenter(this);
        orgId = intent.getStringExtra("org_id");
        groupId = intent.getStringExtra("group_id");
        reportType = intent.getStringExtra("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        arrearsList = new ArrayList<>();
        adapter = new BuyerArrearsStatisticsAdapter(this, arrearsList);
        recyclerview.setAdapter(adapter);

        // The first load starts before the listeners are set. The adapter is already attached, so
        // the callbacks can fill it.
        presenter.loadStatistics(reportType, groupId, orgId, pageIndex, pageSize);

        initListeners();
        // Pairs with the unregister in onDestroy; while registered, repayment events reach
        // onEvent.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }


    /**
     * 还款后刷新统计结果
     */
    @Subscribe
    public void onEvent(Event.EventRepayRefreshBean event) {

        // The same delayed reload as pull-to-refresh, starting again from offset 0.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载服务器数据
                pageIndex = 0;
                presenter.loadStatistics(reportType, groupId, orgId, pageIndex, pageSize);
                recyclerview.finishRefresh();
            }
        }, 3000);
    }
}
