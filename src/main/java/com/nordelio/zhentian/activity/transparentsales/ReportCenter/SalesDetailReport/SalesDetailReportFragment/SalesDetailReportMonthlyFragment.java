/*
 * Shows a monthly sales summary and a per-row list for one chosen month. A month is chosen in one
 * of three ways: today's month on first display, the year-month picker, or checkMonthFormat. Each
 * of these goes through setSelectedMonth, which sets the headings and asks the requester for that
 * month's report using the stored query parameters. Results come back through MonthReportCallback
 * and are posted to handler, which fills the totals and list (what 1), rewrites the headings (what
 * 2) or zeroes everything (what 3). Tapping a row hands that row's sale date to the listener given
 * to setSaleDateListener.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.SalesDetailReportMonthlyAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportMonthlyBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.MonthReportCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request.SalesDetailReportMonthlyRequester;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesDetailReportMonthlyFragment extends Fragment implements    MonthReportCallback{
    @BindView(R.id.tv_data_sales_salesdetailreport)
    TextView tvDataSales;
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
    @BindView(R.id.tv_data_sales_amount_salesdetailreport)
    TextView tvDataSalesAmount;
    @BindView(R.id.ltv_product_statistics_salesdetailreport)
    CustomListView ltvProductStatistics;

    /**
     * Created in onCreateView with this fragment as its callback, so it is null until the view has
     * been built.
     */
    SalesDetailReportMonthlyRequester presenter;
    SalesDetailReportMonthlyBeen monthlyData;
    List<SalesDetailReportMonthlyBeen.SaleList> saleList;
    SalesDetailReportMonthlyAdapter adapter;
    Unbinder unbinder;
    /**
     * Year-month text such as a March date giving "…年03月"; read later by handler case 2 when it
     * rewrites the headings.
     */
    String monthLabel;
    /**
     * The "yyyy-MM" form of the chosen month, the only date value passed to the requester.
     */
    String monthKey;
    Date selectedDate;
    String parentId;
    String typeId;
    String storeId;
    ResponseCallback saleDateListener;
    /**
     * A Handler built with no arguments uses the looper of the thread creating the fragment, so
     * report callbacks from any thread reach the views only through here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After unbind the bound views are null; testing one of them drops messages that
            // arrive once the view is gone.
            if (tvTotalAmount == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    monthlyData = (SalesDetailReportMonthlyBeen) msg.obj;
                    if (monthlyData != null) {
                        // Each figure is shown as returned with a currency sign or unit added,
                        // e.g. a sale number of 12 shows as "12件".
                        tvTotalAmount.setText("￥" + monthlyData.getSale_money());
                        tvSalesVariety.setText(monthlyData.getSale_product_number() + "个");
                        tvSalesVolumes.setText(monthlyData.getSale_number() + "件");
                        tvSalesWeightNumber.setText(monthlyData.getSale_weight() + "kg");
                        tvStockNumber.setText(monthlyData.getSale_sn_number() + "单");
                        // The list is refreshed only when the report carries a sale list;
                        // otherwise the rows from the previous month stay shown.
                        if (monthlyData.getSale_list() != null) {
                            adapter.addAll(monthlyData.getSale_list(), true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2:
                    // These texts replace the 收货 headings that setSelectedMonth writes directly,
                    // so once this message runs the headings read 销售.
                    tvDataSales.setText(monthLabel + "销售汇总");
                    tvDataSalesAmount.setText(monthLabel + "销售记录明细" );
                    break;
                case 3:
                    tvTotalAmount.setText("￥0" );
                    tvSalesVariety.setText("0个");
                    tvSalesVolumes.setText("0件");
                    tvSalesWeightNumber.setText("0kg");
                    tvStockNumber.setText( "0单");
                    // Empties the shown rows, then refills them from saleList, the list the
                    // adapter was built with in onCreateView.
                    adapter.datasource.clear();
                    adapter.addAll(saleList,true);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onError(int code, String msg) {
        // Any error zeroes the display, so no other month's figures stay under the new headings.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onMonthReportLoaded(SalesDetailReportMonthlyBeen monthlyData) {
        // The callback only packages the report; all view work waits for the handler.
        Message msg = new Message();
        msg.obj = monthlyData;
        msg.what = 1;
        handler.sendMessage(msg);

    }

    /**
     * onItemClick calls this listener on every row tap, so it has to be set before the first tap.
     */
    public void setSaleDateListener(ResponseCallback saleDateListener) {
        this.saleDateListener = saleDateListener;
    }

    // Loads the tapped "yyyy-MM" month; a ParseException is only printed.
    public void checkMonthFormat(String monthkey) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        try {
            // Goes through setSelectedMonth, so this may be called only after onCreateView has
            // bound the views and made the requester.
            setSelectedMonth(formatter.parse(monthkey));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * Only stored; every later setSelectedMonth reads them, so setting them before onCreateView
     * makes the automatic first load use them.
     */
    public void setQueryParams(String parentId, String typeId, String storeId) {
        this.parentId = parentId;
        this.typeId = typeId;
        this.storeId = storeId;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_detail_report_monthly, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvChooseData.setText("选择月份");
        // The requester and adapter must exist before setSelectedMonth below, which sends the
        // first request and whose handler messages use the adapter.
        presenter = new SalesDetailReportMonthlyRequester(this);
        saleList = new ArrayList<>();
        adapter = new SalesDetailReportMonthlyAdapter(getContext(), saleList);
        ltvProductStatistics.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        // The first load is for the current month.
        selectedDate = calendar.getTime();
        this.setSelectedMonth(selectedDate);
        ltvProductStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes adapter.datasource directly, the same list the
                // handler refills.
                String saleDate = adapter.datasource.get(i).getSale_date();
                Log.i("SalesDetailReportMonthl", "onItemClick: " + saleDate);
                saleDateListener.onResult(saleDate);

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped before unbinding, so none runs against cleared views.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_choose_data_salesdetailreport)
    public void onViewClicked() {
        showDatePicker();
    }

    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        // This local shadows the field, so the picker always opens on today rather than on the
        // last chosen month.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0 (0 is January, 11 is December) and field 1 is
        // Calendar.YEAR. The selectable range therefore runs from January 1, 2017 to December 31
        // of the current year.
        startDate.set(Integer.valueOf(2017), Integer.valueOf(0), Integer.valueOf(1));
        Calendar datePickerEndDate22 = Calendar.getInstance();
        datePickerEndDate22.set(Integer.valueOf(now.get(1)), Integer.valueOf(11), Integer.valueOf(31));
        //时间选择器
        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setSelectedMonth(date);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, datePickerEndDate22)
                .setDecorView((ViewGroup) null)
                .build()
                .show();


    }

    private void setSelectedMonth(Date selectedDate) {
        this.selectedDate = selectedDate;
        // Both formats come from the same date: a March date gives "…年03月" for the headings and
        // "…-03" for the request.
        monthLabel = new SimpleDateFormat("yyyy年MM月").format(selectedDate);
        tvDataSales.setText(monthLabel + "收货信息汇总");
        tvDataSalesAmount.setText(monthLabel + "收货记录明细");
        monthKey = new SimpleDateFormat("yyyy-MM").format(selectedDate);
        Message msg = new Message();
        msg.what = 2;
        // Queued rather than run, so the 销售 headings replace the ones just set on a later loop
        // turn.
        handler.sendMessage(msg);
        // The result returns through onMonthReportLoaded or onError, each of which posts back to
        // handler.
        presenter.loadMonthlyReport(parentId, typeId, storeId, monthKey);
    }

}
