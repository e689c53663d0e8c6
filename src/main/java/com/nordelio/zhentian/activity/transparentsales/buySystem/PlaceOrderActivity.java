/*
 * Shows an order summary taken from the launching intent and lets the user pick one of two payment
 * methods. For purchase class "1" it also lets the user pick a promoter, then asks
 * PlaceOrderPresenter to create the order. The presenter answers through the PlaceOrderView
 * callbacks: showPlaceOrderResult builds and sends a WeChat SDK pay request, and pay outcomes are
 * handled in onEvent through EventBus. On success, handlePaySuccess branches on purchase class and
 * type. It either finishes at once or starts a follow-up presenter request whose callback
 * (showOrgExistence, showFunctionalGroup, showLoading3, hideLoading3) navigates on. Each success
 * path that finishes the activity first sets result code 18030.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.main.fragment.Been.IsExistOrg;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PlaceOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.PlaceOrderView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.PlaceOrderPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 支付页面
 */
public class PlaceOrderActivity extends BaseTitleActivity implements View.OnClickListener, PlaceOrderView
{

    @BindView(R.id.tv_order_name)
    TextView           tvOrderName;
    @BindView(R.id.tv_order_time)
    TextView           tvOrderTime;
    @BindView(R.id.tv_order_money)
    TextView           tvOrderMoney;
    @BindView(R.id.rbt_weixin)
    RadioButton        rbtWeixin;
    @BindView(R.id.brt_zhifubao)
    RadioButton        brtZhifubao;
    @BindView(R.id.spinner)
    Spinner            mSpinner;
    @BindView(R.id.layout_recomment)
    View        layoutRecomment;
    @BindView(R.id.bt_suer_pay_submit)
    Button      btSuerPaySubmit;

    /**
     * Order data from the serializable "data" extra; read only for purchase class "1", where its
     * promoter list feeds the spinner.
     */
    private SubmitOrderBeen submitOrder;

    private String purchaseClass;//商品分类
    private String purchaseType;//互动类型
    private String waresId;//商品ID
    private String relevantId ;//关联ID
    /**
     * Set from the radio buttons in submitPay; if neither is checked it keeps its last value, 0 on
     * the first submit.
     */
    private int payType;//支付方式	int	1：微信；2：支付宝
    private String purchaseTime;//时间

    PlaceOrderPresenter presenter;
    /**
     * Kept from showPlaceOrderResult so that handlePaySuccess can read its order number for class
     * "2" type "1"; it stays null until that callback has delivered a non-null order.
     */
    PlaceOrderBeen placeOrder;
    /**
     * Non-dismissible dialog shown while a post-payment request runs; the callbacks dismiss it,
     * and a background thread dismisses it after a fixed delay if no callback has.
     */
    ToastDialog loadingDialog;

    public static boolean paymentInProgress = false;

    private String money,buyName;
    /**
     * "0" means no promoter and matches the placeholder entry inserted at spinner position 0, so
     * an untouched spinner sends the same value.
     */
    private String promoterId = "0";

