package com.landicorp.android.eptapi.listener;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.PausableHandler;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): a listener the device service calls
 * back with a reply parcel, on the given handler's thread when one is given.
 */
public abstract class RemoteListener {

    private final PausableHandler handler;
    private String packageName;

    public RemoteListener() {
        this(null);
    }

    public RemoteListener(PausableHandler handler) {
        this.handler = handler;
    }

    public PausableHandler getHandler() {
        return handler;
    }

    /** The app the listener was installed for. */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The service event this listener takes. */
    public abstract int getEventId();

    /** A reply from the service. */
    public abstract void onListened(Parcel reply);

    /** The listener is no longer installed at the service. */
    public void onDetached() {
    }
}
