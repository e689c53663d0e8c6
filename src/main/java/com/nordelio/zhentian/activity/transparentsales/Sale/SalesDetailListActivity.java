/*
 * Shows the detail of one sale and can print it as a receipt on a Bluetooth ESC printer. The sale
 * number and caller name arrive in the intent, and `SalesDetailListIMP` fetches the detail. Its
 * answer comes back through `getResult`, and the `handler` turns it into view text and the string
 * fields that the receipt later reads. Printing has two steps: the preview button asks the bound
 * `GpService` for the printer status, and the broadcast receiver calls `sendReceipt` only when
 * that status reply is zero. So `mGpService` must be bound and the detail must have arrived before
 * a receipt holds real data.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.service.GpPrintService;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.SearchPrintActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalesDetailAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SalesDetailView;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SalesDetailListIMP;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Describe:销售明细单
 */
public class SalesDetailListActivity extends BaseTitleActivity implements View.OnClickListener, SalesDetailView {
    /**
     * Request code passed to `queryPrinterStatus`; the receiver only reacts to status broadcasts
     * carrying this same code, so replies to other screens' queries are ignored.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    /**
     * Request code handed to `PermissionsActivity` when the Bluetooth permissions are missing.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * Request code for the system dialog that asks the user to switch Bluetooth on.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    private static final String TAG = "SalesDetailListActivity";
    @BindView(R.id.tv_saleno_number_salesdeltaillist)
    TextView tvSaleno;
    @BindView(R.id.tv_customer_name_salesdeltaillist)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_phone_salesdeltaillist)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_drawer_number_salesdeltaillist)
    TextView tvDrawer;
    @BindView(R.id.tv_Transaction_time_number_salesdeltaillist)
    TextView tvTransactionTime;
    @BindView(R.id.tv_money_number_salesdeltaillist)
    TextView tvMoneyNumber;
    @BindView(R.id.tv_amount_received_number_salesdeltaillist)
    TextView tvAmountReceived;
    @BindView(R.id.tv_amount_credit_number_salesdeltaillist)
    TextView tvAmountCredit;
    @BindView(R.id.tv_payment_method_number_salesdeltaillist)
    TextView tvPaymentMethod;
    @BindView(R.id.ltv_detailed_list_salesdeltaillist)
    CustomListView ltvDetailedList;
    @BindView(R.id.bt_preview_salesdeltaillist)
    Button btPreviewSalesdeltaillist;
    @BindView(R.id.bt_sales_salesdeltaillist)
    Button btSalesSalesdeltaillist;
    @BindView(R.id.lin_bt)
    LinearLayout linBt;
    @BindView(R.id.tv_stalls_name_salesdeltaillist)
    TextView tvStallsName;
    @BindView(R.id.tv_phone_number_salesdeltaillist)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_total_sales_number_salesdeltaillist)
    TextView tvTotalSale;
    @BindView(R.id.tv_numbers_total_salesdeltaillist)
    TextView tvNumbers;
    @BindView(R.id.tv_numbers_price)
    TextView tvNumbersPrice;
    @BindView(R.id.tv_company_name_salesdeltaillist)
    TextView tvCompanyName;
    @BindView(R.id.tv_credit_name_salesdeltaillist)
    TextView tvCreditName;
    @BindView(R.id.tv_money_salesdeltaillist)
    TextView tvMoney;
    @BindView(R.id.tv_cancenllation_order_salesdeltaillist)
    TextView tvCancenllation;
    /**
     * Shows `list`; items arrive through `adapter.addAll`, while the separate `lists` below keeps
     * the copy used for printing and editing.
     */
    SalesDetailAdapter adapter;
    SalesDetailListIMP imp;
    List<SalesDetailBeen.Info> list;
    /**
     * Read once from the intent in `onCreate`; reused for the detail fetch and for the cancel
     * request.
     */
    String user_id, login_code,sale_sn;
    String amountReceived;//实际收到的金额
    String amountCredit;//赊账金额
    String saleno;  //销售单号
    String customer;  //客户
    String drawer;  //开单人
    String transactionTime;  //交易时间
    String customerPhone;  //客户电话
    String paymentMethod;  //支付方式
    private String numbersPrices;  // 件数
    /**
     * Holds the weight already suffixed by the handler, e.g. all_weight "12.5" becomes "12.5Kg",
     * and is printed as is on the receipt.
     */
    String Numbers;  // 重量
    String PhoneNumber;  // 电话
    String totalSale;  // 总额
    String companyName;  //公司名称
    String stallsName;  //摊位
    /**
     * Caller name from the intent; `onCreate` uses it to choose which buttons are visible, and
     * `onClick` uses it to choose what the main button does.
     */
    String frome;  //来自哪个activity
    /**
     * Filled from the detail response and returned to the caller when the sale is opened for
     * editing.
     */
    String customer_user_id;  //客户的用户id
    /**
     * Used only to check `PERMISSIONS` before the printer search screen opens.
     */
    PermissionChecker mPermissionsChecker;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Null until `PrinterServiceConnection` receives the binder, and null again after a
     * disconnect; `printReceiptClicked` does nothing while it is null.
     */
    private GpService mGpService = null;
    /**
     * Printer slot passed to every service call; it starts at 0 and is replaced by the id returned
     * from the printer search screen.
     */
    private int mPrinterIndex = 0;
    /**
     * Same value as `REQUEST_ENABLE_BT`, but no clash arises: this code goes through
     * `requestPermissions`/`onRequestPermissionsResult` and the other through
     * `startActivityForResult`.
     */
    int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    private PrinterServiceConnection conn = null;
    /**
     * Checked before the printer search screen is opened; location permission is requested
     * separately in `chaked`.
     */
    static final String[] PERMISSIONS = new String[]{
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN"};

    /**
     * Each detail response appends its items here; `sendReceipt` prints from this list and
     * `salesxiugai` serialises it.
     */
    List<SalesDetailBeen.Info> lists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the print service and registers the status receiver before any print can be
        // requested, so a status reply always finds a listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail_list);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        mPermissionsChecker = new PermissionChecker(this);
        connection();
        lists=new ArrayList<>();
        // Must stay paired with the `unregisterReceiver` in `onDestroy`; the receiver listens for
        // the print service's real-time status broadcasts.
        registerReceiver(mBroadcastReceiver, new IntentFilter("device.real.status"));
        getBaseHeadView().showTitle("销售明细单").showBackButton(this)
                .showHeadRightButton("连接打印机", this);
        imp = new SalesDetailListIMP(this);
        list = new ArrayList<>();
        adapter = new SalesDetailAdapter(this, list);
        ltvDetailedList.setAdapter(adapter);
        Intent intent = getIntent();
        frome = intent.getStringExtra("frome");
        user_id = intent.getStringExtra("user_id");
        login_code = intent.getStringExtra("login_code");
        sale_sn = intent.getStringExtra("sale_sn");
        // Asynchronous: nothing is displayed until the presenter calls `getResult`.
        imp.fetchSaleDetail(user_id, login_code, sale_sn);
        // Asks for location permission up front so that a later printer search can find BLE
        // devices.
        chaked();
        // Callers must pass "frome"; a switch on a null `String` throws `NullPointerException`.
        // Any value not listed leaves the views as the layout defines them.
        switch (frome) {
            case "RealTimeDynamicSalesTableActivity":
            case "BuyerInformationsMainActivity":
            case "SalesDetailReportEverDaysFragment":
                // Screens opened only for viewing hide cancel and the bottom buttons; `INVISIBLE`
                // still keeps their layout space.
                tvCancenllation.setVisibility(View.INVISIBLE);
                linBt.setVisibility(View.INVISIBLE);
                break;
            case "CahtMessegMainActivity":
                getBaseHeadView().getHeadRightButton().setVisibility(View.INVISIBLE);
                tvCancenllation.setVisibility(View.INVISIBLE);
                linBt.setVisibility(View.INVISIBLE);
                break;
            case "SalesRecordActivity":
                getBaseHeadView().getHeadRightButton().setVisibility(View.VISIBLE);
                break;
            // Relabels the main button "继续销售", so it opens a new billing screen instead of
            // returning data for editing.
            case "kaidanwancheng":
                getBaseHeadView().getHeadRightButton().setVisibility(View.VISIBLE);
                btSalesSalesdeltaillist.setText("继续销售");
                break;
        }
    }

