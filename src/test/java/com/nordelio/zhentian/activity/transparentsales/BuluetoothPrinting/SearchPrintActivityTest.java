/*
 * Checks the printer search screen from setup to choice. With Bluetooth permissions granted, a
 * real GpPrintService bound and one paired device, setup starts discovery. A broadcast then adds a
 * found device, and tapping that row's button stops discovery and returns the chosen printer id.
 * It also leaves the port open inside the bound service.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.ListView;
import android.widget.TextView;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.service.GpPrintService;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the Bluetooth receipt printer. */
@RunWith(RobolectricTestRunner.class)
public class SearchPrintActivityTest {

    @Test
    public void listsPairedAndFoundPrintersAndOpensThePortOfTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These are the runtime permissions newer Android versions require before scanning for and
        // connecting to Bluetooth devices.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        IBinder binder = Robolectric.setupService(GpPrintService.class).onBind(new Intent(app, GpPrintService.class));
        // Registers the service's own binder, so the activity's bindService reaches this instance
        // and the test can query the same binder at the end.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class), binder);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(paired).setName("GP-58 柜台");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(paired));

        SearchPrintActivity search = Robolectric.buildActivity(SearchPrintActivity.class).setup().get();
        assertTrue(bluetooth.isDiscovering());
        // discovery finds a printer that is not paired
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        shadowOf(found).setName("GP-80 仓库");
        // Discovery results arrive as ACTION_FOUND broadcasts, and idling the main looper delivers
        // this one to the screen's receiver.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        ShadowLooper.idleMainLooper();

        ListView list = search.findViewById(R.id.ltv_print_searchprint);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 holds the found printer, so paired devices are listed before devices found by
        // discovery.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("GP-80 仓库", ((TextView) row.findViewById(R.id.tv_tiem_sales_list)).getText().toString());
        assertEquals("未配对", ((TextView) row.findViewById(R.id.tv_status_type)).getText().toString());

        row.findViewById(R.id.bt_start).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(bluetooth.isDiscovering());
        // The screen finishes with result code 16041 and puts printer id 1 in the mPrinterId
        // extra.
        assertEquals(16041, shadowOf(search).getResultCode());
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("mPrinterId", -1));
        assertEquals("连接成功！", ShadowToast.getTextOfLatestToast());
        // Opening the same address again through the binder reports DEVICE_ALREADY_OPEN, which
        // shows the screen itself opened the port when the button was tapped.
        assertEquals(GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal(),
                GpService.Stub.asInterface(binder).openPort(1, 4, "AA:BB:CC:DD:EE:FF", 0));
    }
}
