/*
 * Form screen for adding a buyer. It reads user id and token from UserSession, and org and group
 * ids from the launching Intent. It checks the entries and hands them to BuyerAddingImp. The
 * outcome returns through onError, which posts to a Handler built on the main thread, so dialog
 * and toast work happen there. On code 10000, a background thread waits 1.5 seconds and posts a
 * second message that closes the screen. The radio group and the spinner keep buyerType and
 * transactionType current as the user changes them.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.SpinnerAdapter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.SpinnerBeen;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.ErrorCallback;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter.BuyerAddingImp;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加采购商
 */

public class AddingBuyersActivity extends BaseTitleActivity implements View.OnClickListener, ErrorCallback {
    @BindView(R.id.ed_name_edit_data_buyer)
    EditText edNameEditDataBuyer;
    @BindView(R.id.ed_phone_edit_data_buyer)
    EditText edPhoneEditDataBuyer;
    @BindView(R.id.spacer_transaction_type_edit_data_buyer)
    Spinner spacerTransactionType;
    @BindView(R.id.rbt_company)
    RadioButton rbtCompany;
    @BindView(R.id.rbt_person)
    RadioButton rbtPerson;
    @BindView(R.id.rg_choice_transaction_type_edit_data_buyer)
    RadioGroup rgChoiceTransactionTypeEditDataBuyer;
    @BindView(R.id.ed_companyname_edit_data_buyer)
    EditText edCompanynameEditDataBuyer;
    @BindView(R.id.lin_company)
    LinearLayout linCompany;
    @BindView(R.id.tv_region_edit_data_buyer)
    TextView tvRegionEditDataBuyer;
    @BindView(R.id.ed_detailed_address_edit_data_buyer)
    EditText edDetailedAddressEditDataBuyer;
    @BindView(R.id.bt_sure_addingbuyers)
    Button btSureAddingbuyers;

    List<SpinnerBeen> spinnerItems;
    SpinnerAdapter spinnerAdapter;
    String buyerName;
    String buyerPhone;
    /**
     * Overwritten with the spinner position minus one whenever the spinner reports a selection.
     */
    String transactionType ="6";
    /**
     * "1" while company is picked, "2" for person; it changes only through the radio listener.
     */
    String buyerType ="1";
    String detailedAddress;
    String companyName;
    String companyAddress;
    String userId;
    String loginCode;
    String orgId;
    String groupId;

    BuyerAddingImp presenter;
    ToastDialog loadingDialog;

