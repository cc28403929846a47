/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which can't be had
 * here: once started it reports the position given by the system properties zhbf.latitude and
 * zhbf.longitude (none when they are unset), on the main thread, again every scan span when that
 * is 1000 ms or more, until stopped.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private void report() {
        String lat = System.getProperty("zhbf.latitude"), lon = System.getProperty("zhbf.longitude");
        if (lat != null && lon != null) {
            BDLocation location = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lon));
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        }
        if (option.scanSpan >= 1000) handler.postDelayed(report, option.scanSpan);
    }
}
