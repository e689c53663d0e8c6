/* Stand-in for the Baidu Location SDK (not served): the device's location service.
 *
 * Setting: the device position is given with the static LocationClient.setDeviceLocation(latitude,
 * longitude, province, city, district) (by a test or set-up code). A started client reports the
 * current position to its registered listeners on the main thread, once when started and again each
 * time setDeviceLocation changes it, until stop(). While no position is set there is no fix and
 * nothing is reported. Province, city and district are reported only when the option asked for the
 * address (LocationClientOption.setIsNeedAddress(true)). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation deviceLocation;
    private static final List<LocationClient> STARTED = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here; the SDK's client needs it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    /** Stand-in setting: moves the device; started clients report the new position. */
    public static void setDeviceLocation(double latitude, double longitude, String province, String city,
                                         String district) {
        List<LocationClient> clients;
        synchronized (STARTED) {
            deviceLocation = new BDLocation(latitude, longitude, province, city, district);
            clients = new ArrayList<>(STARTED);
        }
        for (LocationClient client : clients) {
            // Fixes here come only from setDeviceLocation; the SDK's client gets them from the
            // device's own location sources.
            client.reportCurrent();
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        synchronized (STARTED) {
            if (started) {
                return;
            }
            started = true;
            STARTED.add(this);
        }
        reportCurrent();
    }

    public void stop() {
        synchronized (STARTED) {
            started = false;
            STARTED.remove(this);
        }
    }

    private void reportCurrent() {
        final BDLocation current;
        synchronized (STARTED) {
            current = deviceLocation;
        }
        if (current == null) {
            return;
        }
        final BDLocation fix = option.needAddress ? current
                : new BDLocation(current.getLatitude(), current.getLongitude(), null, null, null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }
}