    /**
     * Binding is asynchronous; `mGpService` is set later in `onServiceConnected`, and
     * `BIND_AUTO_CREATE` starts `GpPrintService` if it is not running.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `conn` is always set by `connection()` in `onCreate`, so the check only covers a destroy
        // that happens before that point.
        if (conn != null) {
            unbindService(conn);
        }
        unregisterReceiver(mBroadcastReceiver);
    }
    /**
     * Handles the head back and right buttons, which are registered with `this` in `onCreate`,
     * plus the three views bound by ButterKnife.
     */
    @Override
    @OnClick({R.id.bt_sales_salesdeltaillist, R.id.bt_preview_salesdeltaillist, R.id.tv_cancenllation_order_salesdeltaillist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBackButton:
                finish();
                break;
            case R.id.headRightButton:
                // When a Bluetooth permission is missing, only the permission screen opens, and
                // the user has to tap again after granting.
                if (mPermissionsChecker.anyPermissionDenied(PERMISSIONS)) {
                    startPermissionsActivity();
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(this, SearchPrintActivity.class);
                // `onActivityResult` checks 16041 against the result code, not the request code,
                // so `SearchPrintActivity` must finish with result code 16041 for the chosen
                // printer id to be taken.
                startActivityForResult(intent1, 16041);
                break;
            case R.id.bt_sales_salesdeltaillist:
                // From `SalesRecordActivity` this hands the sale back for editing; from
                // "kaidanwancheng" it starts a new bill for the same chat group. Any other caller
                // just closes the screen.
                switch (frome) {
                    case "SalesRecordActivity":
                        salesxiugai();
                        break;
                    case "kaidanwancheng":
                        Intent intent2 = new Intent(this, SalesBillingActivity.class);
                        intent2.putExtra("user_id", user_id);
                        // The current session token is sent here instead of the `login_code`
                        // received in the intent.
                        intent2.putExtra("login_code", UserSession.getInstance().getToken());
                        // Group and organisation ids come from static fields of `ChatGNActivity`,
                        // so they reflect whatever that screen last stored.
                        intent2.putExtra("group_id", ChatGNActivity.chatUserId);
                        intent2.putExtra("org_id", ChatGNActivity.orgId);
                        intent2.putExtra("frome", "GNGroup");
                        startActivity(intent2);
                        break;
                }
                // Runs for every caller, so the screen closes after the main button in all cases.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_preview_salesdeltaillist:
                chaked();
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // The enable request only opens a system dialog; `printReceiptClicked` below runs
                // at once without waiting for the user's answer.
                if (!mBluetoothAdapter.isEnabled()) {//强制打开蓝牙
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    }
                }
                // This only queries the status; the receipt itself is sent from the broadcast
                // receiver once the printer reports status 0.
                printReceiptClicked();
                break;
            case R.id.tv_cancenllation_order_salesdeltaillist:
                // The outcome arrives in `getResults`.
                imp.fetchSaleResult(user_id, login_code, sale_sn);
                break;
        }
    }

