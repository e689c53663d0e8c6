/*
 * Screen for settling one order: it loads the order through SettlementOrderPresenter and shows its
 * totals and product list. It lets the user enter fees whose meaning depends on the selected sale
 * type. Presenter results arrive via the OrderListener callbacks and are posted to a Handler, so
 * the views update on the thread that built the activity. Every fee field has a watcher that
 * stores the parsed value and calls updateTotals, which subtracts the relevant fees from the
 * order's total money. The settle button packs the fees into a new SettlementOrderBeen and opens
 * ClearingBillActivity for a result, passing back a code chosen from the "frome" extra.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter.SettlementOrderAdapter;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.OrderListener;
import com.nordelio.zhentian.activity.transparentsales.Settlement.presenter.SettlementOrderPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SettlementOrderActivity extends Activity implements OrderListener {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.radio_daimai)
    RadioButton radioDaiMai;
    @BindView(R.id.radio_ziying)
    RadioButton radioZiying;
    @BindView(R.id.rel_as)
    RelativeLayout relAs;
    @BindView(R.id.lin_as)
    LinearLayout linAs;
    @BindView(R.id.tv_data_product_statistics)
    TextView tvDataProductStatistics;
    @BindView(R.id.tv_money_total_product)
    TextView tvMoneyTotalProduct;
    @BindView(R.id.tv_number_total_product)
    TextView tvNumberTotalProduct;
    @BindView(R.id.tv_weight_total_product)
    TextView tvWeightTotalProduct;
    @BindView(R.id.ed_daidianfei)
    EditText edDaidianfei;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_fee_total_settl)
    TextView tvFeeTotalSettl;
    @BindView(R.id.tv_fee_fangshi)
    TextView tvFeeFangshi;
    @BindView(R.id.bt_preview_salesdeltaillist)
    Button btPreviewSalesdeltaillist;
    @BindView(R.id.bt_sales_salesdeltaillist)
    Button btSalesSalesdeltaillist;
    @BindView(R.id.ltv_product_settlement_gn)
    CustomListView ltvProduct;
    @BindView(R.id.layout_daimai)
    View layoutDaimai;
    @BindView(R.id.layout_jinchang)
    View layoutJinchang;
    @BindView(R.id.layout_zhuangxie)
    View layoutZhuangxie;
    @BindView(R.id.ed_jinchang)
    EditText edJinchang;
    @BindView(R.id.ed_zhuangxie)
    EditText edZhuangxie;
    @BindView(R.id.tv_sales_type)
    TextView tvSalesType;
    @BindView(R.id.ed_other)
    EditText edOter;
    @BindView(R.id.ed_daimai)
    EditText edDaimai;
    @BindView(R.id.rl_luru_fee)
    RelativeLayout rlLuruFee;
    @BindView(R.id.lin_bs)
    LinearLayout linBs;
    @BindView(R.id.lin_bt)
    LinearLayout linBt;

/**
 * Name of the launching screen, read from the "frome" extra; onActivityResult picks the result
 * code from it.
 */
