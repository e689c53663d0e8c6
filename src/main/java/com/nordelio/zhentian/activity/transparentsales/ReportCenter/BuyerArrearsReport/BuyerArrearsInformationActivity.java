/*
 * Shows one buyer's debt details and a paged list of repayment records, and lets the user record a
 * repayment or a bad-debt amount through dialogs. onCreate reads the org, group and customer ids
 * from the intent and asks CustomerRepayPresenter for the debt info and the first page. The
 * presenter answers through the CustomerDebtCallback methods. The debt header and list redraws are
 * posted to the handler, so the views change on the main thread. pageIndex is shared by refresh,
 * load-more and the callbacks to tell a first page from a later one.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.CustomerRepayAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerDebtInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerRepayListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.presenter.CustomerRepayPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view.CustomerDebtCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myutils.imgutils.ImageLoader;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements CustomerDebtCallback so the presenter built in onCreate can report debt info, repay
 * pages, errors and submit results back here.
 */
public class BuyerArrearsInformationActivity extends Activity implements CustomerDebtCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.img_photo_buyer_buyerarrearsinformation)
    ImageView imgPhotoBuyer;
    @BindView(R.id.tv_name_buyer_buyerarrearsinformation)
    TextView tvNameBuyer;
    @BindView(R.id.tv_phone_buyer_buyerinformation)
    TextView tvPhoneBuyer;
    @BindView(R.id.tv_transaction_information_buyerarrearsinformation)
    TextView tvTransactionInformation;
    @BindView(R.id.tv_amount_arrears_buyerarrearsinformation)
    TextView tvAmountArrears;
    @BindView(R.id.receipt_arrears_buyerarrearsinformation)
    TextView receiptArrears;
    @BindView(R.id.tv_bad_debt_treatment_buyerarrearsinformation)
    TextView tvBadDebtTreatment;
    @BindView(R.id.tv_data_sales_productsalesdetail)
    TextView tvDataSales;
    @BindView(R.id.my_recycler_view_buyer_arrears_buyerarrearsstatistics)
    MyRecyclerViews recyclerview;
    private String groupId;
    private ImageOptions imageOptions;
    String orgId, customerId;
    /**
     * Offset passed to loadRepayList: 0 for the first page, otherwise the number of rows already
     * shown; onRepayListLoaded and onError compare it with 0 to choose between replacing and
     * appending.
     */
    int pageIndex = 0;
    /**
     * Rows asked for per request; a reply shorter than this ends paging.
     */
    int pageSize = 20;
    /**
     * Latest debt info, set only in handler case 1; both dialogs read its amount, show 0.00 while
     * it is null and skip the upper-limit check then.
     */
    CustomerDebtInfoBeen debtInfo;
    /**
     * Shared by both dialogs, recreated on each submit and closed only through message 3.
     */
    ToastDialog loadingDialog;

    List<CustomerRepayListBeen> repayList;
    CustomerRepayAdapter adapter;
    CustomerRepayPresenter service;


    /**
     * Created while the activity is built on the main thread, so it runs there: what 1 fills the
     * buyer header from a CustomerDebtInfoBeen in obj, 2 redraws the list, 3 closes the loading
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    debtInfo = (CustomerDebtInfoBeen) msg.obj;
                    ImageLoader.displayImage(debtInfo.getCustomer_head_img(),
                            new WeakReference<Context>(MyApp.instance).get(),
                            imgPhotoBuyer, imageOptions, null);
                    tvNameBuyer.setText(debtInfo.getCustomer_name());
                    tvPhoneBuyer.setText(debtInfo.getMobile_phone());
                    // Appends the unit 元 to the raw amount text, so 120.50 shows as 120.50元.
                    tvAmountArrears.setText(debtInfo.getDebt_money() + "元");
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Message 3 can come twice per submit, from onRepayResult and from the 5 s
                    // timer, or before any submit, so the null check is needed and dismiss may run
                    // again.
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
        setContentView(R.layout.activity_buyer_arrears_information);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("欠款信息");
        imageOptions = new ImageOptions.Builder().errorImage(R.mipmap.loadfail).scale(0.2f).build();
        service = new CustomerRepayPresenter(this);
        Intent intent = getIntent();
        orgId = intent.getStringExtra("org_id");
        groupId = intent.getStringExtra("group_id");
        customerId = intent.getStringExtra("customer_id");
        // The adapter wraps repayList and is attached before the first load, so onRepayListLoaded
        // always has an adapter to update.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        repayList = new ArrayList<>();
        adapter = new CustomerRepayAdapter(this, repayList);
        recyclerview.setAdapter(adapter);
        // Both requests go out with pageIndex 0; their answers come back through onDebtInfoLoaded
        // and onRepayListLoaded.
        service.loadDebtInfo(orgId, groupId, customerId);
        service.loadRepayList(customerId, groupId, pageIndex, pageSize);
        initRefresh();



    }


    /**
     * Back closes through AppManager, matching the addActivity in onCreate; the other two ids open
     * the repay and bad-debt dialogs.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.receipt_arrears_buyerarrearsinformation, R.id.tv_bad_debt_treatment_buyerarrearsinformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.receipt_arrears_buyerarrearsinformation:
                showRepayDialog();
                break;
            case R.id.tv_bad_debt_treatment_buyerarrearsinformation:
                showBadDebtDialog();
                break;
        }
    }

    /**
     * Each gesture waits, sends its request, then stops its spinner right away rather than when
     * the reply arrives.
     */
    private void initRefresh() {
        recyclerview.setPullLoadMoreEnable(true);
        recyclerview.setPullRefreshEnable(true);

        // 刷新时间
        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
                                                @Override
                                                public void onRefresh() {
                                                    // After 3 s, resets the offset to 0 so
                                                    // onRepayListLoaded replaces the rows instead of
                                                    // appending them.
                                                    recyclerview.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            pageIndex = 0;
                                                            service.loadRepayList(customerId, groupId, pageIndex, pageSize);
                                                            recyclerview.stopRefresh();
                                                        }
                                                    }, 3000);

                                                }

                                                @Override
                                                public void onRefreshTime(long time) {
                                                    recyclerview.setRefreshTime(time);
                                                }

                                                @Override
                                                public void onLoadMore() {
                                                    // Waits 2 s, then requests the page after the rows shown.
                                                    recyclerview.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // With one full page shown, getItemCount is 20, so
                                                            // the next request starts at offset 20.
                                                            pageIndex = adapter.getItemCount();
                                                            service.loadRepayList(customerId, groupId, pageIndex, pageSize);
                                                            recyclerview.stopLoadMore();
                                                        }
                                                    }, 2000);

                                                }


                                            }
        );
    }


    /**
     * Builds the repayment dialog; confirm checks the format first, then that the amount is not
     * above the current debt, and only then submits.
     */
    public void showRepayDialog() {
        CustomDialog customDialog = new CustomDialog(BuyerArrearsInformationActivity.this);
        View view = LayoutInflater.from(BuyerArrearsInformationActivity.this).inflate(
                R.layout.dailog_buyer_informations, null, false);
        view.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        //显示当前欠款情况
        TextView tvMoneyBuyerArrears = (TextView) view.findViewById(R.id.tv_money_buyer_arrears_detle);
        // The prefix text gets the current debt amount, or 0.00 while debtInfo has not arrived.
        String monon = "该采购商当前欠款金额为";
        if (debtInfo != null) {
            monon += debtInfo.getDebt_money();
        } else {
            monon += "0.00";
        }
        tvMoneyBuyerArrears.setText(monon);
        //获取输入的金额数目
        EditText edShoudaojine = (EditText) view.findViewById(R.id.ed_shoudaojine);
        // The phone keypad only eases entry; the regex on confirm is what limits the text.
        edShoudaojine.setInputType(InputType.TYPE_CLASS_PHONE);
        view.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edShoudaojine.getText().toString();
                //判断使用者输入的金额
                String d = "^([1-9][0-9]*)+([\\.][0-9]{0,2})?$";
                Pattern reg_cname = Pattern.compile(d);
                boolean isRgName = reg_cname.matcher(trim).matches();
                if (!isRgName) {
                    ToastUtils.getInstance().show(BuyerArrearsInformationActivity.this, "请正确输入非0开头数字！");
                } else {
                    // Rejects an amount above the debt: debt 100.00 and input 150 give -50, which
                    // is below 0. With no debt info or no amount the check is skipped and the
                    // submit goes ahead.
                    if (debtInfo != null && debtInfo.getDebt_money() != null && StringUtil.toDouble(debtInfo.getDebt_money()) - StringUtil.toDouble(trim) < 0) {
                        ToastUtils.getInstance().show(BuyerArrearsInformationActivity.this, "输入金额不能大于当前欠款金额！");
                    } else {
                        customDialog.dismiss();
                        loadingDialog = new ToastDialog(BuyerArrearsInformationActivity.this);
                        // Marked not dismissible, so it depends on message 3 from onRepayResult or
                        // the timer below to close.
                        loadingDialog.setDismissible(false);
                        loadingDialog.setMessage("正在操作...");
                        loadingDialog.show();
                        service.submitRepay(groupId, customerId, trim);
                        // Closes the loading dialog after 5 s even when no repay result has
                        // arrived.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(5000);
                                    handler.sendEmptyMessage(3);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                }
            }
        });
        customDialog.setContentView(view);
        customDialog.show();
        Window dialogWindow = customDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Widens the dialog to 85% of the display width after show; 1080 px gives 918 px.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onError(int code, String msg) {
        // Code 10017 on the first page empties the list and turns load-more off; on later pages
        // it only turns load-more off. Other codes leave the screen unchanged.
        if (code == 10017) {
            if (pageIndex > 0) {
                recyclerview.setPullLoadMoreEnable(false);
                return;
            }
            // Clears the adapter's own item list, so the rows shown disappear once notified.
            adapter.items.clear();
            recyclerview.setPullLoadMoreEnable(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDebtInfoLoaded(CustomerDebtInfoBeen debtInfoBeen) {
        // A null reply becomes an empty bean, so handler case 1 never reads fields of a null
        // object.
        CustomerDebtInfoBeen been = (debtInfoBeen == null) ? new CustomerDebtInfoBeen() : debtInfoBeen;
        Message obt = new Message();
        obt.what = 1;
        obt.obj = been;
        handler.sendMessage(obt);
    }

    @Override
    public void onRepayListLoaded(List<CustomerRepayListBeen> list) {
        if (list != null) {
            repayList = list;
            if (pageIndex == 0) {
                adapter.updateItems(list, true);
                // A fresh first page turns load-more back on after a short page or a 10017 turned
                // it off.
                recyclerview.setPullLoadMoreEnable(true);
            } else {
                adapter.updateItems(list, false);
            }

            // With pageSize 20, a reply of 20 rows keeps load-more on and 7 or 0 rows turn it off.
            if (list.size() < pageSize || list.size() == 0) {
                recyclerview.setPullLoadMoreEnable(false);
            }

            // The redraw goes through the handler as message 2.
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        } else {
            // A null list is taken as no more rows; the rows shown stay as they are.
            recyclerview.setPullLoadMoreEnable(false);
        }
    }

    /**
     * Same steps as showRepayDialog on its own layout; confirm parses the amounts with
     * Double.valueOf and calls submitRepayAlt instead of submitRepay.
     */
    public void showBadDebtDialog() {
        CustomDialog customDialog = new CustomDialog(BuyerArrearsInformationActivity.this);
        View view = LayoutInflater.from(BuyerArrearsInformationActivity.this).inflate(
                R.layout.dailog_buyer_informations_bed, null, false);
        view.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        TextView tvMoneyBuyerArrears = (TextView) view.findViewById(R.id.tv_money_buyer_arrears_detle);
        String monon = "该采购商当前欠款金额为";
        if (debtInfo != null) {
            monon += debtInfo.getDebt_money();
        } else {
            monon += "0.00";
        }
        tvMoneyBuyerArrears.setText(monon);
        EditText edShoudaojine = (EditText) view.findViewById(R.id.ed_shoudaojine);
        edShoudaojine.setInputType(InputType.TYPE_CLASS_PHONE);
        view.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edShoudaojine.getText().toString();
                String d = "^([1-9][0-9]*)+([\\.][0-9]{0,2})?$";
                Pattern reg_cname = Pattern.compile(d);
                boolean isRgName = reg_cname.matcher(trim).matches();
                if (!isRgName) {
                    ToastUtils.getInstance().show(BuyerArrearsInformationActivity.this, "请正确输入非0开头数字！");
                } else {
                    if (debtInfo != null && debtInfo.getDebt_money() != null
                            && Double.valueOf(debtInfo.getDebt_money()) - Double.valueOf(trim) < 0) {
                        ToastUtils.getInstance().show(BuyerArrearsInformationActivity.this, "输入金额不能大于当前欠款金额！");
                    } else {
                        customDialog.dismiss();
                        //客户欠款信息坏账
                        loadingDialog = new ToastDialog(BuyerArrearsInformationActivity.this);
                        loadingDialog.setDismissible(false);
                        loadingDialog.setMessage("正在操作...");
                        loadingDialog.show();
                        // Only this presenter call differs from the repay dialog's confirm path.
                        service.submitRepayAlt(groupId, customerId, trim);
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(5000);
                                    handler.sendEmptyMessage(3);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                }
            }
        });
        customDialog.setContentView(view);
        customDialog.show();
        Window dialogWindow = customDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onRepayResult(int code, String msg) {
        if (code == 10000) {
            pageIndex = 0;
            service.loadDebtInfo(orgId, groupId, customerId);
            service.loadRepayList(customerId, groupId, pageIndex, pageSize);
            setResult(10326);
            EventBusUtil.post(new Event.EventRepayRefreshBean());
        }
        // Sent for every code, so a failed submit also closes the loading dialog before the timer
        // does.
        handler.sendEmptyMessage(3);
    }

}
