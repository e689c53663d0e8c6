/*
 * Shows one settlement bill loaded by a presenter and prints it as an ESC/POS receipt through a
 * bound Gprinter print service. onCreate reads the intent extras, asks the presenter for the bill,
 * binds the print service and registers a printer-status receiver. The presenter's
 * showClearingBill callback hands the bill to the Handler, which fills the views and keeps the
 * bill, the fees and the formatted times in fields for later printing. Printing runs in two steps:
 * the preview button queries the printer status with request code 254, and the receiver calls
 * printBill only when that status comes back as 0. The printer id comes from the printer picker
 * through onActivityResult and stays 0 until a printer is chosen.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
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
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.SearchPrintActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter.ClearingBillReportAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.ClearingBillReportBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.presenter.ClearingBillReportPresenter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view.ClearingBillReportView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ClearingBillReportActivity extends Activity implements ClearingBillReportView {
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_fahuo_jidi)
    TextView tvFahuoJidi;
    @BindView(R.id.tv_fahuoren_name)
    TextView tvFahuorenName;
    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.tv_marcket_name)
    TextView tvMarcketName;
    @BindView(R.id.tv_jiesuanren)
    TextView tvJiesuanren;
    @BindView(R.id.tv_time_jiesuan)
    TextView tvTimeJiesuan;
    @BindView(R.id.tv_data_product_statistics)
    TextView tvDataProductStatistics;
    @BindView(R.id.tv_number_total_product)
    TextView tvNumberTotalProduct;
    @BindView(R.id.tv_weight_total_product)
    TextView tvWeightTotalProduct;
    @BindView(R.id.tv_money_total_product)
    TextView tvMoneyTotalProduct;
    @BindView(R.id.ltv_product_settlement_gn)
    CustomListView ltvProduct;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_amount_productsaleseverday_gn)
    TextView tvTotalAmount;
    @BindView(R.id.tv_bill_total_money)
    TextView tvBillTotalMoney;
    @BindView(R.id.bt_preview_salesdeltaillist)
    Button btPreviewSalesdeltaillist;
    /**
     * Built in onCreate with this activity as its view; its loadClearingBill result comes back
     * through showClearingBill.
     */
    com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.presenter.ClearingBillReportPresenter presenter;
    ClearingBillReportAdapter adapter;
    /**
     * Empty list handed to the adapter in onCreate; rows arrive later through adapter.addAll in
     * the Handler.
     */
    List<ClearingBillReportBeen.Products> products;
    String fromActivity;
    String userId;
    String loginCode;
    String orderSn;
    /**
     * Set only by the Handler once a bill arrives; printBill does nothing while it is still null.
     */
    ClearingBillReportBeen report;
    /**
     * These four values are cached when the bill is shown so that printBill prints the same fee
     * and date text that is on screen.
     */
    String deductFee;
    String balanceFee;
    String createTime;
    String balanceTime;
    /**
     * A Handler made with no Looper argument uses the looper of the thread that builds the
     * activity, so the view updates below run on the UI thread whichever thread the presenter
     * calls showClearingBill from.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages posted by showClearingBill carry arg1 == 1; any other message is
            // ignored.
            if (msg.arg1 != 1) {
                return;
            }
            report = (ClearingBillReportBeen) msg.obj;
            if (report == null) {
                return;
            }
            // total_fee is shown and printed as the deducted amount, and balance_fee as the
            // settlement amount.
            deductFee = report.getTotal_fee();
            balanceFee = report.getBalance_fee();

            tvNumberTotalProduct.setText(report.getTotal_number());
            tvWeightTotalProduct.setText(report.getTotal_weight());
            tvMoneyTotalProduct.setText(report.getTotal_money());

            // When the bill has no product list, the adapter keeps whatever rows it already had.
            if (report.getProducts() != null) {
                adapter.addAll(report.getProducts(), true);
                adapter.notifyDataSetChanged();
            }

            tvFahuoJidi.setText(report.getBase_name());
            tvFahuorenName.setText(report.getConsignor_name());
            // The create and balance times are given in seconds and formatted once here; printBill
            // reuses the strings.
            createTime = DateUtils.getInstance().formatDateTimeFromSeconds(report.getCreate_time());
            tvFahuoTime.setText(createTime);
            tvMarcketName.setText(report.getStalls_name());

            tvJiesuanren.setText(report.getBalance_name());
            balanceTime = DateUtils.getInstance().formatDateTimeFromSeconds(report.getBalance_time());
            tvTimeJiesuan.setText(balanceTime);

            // The balance fee fills two views: the total amount and the bill total.
            tvTotalMoney.setText("￥" + deductFee);
            tvTotalAmount.setText("￥" + balanceFee);
            tvBillTotalMoney.setText("￥" + balanceFee);
        }
    };

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; checkPrinterStatus
     * returns early while it is null.
     */
    private GpService printService = null;
    /**
     * Id of the printer used for every query and send; onActivityResult replaces it after a
     * printer is picked.
     */
    private int printerId = 0;

    private PrintServiceConnection printServiceConnection = null;

    //获得蓝牙权限
    final static String[] BLUETOOTH_PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };
    PermissionChecker permissionChecker;

    /**
     * BIND_AUTO_CREATE starts the print service if it is not running. The connection is kept in a
     * field so that onDestroy can unbind it.
     */
    private void bindPrintService() {
        printServiceConnection = new PrintServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获得蓝牙权限
     */
    private void requestBluetoothPermission() {
        // Opens the permission screen with request code REQUEST_BLUETOOTH for both Bluetooth
        // permissions.
        PermissionsActivity.startForResult(this, REQUEST_BLUETOOTH, BLUETOOTH_PERMISSIONS);
    }

    //位置权限请求Code
    int permissionRequestCode = 0X00000001;

    /**
     * 请求地理位置权限 Call onRequestPermissionsResult after have got permission
     */
    public void requestLocationPermission() {
        // Devices without Bluetooth LE are never asked for location access.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        // Runtime permissions exist only from API 23, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                boolean isTip = false;
                // The rationale flag is true when the user has refused before; a toast explains
                // the need before the system dialog is shown again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    isTip = true;
                }
                if (isTip == true) {
                    Toast.makeText(this, "自Android 6.0开始需要打开位置权限才可以搜索到Ble设备", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
            }
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {

    }

    /**
     * Wraps the bill in a message with arg1 = 1, the marker the Handler checks, and posts it so
     * that the views are filled on the UI thread.
     */
    @Override
    public void showClearingBill(ClearingBillReportBeen clearingBillReportBeen) {
        Message message = new Message();
        message.arg1 = 1;
        message.obj = clearingBillReportBeen;
        handler.sendMessage(message);
    }

    /**
     * Keeps printService in step with the binding, setting it on connect and clearing it on
     * disconnect.
     */
    class PrintServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Wraps the raw binder in the AIDL proxy that later calls go through.
            printService = GpService.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            printService = null;
        }
    }

    /**
     * Receives printer status replies and either starts printing or shows which fault bits are
     * set.
     */
    private BroadcastReceiver printStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("device.real.status")) {
                int requestCode = intent.getIntExtra("action.printer.request_code", -1);
                // 254 is the request code that checkPrinterStatus passes to queryPrinterStatus, so
                // only replies to this activity's query are handled.
                if (requestCode == 254) {
                    // If the status extra is missing, the default 16 (0x10) falls into the
                    // query-timeout branch only.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str;
                    if (status == 0) {
                        printBill();
                    } else {
                        str = "打印机 ";

                        // Each set bit appends its own label to the message, so combined faults
                        // list together. For example, status 3 sets bits 1 and 2 and produces the
                        // first two labels in a row after the prefix.
                        if ((byte) (status & 1) > 0) {
                            str = str + "脱机";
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

    /**
     * Starts the print flow without printing anything itself: it sends an asynchronous status
     * query with a 1000 ms timeout, and the reply goes to printStatusReceiver. Remote errors are
     * only logged.
     */
    public void checkPrinterStatus(){

        int type;
        long startTime = System.currentTimeMillis();
        if (printService == null) {
            return;
        }
        try {
            // The query is sent only when the printer reports command type 0; for any other type
            // nothing is queried, so no receipt prints.
            type = printService.getPrinterCommandType(printerId);
            //提前准备好进行后续打印
            if (type == 0) {
                printService.queryPrinterStatus(printerId, 1000, 254);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the full receipt as one ESC command list: title, column headers, one row per product,
     * totals, fees and the shipping and settlement details. It then sends the list to the chosen
     * printer in a single call.
     */
    void printBill() {
        if (report == null) {
            return;
        }
        // init
        EscCommand esc = new EscCommand();
        // Resets the printer first so that modes left over from an earlier job do not carry into
        // this receipt.
        esc.addInitializePrinter();
        // 打印文字
        esc.addPrintAndFeedLines((byte) 3);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 设置打印格式
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        // The title line turns on the second and third mode flags; the header block below sets all
        // flags off again.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//加粗模式
        esc.addText(report.getBase_name() + "结算明细单\n"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();

        /* 打印表头 */
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText(" 产 品 名 称 "); // 打印文字
        esc.addText("   实销数量");
        esc.addText("   实销重量");
        esc.addText("     金额");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        // The second header row prints the units under each column in the smaller font B.
        esc.addText(" \t \t    (件)");
        esc.addText("        (Kg)");
        esc.addText("           \t(元)");
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 1);

        for (int i = 0; i < report.getProducts().size(); i++) {
            ClearingBillReportBeen.Products products = report.getProducts().get(i);
            String name = products.getProduct_name();
            // Names longer than 6 characters keep their first 5 and gain "...". A 7-character name
            // becomes 5 characters plus "...", and a 6-character name prints unchanged.
            if (name.length() > 6) {
                name = name.substring(0, 5) + "...";
            }
            String spec = "";
            // Spec ids "0" to "6" map to a bracketed tag placed in front of the name; any other id
            // prints the name with no tag.
            switch (products.getSpec_id()) {
                case "0":
                    spec = "[大]";
                    break;
                case "1":
                    spec = "[中]";
                    break;
                case "2":
                    spec = "[小]";
                    break;
                case "3":
                    spec = "[A]";
                    break;
                case "4":
                    spec = "[B]";
                    break;
                case "5":
                    spec = "[精]";
                    break;
                case "6":
                    spec = "[统]";
                    break;
                default:
                    break;
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
            esc.addText(spec + name); // 打印文字
            // Absolute positions 3, 5 and 8 are counted in the motion units set here, so changing
            // the units moves all three value columns. The totals row repeats the same units and
            // positions so that its numbers line up under the product rows.
            esc.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 3);
            esc.addText("   " + products.getNumber());
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("   " + products.getWeight());
            esc.addSetAbsolutePrintPosition((short) 8);
            // The trailing "\n" plus addPrintAndLineFeed feeds twice, which leaves a blank line
            // between product rows.
            esc.addText(products.getTotal_money() + "\n");
            esc.addPrintAndLineFeed();
        }

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("合计：");
        esc.addSetHorAndVerMotionUnits((byte) 3, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 3);
        esc.addText("   " + report.getTotal_number());
        esc.addSetAbsolutePrintPosition((short) 5);
        esc.addText(" " + report.getTotal_weight());
        esc.addSetAbsolutePrintPosition((short) 8);
        esc.addText(report.getTotal_money());
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        // 设置打印格式
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置靠左对齐
        esc.addText("扣除部分费用： ");
        esc.addText("￥" + deductFee + "\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置靠左对齐
        esc.addText("结算金额: ");
        esc.addText("￥" + balanceFee + "\n");
        esc.addPrintAndLineFeed();

        // 设置打印格式，取消倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐

        // The detail lines below use font B, set just above, and each ends with its own line feed.
        esc.addText("发货点： ");
        esc.addText("  " + report.getBase_name());
        esc.addPrintAndLineFeed();

        esc.addText("发 货 人： ");
        esc.addText("  " + report.getConsignor_name());

        esc.addPrintAndLineFeed();
        esc.addText("发货日期： ");
        esc.addText("  " + createTime);
        esc.addPrintAndLineFeed();

        esc.addText("销售市场： ");
        esc.addText("  " + report.getStalls_name());
        esc.addPrintAndLineFeed();

        esc.addPrintAndFeedLines((byte) 1);
        esc.addText("结 算 人： ");
        esc.addText("  " + report.getBalance_name());
        esc.addPrintAndLineFeed();

        esc.addText("结算时间： ");
        esc.addText(balanceTime);

        esc.addPrintAndLineFeed();
        // Eight extra feed lines push the printed text past the tear edge.
        esc.addPrintAndFeedLines((byte) 8);
        // The command bytes are turned into a byte array and Base64 encoded, because
        // sendEscCommand takes the data as a string.
        Vector<Byte> datas = esc.getCommand(); //发送数据
        byte[] bytes = GpUtils.ByteTo_byte(datas);
        String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
        int rs;
        try {
            rs = printService.sendEscCommand(printerId, sss);
            // The return code indexes GpCom.ERROR_CODE; any result other than SUCCESS is shown to
            // the user with the library's error text.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // 选择打印机的请求码，也是打印机选择界面返回的结果码
    static final int REQUEST_PRINT_RECEIPT = 16041;
    /**
     * Request code passed to PermissionsActivity when the Bluetooth permissions are asked for.
     */
    static final int REQUEST_BLUETOOTH = 17;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code, not the request code, is tested. A missing data intent leaves
        // the printer id as it was, and a missing extra sets it to 0.
        if (resultCode == REQUEST_PRINT_RECEIPT) {
            if (data == null) {
                return;
            }
            printerId = data.getIntExtra("mPrinterId", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearing_bill_report);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        permissionChecker = new PermissionChecker(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("连接打印机");
        tvNameTitle.setText("结算单明细");
        presenter = new ClearingBillReportPresenter(this);

        Intent intent = getIntent();
        // The "frome" extra decides whether printing is offered. Coming from the settlement record
        // screen shows both the printer link and the preview button, while coming from the chat
        // screen hides them. Any other value keeps the link visible, as set above, and leaves the
        // button as the layout defines it.
        fromActivity = intent.getStringExtra("frome");
        switch (fromActivity){
            case "SettlementDetailRecordActivity":
                tvRight.setVisibility(View.VISIBLE);
                btPreviewSalesdeltaillist.setVisibility(View.VISIBLE);
                break;
            case "CahtMessegMainActivity":
                tvRight.setVisibility(View.INVISIBLE);
                btPreviewSalesdeltaillist.setVisibility(View.GONE);
                break;
            default:break;
        }
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        products = new ArrayList<>();
        adapter = new ClearingBillReportAdapter(this,products);
        ltvProduct.setAdapter(adapter);
        // The bill loads while the print service binds; printing still needs both the bill and a
        // connected service.
        presenter.loadClearingBill(userId,loginCode,orderSn);
        bindPrintService();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(printStatusReceiver, new IntentFilter("device.real.status"));
        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when a connection was created, which bindPrintService does in onCreate.
        if (printServiceConnection != null) {
            unbindService(printServiceConnection);
        }
        unregisterReceiver(printStatusReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled here; all other codes are passed to the
        // superclass.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_right, R.id.bt_preview_salesdeltaillist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // Closes through AppManager, which this activity joined in onCreate, so its
                // activity stack stays in sync.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_right:
                // If either Bluetooth permission is missing, the permission screen opens instead
                // of the picker, and the user has to tap again after granting.
                if (permissionChecker.anyPermissionDenied(BLUETOOTH_PERMISSIONS)) {
                    requestBluetoothPermission();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, SearchPrintActivity.class);
                // The picker returns the chosen printer id in onActivityResult.
                startActivityForResult(intent, REQUEST_PRINT_RECEIPT);
                break;
            case R.id.bt_preview_salesdeltaillist:
                // The preview button is the print trigger: the status check leads to printBill
                // once the printer reports ready.
                checkPrinterStatus();
                break;
            default:
                break;
        }
    }
}
