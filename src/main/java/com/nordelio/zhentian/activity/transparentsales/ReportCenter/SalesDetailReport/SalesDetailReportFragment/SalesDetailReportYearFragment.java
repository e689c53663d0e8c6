/*
 * Shows one year's sales summary and its list of sales rows, and lets the user pick another year.
 * Choosing a year writes the headings, posts a heading message and asks
 * SalesDetailReportYearRequester for the report using the stored owner, type and category keys.
 * The requester answers through the YearReportCallback methods, which forward the result or error
 * to a Handler. The Handler fills the summary and the adapter, or resets them to zeros. Tapping a
 * row passes that row's raw sale date to the ResponseCallback set from outside.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment;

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

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter.SalesDetailReportYearAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportYearBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.YearReportCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request.SalesDetailReportYearRequester;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesDetailReportYearFragment extends Fragment implements YearReportCallback {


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
    @BindView(R.id.tv_data_sales_salesdetailreport)
    TextView tvDataSales;
    @BindView(R.id.ltv_product_statistics_salesdetailreport)
    CustomListView ltvProductStatistics;
    SalesDetailReportYearAdapter adapter;
    /**
     * These keys stay null until setReportKeys is called, and they are read on every load.
     */
    String ownerId;
    String typeCode;
    String category;
    Date selectedDate;
    List<SalesDetailReportYearBeen.SaleList> saleList;
    SalesDetailReportYearBeen yearReport;
    SalesDetailReportYearRequester presenter;
    /**
     * yearText carries the 年 suffix for headings; year is the bare yyyy text sent with the
     * request.
     */
    String yearText;
    String year;
    ResponseCallback listener;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sales_detail_report_year, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvChooseData.setText("选择年份");
        presenter = new SalesDetailReportYearRequester(this);
        saleList = new ArrayList<>();
        adapter = new SalesDetailReportYearAdapter(getContext(), saleList);
        ltvProductStatistics.setAdapter(adapter);

        // The first load runs for the current year as soon as the view exists, so setReportKeys
        // must be called before onCreateView for that request to carry the keys.
        selectedDate = Calendar.getInstance().getTime();
        onYearSelected(selectedDate);

        ltvProductStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sale date is sent raw, hyphens included. listener must have been set through
                // setSaleDateListener before any row is tapped.
                String month = adapter.datasource.get(position).getSale_date();
                listener.onResult(month);
            }
        });
        return view;
    }

    @OnClick(R.id.tv_choose_data_salesdetailreport)
    public void onViewClicked() {
        showYearPicker();
    }

    /**
     * The picker shows only the year column, ranges from the start of 2017 to the last day of the
     * current year, and opens on today rather than on the last chosen year.
     */
    private void showYearPicker() {

        Calendar selectCalendar = Calendar.getInstance();
        Calendar cStartTime = Calendar.getInstance();

        // Calendar months count from zero, so the start uses month 0 (January) and the end month
        // 11 (December); calendar is reused for both bounds.
        Calendar calendar = Calendar.getInstance();
        //当前时间
        Calendar cNowTime = Calendar.getInstance();
        //开始时间
        calendar.set(2017, 00, 01);
        cStartTime.setTime(calendar.getTime());
        //结束时间
        int year = cNowTime.get(Calendar.YEAR);
        calendar.set(year, 11, 31);
        cNowTime.setTime(calendar.getTime());

        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onYearSelected(date);
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "").isCenterLabel(false)
                .setDividerColor(-12303292)
                .setBgColor(getResources().getColor(R.color.whites)).setContentSize(21).setDate(selectCalendar)
                .setRangDate(cStartTime, cNowTime).setDecorView((ViewGroup) null).build().show();
    }

    private void onYearSelected(Date date) {
        selectedDate = date;
        yearText = new SimpleDateFormat("yyyy年").format(date);
        tvDataSales.setText(yearText + "收货信息汇总");
        tvDataSalesAmount.setText(yearText + "收货记录明细");
        year = new SimpleDateFormat("yyyy").format(date);
        // Message 2 is handled later from the queue, so the sales headings it sets replace the
        // ones written just above.
        handler.sendEmptyMessage(2);
        presenter.loadYearReport(ownerId, typeCode, category, year);
    }

    /**
     * With no Looper argument, this Handler uses the looper of the thread that creates the
     * fragment. What 1 carries a loaded report, 2 sets the headings, and 3 resets the summary and
     * list to zero.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The bound views are null between onDestroyView and the next onCreateView.
            if (tvTotalAmount == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    yearReport = (SalesDetailReportYearBeen) msg.obj;
                    if (yearReport != null) {
                        tvTotalAmount.setText("￥" + yearReport.getSale_money());
                        tvSalesVariety.setText(yearReport.getSale_product_number() + "个");
                        tvSalesVolumes.setText(yearReport.getSale_number() + "件");
                        tvSalesWeightNumber.setText(yearReport.getSale_weight() + "kg");
                        tvStockNumber.setText(yearReport.getSale_sn_number() + "单");


                        if (yearReport.getSale_list() != null) {
                            adapter.addAll(yearReport.getSale_list(), true);
                            break;
                        }
                    }

                    // Reached when the report or its sale list is null. Returning instead of
                    // breaking skips notifyDataSetChanged, so the list keeps its old rows.
                    return;
                case 2:
                    tvDataSales.setText(yearText + "销售汇总");
                    tvDataSalesAmount.setText(yearText + "销售记录明细");
                    return;
                case 3:
                    tvTotalAmount.setText("￥0");
                    tvSalesVariety.setText("0个");
                    tvSalesVolumes.setText("0件");
                    tvSalesWeightNumber.setText("0kg");
                    tvStockNumber.setText("0单");
                    // Emptying the datasource and breaking lets the shared notifyDataSetChanged
                    // below redraw an empty list.
                    adapter.datasource.clear();
                    break;
                default:
                    return;
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onError(int code, String msg) {
        // Any error resets the screen to zeros, so no other year's figures stay under the new
        // headings.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onYearReportLoaded(SalesDetailReportYearBeen yearReport) {
        // Wrapping the report in a what-1 message moves the view updates onto the Handler's
        // thread, whichever thread calls this method.
        Message message = new Message();
        message.obj = yearReport;
        message.what = 1;
        handler.sendMessage(message);
    }

    public void setSaleDateListener(ResponseCallback listener) {
        this.listener = listener;
    }

    /**
     * The keys are only stored; they take effect at the next year selection.
     */
    public void setReportKeys(String ownerId, String typeCode, String category) {
        this.ownerId = ownerId;
        this.typeCode = typeCode;
        this.category = category;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, and removing queued messages drops pending updates. A
        // callback that arrives later still posts, but the null check in handleMessage then
        // ignores it.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
