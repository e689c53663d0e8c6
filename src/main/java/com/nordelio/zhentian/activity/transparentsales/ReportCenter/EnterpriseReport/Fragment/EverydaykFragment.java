/*
 * Shows one day's sales report for a shop. A date picker chooses the day, which is formatted as
 * text and passed to EverydayRequest with the shop, staff and channel ids, and the report comes
 * back through onEverydayLoaded. That callback posts the report to a Handler, whose handleMessage
 * fills the product list adapter and the summary text views. setIds must run before onCreateView,
 * because onCreateView binds the views, builds the presenter and adapter, and at once requests the
 * report for the fragment's construction day. selectedDate is shared between the request paths and
 * the handler, which uses it in the section titles.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter.EverydaykAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.EverydaykBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.presenter.EverydayRequest;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view.EverydayCallback;
import com.nordelio.zhentian.libs.bigkoo.pickerview.TimePickerView;
import com.nordelio.zhentian.myview.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//每日统计
public class EverydaykFragment extends Fragment implements EverydayCallback{

    @BindView(R.id.tv_choose_data)
    TextView tvChooseData;
    @BindView(R.id.tv_total_amount_everday)
    TextView tvTotalAmountEverday;
    @BindView(R.id.tv_cargo_base_number)
    TextView tvCargoBaseNumber;
    @BindView(R.id.tv_cargo_base)
    TextView tvCargoBase;
    @BindView(R.id.tv_sold_number)
    TextView tvSoldNumber;
    @BindView(R.id.tv_stock_number)
    TextView tvStockNumber;
    @BindView(R.id.tv_sales_singular_number)
    TextView tvSalesSingularNumber;
    @BindView(R.id.tv_sold_weigth_number)
    TextView tvSoldWeigthNumber;
    @BindView(R.id.tv_stock_weight_number)
    TextView tvStockWeightNumber;
    @BindView(R.id.tv_amount_paid_money)
    TextView tvAmountPaidMoney;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_credit_amount_money)
    TextView tvCreditAmountMoney;
    @BindView(R.id.tv_cash_moneynumber)
    TextView tvCashMoneynumber;
    @BindView(R.id.tv_credit_moneynumber)
    TextView tvCreditMoneynumber;
    @BindView(R.id.tv_online_moneynumber)
    TextView tvOnlineMoneynumber;
    @BindView(R.id.ltv_product_statistics_enterprise_report_everday)
    CustomListView ltvProduct;
    @BindView(R.id.tv_data_sales_information)
    TextView tvDataSalesInformation;
    @BindView(R.id.tv_data_product_statistics)
    TextView tvDataProductStatistics;
    @BindView(R.id.tv_data_sales_amount)
    TextView tvDataSalesAmount;


    List<EverydaykBeen.Products> products;
    EverydaykAdapter adapter;
    Unbinder unbinder;
    EverydayRequest presenter;
    /**
     * The three ids are passed unchanged to every report request and are set only by setIds;
     * selectedDate holds the yyyy-MM-dd text last requested and is reused for the section titles.
     */
    String shopId,staffId,channelId,selectedDate;
    /**
     * Captured once in the constructor, so each recreated view fetches that same day rather than
     * the current one.
     */
    Date today;
    public EverydaykFragment() {
        today=Calendar.getInstance().getTime();
    }


    @OnClick({R.id.tv_choose_data})
    public void onViewClicked() {
        showDatePicker();
    }

    private void showDatePicker(){
        Calendar calendar=Calendar.getInstance();
        Calendar currentDate=Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the selectable range; set(year, month, day) leaves the time-of-day
        // fields at the current time.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 11 with day 31 is the last day of the current
        // year, the upper bound of the picker range.
        endDate.set(calendar.get(Calendar.YEAR), 11, 31);
        // The listener hands the chosen Date to onDatePicked, which starts a new fetch; only the
        // first three of the six column flags are on, and all six labels are empty.
        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                onDatePicked(date);
            }
        })
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)

                .setDividerColor(Color.DKGRAY)
                .setBgColor(getResources().getColor(R.color.whites))
                .setContentSize(21)
                .setDate(currentDate)

                .setRangDate(startDate,endDate)
                .setDecorView((ViewGroup)null)
                .build()
                .show();
    }

    /**
     * Formats with zero padding in the default locale, e.g. month three becomes 03, and stores the
     * text in selectedDate before fetching so the titles written by the handler carry the
     * requested day.
     */
    private void onDatePicked(Date date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String formatString=format.format(date);
        selectedDate=formatString;
        presenter.fetchEverydayReport(shopId,staffId,channelId,formatString);

    }

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so reports posted
     * from onEverydayLoaded are handled there, not on whichever thread the presenter calls back
     * on.
     */
    Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of 1 marks a loaded report; any other message is ignored.
            if(msg.arg1==1){
                EverydaykBeen storage= (EverydaykBeen) msg.obj;
                // A null report is dropped, and so is a reply arriving after onDestroyView, when
                // unbind has already nulled the bound views.
                if(storage==null||tvTotalAmountEverday==null)return;
                // When the report carries no products, the list keeps its previous rows.
                if(storage.getProducts()!=null){
                   adapter.addAll(storage.getProducts(),true);
                   adapter.notifyDataSetChanged();
                }
                // Each value is joined to its unit by string concatenation, so a null field shows
                // as the text null.
                tvTotalAmountEverday.setText("￥"+storage.getSale_money()+"元");
                tvCargoBaseNumber.setText(storage.getBase_number()+"个");
                tvSoldNumber.setText(storage.getSale_number()+"件");
                tvStockNumber.setText(storage.getStock_number()+"件");
                tvSalesSingularNumber.setText(storage.getSale_order_num()+"件");
                tvSoldWeigthNumber.setText(storage.getSale_weight()+"Kg");
                tvStockWeightNumber.setText(storage.getStock_weight()+"Kg");
                tvAmountPaidMoney.setText(storage.getHave_pay()+"元");
                // Cash and credit are each written to two views.
                tvCashMoney.setText(storage.getCash()+"元");
                tvCreditAmountMoney.setText(storage.getCredit()+"元");
                tvCashMoneynumber.setText(storage.getCash()+"元");
                tvCreditMoneynumber.setText(storage.getCredit()+"元");
                // Titles are prefixed with selectedDate, the last date requested.
                tvDataSalesInformation.setText(selectedDate+"销售信息");
                tvDataProductStatistics.setText(selectedDate+"产品统计");
                tvDataSalesAmount.setText(selectedDate+"销售金额");
            }

        }
    };

    /**
     * Wraps the report in a Message tagged with arg1 1 and posts it, so the views are touched only
     * inside handleMessage.
     */
    @Override
    public void onEverydayLoaded(EverydaykBeen been) {
        Message message=new Message();
        message.obj=been;
        message.arg1=1;
        handler.sendMessage(message);
    }

    /**
     * Needs presenter, which exists only after onCreateView; called earlier, presenter is still
     * null.
     */
    public void setSelectedDate(String date){
        selectedDate=date;
        presenter.fetchEverydayReport(shopId,staffId,channelId,date);
    }

    /**
     * Only stores the ids; they take effect on the next fetch, so they must be set before
     * onCreateView for the first request to use them.
     */
    public void setIds(String shopId,String staffId,String channelId){
        this.shopId=shopId;
        this.staffId=staffId;
        this.channelId=channelId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_everydayk, container, false);
        // Binding comes first so the fields hold views; the presenter and adapter must exist
        // before onDatePicked starts the first fetch, whose reply uses both.
        unbinder=ButterKnife.bind(this,view);
        presenter=new EverydayRequest(this);
        products=new ArrayList<EverydaykBeen.Products>();
        adapter=new EverydaykAdapter(getContext(),products);
        ltvProduct.setAdapter(adapter);
        tvChooseData.setText("选择日期");
        onDatePicked(today);
        // The label comes from a static field of TransparentSalesFragment, read once per view
        // creation.
        tvCargoBase.setText(TransparentSalesFragment.saleSystemName);
        return view;
    }


    /**
     * unbind nulls every bound view, which is what the handler's null check on
     * tvTotalAmountEverday relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
