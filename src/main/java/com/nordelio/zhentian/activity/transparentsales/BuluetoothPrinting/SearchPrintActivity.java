/*
 * Lists Bluetooth devices so the user can pick a printer, opens a port on the chosen device
 * through the bound GpPrintService, and returns the chosen index to the calling screen. onCreate
 * binds the service and fills the list with already-paired devices. It registers one receiver for
 * device-found, discovery-finished and connection-status broadcasts, then starts discovery so
 * unpaired devices are appended as they appear. Tapping a row stops discovery, stores its position
 * as mPrinterId, sets the result, and asks the service to close and then reopen the port for that
 * address. onDestroy cancels discovery, unbinds the service and unregisters the receiver.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.GpDevice;
import com.gprinter.service.GpPrintService;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Adapter.PrinterBuluetoothAdapter;
import com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Been.PrinterBuluetoothBeen;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SearchPrintActivity extends Activity {
    private static final String TAG = "SearchPrintActivity";
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ltv_print_searchprint)
    ListView ltvPrintSearchprint;

    //必要的变量
    private GpService mGpService = null;
    PrinterBuluetoothAdapter adapter;
    private BluetoothAdapter mBluetoothAdapter;
    private GpServiceConnection conn = null;
    /**
     * Position of the last tapped row; it is both the printer id given to the service and the
     * value returned to the caller.
     */
    private int mPrinterId = 0;
    /**
     * Filled with the paired devices before the adapter is built over it.
     */
    List<PrinterBuluetoothBeen> list = null;
    /**
     * Binding is asynchronous, so mGpService stays null until
     * GpServiceConnection.onServiceConnected runs.
     */
    private void connection() {
        conn = new GpServiceConnection();
        Intent intent = new Intent(this.getApplicationContext(), GpPrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE); //绑定服务
    }
    /**
     * 选择连接设备与断开
     */
    void connectOrDisConnectToDevice(int printerId, String address) {
        // Any port already open under this id is closed first; failures, including a
        // NullPointerException while the service has not yet bound, are printed and ignored.
        try {
            mGpService.closePort(printerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int rel;
        try {
            // Passes the printer id, the constant 4 and the device address. A thrown exception is
            // treated as a result of 0.
            rel = mGpService.openPort(printerId, 4, address, 0);
        } catch (Exception e) {
            e.printStackTrace();
            rel = 0;
        }
        GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
    }

    /**
     * 向原来的 页面传回数据
     */
    public void getmPrinterId() {
        // Only sets the result, under code 0x3ea9 with the extra "mPrinterId". The caller receives
        // it when this activity finishes, not at this call.
        Intent intent = new Intent();
        intent.putExtra("mPrinterId", mPrinterId);
        setResult(0x3ea9, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_print);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(SearchPrintActivity.this);
        connection();

        tvNameTitle.setText("打印机列表");


        list = new ArrayList<>();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 获取已经配对的设备
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                .getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (Iterator<BluetoothDevice> iter = pairedDevices.iterator(); iter
                    .hasNext(); ) {
                BluetoothDevice device = iter.next();
                list.add(new PrinterBuluetoothBeen(device.getName(), device.getAddress(), 12));
            }

        }
        //设置广播信息过滤
        IntentFilter intentFilter = new IntentFilter("action.connect.status");
        // One receiver is registered three times with separate filters: the
        // "action.connect.status" broadcast, device found and discovery finished. onReceive tells
        // them apart by action.
        registerReceiver(mFindBlueToothReceiver, intentFilter);
        //注册广播 建立搜索蓝牙 and 删选 设备的广播过滤。
        IntentFilter intentFilter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        //注册广播
        registerReceiver(mFindBlueToothReceiver, intentFilter1);
        // All filters are registered before discovery starts, so no ACTION_FOUND broadcast can be
        // missed.
        IntentFilter intentFilter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //停止搜索后注册的广播！！！
        registerReceiver(mFindBlueToothReceiver, intentFilter2);
        //开始寻找
        mBluetoothAdapter.startDiscovery();

        // onReceive uses this adapter although the receiver was registered earlier. Broadcasts are
        // delivered on the main thread, which onCreate is still occupying, so none can arrive
        // before this assignment.
        adapter = new PrinterBuluetoothAdapter(this, list);
        ltvPrintSearchprint.setAdapter(adapter);

        adapter.getBtPosition(new PrinterBuluetoothAdapter.Getposition() {
            @Override
            public void getItem(int position) {
                // An ongoing scan slows Bluetooth connections, so it is stopped before the port is
                // opened.
                if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
                mPrinterId = position;
                // The address comes from the adapter's own datasource at the tapped position.
                String address = adapter.datasource.get(mPrinterId).getAddress();

                Log.i(TAG, "getItem: " + mPrinterId + "   " + address);
                // The result is set before connecting, so the returned id does not depend on
                // whether opening the port succeeds.
                getmPrinterId();
                // The row position doubles as the printer id, e.g. the third row uses id 2.
                connectOrDisConnectToDevice(position, address);
            }
        });
    }



    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().exit(SearchPrintActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery is system-wide and would keep running after this screen is gone unless
        // cancelled here.
        if (mBluetoothAdapter!= null)
        mBluetoothAdapter.cancelDiscovery();

        if (conn!=null)
        unbindService(conn);
        // The receiver is a final field set at construction, so this check always passes. One
        // unregisterReceiver call removes all three filter registrations.
        if (mFindBlueToothReceiver!= null)
        unregisterReceiver(mFindBlueToothReceiver);
    }

    // 把绑定服务的连接定义出来
    class GpServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL proxy; from here on, port calls can reach the print
            // service.
            mGpService = GpService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process dies. Until it reconnects, tapped rows fail inside
            // the caught service calls.
            mGpService = null;
        }
    }

    // Create a BroadcastReceiver for ACTION_FOUND
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当搜索到一个设备时执行此动作
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only unpaired devices are appended, because paired ones were already listed from
                // getBondedDevices in onCreate; they are tagged 10, where paired ones are tagged
                // 12.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {

                    //添加未配对的打印设备
                    adapter.add(new PrinterBuluetoothBeen(device.getName(), device.getAddress(),10));
                    adapter.notifyDataSetChanged();
                }
                //当搜索完成后执行此动作
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                // When discovery ends, only the progress indicator is hidden; the list keeps every
                // device found.
                setProgressBarIndeterminateVisibility(false);
            } else if (action.equals("action.connect.status")) {
                Log.i(TAG, "onReceive: 1");
                Log.i(TAG, "onReceive:2 ");
                Log.i(TAG, "onReceive: 4");
                // The status defaults to 0 when the extra is missing. Only STATE_VALID_PRINTER
                // shows a toast, and every other state is ignored.
                int type = intent.getIntExtra(GpPrintService.CONNECT_STATUS, 0);
                if (type == GpDevice.STATE_VALID_PRINTER) {
                    ToastUtils.getInstance().show(SearchPrintActivity.this,"连接成功！");
                }
                Log.i(TAG, "onReceive: 6");
            }
        }
    };
}
