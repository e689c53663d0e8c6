/*
 * Shows a preview of a sales order and submits it. onCreate reads the order lines, customer and
 * totals from the launching intent, then asks SalesPreviewIMP for the stall header and the parsed
 * product list. Replies come back through the BillingCallback methods, which store values and post
 * a message to handler so the views are updated on the main thread. The credit option sends the
 * rebuilt order JSON to CreditActivity and waits for its result. The cash option submits the order
 * directly, creating or updating it by type, and shows a blocking dialog until onBillingByCode
 * reports the outcome.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalesBillingAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.BillingCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SalesPreviewIMP;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SalesPreviewActivity extends Activity implements BillingCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_company_name_salespreview)
    TextView tvCompanyName;
    @BindView(R.id.tv_stalls_name_salespreview)
    TextView tvStallsName;
    @BindView(R.id.tv_phone_number_salespreview)
    TextView tvPhoneNumber;
    @BindView(R.id.ltv_detailed_list_salespreview)
    CustomListView ltvDetailedListSalespreview;
    @BindView(R.id.tv_numbers_total_salespreview)
    TextView tvNumbersTotal;
    @BindView(R.id.tv_money_salespreview)
    TextView tvMoney;
    @BindView(R.id.tv_money_number_salespreview)
    TextView tvMoneyNumber;
    @BindView(R.id.tv_credit_name_salespreview)
    TextView tvCreditName;
    @BindView(R.id.tv_drawer_number_salespreview)
    TextView tvDrawerNumber;
    @BindView(R.id.tv_customer_name_salespreview)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone_salespreview)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_shezhang)
    TextView tvShezhang;
    @BindView(R.id.tv_xianshang)
    TextView tvXianshang;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;

    String dataJson;
    String customerUserId;
    String customerName;
    String mobilePhone;
    String userId;
    String loginCode;
    String groupId;
    String numbers;
    String weights;
    String moneyTotal = "\uffe50.00";
    String saleSn;

    List<SalesBillingProduct> products;
    SalesBillingAdapter adapter;
    ToastDialog loadingDialog;

    String companyName;
    String stallsName;
    String phone;

    int type;   //1 为开单   2位修改单

    SalesPreviewIMP presenter;

    /**
     * Built with the activity on the main thread, so handleMessage runs there and may touch views.
     * The callbacks post here instead of updating views themselves. arg1 selects the action: 1
     * fills the stall header, 3 refreshes the product list, and 4 finishes a submit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.arg1) {

                case 1: {
                    tvCompanyName.setText("销售单");
                    // stallsName and phone are the values onBillingByName stored just before it
                    // sent this message.
                    tvStallsName.setText("[" + stallsName + "]");
                    tvPhoneNumber.setText("联系电话：" + phone);
                }
                break;

                case 3: {
                    adapter.notifyDataSetChanged();
                }
                break;

                case 4: {
                    // The null check guards the case where no dialog was created, since only the
                    // cash option creates loadingDialog.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // 成功或失败的提示
                    if (msg.arg2 == 10000) {
                        // Only an arg2 of 10000 takes this completion path. Any other code shows
                        // the text carried in msg.obj, which is the msg passed to onBillingByCode.
                        ToastUtils.getInstance().show(SalesPreviewActivity.this, "开单完成！");

                        Intent iCredit = new Intent(); // intent 包裹
                        iCredit.setClass(SalesPreviewActivity.this, SalesDetailListActivity.class);
                        iCredit.putExtra("frome", "kaidanwancheng");
                        iCredit.putExtra("user_id", userId);
                        iCredit.putExtra("login_code", loginCode);
                        // group_id is taken from ChatGNActivity.chatUserId, not from this
                        // activity's groupId field.
                        iCredit.putExtra("group_id", ChatGNActivity.chatUserId);
                        // saleSn here is whatever onBillingByCode stored just before posting this
                        // message.
                        iCredit.putExtra("sale_sn", saleSn);
                        startActivity(iCredit); // 跳转

                        // The result is set before the activity is closed, so the screen that
                        // opened this preview receives 16020.
                        setResult(16020);

                        //关闭连带的Activity
                        AppManager.getInstance().finishActivity(SalesPreviewActivity.this);

                    } else {
                        String info = (String) msg.obj;
                        ToastUtils.getInstance().show(SalesPreviewActivity.this, info);
                    }
                }
                break;
            }
        }
    };


    /**
     * Builds the order payload by joining strings, with no JSON library involved. It writes the
     * first product's order number, then each product's toStringSend() text separated by commas.
     * For two products whose first has order number A, the result is { "order_sn":"A","products":
     * [p1,p2]}. The product texts are inserted unchanged, so each must already be a JSON object.
     */
    public String buildOrderJson() {
        String UId = "";
        // The order number comes from the first product, and stays empty when datasource holds no
        // item.
        if (adapter.datasource != null && !adapter.datasource.isEmpty()) {
            UId = adapter.datasource.get(0).getOrder_sn();
        }

        List<SalesBillingProduct> data = adapter.datasource;


        StringBuffer sb = new StringBuffer();
        sb.append("{ \"order_sn\":" + "\"" + UId + "\"" + "," + "\"products\": [");
        int dataLengths = data.size();
        for (int i = 0; i < dataLengths; i++) {
            // A comma goes before every item except the first, which leaves no trailing comma
            // before the closing bracket.
            if (i != 0) {
                sb.append(",");
            }

            SalesBillingProduct product = data.get(i);

            sb.append(product.toStringSend());
        }
        sb.append("]}");

        String json = sb.toString();
        return json.substring(0);
    }


    @Override
    public void onBillingByCode(final int code, final String msg, String saleSn) {

        this.saleSn = saleSn;

        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    // An interrupted sleep is only printed, and the message is still sent.
                    sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Message msgs = new Message();
                msgs.arg1 = 4;
                msgs.arg2 = code;
                msgs.obj = msg;
                handler.sendMessage(msgs);
            }
        }.start();
    }

    @Override
    public void onBillingByName(String companyName, String stallName, String phone) {

        // Only stores the header values here; the views are written later by handler case 1 on the
        // main thread.
        this.companyName = companyName;
        this.phone = phone;
        this.stallsName = stallName;

        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void onBillingListReady(List<SalesBillingProduct> products) {

        Log.i("SalesPreviewActivity", "getdataSaleProduct: " + products.size());
        // An empty or null list returns without touching the adapter or the view.
        if (products == null || products.size() <= 0) {
            return;
        }
        adapter.addAll(products, true);

        // The adapter's data is changed on the calling thread, but notifyDataSetChanged is left to
        // handler case 3.
        Message msg = new Message();
        msg.arg1 = 3;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 16030 serves as both the request code used for CreditActivity and the result code
        // checked here. When that result comes back, this screen passes 16020 up and closes, the
        // same as after a successful cash submit.
        if (resultCode == 16030) {
            setResult(16020);


            //关闭连带的Activity
            AppManager.getInstance().finishActivity(SalesPreviewActivity.this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_preview); //填充
        ButterKnife.bind(this);

        AppManager.getInstance().addActivity(this); //添加Activity

        // The presenter gets this activity as its BillingCallback, so its replies land in the
        // onBilling methods above.
        presenter = new SalesPreviewIMP(this);

        tvNameTitle.setText("销售单预览");

        products = new ArrayList<>();
        // The adapter has to exist before loadProducts runs, because onBillingListReady adds the
        // parsed products to it.
        adapter = new SalesBillingAdapter(this, products);
        ltvDetailedListSalespreview.setAdapter(adapter);

        //接收意图包裹
        Intent intent = this.getIntent();
        dataJson = intent.getStringExtra("data");
        customerUserId = intent.getStringExtra("customer_user_id");
        customerName = intent.getStringExtra("customer_name");
        mobilePhone = intent.getStringExtra("mobile_phone");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        numbers = intent.getStringExtra("numbers");
        weights = intent.getStringExtra("weights");
        moneyTotal = intent.getStringExtra("money_total");
        saleSn = intent.getStringExtra("sale_sn");

        Log.i("SalesPreviewActivity", "onCreate: " + saleSn);
        // The type comes from the extra named tyep and defaults to 1 when that extra is absent.
        type = intent.getIntExtra("tyep", 1);

        //请求
        presenter.fetchPreviewInfo(userId, loginCode, groupId);
        // dataJson is wrapped as {data:[...]}, so it has to hold one or more comma-separated
        // product objects without surrounding brackets.
        presenter.loadProducts("{data:" + "[" + dataJson + "]}");
        tvMoneyNumber.setText(StringUtil.formatMoney(2, moneyTotal));
        tvDrawerNumber.setText(UserSession.getInstance().getNickName());
        tvCustomerName.setText(customerName);
        tvCustomerPhone.setText(mobilePhone);

        tvMoneyNumber.setText(StringUtil.formatMoney(2, moneyTotal));
        tvMoney.setText(StringUtil.formatMoney(2, moneyTotal));

        // For example, weights 12.5 and numbers 3 display as (12.5Kg/3件).
        tvNumbersTotal.setText("(" + weights + "Kg/" + numbers + "件" + ")");

        adapter.setListener(new SalesBillingAdapter.OnTotalChangeListener() {
            @Override
            public void onTotalChanged(String total, String weights) {

                String totalOld = tvMoneyNumber.getText().toString().replace("\uffe5", "");

                total = total.replace("\uffe5", "");
            }
        });
    }


    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_shezhang, R.id.tv_xianshang, R.id.tv_xianjin})
    public void onViewClicked(View view) {

        // The intent is built up front but is used only by the credit branch.
        Intent iCredit = new Intent(); // intent 包裹

        switch (view.getId()) {

            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(SalesPreviewActivity.this);
                break;

            case R.id.tv_shezhang:
                iCredit.setClass(this, CreditActivity.class);

                // Credit sends the order JSON rebuilt from the adapter's current list, not the
                // original data extra. moneyTotal goes along unchanged, still carrying its symbol.
                iCredit.putExtra("data", buildOrderJson());
                iCredit.putExtra("customer_user_id", customerUserId);
                iCredit.putExtra("customer_name", customerName);
                iCredit.putExtra("mobile_phone", mobilePhone);
                iCredit.putExtra("user_id", userId);
                iCredit.putExtra("login_code", loginCode);
                iCredit.putExtra("money_total", moneyTotal);
                iCredit.putExtra("type", type);//请求类型  1为开单 2为改单
                iCredit.putExtra("sale_sn", saleSn);

                // Started for a result so that onActivityResult can close this screen when
                // CreditActivity returns 16030.
                startActivityForResult(iCredit, 16030); // 跳转
                break;

            case R.id.tv_xianshang:
                ToastUtils.getInstance().show(this, "等待开发");
                break;


            case R.id.tv_xianjin:
                String json = buildOrderJson();
                String money = moneyTotal.replace("\uffe5", "");

                // The user cannot dismiss the dialog. It closes only when handler receives message
                // 4.
                loadingDialog = new ToastDialog(this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在开单...");
                loadingDialog.show();


                Log.i("SalesPreviewActivity", "onViewClicked: " + json + "  " + saleSn);
                // Type 1 creates a new sale without a sale number, while type 2 updates the sale
                // identified by saleSn. Both calls pass "1" before the amount. For any other type
                // no request is sent.
                if (type == 1) {
                    presenter.createSale(userId, loginCode, customerUserId, customerName, mobilePhone, "1", money,
                            json);
                } else if (type == 2) {
                    presenter.updateSale(userId, loginCode, saleSn, customerUserId, customerName, mobilePhone, "1",
                            money, json);
                }
                break;
        }
    }


}