    @Override
    @OnClick({R.id.rbt_weixin, R.id.brt_zhifubao, R.id.bt_suer_pay_submit})
    public void onClick(View v) {
        // The two radio buttons are toggled by hand so that a click leaves only the tapped payment
        // method checked.
        switch (v.getId()){
            case R.id.rbt_weixin:
                rbtWeixin.setChecked(true);
                brtZhifubao.setChecked(false);
                break;
            case R.id.brt_zhifubao:
                rbtWeixin.setChecked(false);
                brtZhifubao.setChecked(true);
                break;
            case R.id.bt_suer_pay_submit:
                submitPay();
                break;
            // This id is not among the @OnClick ids; the case relies on this activity being the
            // click listener handed to showBackButton in onCreate.
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        AppManager.getInstance().addActivity(this);

        // All order fields come from string extras, and a missing extra leaves its field null;
        // purchaseClass must be present because handlePaySuccess switches on it.
        Intent intent = getIntent();
        purchaseClass = intent.getStringExtra("purchase_class");
        purchaseType = intent.getStringExtra("purchase_type");
        waresId = intent.getStringExtra("wares_id");
        relevantId = intent.getStringExtra("relevant_id");
        purchaseTime = intent.getStringExtra("time");
        money = intent.getStringExtra("money");
        buyName = intent.getStringExtra("buyname");



        presenter = new PlaceOrderPresenter(this);
        getBaseHeadView().showTitle("提交订单").showBackButton(this);

        tvOrderName.setText(buyName);
        tvOrderMoney.setText("￥"+money);
        // Registered here and unregistered in onDestroy, so onEvent receives pay results only
        // while this activity exists.
        EventBusUtil.register(this);
        tvOrderTime.setText(purchaseTime);

        if("1".equals(purchaseClass)){
            layoutRecomment.setVisibility(View.VISIBLE);
            submitOrder = (SubmitOrderBeen) intent.getSerializableExtra("data");
            if(submitOrder != null && submitOrder.getPromoter_list() != null){
                // Inserts a "无" (none) entry with id "0" at index 0, so spinner positions match
                // list indices. For example, promoters [A, B] become [无, A, B], and picking
                // position 2 sets promoterId to B's id.
                SubmitOrderBeen.Promoter noParter = new SubmitOrderBeen.Promoter();
                noParter.setPromoter_id("0");
                noParter.setPromoter_name("无");
                submitOrder.getPromoter_list().add(0,noParter);//添加一个直接购买
                List<String> partnerNamelist = new ArrayList<>();
                for(SubmitOrderBeen.Promoter info : submitOrder.getPromoter_list()){
                    partnerNamelist.add(info.getPromoter_name());
                }
                //定义一个ArrayAdapter适配器
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, partnerNamelist);

                mSpinner.setAdapter(adapter);
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        promoterId = submitOrder.getPromoter_list().get(position).getPromoter_id();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 提交支付
     */
    private void submitPay(){

        if(rbtWeixin.isChecked()){
            payType = 1;
        }

        if(brtZhifubao.isChecked()){
            payType = 2;
        }
        //第一步生成购买接口的订单
        if("3".equals(purchaseClass) || "4".equals(purchaseClass)){
            // Classes "3" and "4" pay through requestPayment with only the item id, under the base
            // loading view that onEvent or onError later hides.
            getBaseLoadingView().showLoading();
            presenter.requestPayment(waresId,payType,getPackageName());
        }else{
            // Other classes send the full order, payType as a string such as "1", and the promoter
            // chosen in the spinner.
            presenter.submitPurchase(purchaseClass,purchaseType,waresId,relevantId,payType+"",promoterId,getPackageName());
        }

    }

    @Subscribe
    public void onEvent(Event.EventPayBean bean){
        // Hides the loading view whatever the outcome; the three result checks are independent,
        // and only the one matching bean.result acts.
        getBaseLoadingView().hideLoading();
        if (Event.PAY_SUCCESS == bean.result){
           handlePaySuccess();
        }
        if (Event.PAY_FAILED == bean.result){
            ToastUtil.showShort(this,"支付失败");
        }
        if (Event.PAY_CANCEL == bean.result){
            ToastUtil.showShort(this,"取消支付");
        }
    }

    /**
     * 支付成功后的逻辑取决于purchase_class和purchase_type的值
     */
    private void handlePaySuccess() {
        // A String switch throws NullPointerException on null, so purchaseClass, and for classes
        // "1" and "2" also purchaseType, must have been supplied; unlisted values do nothing.
        switch (purchaseClass){
            case "1":
                switch (purchaseType) {
                    case "1":
                    {
                        // Class "1" type "1" asks for org info, which is answered in
                        // showOrgExistence; the thread closes the dialog after 3 seconds even if
                        // no reply has come.
                        loadingDialog = new ToastDialog(PlaceOrderActivity.this);
                        loadingDialog.setDismissible(false);
                        loadingDialog.setMessage("正在验证...");
                        loadingDialog.show();
                        presenter.loadOrgInfo();
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(3000);
                                    if(loadingDialog != null){
                                        loadingDialog.dismiss();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        break;
                    }
                    case "2":
                        // Class "1" type "2" needs no further request: it returns 18030, asks
                        // subscribers to refresh the org id, and closes.
                        setResult(18030);
                        EventBusUtil.post(new Event.EventRefreshOrgIdBean());
                        AppManager.getInstance().finishActivity(this);
                        break;
                }
                break;
            case "2":
                switch (purchaseType) {
                    case "1":
                    {
                        loadingDialog = new ToastDialog(PlaceOrderActivity.this);
                        loadingDialog.setDismissible(false);
                        loadingDialog.setMessage("正在验证...");
                        loadingDialog.show();
                        // Needs placeOrder from showPlaceOrderResult; the group found for this
                        // order number comes back through showFunctionalGroup.
                        presenter.loadGroupIdByOrder(placeOrder.getOrder_sn());
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(3000);
                                    if(loadingDialog != null){
                                        loadingDialog.dismiss();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        break;
                    }
                    case "2":
                        loadingDialog = new ToastDialog(PlaceOrderActivity.this);
                        loadingDialog.setDismissible(false);
                        loadingDialog.setMessage("正在更新数据...");
                        loadingDialog.show();
                        // Refreshes the group named by relevantId, with the same 3-second fallback
                        // dismissal of the dialog.
                        presenter.refreshGroup(relevantId);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(3000);
                                    if(loadingDialog != null){
                                        loadingDialog.dismiss();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        break;
                }
                break;
            case "3":
            case "4":
                // Classes "3" and "4" finish right after a success toast, with no follow-up
                // request.
                ToastUtil.showShort(this,"支付成功");
                setResult(18030);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void showLoading3() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        setResult(18030);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onError(int code,String error) {
        getBaseLoadingView().hideLoading();
        // Code 10000 only hides the loading view; any other code, for example 500, also shows the
        // error text.
        if(code != 10000)
        ToastUtils.getInstance().show(this,error);
    }

    @Override
    public void showOrgExistence(IsExistOrg iseOrg) {
        // The result is set before the status check, so it is already in place whichever status
        // arrives.
        setResult(18030);
        switch (iseOrg.getStatus()){
            // For status "3", or any status not listed, nothing more happens here; the dialog then
            // closes only through the 3-second thread.
            case "3":

                break;
            case "2":
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                // Status "2" opens MarketSettingActivity for the returned org, asks subscribers to
                // refresh the org id, and closes this screen.
                Intent intent = new Intent(this, MarketSettingActivity.class);
                intent.putExtra("org_id", iseOrg.getOrg_id());
                startActivity(intent);
                EventBusUtil.post(new Event.EventRefreshOrgIdBean());
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }



    @Override
    public void showPlaceOrderResult(PlaceOrderBeen placeOrder) {
        if(placeOrder != null){
            this.placeOrder = placeOrder;
        }
        // Builds a WeChat SDK PayReq from the server-signed fields in getWx() and hands it to
        // WeChat; sendReq does not return the pay outcome, and this activity reacts to outcomes
        // only in onEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.instance, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = placeOrder.getWx().getPartnerid();
        request.prepayId = placeOrder.getWx().getPrepayid();
        request.packageValue = "com.nordelio.zhentian";
        request.nonceStr = placeOrder.getWx().getNoncestr();
        request.timeStamp = placeOrder.getWx().getTimestamp();
        request.sign = placeOrder.getWx().getSign();
        api.sendReq(request);
    }

    @Override
    public void showFunctionalGroup(FunctionalGroup group) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // A null group still clears the dialog but leaves the screen open with no result set.
        if(group == null)return;
        setResult(18030);
        // Opens the group chat. "uers_id" carries the functional group id, and the bundle carries
        // the chat group id with chatType 2.
        Intent intent1 = new Intent(MyApp.instance, ChatGNActivity.class);
        Bundle conversationBundle = new Bundle();
        intent1.putExtra("uers_id", group.getGroup_id());//功能群id
        conversationBundle.putString("userId", group.getHx_group_id());//欢信群id
        conversationBundle.putInt("chatType", 2);
        intent1.putExtra("conversation", conversationBundle);
        startActivity(intent1);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void hideLoading3() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Unlike showLoading3, this leaves the activity open and starts the purchased items list
        // on top of it.
        setResult(18030);
        startActivity(new Intent(this, PurchasedItemsActivity.class));
    }
}
