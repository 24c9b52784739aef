package com.landicorp.android.eptapi.service;

import com.landicorp.android.eptapi.listener.RemoteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the remote listeners each app has
 * installed, by the id handed out when saved.
 */
public final class ServiceVariable {

    private static final Map<String, Map<Integer, RemoteListener>> LISTENERS = new HashMap<>();
    private static int nextId = 1;

    private ServiceVariable() {
    }

    public static synchronized int saveListener(String packageName, RemoteListener listener) {
        int id = nextId++;
        Map<Integer, RemoteListener> listeners = LISTENERS.get(packageName);
        if (listeners == null) {
            listeners = new HashMap<>();
            LISTENERS.put(packageName, listeners);
        }
        listeners.put(id, listener);
        return id;
    }

    public static synchronized RemoteListener getListener(String packageName, int id) {
        Map<Integer, RemoteListener> listeners = LISTENERS.get(packageName);
        return listeners == null ? null : listeners.get(id);
    }

    /** Removes the listener; its id, or null when none was saved under it. */
    public static synchronized Integer removeListener(String packageName, int id) {
        Map<Integer, RemoteListener> listeners = LISTENERS.get(packageName);
        return listeners != null && listeners.remove(id) != null ? id : null;
    }
}
