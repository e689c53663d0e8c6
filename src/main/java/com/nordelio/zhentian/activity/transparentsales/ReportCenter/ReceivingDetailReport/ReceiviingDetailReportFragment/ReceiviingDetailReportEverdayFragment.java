/*
 * Shows one day's receiving summary for a chosen date: totals in text views, a row list, and a pie
 * chart of weights by base. applyDate formats the date for the headings and asks EverdayRequester
 * for data. The requester answers through onSuccess or onError, and both post to the Handler,
 * which fills the labels, rows and pie or zeroes them. The host must call setQueryParams before
 * the view is created, because onCreateView already sends today's request. The host can load
 * another day with setDateFromString.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment;

import android.content.Intent;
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

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.DifferReceiverActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Adapter.ReceiviingDetailReportEverdayAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportEverdayBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback.EverdayCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.request.EverdayRequester;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePicker;
import com.nordelio.zhentian.myutils.PieChartHelper;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 收货明细记录查询表
 */
public class ReceiviingDetailReportEverdayFragment extends Fragment implements EverdayCallback {

    @BindView(R.id.pcv_statistical_chart_receivingdetailreport)
    PieChart mChart;
    Unbinder unbinder;
    /**
     * Set by setQueryParams. The values go out with every request, and the first two also go into
     * the detail Intent.
     */
    String userId, loginCode,orgId;
    EverdayRequester presenter;
    @BindView(R.id.tv_choose_data_receivingdetailreport)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_receivingdetailreport)
    TextView tvTotalAmount;
    @BindView(R.id.tv_cargo_base)
    TextView tvSystemTypeName;
    @BindView(R.id.tv_cargo_base_receivingdetailreport)
    TextView tvCargoBase;
    @BindView(R.id.tv_receiving_variety_receivingdetailreport)
    TextView tvReceivingVariety;
    @BindView(R.id.tv_receipt_number_receivingdetailreport)
    TextView tvReceiptNumber;
    @BindView(R.id.tv_receipt_weight_number_receivingdetailreport)
    TextView tvReceiptWeightNumber;
    @BindView(R.id.tv_data_sales_receivingdetailreport)
    TextView tvDataSales;
    @BindView(R.id.tv_system_name)
    TextView tvSystemTypeName1;
    @BindView(R.id.ltv_product_statistics_receivingdetailreport)
    CustomListView ltvProduct;
    @BindView(R.id.tv_data_sales_amount_receivingdetailreport)
    TextView tvDataSalesAmount;
    /**
     * selectedDate is the day last applied. displayDate and dateParam are its heading form and
     * request form.
     */
    Date selectedDate;
    String displayDate;
    ReceiviingDetailReportEverdayAdapter adapter;
    String dateParam;
    ReceiviingDetailReportEverdayBeen report;
    /**
     * The list handed to the adapter in onCreateView. The pie loop reads its size and base names
     * after adapter.addAll.
     */
    List<ReceiviingDetailReportEverdayBeen.ReceiveList> receiveList;
    /**
     * Parallel lists for the pie chart: index i of each describes one slice.
     */
    List<String> baseNames = new ArrayList<>();
    List<Float> weights = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receiviing_detail_report_everday, container, false);
        unbinder = ButterKnife.bind(this, view);
        PieChartHelper.getInstance().setupChart(mChart);
        tvChooseData.setText("选择日期");
        // Both labels take the sale-system name from a static field of TransparentSalesFragment,
        // read once when the view is built.
        tvSystemTypeName.setText(TransparentSalesFragment.saleSystemName);
        tvSystemTypeName1.setText(TransparentSalesFragment.saleSystemName + "名称");
        // The requester receives this fragment as its EverdayCallback, so its results arrive at
        // onSuccess or onError.
        presenter = new EverdayRequester(this);
        receiveList = new ArrayList<>();
        adapter = new ReceiviingDetailReportEverdayAdapter(getContext(), receiveList);
        ltvProduct.setAdapter(adapter);
        // Today is applied at once, so the first request carries whatever ids setQueryParams
        // stored.
        selectedDate = Calendar.getInstance().getTime();
        applyDate(selectedDate);
        ltvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's order_sn opens DifferReceiverActivity, with this fragment's
                // name under the extra "frome" and the user's ids alongside it.
                String order_sn = adapter.datasource.get(position).getOrder_sn();
                Intent intent = new Intent();
                intent.setClass(getContext(), DifferReceiverActivity.class);
                intent.putExtra("frome", "ReceiviingDetailReportEverdayFragment");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("order_sn", order_sn);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * A no-argument Handler runs on the thread that built the fragment. Data from the requester is
     * applied to the views there. what 1 means data loaded; what 2 means reset after an error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message can arrive after the view is torn down, when unbind has nulled the bound
            // views. Returning here keeps them from being used.
            if (getView() == null)
                return;
            switch (msg.what) {
                case 1:
                    report = (ReceiviingDetailReportEverdayBeen) msg.obj;
                    // A null report leaves the previous screen as it was.
                    if (report == null)
                        return;
                    // Total amount and receipt weight both show receive_weight.
                    tvTotalAmount.setText(report.getReceive_weight() + "Kg");
                    tvCargoBase.setText(report.getBase_number() + "个");
                    tvReceivingVariety.setText(report.getConsign_product_number() + "个");
                    tvReceiptNumber.setText(report.getReceive_number() + "件");
                    tvReceiptWeightNumber.setText(report.getReceive_weight() + "Kg");
                    // When receive_list is null, only the labels change, and the list and pie keep
                    // their earlier contents.
                    if (report.getReceive_list() != null) {
                        // 刷新列表数据
                        adapter.addAll(report.getReceive_list(), true);
                        adapter.notifyDataSetChanged();
                        float summary = 0;
                        weights.clear();
                        baseNames.clear();
                        // The first five rows get their own slices, and the sixth pass adds "其他",
                        // so there are at most six slices, "其他" being the total less the first five:
                        // with six rows of 10 and a total of 100, "其他" is 100 - 50 = 50.
                        for (int i = 0; i < receiveList.size(); i++) {
                            // Weights come from the report's list and names from receiveList, so
                            // both are read by the same index. Float.valueOf expects each weight
                            // as a numeric string.
                            float f = Float.valueOf(report.getReceive_list().get(i).getWeight());
                            if(i<=4){
                                summary += f;
                                weights.add(f);
                                String baseName = receiveList.get(i).getBase_name();
                                baseNames.add(baseName);
                            }else if (i == 5) {
                                if (report != null) {
                                    try {
                                        // receive_weight is parsed as a double. For rows of 40,
                                        // 30, 10, 5, 5 and 8 with a total of 100, 其他 is 100 - 90 =
                                        // 10. If parsing throws, the sixth slice is left out and
                                        // only five slices remain.
                                        float other = (float) (Double.valueOf(report.getReceive_weight()) - summary);
                                        weights.add(other);
                                        baseNames.add("其他");
                                    } catch (Exception e) {}
                                }
                            } else {
                                // Rows from the seventh onward add nothing, since 其他 already
                                // covers them.
                                break;
                            }
                        }

                        // With no rows, a single slice of 1 named 无 fills the chart, so the chart
                        // always has at least one slice.
                        if (weights.size() == 0) {
                            weights.add(1f);
                            baseNames.add("无");
                        }
                        PieChartHelper.getInstance().setPieData(weights, baseNames, mChart);
                    }
                    break;
                case 2:
                    tvTotalAmount.setText("0Kg");
                    tvCargoBase.setText("0个");
                    tvReceivingVariety.setText("0个");
                    tvReceiptNumber.setText("0件");
                    tvReceiptWeightNumber.setText("0Kg");
                    weights.clear();
                    baseNames.clear();
                    // The lists were just cleared, so this check always passes and the 无
                    // placeholder is always drawn on error.
                    if (weights.size() == 0) {
                        weights.add(1f);
                        baseNames.add("无");
                    }
                    PieChartHelper.getInstance().setPieData(weights, baseNames, mChart);
                    adapter.datasource.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.tv_choose_data_receivingdetailreport)
    public void onViewClicked() {
        // 打开时间选择器
        showDatePicker();
    }

    private void showDatePicker() {
        // This local Calendar shadows the field and holds the current time, so the picker opens on
        // today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January and 11 in the end date is December. The end
        // is the last day of the current year.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentDate.get(Calendar.YEAR), 11, 31);

        // The picker shows year, month and day only, with empty labels, not as a dialog. A chosen
        // date goes straight to applyDate.
        TimePicker pvTime = new TimePicker.Builder(getContext(), new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                applyDate(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDialog(false)
                .setDividerColor(Color.DKGRAY)
                .setBgColor(getResources().getColor(R.color.whites))
                .setTextSize(21)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime.show();
    }

    /**
     * 显示所选日期的标题，并请求该日期的收货数据
     */
    private void applyDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        // The heading form and the request form come from the same Date, so they always name the
        // same day.
        displayDate = new SimpleDateFormat("yyyy年MM月dd日").format(selectedDate);
        tvDataSales.setText(displayDate + "收货信息汇总");
        tvDataSalesAmount.setText(displayDate + "收货记录明细");

        // The server receives yyyy-MM-dd, the same pattern setDateFromString parses.
        dateParam = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
        // Every call sends a new request, even for the same date. The result comes back through
        // onSuccess or onError.
        presenter.request(userId, loginCode,orgId, dateParam);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending results are dropped before unbinding, so none of them reaches views that are
        // being torn down.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onError(int code, String msg) {
        // Any error clears the screen, so no other day's data stays under the new headings.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(ReceiviingDetailReportEverdayBeen obj) {
        // The bean travels in msg.obj, so the handler, not the requester's calling thread, touches
        // the views.
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void setDateFromString(String str) {
        // The string is expected in the yyyy-MM-dd form that applyDate also sends. The parsed day
        // is then applied as if it had been picked.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        applyDate(date);
    }

    /**
     * Only stores the ids and sends nothing. It must run before the view is created for the first
     * request to carry them.
     */
    public void setQueryParams(String user_id, String login_code,String org_id) {
        this.userId = user_id;
        this.loginCode = login_code;
        this.orgId=org_id;
    }
}
