/*
 * Shows a per-customer sales summary for a chosen day, month or year, with a summary block, a
 * chart of the largest customers and a paged list, all in one adapter. Tab clicks, the date picker
 * and pull gestures call changeDateRange or the presenter with offset and dateType. The
 * presenter's answers arrive in showSummary, showList and showError, which post messages to the
 * handler, and the handler updates the summary, the chart and offset. offset is the shared paging
 * cursor: every new query resets it to 0, and message 2 advances it after each page.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.PurchaseCollectAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder.PurchaseCollectInforViewHolder;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.presenter.PurchaseCollectPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.view.PurchaseCollectView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 所选日期内各客户销售记录
 */
public class PurchaseCollectActivity extends Activity implements PurchaseCollectView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_everyday_purchase_collect)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_purchase_collect)
    TextView tvMonthly;
    @BindView(R.id.tv_year_purchase_collect)
    TextView tvYear;
    @BindView(R.id.recyclerview_puchase_collect_report)
    MyRecyclerViews recyclerview;

    /**
     * One adapter receives the summary, chart data, date label, picker prompt and rows.
     */
    PurchaseCollectAdapter adapter;
    PurchaseCollectPresenter model;
    /**
     * Latest list handed to the handler; on the first page element 0 is an empty placeholder for
     * the header, so customers start at index 1.
     */
    List<PurchaseCollectListBeen> listItems;
    PurchaseCollectBeen summary;
    /**
     * Parallel chart labels and values of equal length; they start as the single "无" slice with
     * value 1.0, so the chart has something to draw before data arrives.
     */
    List<String>customerNames=new ArrayList<>();
    List<Float> amounts=new ArrayList<>();
    /**
     * Total of the first five customers' prices, kept with fractions.
     */
    float sumPrice;

    /**
     * Date sent to the server as yyyy-MM-dd, reused by pull refresh and load more.
     */
    String dateText;
    /**
     * Set only in onCreate, so the three tabs always query around that date; a date chosen in the
     * picker is used for that one query only.
     */
    Date selectedDate;

    String orgId;
    String userId;
    String loginCode;


    /**
     * Built with the activity on the main thread, so presenter callbacks post here and the adapter
     * changes only on that thread. Message 1 carries a summary; message 2 says listItems has been
     * replaced.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The summary is kept because message 2 needs its sale money for the "其他"
                    // slice.
                    summary = (PurchaseCollectBeen) msg.obj;
                    if (summary!=null&&adapter!=null){
                        adapter.setSummary(summary);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The chart is rebuilt only for the first page, because listItems holds just
                    // the latest page after a load more.
                    if (offset == 0) {
                        sumPrice=0;
                        amounts.clear();
                        customerNames.clear();
                        Log.i("PurchaseCollectActivity", "handleMessage: " + listItems.size());
                        if (listItems.size()>1){
                            // 前五位客户单列，其余合并为“其他”
                            for (int i = 1; i < listItems.size(); i++) {
                                // getTotal_price must parse as a float, or Float.valueOf throws.
                                float price = Float.valueOf(listItems.get(i).getTotal_price());
                                if (i<=5){
                                    sumPrice+=price;
                                    amounts.add(price);
                                    String customer_name = listItems.get(i).getCustomer_name();
                                    customerNames.add(customer_name);
                                }else if (i==6){
                                    // Reads the summary stored by message 1: total sale money
                                    // minus the first five prices, computed in double and narrowed
                                    // to float.
                                    float otherPrice=(float)(Double.valueOf(summary.getSale_money())-sumPrice);
                                    amounts.add(otherPrice);
                                    customerNames.add("其他");
                                    break;
                                }
                            }
                        }
                        // A header-only list leaves the chart empty, so the single "无" slice with
                        // value 1.0 is restored.
                        if (amounts.size()==0){
                            amounts.add(1.0f);
                            customerNames.add("无");
                        }
                        adapter.setChartData(customerNames,amounts);
                    }
                    adapter.notifyDataSetChanged();
                    // Runs after every page, so the next load more starts from the adapter's
                    // latest item count minus one.
                    offset = adapter.getItemCount() - 1;
                    break;
            }
        }
    };



    /**
     * Paging cursor sent as start; reset to 0 before each new query and advanced in message 2.
     */
    int offset = 0;
    /**
     * Page size; a page with fewer entries turns load more off.
     */
    int pageSize = 20;

    /**
     * Precision: 1 day, 2 month, 3 year. Refreshes and the date picker reuse it.
     */
    int dateType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_collect);
        ButterKnife.bind(this);
        // Registering with AppManager lets the back click close this activity through
        // finishActivity.
        AppManager.getInstance().addActivity(this);
        orgId = getIntent().getStringExtra("org_id");
        userId = getIntent().getStringExtra("user_id");
        loginCode = getIntent().getStringExtra("login_code");
        // Seeds the chart placeholder before the adapter receives the lists.
        amounts.add(1.0f);
        customerNames.add("无");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must exist before changeDateRange at the end of onCreate, which sends the
        // first request.
        model = new PurchaseCollectPresenter(this);
        listItems = new ArrayList<>();
        adapter = new PurchaseCollectAdapter(this, listItems);
        adapter.setChartData(customerNames,amounts);
        adapter.setChooseDataText("选择日期");
        adapter.setSummary(new PurchaseCollectBeen("0","0","0","0","0"));
        recyclerview.setAdapter(adapter);
        tvNameTitle.setText("客户销售汇总表");
        // Selects the day tab, matching the dateType 1 query below.
        updateTabColors(0);

        initPullRefresh();

        // Today at day precision starts the first load, with offset still 0.
        selectedDate = Calendar.getInstance().getTime();
        changeDateRange(selectedDate, 1);
    }

    /**
     * 初始化上拉下拉控件
     */
    private void initPullRefresh() {
        // The date control is drawn by the adapter, so its click is routed here and opens the
        // picker at the current precision.
        adapter.setChooseDataListener(new PurchaseCollectInforViewHolder.ChooseDataListener() {
            @Override
            public void onChooseDataClick() {
                showDatePicker(dateType);
            }
        });
        recyclerview.setPullLoadMoreEnable(true);//默认开启上拉加载
        recyclerview.setPullRefreshEnable(true);
        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 3 second delay the cursor resets and the first page is requested again;
                // stopRefresh runs as soon as the request is issued, not when the answer arrives.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        offset = 0;
                        model.loadPurchaseCollect(userId, loginCode,orgId, dateType, dateText, offset, pageSize);
                        recyclerview.stopRefresh();
                    }
                }, 3000);

            }

            @Override
            public void onRefreshTime(long timeMillis) {
                recyclerview.setRefreshTime(timeMillis);
            }

            @Override
            public void onLoadMore() {
                // After 2 seconds the next page is requested from the offset that message 2 set
                // after the previous page.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        model.loadPurchaseCollect(userId, loginCode,orgId, dateType, dateText, offset, pageSize);
                        recyclerview.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }


    /**
     * 更新页卡选中状态
     *
     * @param status : 0-日 1-月 其他-年
     */
    private void updateTabColors(int status) {
        // The selected tab gets the purple color and the other two the hui color; any status other
        // than 0 or 1 selects the year tab.
        switch (status) {
            case 0:
                tvEveryday.setTextColor(getResources().getColor(R.color.purple));
                tvMonthly.setTextColor(getResources().getColor(R.color.hui));
                tvYear.setTextColor(getResources().getColor(R.color.hui));
                break;
            case 1:
                tvMonthly.setTextColor(getResources().getColor(R.color.purple));
                tvEveryday.setTextColor(getResources().getColor(R.color.hui));
                tvYear.setTextColor(getResources().getColor(R.color.hui));
                break;
            default:
                tvYear.setTextColor(getResources().getColor(R.color.purple));
                tvMonthly.setTextColor(getResources().getColor(R.color.hui));
                tvEveryday.setTextColor(getResources().getColor(R.color.hui));
                break;
        }
    }

    /**
     * 更改日期范围
     *
     * @param selectedDate 选中的日期
     * @param type         选中的日期精度
     */
    private void changeDateRange(Date selectedDate, int type) {
        // Stored before the request so later refreshes and the picker use the same precision.
        this.dateType = type;
        String chooseText = "";
        SimpleDateFormat sdf = null;

        // Only types 1, 2 and 3 choose a display pattern; the label shows the chosen precision.
        if (type == 1) {
            chooseText = "选择日期";
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
        } else if (type == 2) {
            sdf = new SimpleDateFormat("yyyy年MM月");
            chooseText = "选择月份";
        } else if (type == 3) {
            sdf = new SimpleDateFormat("yyyy年");
            chooseText = "选择年份";
        }

        String date = sdf.format(selectedDate);
        if (adapter != null) {
            adapter.setDateLabel(date);
            adapter.setChooseDataText(chooseText);
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // The server always gets the full yyyy-MM-dd date; dateType tells it whether to cover the
        // day, month or year.
        dateText = sdf2.format(selectedDate);
        // Uses the current offset, so callers set it to 0 before starting a new query.
        model.loadPurchaseCollect(userId, loginCode, orgId, dateType, dateText, offset, pageSize);
    }

    /**
     * 显示日期选择控件
     *
     * @param type 日期精度 1-日 2-月 3-年
     */
    private void showDatePicker(final int type) {
        Calendar calendar = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        // The picker's range runs from the fixed start in s to the last day of the current year
        // (month index 11, day 31); it opens at the current time.
        Calendar s=Calendar.getInstance();
        s.set(2017,0,1);
        Calendar s1 = Calendar.getInstance();
        s1.set(calendar.get(Calendar.YEAR),11,31);
        boolean[] type2 = null;
        // The six flags choose which picker columns show: three for day precision, two for month,
        // one for year.
        if (type == 1) {
            type2 = new boolean[]{true, true, true, false, false, false};
        } else if (type == 2) {
            type2 = new boolean[]{true, true, false, false, false, false};
        } else if (type == 3) {
            type2 = new boolean[]{true, false, false, false, false, false};
        }
        new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick starts a new query at the picked date with this call's precision;
                        // selectedDate is left unchanged.
                        offset = 0;
                        changeDateRange(date, type);//type指定精度
                    }
                })
                .setType(type2)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(currentTime)
                .setRangDate(s,s1)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }


    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_everyday_purchase_collect, R.id.tv_monthly_purchase_collect, R.id.tv_year_purchase_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes the activity through AppManager.
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(PurchaseCollectActivity.this);
                break;
            case R.id.tv_everyday_purchase_collect:
                // Each tab recolors, resets paging and reloads selectedDate at its own precision.
                updateTabColors(0);
                offset = 0;
                changeDateRange(selectedDate, 1);
                break;
            case R.id.tv_monthly_purchase_collect:
                updateTabColors(1);
                offset = 0;
                changeDateRange(selectedDate, 2);
                break;
            case R.id.tv_year_purchase_collect:
                updateTabColors(2);
                offset = 0;
                changeDateRange(selectedDate, 3);
                break;
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Code 10017 means no data: on the first page a zero summary, a header-only list and no
        // load more; on later pages only no load more. Any other error resets the first page the
        // same way and is ignored on later pages.
        if (code==10017 || offset == 0){
            if (offset > 0) {
                recyclerview.setPullLoadMoreEnable(false);
                return;
            }
            adapter.setSummary(new PurchaseCollectBeen("0","0","0","0","0"));
            List<PurchaseCollectListBeen> list=new ArrayList<>();
            list.add(new PurchaseCollectListBeen());
            adapter.updateItems(list,true);
            recyclerview.setPullLoadMoreEnable(false);
            // listItems must point at the header-only list, so message 2 rebuilds the chart as the
            // single "无" slice and recomputes offset.
            listItems=list;
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showSummary(PurchaseCollectBeen summary1) {
        // Posted to the handler instead of being applied here; message 1 also refreshes the
        // adapter.
        Message message = new Message();
        message.what = 1;
        message.obj = summary1;
        handler.sendMessage(message);
    }

    @Override
    public void showList(List<PurchaseCollectListBeen> listBeens) {

        if (listBeens != null) {
            //加入列表头块
            if (offset == 0) {
                PurchaseCollectListBeen listBeen = new PurchaseCollectListBeen();
                listBeens.add(0, listBeen);
                adapter.updateItems(listBeens, true);
                recyclerview.setPullLoadMoreEnable(true);
            } else {
                adapter.updateItems(listBeens, false);
            }

            // On the first page the count includes the header, so 19 customers make 20 entries and
            // load more stays on, while 18 make 19 and turn it off.
            if (listBeens.size() < pageSize || listBeens.size() == 0) {
                recyclerview.setPullLoadMoreEnable(false);
            }
            // listItems now holds only this page; message 2 uses it for the chart only when offset
            // is 0.
            listItems=listBeens;
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        } else {
            // A null list only turns load more off; the summary, chart and offset stay unchanged.
            recyclerview.setPullLoadMoreEnable(false);
        }
    }


}
