/*
 * Shows one year's receiving totals and record rows, and lets the user choose another year.
 * onCreateView builds the requester and adapter and immediately loads the current year. Every
 * later choice from the picker goes through updateDate, which rewrites the headings and requests
 * data with the stored filters. Replies arrive through the callback methods and are posted to a
 * Handler, which alone updates the views, filling or blanking them. When the view is destroyed,
 * pending messages are removed before the views are unbound. Tapping a row passes its receive date
 * to the listener given to setListener.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment;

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
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter.ReceiviingDetailReportYearAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportYearBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback.YearCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.request.YearRequester;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceiviingDetailReportYearFragment extends Fragment  implements YearCallback {
    @BindView(R.id.tv_data_sales_receivingdetailreport)
    TextView tvDataSales;
    @BindView(R.id.tv_choose_data_receivingdetailreport)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_receivingdetailreport)
    TextView tvTotalAmount;
    @BindView(R.id.tv_cargo_base_receivingdetailreport)
    TextView tvCargoBase;
    @BindView(R.id.tv_receiving_variety_receivingdetailreport)
    TextView tvReceivingVariety;
    @BindView(R.id.tv_receipt_number_receivingdetailreport)
    TextView tvReceiptNumber;
    @BindView(R.id.tv_receipt_weight_number_receivingdetailreport)
    TextView tvReceiptWeightNumber;
    @BindView(R.id.tv_cargo_base)
    TextView tvSystemTypeName;
    @BindView(R.id.ltv_product_statistics_receivingdetailreport)
    CustomListView ltvProduct;
    @BindView(R.id.tv_data_sales_amount_receivingdetailreport)
    TextView tvDataSalesAmount;

    Unbinder unbinder;
    /**
     * Holds the last successful result. Each success replaces it, and the error branch leaves it
     * as it was.
     */
    ReceiviingDetailReportYearBeen report;
    ReceiviingDetailReportYearAdapter adapter;

    YearRequester presenter;
    /**
     * Only the adapter's starting list; later results reach the adapter through addAll instead.
     */
    List<ReceiviingDetailReportYearBeen.ReceiveList> receiveList;

    /**
     * Sent unchanged with each request. They must be set through setQueryArgs before onCreateView,
     * which sends the first request.
     */
    String firstFilter;
    String secondFilter;
    String thirdFilter;
    /**
     * The chosen day in "yyyy-MM-dd" form, as passed to the requester.
     */
    String selectedDate;


    Date currentDate;
    String selectedYearLabel;

    /**
     * A failed request clears the totals and rows, so no other year's data stays under the new
     * headings.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        Message message = new Message();
        message.arg1 = 2;
        handler.sendMessage(message);
    }

    @Override
    public void onSuccess(ReceiviingDetailReportYearBeen data) {
        // The callback may run on any thread. Posting to the handler moves the view updates onto
        // its looper. arg1 = 1 carries data; arg1 = 2 clears the screen.
        Message message = new Message();
        message.obj = data;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the fragment
     * and handles messages there one at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once unbind has nulled the views, any message that still arrives returns here
            // without touching them.
            if (tvTotalAmount == null) {
                return;
            }
            switch (msg.arg1) {
                case 1:
                    report = (ReceiviingDetailReportYearBeen) msg.obj;
                    // Values are shown with a unit appended, so a receive_number of 40 reads
                    // "40件". receive_weight fills both the total field and the weight field.
                    tvTotalAmount.setText(report.getReceive_weight() + "Kg");
                    tvCargoBase.setText(report.getBase_number() + "个");
                    tvReceivingVariety.setText(report.getConsign_product_number() + "个");
                    tvReceiptNumber.setText(report.getReceive_number() + "件");
                    tvReceiptWeightNumber.setText(report.getReceive_weight() + "Kg");
                    // A null list skips the adapter, so the rows from the previous result remain
                    // visible.
                    if (report.getReceive_list() != null) {
                        adapter.addAll(report.getReceive_list(), true);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    tvTotalAmount.setText("");
                    tvCargoBase.setText("");
                    tvReceivingVariety.setText("");
                    tvReceiptNumber.setText("");
                    tvReceiptWeightNumber.setText("");
                    // Passing an empty list removes rows from an earlier year instead of leaving
                    // them under the new headings.
                    adapter.addAll(new ArrayList<ReceiviingDetailReportYearBeen.ReceiveList>(), true);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        Calendar today = Calendar.getInstance();
        // This local hides the field of the same name and is set to now, so the picker always
        // starts on today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(2017, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        // With zero-based months, 11 means December, so the picker reaches the end of the current
        // year. Only the date parts are set, so both bounds carry the current time of day.
        maxDate.set(today.get(Calendar.YEAR), 11, 31);
        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                updateDate(date);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    /**
     * Every date change, from the picker or the first view creation, passes through here. The
     * headings use the "yyyy年" pattern, so they show the year, and the request sends the
     * full "yyyy-MM-dd" day.
     */
    private void updateDate(Date date) {
        currentDate = date;
        selectedYearLabel = new SimpleDateFormat("yyyy年").format(date);
        tvDataSales.setText(selectedYearLabel + "收货信息汇总");
        tvDataSalesAmount.setText(selectedYearLabel + "收货记录明细");
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        presenter.request(firstFilter, secondFilter, thirdFilter, selectedDate);
    }

    ResponseCallback listener;

    /**
     * Needed before the first row tap, because the click handler calls it without checking for
     * null.
     */
    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }


    /**
     * Stores the filters only. Calling it after the view exists affects the next date change, not
     * the load already sent.
     */
    public void setQueryArgs(String firstFilter, String secondFilter, String thirdFilter) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receiviing_detail_report_year, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvChooseData.setText("选择年份");
        // Copies a static field of TransparentSalesFragment once, so later changes to it are not
        // shown.
        tvSystemTypeName.setText(TransparentSalesFragment.saleSystemName);
        presenter = new YearRequester(this);
        receiveList = new ArrayList<>();
        adapter = new ReceiviingDetailReportYearAdapter(getContext(), receiveList);
        ltvProduct.setAdapter(adapter);
        // Seeding with the current moment means the screen first requests the current year.
        currentDate = Calendar.getInstance().getTime();
        updateDate(currentDate);
        ltvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the adapter's datasource, which holds the rows shown, rather than the
                // receiveList passed at construction.
                String date = adapter.datasource.get(position).getReceive_date();
                listener.onResult(date);
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing queued messages before unbinding discards replies already posted. Any reply
        // posted afterwards is still stopped by the null check in handleMessage.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Reached through the generated binding's debounced click listener on the date chooser.
     */
    @OnClick(R.id.tv_choose_data_receivingdetailreport)
    public void onViewClicked() {
        showDatePicker();
    }
}
