/* Stand-in for the Gprinter SDK (not served): the AIDL interface of the print service
 * (GpPrintService). Results are GpCom.ERROR_CODE ordinals. The service runs in the app's own
 * process, so Stub.asInterface hands back the service's local binder (no cross-process proxy). */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    abstract class Stub extends Binder implements GpService {

        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The GpService behind a binder from GpPrintService.onBind; null for any other binder. */
        public static GpService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GpService) {
                return (GpService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Opens printer port printerId to the device; portType 4 is Bluetooth (deviceName = MAC address). */
    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    /** 0 = ESC/POS (receipt) commands. */
    int getPrinterCommandType(int printerId) throws RemoteException;

    /** Answers with a "device.real.status" broadcast that echoes requestCode. */
    void queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    /** Sends Base64-encoded ESC/POS bytes to the printer on port printerId. */
    int sendEscCommand(int printerId, String base64Command) throws RemoteException;
}
