/*
 * Order page that loads a purchasable item's price options and hands a chosen option to
 * PlaceOrderActivity. onCreate reads the source tag, and initFromIntent picks a title, pay mode
 * and purchase class and type before asking SubmitOrderPresenter for the order. The presenter
 * answers through showSubmitResult, which posts the data to handler so the views are filled on the
 * main thread. An option tap needs the agreement checkbox and starts PlaceOrderActivity for
 * result. A 18030 result from it makes this page return 18020 and close.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonWebViewActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter.SubmitOrderAdapter;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.SubmitOrderPresenter;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.SubmitOrderView;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseTitleActivity implements View.OnClickListener,
        SubmitOrderView {

    @BindView(R.id.img_head_portrait_submit)
    ImageView headphoto;
    @BindView(R.id.tv_myname_submit)
    TextView myname;
    @BindView(R.id.tv_name_edition_submit)
    TextView tvsystemname;
    @BindView(R.id.tv_myphone_submit)
    TextView tvMyphoneSubmit;
    @BindView(R.id.ltv_submit_order)
    CustomListView ltvSubmitOrder;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_goumaishuoming)
    TextView tvGoumaishuoming;
    @BindView(R.id.checkbox_contract_clause_submit)
    CheckBox checkbox;
    @BindView(R.id.vt_contract_clause_submit)
    TextView vtContractClauseSubmit;

    SubmitOrderAdapter adapter;
    SubmitOrderPresenter presenter;
    /**
     * Last order data delivered by the presenter. It stays null until then, which is why the
     * agreement link checks it.
     */
    SubmitOrderBeen order;
    List<SubmitOrderBeen.BuyType> buyTypes;
    String systemName;
    /**
     * Value of the "frome" extra. It decides the branch in initFromIntent when no purchase_class
     * of "1", "3" or "4" is passed.
     */
    String fromActivity;
    String waresId;
    /**
     * Purchase class and type are forwarded to PlaceOrderActivity. The source-page branches
     * overwrite whatever the intent carried.
     */
    String purchaseClass;
    String purchaseType;
    /**
     * Sent as relevant_id to PlaceOrderActivity. Only purchase class 3 and the
     * SystemBackgroundActivity, FunctionalGroupInformationgActivity and
     * FunctionalGroupsListActivity branches set it; elsewhere it stays null.
     */
    String relevantId;
    String orgType;

    /**
     * Uses plain startActivity, so the 18020 result this page sets in onActivityResult is not
     * delivered to the caller.
     */
    public static void launchOrder(Context context, String purchaseClass, String purchaseType,
                                   String orgType, String relevantId) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("purchase_class", purchaseClass);
        intent.putExtra("purchase_type", purchaseType);
        intent.putExtra("org_type", orgType);
        intent.putExtra("relevant_id", relevantId);
        context.startActivity(intent);
    }

    /**
     * When purchaseClass is "4", initFromIntent passes market_id and product_id as the two
     * queryOrderInfo arguments.
     */
    public static void launchWaresOrder(Context context, String purchaseClass, String waresType,
                                        String marketId, String productId) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("purchase_class", purchaseClass);
        intent.putExtra("wares_type", waresType);
        intent.putExtra("market_id", marketId);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * Sets the title, pay mode and purchase class and type, then starts the presenter request. An
     * explicit purchase_class of "1", "3" or "4" wins over the source tag. Example: a
     * SelectionSystemActivity tap on a type "2" row arrives with no purchase_class, falls through
     * to the source switch and calls submitOrder("1", "1", "2", "").
     */
    private void initFromIntent(String fromActivity, Intent intent) {
        this.purchaseClass = intent.getStringExtra("purchase_class");
        this.purchaseType = intent.getStringExtra("purchase_type");

        this.orgType = intent.getStringExtra("org_type");

        // 系统购买
        if ("1".equals(purchaseClass)) {

            // 新增系统
            if ("1".equals(purchaseType)) {
                getBaseHeadView().showTitle("新增系统");
            }
            // 续费系统
            if ("2".equals(purchaseType)) {
                getBaseHeadView().showTitle("续费系统");
            }
            // String concatenation sends a missing org_type as the text "null". Unlike classes 3
            // and 4, this branch does not show the loading view.
            presenter.submitOrder(purchaseClass, purchaseType, orgType + "", "");
        }
        // 会员购买
        else if ("3".equals(purchaseClass)) {
            getBaseHeadView().showTitle("会员购买");
            getBaseLoadingView().showLoading();

            relevantId = getIntent().getStringExtra("relevant_id");
            presenter.queryOrderInfo(relevantId, "");
        }
        // 按市场和商品查询
        else if ("4".equals(purchaseClass)) {
            getBaseHeadView().showTitle("会员购买");
            getBaseLoadingView().showLoading();

            String marketId = getIntent().getStringExtra("market_id");
            String productId = getIntent().getStringExtra("product_id");

            presenter.queryOrderInfo(marketId, productId);
        }
        // 按来源页面处理
        else {

            // A missing source tag maps to the empty string, which matches no case, so no
            // presenter request is made.
            switch (fromActivity == null ? "" : fromActivity) {
                case "SelectionSystemActivity":
                    getBaseHeadView().showTitle("新增系统");
                    // Pay mode 0 is used by the two new-purchase branches and 1 by the two renewal
                    // branches.
                    adapter.setPayMode(0);
                    // Defaults to 0 when SelectionSystemActivity sent a row type other than "1",
                    // "2" or "3".
                    orderType = intent.getIntExtra("type", 0);
                    systemName = intent.getStringExtra("system_name");
                    // Purchase class and type are fixed here so the PlaceOrderActivity intent
                    // carries them, since this source sends neither extra.
                    this.purchaseClass = "1";
                    this.purchaseType = "1";
                    presenter.submitOrder(purchaseClass, purchaseType,  orderType + "", "");
                    break;

                case "SystemBackgroundActivity":// 续费系统
                    getBaseHeadView().showTitle("续费系统");
                    adapter.setPayMode(1);
                    orgId = intent.getStringExtra("org_id");
                    this.purchaseClass = "1";
                    this.purchaseType = "2";
                    // The org id doubles as relevant_id and goes in the fourth presenter argument,
                    // with the third left empty.
                    relevantId = orgId;
                    presenter.submitOrder(purchaseClass, purchaseType, "" , orgId);
                    break;
                case "FunctionalGroupInformationgActivity":// 续费销售窗口
                    getBaseHeadView().showTitle("续费销售窗口");
                    adapter.setPayMode(1);
                    // This source passes its id as group_id, but it is stored in orgId like the
                    // others.
                    orgId = intent.getStringExtra("group_id");
                    this.purchaseClass = "2";
                    this.purchaseType = "2";
                    relevantId = orgId;
                    presenter.submitOrder(purchaseClass, purchaseType, "", orgId);

                    break;
                case "FunctionalGroupsListActivity":
                    getBaseHeadView().showTitle("新增销售窗口");
                    adapter.setPayMode(0);
                    orgId = intent.getStringExtra("org_id");

                    this.purchaseClass = "2";
                    this.purchaseType = "1";
                    relevantId = orgId;

                    presenter.submitOrder(purchaseClass, purchaseType, "", orgId);
                    break;
            }
        }
    }

    int orderType;
    String orgId;

    /**
     * Created by the no-argument constructor while the activity is built, so it runs messages on
     * the main looper. Only arg1 2 does work; other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    break;

                case 2:     //订单数据返回
                    order = (SubmitOrderBeen) msg.obj;
                    Log.i("SubmitOrderActivity", "handleMessage: " + order.toString());
                    if (order == null) {
                        return;
                    }
                    // Loads the head image through the application context at its original size,
                    // which Glide marks with Integer.MIN_VALUE. The bitmap is set as the image
                    // view's background.
                    Glide.with(MyApp.appContext).load(order.getHead_img()).asBitmap()
                            .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                                    Log.i("SubmitOrderActivity", "showImage: " + drawable);
                                    headphoto.setBackground(drawable);
                                }
                            });
                    Spanned spanned = Html.fromHtml(order.getExplain());
                    // The explain text is decoded twice. The first pass turns escaped markup into
                    // tags, the second renders them. For example "&lt;b&gt;x&lt;/b&gt;" becomes
                    // "<b>x</b>", then bold "x".
                    tvGoumaishuoming.setText(Html.fromHtml(spanned.toString()));
                    myname.setText(order.getNick_name());
                    tvsystemname.setText(order.getWares_name());
                    tvMyphoneSubmit.setText(order.getMobile_phone());
                    // A null option list keeps the current rows; the refresh and hideLoading still
                    // run.
                    if (order.getList() != null) {
                        adapter.addAll(order.getList(), true);
                    }
                    adapter.notifyDataSetChanged();
                    getBaseLoadingView().hideLoading();
                    break;

                default:
                    return;
            }
        }
    };

    /**
     * Hides the loading view shown by classes 3 and 4 and shows the message as a short toast.
     */
    @Override
    public void onError(int code, String message) {
        getBaseLoadingView().hideLoading();
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showSubmitResult(SubmitOrderBeen data) {
        Log.i("SubmitOrderActivity", "getResult: " + data.toString());
        // Passing the data through handler moves the view updates onto the main looper, whatever
        // thread the presenter calls from.
        Message msg = new Message();
        msg.arg1 = 2;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void initListener() {
        //跳转合同页面
        vtContractClauseSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first order arrives are ignored, because the agreement URL comes
                // from the order.
                if (order != null) {
                    CommonWebViewActivity.start(SubmitOrderActivity.this,order.getAgreement_url(),"");
                }
            }
        });


    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("提交订单").showBackButton(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PlaceOrderActivity was started with request code 18030, and this checks the matching
        // result code. Passing 18020 back makes SelectionSystemActivity close as well.
        if (resultCode == 18030) {
            setResult(18020);
            AppManager.getAppManager().finishActivity(this);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBackButton:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submit_order);
        AppManager.getAppManager().addActivity(this);

        buyTypes = new ArrayList<>();

        adapter = new SubmitOrderAdapter(this, buyTypes);
        presenter = new SubmitOrderPresenter(this);
        Intent intent = getIntent();
        // Read before initFromIntent, because its source-page branch depends on it. The key is
        // spelled "frome" on both the sending and the reading side.
        fromActivity = intent.getStringExtra("frome");

        // Presenter and adapter must exist before this call, since its branches use them.
        initFromIntent(fromActivity, intent);

        ltvSubmitOrder.setAdapter(adapter);
        //订购按钮添加监听
        adapter.setListener(new SubmitOrderAdapter.SubmitOrderClickListener() {
            @Override
            public void onItemClick(int position) {

                // The agreement checkbox gates every order; without it the user gets a toast and
                // nothing starts.
                if (!checkbox.isChecked()) {
                    ToastUtils.getInstance().show(SubmitOrderActivity.this, "请选择同意服务协议！");
                    return;
                }

                SubmitOrderBeen.BuyType item = adapter.getItem(position);
                String wares_id = item.getWares_id();
                String end_time = item.getEnd_time();
                String new_price = item.getNew_price();


                // Stored in a field, but each tap overwrites it with the chosen option's id.
                waresId = wares_id;

                Intent intent = new Intent();
                intent.setClass(SubmitOrderActivity.this, PlaceOrderActivity.class);
                // The whole order goes along with the chosen option's id, and its end time and new
                // price travel as the time and money extras.
                intent.putExtra("data", order);
                intent.putExtra("purchase_class", purchaseClass);
                intent.putExtra("purchase_type", purchaseType);
                intent.putExtra("relevant_id", relevantId);
                intent.putExtra("wares_id", waresId);
                intent.putExtra("time", end_time);
                intent.putExtra("money", new_price);
                intent.putExtra("buyname", order.getWares_name());
                startActivityForResult(intent, 18030);
            }
        });
    }

}
