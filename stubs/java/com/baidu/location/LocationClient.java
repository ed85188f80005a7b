// Stand-in for Baidu location SDK's LocationClient (not served here): the device's position is read from the
// system properties location.city/district/lat/lng; without location.city the fix fails (loc type 62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Each start delivers just one fix, posted to the main looper, and the option from
     * setLocOption is never read, so a scan span gives no repeated fixes as it does in the Baidu
     * SDK.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static BDLocation locate() {
        BDLocation location = new BDLocation();
        location.city = System.getProperty("location.city");
        if (location.city == null) {
            location.locType = 62;
            return location;
        }
        location.locType = 161;
        location.district = System.getProperty("location.district");
        location.latitude = Double.parseDouble(System.getProperty("location.lat", "0"));
        location.longitude = Double.parseDouble(System.getProperty("location.lng", "0"));
        return location;
    }
}
