// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves
// and which locates through its native library, the device's radios and Baidu's servers: a plain
// stand-in that answers as a device without a fix does. After start() and on each requestLocation()
// while started, the listeners get, on the main thread, a BDLocation with no province, city or
// coordinates.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(this::deliver);
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            handler.post(this::deliver);
        }
    }

    private void deliver() {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(new BDLocation());
        }
    }
}