    /**
     * arg1 picks the action: 1 shows the submit result, and 2 closes the screen. arg2 carries the
     * reply code and obj the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    // Only code 10000 sets result 15060 and shows the success toast; any other
                    // code shows the returned message followed by an exclamation mark.
                    if (msg.arg2 == 10000){
                        setResult(15060);
                        ToastUtils.getInstance().show(AddingBuyersActivity.this, "添加成功！");
                    }else{
                        String s = (String) msg.obj;

                        ToastUtils.getInstance().show(AddingBuyersActivity.this, s + "！");
                    }
                    break;
                // Sent only by the delayed thread started in onError after a successful add.
                case 2:
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adding_buyers);
        AppManager.getInstance().addActivity(this);


        // Either extra may be null if absent; both are passed unchanged to addBuyer.
        Intent intent = getIntent();
        orgId = intent.getStringExtra("org_id");
        groupId = intent.getStringExtra("group_id");

        userId = UserSession.getInstance().getUserId();
        loginCode = UserSession.getInstance().getToken();

        // The presenter receives this screen as its ErrorCallback, so every result comes back
        // through onError.
        presenter = new BuyerAddingImp(this);

        initSpinner();
        // Switching type also shows or hides the company block, so the company name field is only
        // visible for buyerType "1".
        rgChoiceTransactionTypeEditDataBuyer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbt_company:
                        buyerType = "1";
                        linCompany.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbt_person:
                        buyerType = "2";
                        linCompany.setVisibility(View.GONE);

                        break;
                }
            }
        });
    }

    /**
     * Besides the spinner, this sets the title and registers this screen as the back button's
     * listener, which onClick handles.
     */
    private void initSpinner() {
        //标题初始化
        getBaseHeadView().showTitle("添加采购商").showBackButton(this);
        //数据集合
        spinnerItems = new ArrayList<>();
        // Position 0 is a prompt, not a real type. The listener sends position minus one, so a
        // wholesaler at position 1 gives "0", the last entry at position 7 gives "6", and the
        // prompt gives "-1".
        spinnerItems.add(new SpinnerBeen("0", "选择采购商类型"));
        spinnerItems.add(new SpinnerBeen("1", "批发商"));
        spinnerItems.add(new SpinnerBeen("2", "配送商"));
        spinnerItems.add(new SpinnerBeen("3", "市场零售"));
        spinnerItems.add(new SpinnerBeen("4", "社区店"));
        spinnerItems.add(new SpinnerBeen("5", "餐饮酒楼"));
        spinnerItems.add(new SpinnerBeen("6", "饭堂"));
        spinnerItems.add(new SpinnerBeen("7", "其他"));

        spinnerAdapter = new SpinnerAdapter(this,spinnerItems);
        spacerTransactionType.setAdapter(spinnerAdapter);

        spacerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                transactionType  = position-1+"";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selects the prompt, so once the listener fires transactionType is "-1" and submitBuyer
        // refuses to send until a real type is picked.
        spacerTransactionType.setSelection(0);
    }

    /**
     * Reads the form, splits the address by buyer type, validates, shows a blocking dialog, then
     * calls the presenter.
     */
    private void submitBuyer() {

        Log.i("AddingBuyersActivity", "sendBuyers: " + transactionType);

        buyerName = edNameEditDataBuyer.getText().toString();
        buyerPhone = edPhoneEditDataBuyer.getText().toString();
        String detailedAddress1 = edDetailedAddressEditDataBuyer.getText().toString();
        // For a company, the address box is sent as companyAddress and detailedAddress is empty.
        // For a person, it is the reverse. companyName is not read in person mode and keeps its
        // earlier value, or null on the first submit.
        if (buyerType.equals("1")) {
            companyName = edCompanynameEditDataBuyer.getText().toString();
            companyAddress = detailedAddress1;
            detailedAddress1 = "";
        } else {
            companyAddress = "";
        }
        detailedAddress = detailedAddress1;

        //_______添加验证________
        if ("-1".equals(transactionType)) {
            ToastUtils.getInstance().show(AddingBuyersActivity.this, "请选择采购商类型");
            return;
        }
        if (buyerName == null || buyerName.isEmpty()) {
            ToastUtils.getInstance().show(AddingBuyersActivity.this, "请添加采购商名称");
            return;
        }

        if (buyerPhone == null || buyerPhone.isEmpty()) {
            ToastUtils.getInstance().show(AddingBuyersActivity.this, "请添加采购商电话");
            return;
        }

        // A new non-dismissible dialog is made for each submit and is closed only by handler
        // messages.
        loadingDialog = new ToastDialog(this);
        loadingDialog.setDismissible(false);
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        presenter.addBuyer(userId,loginCode,orgId,groupId,
                buyerName,buyerPhone,buyerType,
                transactionType,detailedAddress,
                companyName,companyAddress);
    }

    //添加采购商结果回调
    @Override
    public void onError(int code, String msg) {
        Message message = new Message();
        message.arg1 = 1;
        message.arg2 = code;
        message.obj = msg;
        handler.sendMessage(message);
        if (code == 10000){
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1500);
                        Message message = new Message();
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * Handles both the head back button registered in initSpinner and the submit button wired by
     * the binding class.
     */
    @Override
    @OnClick(R.id.bt_sure_addingbuyers)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.bt_sure_addingbuyers:
                submitBuyer();
                break;
        }
    }
}
