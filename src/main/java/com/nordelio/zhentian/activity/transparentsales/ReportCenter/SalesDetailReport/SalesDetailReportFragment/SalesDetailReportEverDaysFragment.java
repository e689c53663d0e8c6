/*
 * Shows the sales report for one chosen day: a summary block and a paged list of sale records.
 * applyDate formats the date, resets paging and asks SalesDetailReportEverDayRequester for data.
 * Results come back through the DayReportCallback methods and are shown through the handler, whose
 * message codes drive the summary, the headers, the list redraw and the error state.
 * Pull-to-refresh reloads from offset 0, and load-more uses the adapter's item count as the next
 * offset, 20 rows per page. The ids from setParams must be in place before onCreateView, because
 * that method sends the first request for today.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.SalesDetailReportEverDayAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.DayReportCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request.SalesDetailReportEverDayRequester;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesDetailListActivity;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesDetailReportEverDaysFragment extends Fragment implements DayReportCallback {

    Unbinder unbinder;

    @BindView(R.id.ltv_product_statistics_salesdetailreport)
    MyRecyclerViews recyclerview;
    /**
     * Filled by setParams from the hosting activity and sent with every request.
     */
    String userId,loginCode,orgId;
    /**
     * The list handed to the adapter when it is built; later rows go through adapter.addItems.
     */
    List<SalesDetailReportEverDayListBeen> salesList;
   SalesDetailReportEverDayAdapter adapter;
    @BindView(R.id.tv_choose_data_salesdetailreport)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_salesdetailreport)
    TextView tvTotalAmount;
    @BindView(R.id.tv_sales_variety_salesdetailreport)
    TextView tvSalesVariety;
    @BindView(R.id.tv_sales_volumes_salesdetailreport)
    TextView tvSalesVolumes;
    @BindView(R.id.tv_sales_weight_number_salesdetailreport)
    TextView tvSalesWeightNumber;
    @BindView(R.id.tv_stock_number_salesdetailreport)
    TextView tvStockNumber;

    /**
     * Created in onCreateView with this fragment as its callback; it must exist before applyDate
     * runs.
     */
    SalesDetailReportEverDayRequester presenter;
    @BindView(R.id.tv_data_sales_salesdetailreport)
    TextView tvDataSales;
    @BindView(R.id.tv_data_sales_amount_salesdetailreport)
    TextView tvDataSalesAmount;

    /**
     * Built without a looper argument, so it handles messages on the thread that created the
     * fragment, which is the activity's main thread. Message types: 1 summary, 2 headers, 3 list
     * redraw, 4 error.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound views are released, so messages that arrive later are
            // dropped here instead of touching them.
            if (recyclerview == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // The summary object is kept in dayReport and its fields are shown with
                    // currency, item, piece, kilogram and order units; a null report leaves the
                    // texts unchanged.
                    dayReport = (SalesDetailReportEverDayBeen) msg.obj;
                    if (dayReport != null) {

                        tvTotalAmount.setText("￥" +dayReport.getSale_money());
                        tvSalesVariety.setText(dayReport.getSale_product_number() +  "个" );
                        tvSalesVolumes.setText(dayReport.getSale_number() + "件");
                        tvSalesWeightNumber.setText(dayReport.getSale_weight() + "kg");
                        tvStockNumber.setText(dayReport.getSale_sn_number() + "单");
                    }
                    break;
                case 2:
                    // Rewrites both header texts with the current displayDate, after applyDate has
                    // already set them directly.
                    tvDataSales.setText(displayDate + "销售汇总");
                    tvDataSalesAmount.setText(displayDate + "销售记录明细");
                    break;
                case 4:
                    // When the error concerns the first page, the summary is zeroed and the list
                    // emptied; on any error load-more is switched off.
                    if (pageOffset == 0) {
                        tvTotalAmount.setText("￥" + 0);
                        tvSalesVariety.setText("0个" );
                        tvSalesVolumes.setText("0" + "件");
                        tvSalesWeightNumber.setText("0kg");
                        tvStockNumber.setText("0单");
                        adapter.items.clear();
                    }
                    recyclerview.setPullLoadMoreEnable(false);
                // Case 4 has no break and falls into this case, so an error also redraws the list.
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Opens a year-month-day picker that starts on today and is limited to the range built below;
     * the picked date goes to applyDate.
     */
    private void showDatePicker() {
        Calendar mCalendar = Calendar.getInstance();
        Calendar mSelectCalendar = Calendar.getInstance();
        Calendar startD = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 (used for endD) is December; the
        // end bound is the last day of the current year.
        startD.set(2017, 0, 1);

        Calendar endD = Calendar.getInstance();
        endD.set(mCalendar.get(Calendar.YEAR), 11, 31);

        TimePickerView build = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                applyDate(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(-12303292)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(mSelectCalendar)
                .setRangDate(startD, endD)
                .setDecorView((ViewGroup) null).build();
        build.show();
    }
    /**
     * Sets the date that every later request uses and starts again from offset 0, so the response
     * replaces the list instead of appending to it.
     */
    private void applyDate(final Date date){
        selectedDate = date;
        pageOffset = 0;
        Log.i("SalesDetailReportEverDa", "getTime: " + date);
        // Two formats of the same day: the display text with Chinese year, month and day markers,
        // and a yyyy-MM-dd value for the request; month and day are zero-padded, so day 5 is
        // written 05.
        displayDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);

        tvDataSales.setText(displayDate + "收货信息汇总");
        tvDataSalesAmount.setText(displayDate + "收货记录明细");
        queryDate = new SimpleDateFormat("yyyy-MM-dd").format(date);

        // Posted rather than applied directly, so the case 2 header text is set after this method
        // returns and replaces the two texts set just above.
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);

        // Asks for the summary and the first page; results come back through onDayReportLoaded,
        // onDayListLoaded or onError.
        presenter.loadEverDayReport(userId, loginCode, orgId, queryDate, pageOffset, pageSize);

    }


    /**
     * Offset sent with the next list request; it is 0 for a fresh load and otherwise the number of
     * rows already shown.
     */
    int pageOffset = 0 ;
    int pageSize = 20;
    SalesDetailReportEverDayBeen dayReport ;
    String displayDate  , queryDate ;
    Date selectedDate ;


    private void initListeners(){
        recyclerview.setPullLoadMoreEnable(true);
        recyclerview.setPullRefreshEnable(true);

        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 3 seconds, and the null check below skips it when the view was
                // destroyed during that wait.
                recyclerview.postDelayed(new Runnable() {

                    public void run() {
                        if (recyclerview == null) {
                            return;
                        }
                        pageOffset = 0 ;
                        presenter.loadEverDayReport(userId, loginCode,orgId,queryDate, pageOffset, pageSize);
                        // The refresh indicator is stopped as soon as the request is sent, not
                        // when its answer arrives.
                        recyclerview.stopRefresh();
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                recyclerview.postDelayed(new Runnable() {
                    public void run() {
                        if (recyclerview == null) {
                            return;
                        }
                        // The next page starts after the rows already shown; with 20 rows loaded
                        // the request asks from offset 20.
                        pageOffset = adapter.getItemCount();
                        presenter.loadEverDayReport(userId, loginCode,orgId, queryDate, pageOffset, pageSize);
                        recyclerview.stopLoadMore();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshTime(long refreshTime) {
                recyclerview.setRefreshTime(refreshTime);
            }
        });

        recyclerview.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view) {

                // The listener's own adapter parameter hides the field, so the fragment's adapter
                // is reached through the outer instance; the row's sale_sn is passed to the detail
                // screen.
                String sale_sn = SalesDetailReportEverDaysFragment.this.adapter.items.get(position).getSale_sn();
                Intent intent = new Intent();
                intent.setClass(getContext(), SalesDetailListActivity.class);

                intent.putExtra("frome", "SalesDetailReportEverDaysFragment");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("sale_sn", sale_sn);
                startActivity(intent);

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_detail_report_ever_days, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter and listeners are set up before applyDate, because its request results are
        // written into them.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        salesList = new ArrayList<>();

        adapter = new SalesDetailReportEverDayAdapter(getContext(),salesList);
        recyclerview.setAdapter(adapter);

        initListeners();
        // Must be built before applyDate below, which calls it.
        presenter = new SalesDetailReportEverDayRequester(this);

        tvChooseData.setText("选择日期");
        selectedDate = Calendar.getInstance().getTime();

        applyDate(selectedDate);

        return view;
    }

    /**
     * Called by the activity before the fragment's view is created; the values are used as given.
     */
    public void setParams(String user_id, String login_code, String orgId) {
        this.userId = user_id;
        this.loginCode = login_code;
        this.orgId = orgId;
    }

    @Override
    public void onError(int code, String msg) {
        // Any error on the first page clears it; on a later page only 10017 is handled.
        if (code==10017 || pageOffset==0){
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onDayReportLoaded(SalesDetailReportEverDayBeen days) {
        Message message = new Message();
        message.obj = days;
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onDayListLoaded(List<SalesDetailReportEverDayListBeen> ery_days) {
        if (null == ery_days)
            return;
        if (recyclerview == null)
            return;
        if (pageOffset != 0) {
            // The flag passed to addItems is true only for the first page (offset 0) and false for
            // each later page.
            adapter.addItems(ery_days, false);
        }else {
            adapter.addItems(ery_days, true);
        }

        // A page shorter than pageSize is taken as the last one: 20 rows keep load-more on, 13
        // rows turn it off.
        if (ery_days.size() < pageSize) {
            recyclerview.setPullLoadMoreEnable(false);
        }else {
            recyclerview.setPullLoadMoreEnable(true);
        }

        Log.i("SalesDetailReportEverDa", "getResult: " + ery_days.size());
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
        // The next load-more starts after every row now held, so after two full pages the offset
        // is 40.
        pageOffset = adapter.getItemCount();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the null checks in the handler and the delayed runnables rely
        // on this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment resets the offset, so onError treats the next failure as a
        // first-page error.
        pageOffset = 0;
    }

    @OnClick(R.id.tv_choose_data_salesdetailreport)
    public void onViewClicked() {
       showDatePicker();
    }

    /**
     * Accepts a day as yyyy-MM-dd text from the monthly report; on a ParseException the stack
     * trace is printed and null is passed on to applyDate.
     */
    public void selectDate(String datetime) {
        SimpleDateFormat dateformat1=new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            parse = dateformat1.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        applyDate(parse);
    }
}