String from;
  String userId;
    String loginCode;
    String orderSn;

    /**
     * Backing list handed to the adapter in onCreate; loaded products reach the adapter through
     * addAll rather than through this field.
     */
    List<SettlementOrderBeen.Products>  products;

    SettlementOrderAdapter adapter;
    SettlementOrderPresenter presenter;

    /**
     * Order total as received from the presenter; updateTotals parses it again on every fee
     * change.
     */
    String totalMoney;


    /**
     * Created when the activity is constructed, so messages are handled on that thread's looper;
     * only arg1 == 1, an order load, is handled.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    SettlementOrderBeen order = (SettlementOrderBeen) msg.obj;
                    // A null order leaves the screen showing whatever it had before.
                    if (order == null) return;

                    tvNumberTotalProduct.setText(order.getTotal_number());
                    tvWeightTotalProduct.setText(order.getTotal_weight());
                    tvMoneyTotalProduct.setText(order.getTotal_money());

                    totalMoney = order.getTotal_money();
                    tvFeeTotalSettl.setText("￥"+totalMoney);
                    // The fee part starts as a literal "0" until a fee watcher calls updateTotals
                    // and rewrites this text.
                    tvFeeFangshi.setText("("+totalMoney+"-"+"0)");

                    totalMoneyValue = Double.valueOf(totalMoney);

                    if (order.getProducts() != null){

                        // The second argument is passed as true; its effect lies in the adapter,
                        // and the list is redrawn only through the explicit notify that follows.
                        adapter.addAll(order.getProducts(),true);
                        adapter.notifyDataSetChanged();
                    }

                    break;

            }
        }
    };


    @Override
    public void onOrderLoaded(SettlementOrderBeen order) {

        // Wraps the order in a message rather than touching views here, because the presenter may
        // call back off the UI thread.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = order;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailure(int status, String msg) {
        // Only status 10019 is acted on: it shows a no-permission toast and closes the screen;
        // every other failure status is ignored.
        if(status  == 10019){
            ToastUtils.getInstance().show(this,"您没有该权限！");
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code, not the request code; 16072 is also the request code used when
        // ClearingBillActivity is started.
        if(resultCode == 16072){
            // The code passed back depends on the "frome" extra: one value each for
            // SelectedVarietiesActivity and SettlementActivity, and 1008 for any other sender.
            switch (from){
                case "SelectedVarietiesActivity":
                    setResult(16090);
                    break;
                case "SettlementActivity":
                    setResult(16070);
                    break;
                default:
                    setResult(1008);
                    break;
            }
            finish();
        }


    }

    double totalMoneyValue;

    /**
     * Each fee holds the last value parsed from its input field and is reset to 0 by
     * applyPaymentMode.
     */
    double sellServiceFee = 0;//代卖费
    double admissionFee = 0;//进场费
    double unloadingFee = 0;//装卸费
    double otherFee = 0;//其他费用
    private double freightFee = 0;
    /**
     * Sum of the fees that count for the current sale type, as computed by updateTotals and sent
     * as total_fee in the order.
     */
    private double totalFee = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_order);
        ButterKnife.bind(this);


        AppManager.getInstance().addActivity(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        // The key is spelled "frome", and the same spelling is used when this screen starts
        // ClearingBillActivity.
        from = intent.getStringExtra("frome");

        tvNameTitle.setText("结算");

        products = new ArrayList<>();
        adapter = new SettlementOrderAdapter(this,products);

        ltvProduct.setAdapter(adapter);

        presenter = new SettlementOrderPresenter(this);

        layoutDaimai.setVisibility(View.GONE);

        // The ziying type is the default: only the daimai layout is hidden above, which matches
        // applyPaymentMode(true) without clearing the fields.
        radioZiying.setChecked(true);

        // The load is asynchronous; its result arrives in onOrderLoaded or onFailure.
        presenter.loadSettlementOrder(userId, loginCode, orderSn);

        //对输入的数字处理 代打运费的输入框
        edDaidianfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke reparses the whole field and recomputes the totals, so totals
                // always track the current text.
                freightFee = StringUtil.toDouble(s.toString());
                updateTotals();
            }
        });


        // EmptyTextWatcher spares these anonymous watchers from stubbing the two callbacks they do
        // not use.
        edDaimai.addTextChangedListener(new EmptyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                sellServiceFee = StringUtil.toDouble(s.toString());
                updateTotals();
            }
        });

        //对输入的数字处理 进场费
        edJinchang.addTextChangedListener(new EmptyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                admissionFee = StringUtil.toDouble(s.toString());
                updateTotals();

            }
        });

        //装卸费
        edZhuangxie.addTextChangedListener(new EmptyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                unloadingFee = StringUtil.toDouble(s.toString());
                updateTotals();

            }
        });


        //对输入的数字处理 其他费用
        edOter.addTextChangedListener(new EmptyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                otherFee = StringUtil.toDouble(s.toString());
                updateTotals();
            }
        });
    }


    // The fees that count depend on the selected sale type
    final void updateTotals() {
        double freight = 0;
        double unload = 0;
        if(radioZiying.isChecked()){
            freight = freightFee + admissionFee;
            unload = unloadingFee;
        }else{
            freight = sellServiceFee;
            unload = freightFee;
        }
        totalFee = freight + unload + otherFee;

        // The total is reparsed from the stored string rather than taken from totalMoneyValue.
        double total = StringUtil.toDouble(totalMoney);
        tvFeeTotalSettl.setText(StringUtil.formatMoney(2,total - totalFee));
        tvFeeFangshi.setText(StringUtil.formatMoney(2,total) + "-" + StringUtil.formatMoney(2,totalFee));
        tvTotal.setText(StringUtil.formatMoney(2,totalFee) + "元");
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.radio_daimai,
            R.id.radio_ziying, R.id. bt_preview_salesdeltaillist, R.id.bt_sales_salesdeltaillist})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:

                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.radio_daimai:
                applyPaymentMode(false);
                break;
            case R.id.radio_ziying:

                applyPaymentMode(true);
                break;

            case R.id.bt_sales_salesdeltaillist:

                // A new order object carries only the fee fields and the sale type, "1" for ziying
                // and "2" otherwise, not the loaded products.
                SettlementOrderBeen order = new SettlementOrderBeen();
                order.setFreight_fee(freightFee + "");
                order.setAdmission_fee(admissionFee + "");
                order.setUnloading_fee(unloadingFee + "");
                order.setOther_fee(otherFee + "");
                order.setSell_service_fee(sellServiceFee + "");
                order.setTotal_fee(totalFee + "");
                order.setSale_type(radioZiying.isChecked() ? "1" : "2");
                intent.putExtra("data",order);


                // Sent as total_fee, this value is parsed straight from the freight input, not
                // taken from totalFee. It stays 0 when the text is empty or not a number.
                double totalFeeValue = 0;
                String fee = edDaidianfei.getText().toString();//代垫费
                try {
                    totalFeeValue = Double.valueOf(fee);
                }catch (Exception e){

                }
                intent.setClass(this, ClearingBillActivity.class);
                intent.putExtra("frome", "SettlementOrderActivity");
                intent.putExtra("total_fee", totalFeeValue + "");
                intent.putExtra("order_sn",orderSn);
                intent.putExtra("login_code",loginCode);
                intent.putExtra("user_id",userId);
                // Started for a result so onActivityResult can close this screen with a result
                // code once settlement finishes.
                startActivityForResult(intent,16072);
                break;


            // The preview button only closes the screen.
            case R.id.bt_preview_salesdeltaillist:

                AppManager.getInstance().finishActivity(this);
                break;

        }
    }

    /**
     * Switching the sale type discards every entered fee so values from one mode never count in
     * the other. Clearing each field fires its watcher, which reparses the empty text and calls
     * updateTotals once per field. The final "0元" is set afterwards so tvTotal ends at zero
     * whatever those calls wrote.
     */
    private void applyPaymentMode(boolean isZiying) {
        freightFee = 0;
        sellServiceFee = 0;//代卖费
        unloadingFee = 0;//装卸费
        admissionFee = 0;//进场费
        otherFee = 0;//其他费用
        totalFee = 0;

        edDaidianfei.setText("");
        edDaimai.setText("");
        edJinchang.setText("");
        edZhuangxie.setText("");
        edOter.setText("");
        tvTotal.setText("0元");

        // ziying shows the jinchang and zhuangxie fee rows; the other type shows only the daimai
        // row. The freight and other fields stay visible in both modes.
        if(isZiying) {
            layoutJinchang.setVisibility(View.VISIBLE);
            layoutZhuangxie.setVisibility(View.VISIBLE);
            layoutDaimai.setVisibility(View.GONE);
        }else{
            layoutJinchang.setVisibility(View.GONE);
            layoutZhuangxie.setVisibility(View.GONE);
            layoutDaimai.setVisibility(View.VISIBLE);
        }
    }


    /**
     * No-op TextWatcher for the fee fields to extend, overriding only afterTextChanged.
     */
    class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
