/*
 * Shows one purchaser's profile, totals and a paged list of transactions, and lets the user filter
 * the list by a time choice, refresh it, page through it, open a transaction's sale details, or
 * jump to editing, payment history, receiving payment or going back. onCreate reads the purchaser
 * from the Intent and asks BuyerInfoImp for the first page and for the detail, and BuyerInfoImp
 * answers through onListLoaded, onDetailLoaded and onError. Those callbacks pass UI work to the
 * handler by the message's arg1: 1 fills the profile and totals, 2 redraws the list, and 3
 * dismisses the loading dialog. timeFilter and pageOffset are shared state that each list request
 * reads, and every path that restarts the list sets pageOffset to 0 first.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.TransactionListAdapter;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionInformation;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionList;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.BuyerTransactionCallback;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter.BuyerInfoImp;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.BuyerArrearsListActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesDetailListActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
* 采购商的 “交易流水”界面
* */
public class BuyerInformationsMainActivity extends Activity implements BuyerTransactionCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_photo_buyer_buyerinformation)
    ImageView imghead_portrait;
    @BindView(R.id.tv_name_buyer_buyerinformation)
    TextView tvname;
    @BindView(R.id.tv_phone_buyer_buyerinformation)
    TextView tvPhone;
    @BindView(R.id.tv_edit_data_buyer_information)
    TextView tvEdit;
    @BindView(R.id.tv_payment_history_buyer_information)
    TextView tvhistory;
    @BindView(R.id.rg_data_choice_buyer_buyerinformation)
    RadioGroup rgDataChoice;
    @BindView(R.id.tv_Total_transaaction)
    TextView tvTotalTransaaction;
    @BindView(R.id.tv_total_transaaction_money)
    TextView tvTotalTransaactionMoney;
    @BindView(R.id.tv_amount_in_arrears_money)
    TextView tvAmountInArrearsMoney;
    @BindView(R.id.tv_transaction_amountbuyer_information)
    TextView tvTransactionAmount;
    @BindView(R.id.bt_payment_received_buyer_buyerinformation)
    Button bt_received;
    @BindView(R.id.recyclerview_buyer_informations)
    MyRecyclerViews recyclerview;


    /**
     * Time filter sent with each list request, from 0 to 3 as set by the radio group; it stays in
     * force across refresh, load-more and event reloads.
     */
    int timeFilter = 0;
    /**
     * Row offset of the next list request: 0 for a fresh list, or the adapter's current item count
     * when loading more.
     */
    int pageOffset = 0;
    /**
     * Rows asked for per request; nothing here changes it.
     */
    int pageSize = 20;

    BuyerInfoImp presenter;

    String customerUserId;// 采购商 id
    String userId;//登录者 id
    String loginCode;//登录 码
    String orgId;
    String customerName;//采购商名字
    String mobilePhone;//采购商电话
    /**
     * The same list instance is handed to the adapter in onCreate.
     */
    List<BuyerTransactionList> transactionList; //交易流水列表

    TransactionListAdapter adapter;
    /**
     * Message 3 dismisses it, and skips the call while it is still null.
     */
    ToastDialog loadingDialog; //对话框
    /**
     * Last detail received; replaced by each message 1, including a null one.
     */
    BuyerTransactionInformation buyerInformation;//买家信息

    /**
     * Built with no Looper argument, so it runs messages on the looper of the thread that creates
     * the activity; the callbacks below reach the views through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The switch reads arg1, not what, and unknown values do nothing.
            switch (msg.arg1) {
                case 1://获取详细信息

                    buyerInformation = (BuyerTransactionInformation) msg.obj;
                    // A null detail leaves the name and phone from the Intent on screen.
                    if (buyerInformation == null) {
                        return;
                    }
                    // Integer.MIN_VALUE: load the image at its original size
                    Glide.with(BuyerInformationsMainActivity.this)
                            .load(buyerInformation.getHead_img())
                            .asBitmap()
                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                                // Sets the bitmap as the view's background, not as its image
                                // source.
                                public void showBitmap(Bitmap bitmap, GlideAnimation transition) {
                                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                                    Log.i("BuyerInformationsMainAc", "showImage: " + drawable);
                                    imghead_portrait.setBackground(drawable);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation transition) {
                                    showBitmap((Bitmap) resource, transition);
                                }
                            });
                    // These overwrite the name and phone that onCreate took from the Intent.
                    tvname.setText(buyerInformation.getCustomer_name());
                    tvPhone.setText(buyerInformation.getMobile_phone());
                    tvTotalTransaactionMoney.setText(buyerInformation.getTotal_amount());
                    tvAmountInArrearsMoney.setText(buyerInformation.getDebt());
                    tvTransactionAmount.setText(buyerInformation.getTrade_number());
                    break;
                case 2://获取流水
                    // The adapter's rows were already changed in onListLoaded, so this only
                    // redraws.
                    adapter.notifyDataSetChanged();
                    break;
                case 3://关闭提示框
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_informations_main);
        // Must run before any bound field is used, such as tvNameTitle just below.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(BuyerInformationsMainActivity.this);
        // Paired with unregister in onDestroy, so onEvent only receives events between the two.
        EventBusUtil.register(this);
        tvNameTitle.setText("采购商信息");
        Intent mIntent = getIntent();
        // The activity itself is the callback that the presenter reports to.
        presenter = new BuyerInfoImp(this);
        customerUserId = mIntent.getStringExtra("customer_user_id");//采购商 id
        customerName = mIntent.getStringExtra("customer_name");//采购商名字
        mobilePhone = mIntent.getStringExtra("mobile_phone");//手机号
        orgId = mIntent.getStringExtra("org_id");
        //领取界面信息
        tvname.setText(customerName);
        tvPhone.setText(mobilePhone);
        userId = UserSession.getInstance().getUserId();//登录者的id
        loginCode = UserSession.getInstance().getToken();//登录code
        transactionList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds transactionList, and rows change through adapter.updateItems in
        // onListLoaded.
        adapter = new TransactionListAdapter(this, transactionList);
        recyclerview.setAdapter(adapter);
        setupListeners();//设置监听
        //加载数据
        presenter.loadTransactionList(userId, loginCode, customerUserId, timeFilter, pageOffset, pageSize);
        // The detail is requested only here and in onEvent; refresh, load-more and filter changes
        // reload the list alone.
        presenter.loadTransactionInfo(userId, loginCode, customerUserId);
    }

    private void setupListeners() {
        // Load-more starts enabled; onListLoaded and onError can turn it off, and no shown path
        // turns it back on.
        recyclerview.setPullLoadMoreEnable(true);
        recyclerview.setPullRefreshEnable(true);
        //刷新和加载更多
        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // The request starts after a 2000 ms delay, and stopRefresh runs as soon as it is
                // sent, not when data arrives. It asks again from offset 0.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageOffset = 0;
                        presenter.loadTransactionList(userId, loginCode, customerUserId, timeFilter, pageOffset, pageSize);
                        recyclerview.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshTime(long time) {
                recyclerview.setRefreshTime(time);
            }

            @Override
            public void onLoadMore() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page starts after the rows already shown: with 20 rows loaded,
                        // the request carries offset 20 and size 20.
                        pageOffset = adapter.getItemCount();
                        presenter.loadTransactionList(userId, loginCode, customerUserId, timeFilter, pageOffset, pageSize);
                        // As with refresh, the footer stops as soon as the request is sent.
                        recyclerview.stopLoadMore();
                    }
                }, 2000);
            }
        });
        //点击流水的流 跳转到详细页面
        recyclerview.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView) {
                // The parameter named adapter hides the field, so the field is reached through the
                // outer instance, and position indexes its transactions list directly.
                String saleSn = BuyerInformationsMainActivity.this.adapter.transactions.get(position).getSale_sn();
                Intent intent = new Intent();
                intent.setClass(BuyerInformationsMainActivity.this, SalesDetailListActivity.class);
                // SalesDetailListActivity gets the caller's name, the login pair and the sale
                // number under these keys.
                intent.putExtra("frome", "BuyerInformationsMainActivity");
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("sale_sn", saleSn);
                startActivity(intent);
            }
        });
        //滤波时间
        rgDataChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each known button maps to a timeFilter value from 0 to 3; any other id returns
                // before the list is touched.
                switch (checkedId) {
                    case R.id.rb_all_buyer_buyerinformation:
                        timeFilter = 0;
                        break;
                    case R.id.rb_today_buyer_buyerinformation:
                        timeFilter = 1;
                        break;
                    case R.id.rb_thismonth_buyer_buyerinformation:
                        timeFilter = 2;
                        break;
                    case R.id.rb_year_buyer_buyerinformation:
                        timeFilter = 3;
                        break;
                    default:
                        return;
                }
                // A filter change restarts from offset 0 and reloads only the list, leaving the
                // totals as they were.
                pageOffset = 0;
                presenter.loadTransactionList(userId, loginCode, customerUserId, timeFilter, pageOffset, pageSize);
            }
        });
    }

    @Override
    public void onError(final int code, String msg) {
        // Every error dismisses the loading dialog, whatever its code.
        Message message = new Message();
        message.arg1 = 3;
        handler.sendMessage(message);

        // Only code 10017 also stops load-more; other codes leave paging as it was.
        if (code == 10017) {
            recyclerview.setPullLoadMoreEnable(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetailLoaded(BuyerTransactionInformation detail) {
        Message message = new Message();
        message.arg1 = 1;
        message.obj = detail;
        handler.sendMessage(message);
    }

    @Override
    public void onListLoaded(List<BuyerTransactionList> data, int offset) {
        // The flag passed to updateItems is true only when offset is 0 and false for any other
        // offset, such as 20 on a load-more.
        if (data != null) {
            if (offset == 0) {
                adapter.updateItems(data, true);//刷新
            } else {
                adapter.updateItems(data, false);
            }
            // An empty or null page turns off load-more.
            if (data.size() == 0) {
                recyclerview.setPullLoadMoreEnable(false);
            }
        } else {
            recyclerview.setPullLoadMoreEnable(false);
        }
        // The redraw message is sent for a null or empty page too.
        Message message = new Message();
        message.arg1 = 2;
        handler.sendMessage(message);
    }


    @OnClick({R.id.tv_edit_data_buyer_information, R.id.tv_payment_history_buyer_information, R.id.bt_payment_received_buyer_buyerinformation, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        // One Intent serves the two cases that start an activity by class; the receive-payment and
        // back cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_edit_data_buyer_information://"编辑资料"
                intent.setClass(BuyerInformationsMainActivity.this, EditDataBuyerActivity.class);
                // Both screens get the purchaser id under the key customer_id, not
                // customer_user_id.
                intent.putExtra("customer_id", customerUserId);
                startActivity(intent);
                return;
            case R.id.tv_payment_history_buyer_information://付款历史
                intent.setClass(BuyerInformationsMainActivity.this, BuyerPaymentHistoryActivity.class);
                intent.putExtra("customer_id", customerUserId);
                startActivity(intent);
                return;
            case R.id.bt_payment_received_buyer_buyerinformation://收款
                // Passes the name read from the Intent, not the name from a later detail.
                BuyerArrearsListActivity.start(BuyerInformationsMainActivity.this, customerUserId, customerName);
                return;
            case R.id.imv_actionbar_left_back:
                // Closes through AppManager, which has tracked the activity since onCreate added
                // it.
                AppManager.getInstance().finishActivity(BuyerInformationsMainActivity.this);
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends onEvent delivery that began with the register call in onCreate.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs when an Event.EventRepayRefreshBean is posted through EventBus; the event's contents
     * are never read.
     */
    @Subscribe
    public void onEvent(Event.EventRepayRefreshBean bean) {
        // Reloads the totals, and the list with the current filter from offset 0, after 2000 ms, in
        // the same way as pull-to-refresh.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageOffset = 0;
                presenter.loadTransactionList(userId, loginCode, customerUserId, timeFilter, pageOffset, pageSize);
                presenter.loadTransactionInfo(userId, loginCode, customerUserId);
                recyclerview.stopRefresh();
            }
        }, 2000);
    }
}