    public void getResult(int resultCode, String resultMsg) {
    }

    /**
     * Forwards the detail to `handler`, so the views are updated on the thread that created the
     * handler (the UI thread) whatever thread the presenter calls from.
     */
    @Override
    public void getResult(SalesDetailBeen obj) {
        Message message = new Message();
        // `arg1` 1 is the only case `handleMessage` processes.
        message.arg1 = 1;
        message.obj = obj;
        handler.sendMessage(message);
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    SalesDetailBeen detailBeen = (SalesDetailBeen) msg.obj;
                    // A null response is ignored, so the views keep their layout text and the
                    // receipt fields stay null.
                    if (detailBeen != null) {
                        customer_user_id=detailBeen.getCustomer_id();
                        // Appends to `lists`, so a second response for the same screen would add
                        // its items again.
                        lists.addAll(detailBeen.getInfo());
                        adapter.addAll(detailBeen.getInfo(), true);
                        adapter.notifyDataSetChanged();
                        tvMoneyNumber.setText(detailBeen.getAll_price());
                        companyName = detailBeen.getOrg_name();
                        tvCompanyName.setText("销售单");
                        stallsName = detailBeen.getStalls_name();
                        tvStallsName.setText(detailBeen.getStalls_name());
                        totalSale = detailBeen.getAll_price();
                        tvTotalSale.setText(totalSale);
                        PhoneNumber = detailBeen.getTel();
                        tvPhoneNumber.setText(PhoneNumber);
                        // E.g. all_weight "12.5" and all_number "3" give "12.5Kg" and "3件".
                        Numbers = detailBeen.getAll_weight() + "Kg";
                        numbersPrices = detailBeen.getAll_number() + "件";
                        tvNumbers.setText(Numbers);
                        tvNumbersPrice.setText(numbersPrices);
                        tvMoney.setText(detailBeen.getAll_price());
                        amountReceived = detailBeen.getAll_have_pay();
                        tvAmountReceived.setText(amountReceived);
                        amountCredit = detailBeen.getAll_need_pay();
                        tvAmountCredit.setText(amountCredit);
                        saleno = detailBeen.getSale_sn();
                        tvSaleno.setText(saleno);
                        customer = detailBeen.getCustomer_name();
                        tvCustomer.setText(customer);
                        drawer = detailBeen.getSalesman_name();
                        tvDrawer.setText(drawer);
                        // `create_time` is treated as seconds since the epoch.
                        transactionTime = DateUtils.getInstance().formatDateTimeFromSeconds(detailBeen.getCreate_time());
                        tvTransactionTime.setText(transactionTime);
                        customerPhone = detailBeen.getCustomer_phone();
                        tvCustomerPhone.setText(customerPhone);
                        // "1" means cash and "2" means credit; any other type leaves
                        // `paymentMethod` as it was (null at first), and that value is what gets
                        // shown.
                        switch (detailBeen.getType()) {
                            case "1":
                                paymentMethod = "现金";
                                break;
                            case "2":
                                paymentMethod = "赊账";
                                break;
                        }
                        tvCreditName.setText(paymentMethod);
                        tvPaymentMethod.setText(paymentMethod);
                    }
                    break;
            }
        }
    };

    //撤销订单的结果
    @Override
    public void getResults(int resultCode, String resultMsg) {
        // Only code 10000 counts as success: the screen reports result 16040 with no data and
        // closes. Other codes are ignored.
        switch (resultCode) {
            case 10000:
                setResult(16040);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResultwww: " + mPrinterIndex);
        // Matches on the result code, so any screen returning 16041 with data sets the printer
        // index; a missing "mPrinterId" extra falls back to 0.
        switch (resultCode) {
            case 16041:
                if (data == null) {
                    return;
                }
                mPrinterIndex = data.getIntExtra("mPrinterId", 0);
                break;
        }
    }

    //检查并申请位置权限（搜索Ble设备需要）
    public void chaked() {
        // On devices without BLE no location permission is requested.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        // Runtime permissions exist only from Android 6.0 (M); on older versions the manifest
        // grant is enough.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {  //位置权限
            if (ContextCompat.checkSelfPermission(SalesDetailListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // 权限没有开启，请求打开
                if (ActivityCompat.shouldShowRequestPermissionRationale(SalesDetailListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // The explanation toast appears only when the system reports that the user has
                    // denied the permission before.
                    Toast.makeText(this, "自Android 6.0开始需要打开位置权限才可以搜索到Ble设备", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(SalesDetailListActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_ACCESS_COARSE_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted location result needs no further action; codes from other requests go to the
        // superclass.
        if (requestCode == REQUEST_CODE_ACCESS_COARSE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns silently while the service is unbound. The status is queried only when the printer's
     * command type is 0 (ESC), so any other type gets no reply and no print.
     */
    public void printReceiptClicked() {
        long start = System.currentTimeMillis();
        if (mGpService == null) {
            return;
        }
        try {
            /**
             * 查询打印机状态
             */
            if (mGpService.getPrinterCommandType(mPrinterIndex) == 0) { // ESC 指令
                // Passes 1000 as the timeout; the reply comes back as a "device.real.status"
                // broadcast tagged with `MAIN_QUERY_PRINTER_STATUS`.
                mGpService.queryPrinterStatus(mPrinterIndex, 1000, MAIN_QUERY_PRINTER_STATUS);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //销售修改
    public void salesxiugai() {
        // Joins each item's `toString()` with commas, e.g. three items give "a,b,c", and an empty
        // `lists` gives an empty string. The format is whatever `Info.toString` produces.
        StringBuffer buffer=new StringBuffer();
        for (int i=0;i<lists.size();i++){
            if(i!=0){
                buffer.append(",");
            }
            buffer.append(lists.get(i).toString());
        }
        Intent intent = new Intent();
        intent.putExtra("datas", buffer.toString());
        intent.putExtra("customer_user_id", customer_user_id);
        intent.putExtra("customer_name", customer);
        intent.putExtra("mobile_phone", customerPhone);
        intent.putExtra("totalSale", totalSale);
        intent.putExtra("sale_sn", sale_sn);
        Log.i(TAG, "salesxiugai: "+sale_sn);
        // Result 16040 is also used by the cancel path, which sets no intent; only this path
        // carries "datas". The screen is closed afterwards by `onClick`.
        setResult(16040, intent);
    }

    /**
     * Builds the whole receipt as one ESC command buffer: a centred header, column titles, two
     * lines per item, totals, then the sale and customer fields. It reads only fields filled by
     * the handler, and a null field shows as "null" wherever it is joined with "+".
     */
    void sendReceipt() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);
        // Print modes and justification are reset before each block because ESC settings persist
        // until changed.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText("销售单\n\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("（" + stallsName + "）" + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("联系电话：" + PhoneNumber + "\n");
        esc.addText("----------------------------------------------------------------" + "\n");

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("商品名称 ");
        esc.addText("    重量/数量");
        esc.addText("  单价/费用");
        esc.addText("    金额");
        esc.addPrintAndLineFeed();

        esc.addPrintAndFeedLines((byte) 1);
        // Each item prints a main line (name, weight, unit price, amount) and a small font-B line
        // (pricing tag, count, fee, formula) in the same column positions.
        for (int i = 0; i < lists.size(); i++) {
            //商品名称类型
            SalesDetailBeen.Info storeSaleModel = lists.get(i);
            String name = storeSaleModel.getProduct_name();
            String number = storeSaleModel.getWeight();
            String type = "";
            String names = "";
            String npf = " ";
            String allprice = "0.00";
            // Unit "1" means Kg; any other value prints as 斤.
            String UNIT = ((storeSaleModel.getUnit()).equals("1")) ? "Kg" : "斤";
            // Type "1" prices by piece: amount = number × price + fee, e.g. 3 × 20 + 2 gives
            // "62.0". Type "2" prices by weight: weight × price + fee, e.g. 12.5 × 4 + 1 gives
            // "51.0". Other types keep "0.00" and an empty unit price.
            switch (storeSaleModel.getType()) {
                case "1":
                    type = storeSaleModel.getPrice() + "元/件";
                    // `Double.valueOf` throws `NumberFormatException` if number, price or fee is
                    // not numeric, which would abort the whole receipt.
                    allprice = Double.valueOf(storeSaleModel.getNumber()) * Double.valueOf(storeSaleModel.getPrice()) + Double.valueOf(storeSaleModel.getFee()) + "";
                    names = storeSaleModel.getNumber() + "*" + storeSaleModel.getPrice() + "+" + storeSaleModel.getFee();
                    npf = "[件]";
                    break;
                case "2":
                    allprice = Double.valueOf(number) * Double.valueOf(storeSaleModel.getPrice()) + Double.valueOf(storeSaleModel.getFee()) + "";
                    names = number + "*" + storeSaleModel.getPrice() + "+" + storeSaleModel.getFee();
                    // Weight items priced in 斤 keep `npf` as a single space, so only the spec tag
                    // shows on the second line.
                    if ((storeSaleModel.getUnit()).equals("1")) {
                        npf = "[Kg]";
                        type = storeSaleModel.getPrice() + "元/Kg";
                    } else {
                        type = storeSaleModel.getPrice() + "元/斤";
                    }
                    break;
            }
            String config = "";
            String spec_id = storeSaleModel.getSpec_id();
            // Each known spec id maps to a short tag; an unknown id prints no tag, and a null id
            // makes the switch throw.
            switch (spec_id) {
                case "0":
                    config = "[大]";
                    break;
                case "1":
                    config = "[中]";
                    break;
                case "2":
                    config = "[小]";
                    break;
                case "3":
                    config = "[A]";
                    break;
                case "4":
                    config = "[B]";
                    break;
                case "5":
                    config = "[精]";
                    break;
                case "6":
                    config = "[统]";
                    break;
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(name);
            // Sets the motion units, then absolute positions 3, 5 and 7 place the later columns so
            // the item fields line up under the header columns.
            esc.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 3);
            esc.addText(storeSaleModel.getWeight() + UNIT);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText(type);
            esc.addSetAbsolutePrintPosition((short) 7);
            esc.addText(" ￥" + allprice);
            esc.addPrintAndLineFeed();


            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(npf + config);
            esc.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 3);
            esc.addText(storeSaleModel.getNumber() + "件");
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("￥" + storeSaleModel.getFee());
            esc.addSetAbsolutePrintPosition((short) 7);
            // Shows how the amount was computed, e.g. "3*20+2".
            esc.addText(" " + names);
            esc.addText("\n");
            esc.addPrintAndLineFeed();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // The total comes from the server's all_price, not from summing the amounts computed
        // above, so the two may differ.
        esc.addText("合计：");
        esc.addText(" ￥" + totalSale);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("(" + Numbers + ")");
        esc.addText("(" + numbersPrices + ")");
        esc.addText("\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("收到金额：");
        esc.addText("￥" + amountReceived);
        esc.addPrintAndLineFeed();
        esc.addText("赊账金额：");
        esc.addText("￥" + amountCredit);
        esc.addPrintAndLineFeed();
        esc.addText("支付方式：");
        esc.addText(paymentMethod);
        esc.addPrintAndLineFeed();
        esc.addText("销售单号：");
        esc.addText(saleno);
        esc.addPrintAndLineFeed();
        esc.addText("交易时间：");
        esc.addText(transactionTime);
        esc.addPrintAndLineFeed();
        esc.addText("开 单 人：");
        esc.addText(drawer);
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 1); // 换1行
        esc.addText("客户名称：");
        esc.addText(customer);
        esc.addPrintAndLineFeed();
        esc.addText("客户电话：");
        esc.addText(customerPhone);
        esc.addPrintAndLineFeed();
        // Feeds 8 blank lines so the printed content clears the cutter or tear bar.
        esc.addPrintAndFeedLines((byte) 8);
        Vector<Byte> data = esc.getCommand();
        // `sendEscCommand` takes the command bytes as a Base64 string.
        String codes = Base64.encodeToString(GpUtils.ByteTo_byte(data), Base64.DEFAULT);
        try {
            int rel = mGpService.sendEscCommand(mPrinterIndex, codes);
            // The returned int is an index into `GpCom.ERROR_CODE`; any non-success value is shown
            // to the user as a toast.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The default request code -1 never matches, so status broadcasts without a request
            // code are dropped.
            String action = intent.getAction();
            // 业务逻辑的请求码，对应哪里查询做什么操作
            if (action.equals("device.real.status")
                    && intent.getIntExtra("action.printer.request_code", -1) == MAIN_QUERY_PRINTER_STATUS) {

                // 状态码含义，请参考API文档
                int status = intent.getIntExtra("action.printer.real.status", 16);
                // A missing status extra defaults to 16, which reads as 查询超时 below.
                Log.i(TAG, "onReceive: " + status);
                String str;

                // Zero means ready and triggers printing; otherwise each set bit adds its text,
                // e.g. status 3 gives "打印机 脱机缺纸".
                if (status == 0) {
                    //打印小票
                    sendReceipt();
                    return;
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
                    if ((byte) (status & 16) > 0) {
                        str += "查询超时";
                    }
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Keeps `mGpService` in step with the binding: set when connected, cleared when the service
     * goes away.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, print requests are ignored until the service binds again.
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }
}
