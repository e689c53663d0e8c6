/*
 * Screen for opening a sale on credit: it shows the total and the typed received amount, and shows
 * the remainder as credit while the user types. Sale data and customer details arrive as intent
 * extras. The confirm button shows a loading dialog and asks SaleSubmitIMP to create or update the
 * sale, depending on the type extra. The presenter answers through onSaleSelected, which waits on
 * a worker thread and then posts to handler. handler closes the dialog and either opens the sales
 * detail list or toasts the returned message.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleItemCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SaleSubmitIMP;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditActivity extends Activity implements SaleItemCallback {
    @BindView(R.id.tv_total_amount_credit)
    TextView tvTotalAmountCredit;
    @BindView(R.id.ed_amount_received_credit)
    EditText edAmount;
    @BindView(R.id.tv_creditamount_credit)
    TextView tvCreditamountCredit;
    @BindView(R.id.bt_sure_credit)
    Button btSureCredit;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Intent extras read in onCreate; saleSn starts as the edited sale's number and is replaced by
     * the number reported to onSaleSelected.
     */
    String saleData;
    String customerUserId;
    String customerName;
    String mobilePhone;
    String userId;
    String loginCode;
    String moneyTotal;
    int saleType;
    String saleSn;
    /**
     * Holds the last trimmed text of the amount field, set on every edit whether or not it matches
     * the amount pattern; null until the field first changes.
     */
    String receivedAmount;
    SaleSubmitIMP presenter;
    ToastDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("赊账");

        presenter = new SaleSubmitIMP(this);
        Intent intent = getIntent();
        saleData = intent.getStringExtra("data");
        customerUserId = intent.getStringExtra("customer_user_id");
        customerName = intent.getStringExtra("customer_name");
        mobilePhone = intent.getStringExtra("mobile_phone");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        moneyTotal = intent.getStringExtra("money_total");
        // Defaults to 1 when the extra is absent, and the confirm handler treats 1 as a new sale.
        saleType = intent.getIntExtra("type", 1);//区分是新建销售单还是编辑销售单
        saleSn = intent.getStringExtra("sale_sn");//原销售单

        edAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        // The watcher strips any ￥ from moneyTotal before parsing; beyond that it must parse as a
        // double, or Double.valueOf throws.
        tvTotalAmountCredit.setText(StringUtil.formatMoney(2, moneyTotal));
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                receivedAmount = edAmount.getText().toString().trim();
                // Matches a positive integer without a leading zero, or a decimal with digits on
                // both sides. 50 and 0.5 match; 0, 05, 12. and empty text do not, and they leave
                // the credit label as it was.
                Pattern pattern = Pattern.compile("^([1-9]\\d*|\\d+\\.\\d+)$");
                Matcher matcher = pattern.matcher(receivedAmount);
                if (matcher.matches()) {
                    // Example: moneyTotal ￥100 and input 30 give 70. An input above the total
                    // gives a negative credit amount.
                    double creditAmount = Double.valueOf(moneyTotal.replace("￥", "")) - Double.valueOf(receivedAmount);
                    tvCreditamountCredit.setText("￥" + StringUtil.formatMoney(2, creditAmount));
                }
            }
        });
    }

    @OnClick({R.id.bt_sure_credit, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_sure_credit:
                // A new dialog is built on each tap; the handler dismisses whichever one this
                // field references last.
                loadingDialog = new ToastDialog(this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在开单...");
                loadingDialog.show();

                if (saleType == 1) {  //一条新的销售单
                    // Create and update both pass the same literal "2" and the receivedAmount as
                    // last typed.
                    presenter.createSale(userId, loginCode, customerUserId, customerName, mobilePhone,
                            "2", receivedAmount, saleData);
                } else {//更新订单
                    presenter.updateSale(userId, loginCode, saleSn, customerUserId, customerName, mobilePhone,
                            "2", receivedAmount, saleData);
                }
                break;
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    /**
     * Built without a looper argument, so it binds to the thread that constructs the activity, and
     * handleMessage runs there rather than on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Only code 10000 moves on to the detail list; any other code keeps this
                    // screen and toasts msg.obj.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(CreditActivity.this, "开单完成！");
                        Intent intent = new Intent();
                        intent.setClass(CreditActivity.this, SalesDetailListActivity.class);
                        intent.putExtra("frome", "kaidanwancheng");
                        intent.putExtra("user_id", userId);
                        intent.putExtra("login_code", loginCode);
                        intent.putExtra("group_id", ChatGNActivity.chatUserId);
                        // This is the saleSn stored by onSaleSelected before posting, so a newly
                        // created sale's number is forwarded.
                        intent.putExtra("sale_sn", saleSn);
                        startActivity(intent);
                        // The result is set before AppManager closes the screen, so the calling
                        // activity receives it.
                        setResult(16030);
                        AppManager.getInstance().finishActivity(CreditActivity.this);
                    } else {
                        String s = (String) msg.obj;
                        ToastUtils.getInstance().show(CreditActivity.this, s);
                    }
                    break;
            }
        }
    };

    @Override
    public void onSaleSelected(final String msg, final int code, String saleSN) {
        this.saleSn = saleSN;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Waits 800 ms before the dialog closes; an interruption is printed and the
                    // message is still sent.
                    sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.arg1 = 1;
                message.arg2 = code;
                message.obj = msg;
                handler.sendMessage(message);
            }
        }.start();
    }


}
