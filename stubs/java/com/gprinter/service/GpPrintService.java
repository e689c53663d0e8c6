/* Stand-in for the Gprinter SDK (not served): the print service, bound with bindService; its
 * binder implements GpService.
 *
 * The printer is a device: opened ports are kept for the whole process (printer id -> device
 * address), and every sendEscCommand decodes the Base64 command and appends the raw ESC/POS bytes
 * to an output file, so that a print can be read back. The file is the path in the system property
 * "gprinter.output" if set, else <context.getFilesDir()>/gprinter-output.bin.
 * openPort (port type 4 = Bluetooth, needs a valid MAC address) answers SUCCESS and broadcasts
 * "action.connect.status" (extras "printer.id" and CONNECT_STATUS) twice: GpDevice.STATE_CONNECTING,
 * then GpDevice.STATE_VALID_PRINTER; closing an open port broadcasts GpDevice.STATE_NONE. queryPrinterStatus broadcasts "device.real.status"
 * with extras "printer.id", "action.printer.request_code" (the caller's request code) and
 * "action.printer.real.status": 0 when the port is open, 1 (offline) when it is not. The printer
 * speaks ESC/POS, so getPrinterCommandType answers 0. */
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.GpDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class GpPrintService extends Service {

    public static final String OUTPUT_PROPERTY = "gprinter.output";
    public static final String CONNECT_STATUS = "connect.status";

    private static final int PORT_BLUETOOTH = 4;
    private static final Map<Integer, String> OPEN_PORTS = new HashMap<>();

    private final GpService.Stub binder = new GpService.Stub() {

        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            if (deviceName == null || deviceName.isEmpty()) {
                return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            if (portType == PORT_BLUETOOTH && !BluetoothAdapter.checkBluetoothAddress(deviceName)) {
                return GpCom.ERROR_CODE.INVALID_BLUETOOTH_ADDRESS.ordinal();
            }
            synchronized (OPEN_PORTS) {
                if (OPEN_PORTS.containsKey(printerId)) {
                    return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
                }
                OPEN_PORTS.put(printerId, deviceName);
            }
            broadcastConnectStatus(printerId, GpDevice.STATE_CONNECTING);
            broadcastConnectStatus(printerId, GpDevice.STATE_VALID_PRINTER);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            String closed;
            synchronized (OPEN_PORTS) {
                closed = OPEN_PORTS.remove(printerId);
            }
            if (closed != null) {
                broadcastConnectStatus(printerId, GpDevice.STATE_NONE);
            }
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return 0;
        }

        // Answers at once from the open-port table and ignores timeout; the SDK asks the printer
        // and waits up to timeout for its reply.
        @Override
        public void queryPrinterStatus(int printerId, int timeout, int requestCode) {
            Intent status = new Intent("device.real.status");
            status.putExtra("printer.id", printerId);
            status.putExtra("action.printer.request_code", requestCode);
            status.putExtra("action.printer.real.status", isOpen(printerId) ? 0 : 1);
            sendBroadcast(status);
        }

        @Override
        public int sendEscCommand(int printerId, String base64Command) {
            if (!isOpen(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            byte[] bytes;
            try {
                bytes = Base64.decode(base64Command, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            File output = outputFile();
            synchronized (OPEN_PORTS) {
                try (OutputStream out = new FileOutputStream(output, true)) {
                    out.write(bytes);
                } catch (IOException e) {
                    return GpCom.ERROR_CODE.FAILED.ordinal();
                }
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void broadcastConnectStatus(int printerId, int state) {
        Intent status = new Intent("action.connect.status");
        status.putExtra("printer.id", printerId);
        status.putExtra(CONNECT_STATUS, state);
        sendBroadcast(status);
    }

    private static boolean isOpen(int printerId) {
        synchronized (OPEN_PORTS) {
            return OPEN_PORTS.containsKey(printerId);
        }
    }

    /** Where printed bytes go: system property "gprinter.output", else files dir/gprinter-output.bin. */
    public File outputFile() {
        String path = System.getProperty(OUTPUT_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(getFilesDir(), "gprinter-output.bin");
    }
}
