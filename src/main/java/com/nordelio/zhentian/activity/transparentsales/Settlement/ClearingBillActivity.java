/*
 * Shows the settlement bill for one order, submits the settlement, and prints the bill as a
 * receipt on a printer reached through GpService. onCreate reads the order identifiers from the
 * Intent, asks ClearingBillPresenter to load the order, and binds the print service. The presenter
 * answers through the OrderCallback methods, which post Messages to the handler, so all view
 * updates happen on the handler's thread. Printing runs in steps: a click queries printer status,
 * the status broadcast arrives at printerStatusReceiver, and only a zero status calls
 * printReceipt. The handler's order message fills settlementOrder, shipTime, settleTime,
 * settleAmount and deductedFee, and printReceipt reads these same fields, so the printed receipt
 * matches the screen.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.service.GpPrintService;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.StringUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.SearchPrintActivity;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter.SettlementOrderAdapter;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.OrderCallback;
import com.nordelio.zhentian.activity.transparentsales.Settlement.presenter.ClearingBillPresenter;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.posprinter.callback.Connector;
import net.posprinter.callback.PrintCallback;

/**
 * Acts as click listener for the header back and right buttons registered in onCreate and for the
 * two bound buttons, and as the presenter's OrderCallback.
 */
public class ClearingBillActivity extends BaseTitleActivity implements View.OnClickListener, OrderCallback {

