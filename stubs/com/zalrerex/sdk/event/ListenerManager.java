// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the listeners registered with the SDK, by name.
package com.zalrerex.sdk.event;

import java.util.HashMap;
import java.util.Map;

public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();

    private final Map<String, Object> listeners = new HashMap<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setListener(String name, Object listener) {
        if (listener == null) {
            listeners.remove(name);
        } else {
            listeners.put(name, listener);
        }
    }

    public synchronized boolean isContainsListener(String name) {
        return listeners.containsKey(name);
    }

    public synchronized Object getListener(String name) {
        return listeners.get(name);
    }
}
