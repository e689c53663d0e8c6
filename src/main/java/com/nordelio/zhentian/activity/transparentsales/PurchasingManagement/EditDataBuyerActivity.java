/*
 * Edits an existing buyer's record. onCreate reads the customer id from the intent and the user id
 * and token from UserSession, fills a fixed buyer-type spinner, and asks EditDataBuyerImp to load
 * the customer. The presenter answers through the OrgCustomerCallback methods, and each of them
 * only posts a Message whose arg1 picks a branch in handler, so the views are changed on handler's
 * thread. The spinner and radio listeners keep buyerClassId and transactionType in step with the
 * form. sendBuyer checks the fields, shows a dialog the user cannot dismiss and submits through
 * presenter.editBuyer, and handler branch 2 or 3 closes that dialog.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.SpinnerAdapter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.SpinnerBeen;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.OrgCustomerCallback;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter.EditDataBuyerImp;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.ToastDialog;

import java.util.ArrayList;
import java.util.List;

import mysql.com.OrgCustomerBeen;

public class EditDataBuyerActivity extends BaseTitleActivity implements OrgCustomerCallback{
    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ed_name_edit_data_buyer)
    EditText edNameEdit;
    @BindView(R.id.ed_phone_edit_data_buyer)
    EditText edPhone;
    @BindView(R.id.spacer_transaction_type_edit_data_buyer)
    Spinner spacerTransactionType;
    @BindView(R.id.rbt_company)
    RadioButton rbtCompany;
    @BindView(R.id.rbt_person)
    RadioButton rbtPerson;
    @BindView(R.id.rg_choice_transaction_type_edit_data_buyer)
    RadioGroup rgChoiceTransactionType;
    @BindView(R.id.lin_company)
    LinearLayout linCompany;
    @BindView(R.id.ed_companyname_edit_data_buyer)
    EditText edCompanynameEditDataBuyer;
    @BindView(R.id.tv_region_edit_data_buyer)
    TextView tvRegionEditDataBuyer;
    @BindView(R.id.ed_detailed_address_edit_data_buyer)
    EditText edDetailedAddress;
    @BindView(R.id.bt_preservation_edit_data_buyer)
    Button btPreservation;

    /**
     * A new dialog is created on each submit and closed by handler branch 2 or 3; it is null until
     * the first submit, which is why those branches check it.
     */
    ToastDialog loadingDialog;

    /**
     * Created in onCreate before loadCustomerForEdit is called, with this activity passed in as
     * its OrgCustomerCallback.
     */
    EditDataBuyerImp presenter;
    /**
     * Set by handler branch 1 from the loaded record; when that record is null the form is left as
     * it is.
     */
    OrgCustomerBeen customer;
    //下拉单spinner列表
    List<SpinnerBeen> spinnerItems;
    SpinnerAdapter buyerTypeAdapter;

    String customerId;
    String userId, userToken, buyerId;
    String buyerName, companyName;
    String buyerAddress, personAddress, companyAddress;
    /**
     * "1" means company and "2" means person; the radio listener sets it, and sendBuyer reads it
     * to choose which fields are required.
     */
    String transactionType = "1";
    /**
     * Always the spinner position minus one; it starts at "6" and changes whenever the spinner
     * reports a selection, including the one set when the record loads.
     */
    String buyerClassId = "6";

    //单击事件
    @OnClick(R.id.bt_preservation_edit_data_buyer)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_preservation_edit_data_buyer:
                sendBuyer();
                break;
        }
    }
    /**
     * //提交编辑的信息
     */
    private void sendBuyer() {
        Log.i("EditDataBuyerActivity", "sendBuyers: "+buyerClassId);
        buyerName = edNameEdit.getText().toString();//名字
        buyerAddress = edDetailedAddress.getText().toString();//详细地址
        // The detailed-address text becomes the company address for a company or the person
        // address for a person, and the other one is set to an empty string.
        String address = edDetailedAddress.getText().toString();//详细地址
        if (transactionType.equals("1")){//企业
            companyName = edCompanynameEditDataBuyer.getText().toString();//企业名字
            companyAddress = address;
            personAddress = "";
        }else {//个人
            personAddress = address;
            companyAddress = "";
        }
        // getText().toString() never returns null, so each check is in effect an empty-string
        // test; text made only of spaces passes.
        if (buyerName==null || buyerName.isEmpty()){
            ToastUtils.getInstance().show(this, "请添加采购商名称");
            return;
        }
        if (buyerAddress==null || buyerAddress.isEmpty()){
            ToastUtils.getInstance().show(this, "请添加采购商地址");
            return;
        }
        // A company also needs a company name; companyAddress was copied from the same field
        // above, so it is empty only when buyerAddress is.
        if (transactionType.equals("1")){//企业
            if (companyName==null || companyName.isEmpty()){
                ToastUtils.getInstance().show(this, "请添加采购商公司");
                return;
            }
            if (companyAddress==null || companyAddress.isEmpty()){
                ToastUtils.getInstance().show(this, "请添加采购商公司地址");
                return;
            }
        }else {//个人
            if (personAddress==null || personAddress.isEmpty()){
                ToastUtils.getInstance().show(this, "请添加采购商联系地址");
                return;
            }
        }
        // Because the dialog cannot be dismissed, it stays up until onError reports a result and
        // handler closes it.
        loadingDialog = new ToastDialog(this);
        loadingDialog.setDismissible(false);
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        // address goes as the general address and, through companyAddress, again as the company
        // address when transactionType is "1"; for a person companyAddress is empty.
        presenter.editBuyer(userId,userToken,buyerId,customerId,buyerName,transactionType,buyerClassId,address,companyName,companyAddress);
    }


    @Override
    public void onError(int code, String obj) {
        // Code 10000 is treated as success even though it arrives through onError; any other code
        // shows the text in obj to the user.
        if (code==10000){
            //成功,延迟1.5秒提示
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
            return;
        }
        // Failure also goes through handler, so the dialog and toast are handled on handler's
        // thread whatever thread called onError.
        Message message = new Message();
        message.arg1 = 3;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @Override
    public void onCustomerLoaded(OrgCustomerBeen customer) {
        // The record is passed to handler branch 1 instead of being applied here; a null record is
        // passed on and ignored there.
        Message message = new Message();
        message.arg1 = 1;
        message.obj = customer;
        handler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data_buyer);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        // customer_id must come from the launching intent; it is used both to load the record and
        // again in the edit request.
        customerId = getIntent().getStringExtra("customer_id");
        userId = UserSession.getInstance().getUserId();
        userToken = UserSession.getInstance().getToken();

        presenter = new EditDataBuyerImp(this);
        //初始化TV
        tvNameTitle.setText("修改资料");

        // Each item's id equals its position, and position 0 is a prompt; buyerClassId is the
        // position minus one, so the item at position 5 gives "4" and the prompt gives "-1".
        spinnerItems = new ArrayList<>();
        spinnerItems.add(new SpinnerBeen("0", "选择采购商类型"));
        spinnerItems.add(new SpinnerBeen("1", "批发商"));
        spinnerItems.add(new SpinnerBeen("2", "配送商"));
        spinnerItems.add(new SpinnerBeen("3", "市场零售"));
        spinnerItems.add(new SpinnerBeen("4", "社区店"));
        spinnerItems.add(new SpinnerBeen("5", "餐饮酒楼"));
        spinnerItems.add(new SpinnerBeen("6", "饭堂"));
        spinnerItems.add(new SpinnerBeen("7", "其他"));
        buyerTypeAdapter = new SpinnerAdapter(this,spinnerItems);
        spacerTransactionType.setAdapter(buyerTypeAdapter);
        // The load is requested before the listeners below are set, but its result is applied from
        // handler's queue after onCreate returns, so the setSelection and setChecked calls in
        // branch 1 still reach these listeners.
        presenter.loadCustomerForEdit(userId,userToken,customerId);
        //spinner设置监听
        spacerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 3 gives buyerClassId "2", which matches handler branch 1 turning
                // class_id "2" into setSelection(3).
                buyerClassId = i-1+"";
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //选择企业或个人,radio选择监听
        rgChoiceTransactionType.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Any other checked id leaves transactionType unchanged.
                        switch (i){
                            case R.id.rbt_company:
                                transactionType = "1";
                                break;
                            case R.id.rbt_person:
                                transactionType = "2";
                                break;
                        }
                    }
                });
    }

    //加载name，get
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 1 fills the form from the loaded record, 2 reports a saved edit, and 3 shows
            // the error text in obj.
            switch (msg.arg1){
                case 1:
                    customer = (OrgCustomerBeen) msg.obj;
                    if (customer==null) return;
                    edNameEdit.setText(customer.getCustomer_name());//名字
                    StringUtil.MoveCursorToEnd(edNameEdit,customer.getCustomer_name());
                    edPhone.setText(customer.getMobile_phone());//电话
                    StringUtil.MoveCursorToEnd(edPhone,customer.getMobile_phone());
                    // class_id must parse as an integer or Integer.valueOf throws; class_id "2"
                    // selects position 3, and the spinner listener maps that back to buyerClassId
                    // "2".
                    Integer classId = Integer.valueOf(customer.getClass_id());
                    spacerTransactionType.setSelection(classId+1);//当前选项
                    //是个人还是企业
                    switch (customer.getType()){
                        case "1":
                            rbtPerson.setChecked(false);//个人取消选择
                            rbtCompany.setChecked(true);//企业选择
                            edCompanynameEditDataBuyer.setText(customer.getCompany_name());//企业名字
                            StringUtil.MoveCursorToEnd(edCompanynameEditDataBuyer,customer.getCompany_name());
                            break;
                        case "2":
                            rbtCompany.setChecked(false);//企业取消选择
                            rbtPerson.setChecked(true);//个人选择
                            break;
                    }
                    // A company keeps its address as company_address.
                    String address = "1".equals(customer.getType()) ? customer.getCompany_address() : customer.getAddress();
                    edDetailedAddress.setText(address);//详细地址
                    StringUtil.MoveCursorToEnd(edDetailedAddress,address);
                    break;
                // The activity stays open after a save; only the dialog is closed and a toast is
                // shown.
                case 2://提交成功
                    if (loadingDialog!=null) loadingDialog.dismiss();
                    ToastUtils.getInstance().show(EditDataBuyerActivity.this, "保存成功！");
                    break;
                case 3:
                    if (loadingDialog!=null) loadingDialog.dismiss();
                    // obj holds the text that onError received.
                    String errorMessage = (String) msg.obj;
                    ToastUtils.getInstance().show(EditDataBuyerActivity.this,errorMessage);
                    break;
            }
        }
    };

}