    @BindView(R.id.tv_zhuangxie)
    TextView tvZhuangxie;
    @BindView(R.id.tv_daidian)
    TextView tvDaidian;
    @BindView(R.id.tv_daimai)
    TextView tvDaimai;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_sale_way)
    TextView tvSaleWay;
    @BindView(R.id.tv_jinchang)
    TextView tvJinchang;
    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.tv_marcket_name)
    TextView tvMarcketName;
    @BindView(R.id.tv_fahuoren_name)
    TextView tvFahuorenName;
    @BindView(R.id.tv_jiesuanren)
    TextView tvJiesuanren;
    @BindView(R.id.tv_time_jiesuan)
    TextView tvTimeJiesuan;
    @BindView(R.id.tv_fahuo_jidi)
    TextView tvFahuoJidi;
    @BindView(R.id.tv_data_product_statistics)
    TextView tvDataProductStatistics;
    @BindView(R.id.tv_number_total_product)
    TextView tvNumberTotalProduct;
    @BindView(R.id.tv_weight_total_product)
    TextView tvWeightTotalProduct;
    @BindView(R.id.tv_money_total_product)
    TextView tvMoneyTotalProduct;
    /**
     * Shows the order's gross total money, before any fees are taken off.
     */
    @BindView(R.id.tv_total_amount_productsaleseverday_gn)
    TextView tvTotalAmount;
    /**
     * Shows the order's total fee, taken from the Intent's order data rather than from the loaded
     * order.
     */
    @BindView(R.id.tv_heji)
    TextView tvheji;
    /**
     * Shows the net amount, which is total money minus total fee.
     */
    @BindView(R.id.tv_bill_total_money)
    TextView tvBillTotalMoney;
    @BindView(R.id.ltv_product_settlement_gn)
    CustomListView ltvProduct;
    @BindView(R.id.bt_preview_salesdeltaillist)
    Button btPreviewSalesdeltaillist;
    @BindView(R.id.bt_sales_salesdeltaillist)
    Button btSalesSalesdeltaillist;

    /**
     * Created in onCreate with this activity as its callback, so load and submit results come back
     * through onOrderLoaded and onFailure.
     */
    ClearingBillPresenter presenter;
    /**
     * Read from the "user_id" extra and passed to both loadOrder and submitFees, together with
     * loginCode and orderSn.
     */
    String userId;
    String loginCode;
    String orderSn;
    /**
     * Read from the extra named "frome"; restoreDeductedFee uses it to decide whether to take the
     * fee from the Intent.
     */
    String fromPage;

    //订单详情
    SettlementOrderBeen settlementOrder;

    //从前一个页面传过来的数据
    private SettlementOrderBeen orderData;

    /**
     * Backing list for productAdapter; the order message hands the loaded products to the adapter
     * through addAll.
     */
    List<SettlementOrderBeen.Products> products;
    SettlementOrderAdapter productAdapter;

    /**
     * Set when the order message is handled and reused by printReceipt, so the receipt prints the
     * same text as the screen.
     */
    String shipTime;//发货时间
    String settleTime;//结算时间
    /**
     * Already formatted by StringUtil.formatMoney when stored, so printReceipt prints it as is.
     */
    String settleAmount;//合计金额
    //扣除费用
    String deductedFee = "0.00";

    @BindView(R.id.layout_jinchang)
    View layoutJinchang;
    @BindView(R.id.layout_zhuangxie)
    View layoutZhuangxie;
    @BindView(R.id.layout_daidian)
    View layoutDaidian;
    @BindView(R.id.layout_daimai)
    View layoutDaimai;
    @BindView(R.id.layout_other)
    View layoutOther;
    @BindView(R.id.layout_heji)
    View layoutHeji;

    /**
     * Created anew on each settle click and dismissed when the settle result message (arg1 2)
     * arrives.
     */
    ToastDialog progressDialog;//加载框

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even when the presenter calls back from another thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 selects the message kind: 1 carries a loaded order in obj, and 2 carries a
            // settle result with the code in arg2 and the text in obj.
            switch (msg.arg1) {
                case 1:
                    //显示订单详情
                    settlementOrder = (SettlementOrderBeen) msg.obj;
                    // A null order leaves every view unchanged, and the Intent order data is not
                    // read either.
                    if (settlementOrder == null) return;
                    tvNumberTotalProduct.setText(settlementOrder.getTotal_number());
                    tvWeightTotalProduct.setText(settlementOrder.getTotal_weight());
                    tvMoneyTotalProduct.setText(settlementOrder.getTotal_money());
                    if (settlementOrder.getProducts() != null) {
                        productAdapter.addAll(settlementOrder.getProducts(), true);
                        productAdapter.notifyDataSetChanged();
                    }
                    //设置费用明细
                    orderData = (SettlementOrderBeen) getIntent().getSerializableExtra("data");
                    // Only the exact string "1" selects the first label; any other value, null
                    // included, selects the second and hides the entry and unloading fee rows.
                    String saleWay = "1".equals(orderData.getSale_type()) ? "自营" : "代卖";
                    tvSaleWay.setText("[" + saleWay + "]");
                    if ("1".equals(orderData.getSale_type())) {
                        //自营不显示代卖费
                        layoutDaimai.setVisibility(View.GONE);
                    } else {
                        //代卖不显示进场费和装卸费
                        layoutJinchang.setVisibility(View.GONE);
                        layoutZhuangxie.setVisibility(View.GONE);
                    }
                    // All fee rows come from the "data" extra's order, each formatted with 2 as
                    // the decimals argument and prefixed with a currency sign.
                    tvDaidian.setText("￥ " + StringUtil.formatMoney(2, orderData.getFreight_fee()));
                    tvJinchang.setText("￥ " + StringUtil.formatMoney(2, orderData.getAdmission_fee()));
                    tvZhuangxie.setText("￥ " + StringUtil.formatMoney(2, orderData.getUnloading_fee()));
                    tvOther.setText("￥ " + StringUtil.formatMoney(2, orderData.getOther_fee()));
                    tvDaimai.setText("￥ " + StringUtil.formatMoney(2, orderData.getSell_service_fee()));
                    tvheji.setText("￥ " + StringUtil.formatMoney(2, orderData.getTotal_fee()));
                    //赋值其他字段
                    tvFahuoJidi.setText(settlementOrder.getBase_name());
                    tvFahuorenName.setText(settlementOrder.getConsignor_name());
                    // The ship time comes from the loaded order's create_time and is converted by
                    // DateUtils.
                    shipTime = DateUtils.getInstance().formatDateTimeFromSeconds(settlementOrder.getCreate_time());
                    tvFahuoTime.setText(shipTime);
                    tvMarcketName.setText(settlementOrder.getStalls_name());
                    // The settle time is the device clock at the moment the order message is
                    // handled, not a value from the loaded order.
                    Long systemTime = System.currentTimeMillis();
                    settleTime = DateUtils.getInstance().formatDateTime("" + systemTime);
                    tvJiesuanren.setText(UserSession.getInstance().getNickName());
                    tvTimeJiesuan.setText(settleTime);
                    //-------设置费用结算结束-------
                    //赋值合计金额
                    tvTotalAmount.setText("￥" + settlementOrder.getTotal_money());
                    // Net amount is gross money minus total fee. For example, a total money of
                    // "1200.50" and a total fee of "35.00" give 1165.5, which is then formatted
                    // and shown.
                    double resultMoney = StringUtil.toDouble(settlementOrder.getTotal_money()) - StringUtil.toDouble(orderData.getTotal_fee());
                    // This overwrites any value restoreDeductedFee set in onCreate, so submitFees
                    // and the receipt use the Intent order's total fee once the order has loaded.
                    deductedFee = orderData.getTotal_fee();
                    settleAmount = StringUtil.formatMoney(2, resultMoney);
                    tvBillTotalMoney.setText("￥" + settleAmount);

                    break;
                case 2:
                    //结算
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // arg2 is the code passed to onFailure, and 10000 is the only code handled as
                    // success. Success blocks a second settle, allows printing, sets result 16072
                    // and finishes the activity.
                    if (msg.arg2 == 10000) {
                        getBaseHeadView().getHeadRightButton().setVisibility(View.VISIBLE);
                        canSettle = false;
                        canPrint = true;
                        ToastUtils.getInstance().show(ClearingBillActivity.this, "结算完成");
                        //setResult返回
                        setResult(16072);
                        finish();
                    } else {
                        // For any other code, obj holds the message text from onFailure, and it is
                        // shown as a toast.
                        String errorMsg = (String) msg.obj;
                        ToastUtils.getInstance().show(ClearingBillActivity.this, errorMsg);
                    }
                    break;
            }
        }
    };

    /**
     * 控制能否结算或者打印
     */
    boolean canPrint = true;
    /**
     * canSettle is checked on each settle click and cleared only by a success message, so settling
     * once the order is loaded is possible until the result arrives.
     */
    boolean canSettle = true;

    /**
     * 打印服务
     */
    private GpService gpService = null;
    /**
     * Defaults to 0 and is replaced by the "mPrinterId" int extra of a 16041 result; it is passed
     * to every GpService call.
     */
    private int printerId = 0;
    /**
     * Request code for the location permission request in checkBluetoothPermission;
     * onRequestPermissionsResult matches against it.
     */
    int requestCode = 1;

    /**
     * Set to true when connectPrinter succeeds and set to false by either failure callback.
     */
    private boolean printerConnected = false;
    /**
     * Kept so onDestroy can unbind the same connection object that bindPrintService bound.
     */
    private PrinterServiceConnection serviceConnection = null;

    /**
     * Built in onCreate; the header right button checks BLUETOOTH_PERMISSIONS through it before
     * opening the printer search.
     */
    PermissionChecker permissionHelper;
    /**
     * All three permissions are checked and requested together, through PermissionsActivity.
     */
    static final String[] BLUETOOTH_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,};

    /**
     * Static, so it is shared by all instances of this activity; it is set only in
     * printerConnection.onServiceConnected and used by connectPrinter.
     */
    public static Connector printerBinder;
    /**
     * Taken from the "mPrinterId" string extra of a 16042 result, just before connectPrinter runs.
     */
    private String printerMac;

    /**
     * Handles the two bound buttons through the OnClick annotation and the header buttons through
     * the listener registered in onCreate.
     */
    @Override
    @OnClick({R.id.bt_preview_salesdeltaillist, R.id.bt_sales_salesdeltaillist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headRightButton:
                // Opens the printer search only when printing is allowed and no Bluetooth
                // permission is denied; otherwise it requests the permissions and stops.
                if (!canPrint) return;
                //未获取到必要权限，则再次请求权限
                if (permissionHelper.anyPermissionDenied(BLUETOOTH_PERMISSIONS)) {
                    requestBluetoothPermissions();
                    return;
                }
                Intent in = new Intent();
                in.setClass(ClearingBillActivity.this, SearchPrintActivity.class);
                startActivityForResult(in, 16041);
                break;
            case R.id.headBackButton:
                finish();
                break;
            case R.id.bt_sales_salesdeltaillist:
                //结算
                if (canSettle) {
                    progressDialog = new ToastDialog(this);
                    progressDialog.setDismissible(false);
                    progressDialog.setMessage("正在结算...");
                    progressDialog.show();
                    // Sends deductedFee and orderData, which the order message sets, so the values
                    // submitted depend on the order having loaded first.
                    presenter.submitFees(userId, loginCode, orderSn, deductedFee, orderData);
                } else {
                    ToastUtils.getInstance().show(this, "已结算完成！");
                }
                break;
            case R.id.bt_preview_salesdeltaillist:
                if (!canPrint) {
                    ToastUtils.getInstance().show(this, "结算完成后才能打印！");
                    return;
                }
                // Does not print directly: it starts a status query, and printerStatusReceiver
                // prints only if the printer reports status 0.
                queryPrinterStatus();
                break;
        }
    }

    /**
     * Reads the Intent extras before loadOrder, attaches the adapter before the order can arrive,
     * and registers the status receiver before any status query can be sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearing_bill);
        AppManager.getInstance().addActivity(this);

        permissionHelper = new PermissionChecker(this);
        getBaseHeadView().showTitle("结算明细")
                .showBackButton(this)
                .showHeadRightButton("连接打印机", this);
        Intent intent = getIntent();
        /**
         * 显示内容：获取数据后在回调中赋值
         */
        presenter = new ClearingBillPresenter(this);
        fromPage = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        products = new ArrayList<>();
        productAdapter = new SettlementOrderAdapter(this, products);
        ltvProduct.setAdapter(productAdapter);
        //获取订单数据
        presenter.loadOrder(userId, loginCode, orderSn);
        //扣除费用处理
        restoreDeductedFee(intent);
        // gpService stays null until the service connects, and until then queryPrinterStatus
        // returns without doing anything.
        bindPrintService();
        registerReceiver(printerStatusReceiver, new IntentFilter("device.real.status"));
        checkBluetoothPermission();

    }

    /**
     * 恢复“扣除费用”数据（针对返回的页面）
     *
     * @param intent
     */
    private void restoreDeductedFee(Intent intent) {
        // Only the value "SettlementOrderActivity" takes the fee from the "total_fee" extra; any
        // other page keeps the default "0.00" until the order message overwrites it.
        switch (fromPage) {
            case "SettlementOrderActivity"://结算列表页
                deductedFee = intent.getStringExtra("total_fee");
                break;
        }
    }

    /**
     * Keeps gpService in step with the binding: it holds the AIDL proxy while the service is
     * connected and is null after a disconnect.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            gpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in a GpService proxy, which the status query and
            // printReceipt use.
            gpService = GpService.Stub.asInterface(service);
        }
    }

    /**
     * The cast to Connector works only when the connected service hands back a binder object that
     * implements Connector.
     */
    ServiceConnection printerConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            printerBinder = (Connector) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Needs printerBinder to be set and printerMac to hold the address returned with a 16042
     * result.
     */
    private void connectPrinter() {
        // On onSuccess() the button changes to 打印小票 and a second callback is registered whose
        // onFailure() clears printerConnected. On onFailure() the flag is cleared and the button
        // offers reconnecting.
        printerBinder.connect(printerMac, new PrintCallback() {
            @Override
            public void onSuccess() {
                printerConnected = true;
                btPreviewSalesdeltaillist.setText("打印小票");
                printerBinder.setCallback(new PrintCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure() {
                        printerConnected = false;
                    }
                });
            }

            @Override
            public void onFailure() {
                printerConnected = false;
                btPreviewSalesdeltaillist.setText("重新连接");
                ToastUtil.showShort(ClearingBillActivity.this, "连接失败");

            }
        });
    }

    /**
     * 绑定打印服务
     */
    private void bindPrintService() {
        // BIND_AUTO_CREATE starts GpPrintService if it is not running; the connection then fills
        // gpService.
        serviceConnection = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * 请求蓝牙权限
     */
    private void requestBluetoothPermissions() {
        // Launches PermissionsActivity with request code 0x11 and the three Bluetooth and location
        // permissions.
        PermissionsActivity.startForResult(this, 0x11, BLUETOOTH_PERMISSIONS);
    }

    /**
     * OrderCallback的回调方法
     *
     * @param failCode
     * @param msg
     */
    @Override
    public void onFailure(final int failCode, final String msg) {
        // Used for every submit result, success included, because the handler treats code 10000 as
        // success. It waits one second on a new thread and then posts arg1 2 with the code in arg2
        // and the text in obj. An interrupt only skips the wait, and the message is still sent.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message operateMsg = new Message();
                operateMsg.arg1 = 2;
                operateMsg.arg2 = failCode;
                operateMsg.obj = msg;
                handler.sendMessage(operateMsg);
            }
        }.start();
    }

    /**
     * OrderCallback的回调方法
     *
     * @param obj
     */
    @Override
    public void onOrderLoaded(SettlementOrderBeen obj) {
        // Only posts the order to the handler, so the views are touched only on the handler's
        // thread, whichever thread the presenter uses.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * 查询打印机状态
     */
    public void queryPrinterStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        if (gpService == null) {
            return;
        }
        try {
            // Only command type 0 goes on to a status query; the query passes 1000 and request
            // code 0xfe, and the answer comes back as a "device.real.status" broadcast.
            int type = gpService.getPrinterCommandType(printerId);
            if (type == 0) {
                gpService.queryPrinterStatus(printerId, 1000, 0xfe);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印小票
     */
    void printReceipt() {
        // Returns without printing until an order message has been handled. After that it builds
        // one ESC command stream with a title, column headers, one row per product, totals, fees
        // and settlement details, and sends it to gpService.
        if (settlementOrder == null) {
            return;
        }
        EscCommand command = new EscCommand();
        command.addInitializePrinter();
        command.addPrintAndFeedLines((byte) 3);
        //对齐方式
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        //标题
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        command.addText("结算单\n");
        //回车加空行
        command.addPrintAndLineFeed();
        command.addPrintAndLineFeed();
        //表头
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText(" 产 品 名 称 ");
        command.addText("   实销数量");
        command.addText("   实销重量");
        command.addText("     金额");
        command.addPrintAndLineFeed();
        command.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText(" \t \t    (件)");
        command.addText("        (Kg)");
        command.addText("           \t(元)");
        command.addPrintAndLineFeed();
        command.addPrintAndFeedLines((byte) 1);

        for (int i = 0; i < settlementOrder.getProducts().size(); i++) {
            SettlementOrderBeen.Products svResponse = settlementOrder.getProducts().get(i);
            String itemNamePrint = svResponse.getProduct_name();
            //名称超过6个字时截断
            if (itemNamePrint.length() > 6) {
                itemNamePrint = itemNamePrint.substring(0, 5) + "...";
            }
            String specPrint = "";
            // Spec ids "0" to "6" each get a bracketed prefix before the name; any other id prints
            // the name with no prefix.
            switch (svResponse.getSpec_id()) {
                case "0":
                    specPrint = "[大]";
                    break;
                case "1":
                    specPrint = "[中]";
                    break;
                case "2":
                    specPrint = "[小]";
                    break;
                case "3":
                    specPrint = "[A]";
                    break;
                case "4":
                    specPrint = "[B]";
                    break;
                case "5":
                    specPrint = "[精]";
                    break;
                case "6":
                    specPrint = "[统]";
                    break;
            }
            //商品详情
            command.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            command.addText(specPrint + itemNamePrint);
            // Sets the horizontal motion unit and then the absolute positions 3, 5 and 8 for the
            // quantity, weight and money columns; the totals row uses the same positions, so its
            // numbers line up under these columns.
            command.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
            command.addSetAbsolutePrintPosition((short) 3);
            command.addText("   " + svResponse.getNumber());
            command.addSetAbsolutePrintPosition((short) 5);
            command.addText("   " + svResponse.getWeight());
            command.addSetAbsolutePrintPosition((short) 8);
            // The "\n" after the money, followed by a line feed, leaves a blank line between
            // product rows.
            command.addText(svResponse.getTotal_money() + "\n");
            command.addPrintAndLineFeed();
        }
        //合计 items
        //表头
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText("合计：");
        command.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
        command.addSetAbsolutePrintPosition((short) 3);
        command.addText("   " + settlementOrder.getTotal_number());
        command.addSetAbsolutePrintPosition((short) 5);
        command.addText(" " + settlementOrder.getTotal_weight());
        command.addSetAbsolutePrintPosition((short) 8);
        command.addText(settlementOrder.getTotal_money());
        command.addPrintAndLineFeed();
        command.addPrintAndLineFeed();
        // 扣除费用
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText("扣除部分费用：");
        // Prints deductedFee as the string it holds, with no formatting, whereas settleAmount was
        // already formatted.
        String deductedFeePrint = "  ￥ " + deductedFee;
        command.addText(deductedFeePrint);
        command.addPrintAndLineFeed();
        // 结算金额
        command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText("结算金额: ");
        //结算金额
        command.addText("￥" + settleAmount + "\n");
        command.addPrintAndLineFeed();
        //表头
        command.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addText("发 货 点： ");
        command.addText("  " + settlementOrder.getBase_name());
        command.addPrintAndLineFeed();
        command.addText("发 货 人： ");
        command.addText("  " + settlementOrder.getConsignor_name());
        command.addPrintAndLineFeed();
        command.addText("发货日期： ");
        command.addText("  " + shipTime);
        command.addPrintAndLineFeed();
        command.addText("销 售 点： ");
        command.addText("  " + settlementOrder.getStalls_name());
        command.addPrintAndLineFeed();
        command.addPrintAndFeedLines((byte) 1);

        //    表头
        command.addText("结 算 人： ");
        command.addText("  " + UserSession.getInstance().getNickName());
        command.addPrintAndLineFeed();

        //    表头
        command.addText("结算时间： ");
        command.addText(settleTime);
        command.addPrintAndLineFeed();
        // Feeds 8 blank lines after the last text line.
        command.addPrintAndFeedLines((byte) 8);
        Vector<Byte> datas = command.getCommand();
        // The command vector is turned into a byte array by GpUtils and Base64-encoded, because
        // sendEscCommand takes the data as a String.
        String str = Base64.encodeToString(GpUtils.ByteTo_byte(datas), Base64.DEFAULT);
        try {
            int rel = gpService.sendEscCommand(printerId, str);
            // The returned int indexes GpCom.ERROR_CODE, and any code other than SUCCESS is shown
            // as a toast with the library's error text.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on resultCode, not requestCode. 16041 carries an int printer id and 16042 carries
     * an address string under the same "mPrinterId" key, and only 16042 starts a connection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 16041) {
            if (data == null) {
                return;
            }
            printerId = data.getIntExtra("mPrinterId", 0);
        }

        if (resultCode == 16042) {
            if (data == null) {
                return;
            }
            printerMac = data.getStringExtra("mPrinterId");
            connectPrinter();
        }
    }

    /**
     * Does nothing on devices without Bluetooth LE. On Android 6.0 and later it asks for coarse
     * location with requestCode, first showing a toast when the system says a rationale should be
     * shown.
     */
    public void checkBluetoothPermission() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        // Android M Permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Android M Permission check
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Toast.makeText(this, "自Android 6.0开始需要打开位置权限才可以搜索到Ble设备", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }
    }

    /**
     * 打印机状态广播
     */
    private BroadcastReceiver printerStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("device.real.status")) {

                // This local requestCode hides the field; only broadcasts carrying 0xfe, the code
                // the status query sends, are handled.
                int requestCode = intent.getIntExtra("action.printer.request_code", -1);
                if (requestCode == 0xfe) {
                    // A missing status extra defaults to 16, which sets only bit 0x10, so the
                    // timeout text is shown. A status of 3 sets bits 1 and 2 and shows both the
                    // offline and out-of-paper texts after the prefix.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str;
                    if (status == 0) {
                        //打印小票
                        printReceipt();
                    } else {
                        str = "打印机 ";
                        if ((byte) (status & 1) > 0) {
                            str += "脱机";
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "缺纸";
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((byte) (status & 0x10) > 0) {
                            str += "查询超时";
                        }

                        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        unregisterReceiver(printerStatusReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For this activity's own request code the first grant result is read, but nothing changes
        // based on it; every other request code goes to the superclass.
        if (requestCode == this.requestCode) {
            if (grantResults.length >= 1) {
                int locationResult = grantResults[0];
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
