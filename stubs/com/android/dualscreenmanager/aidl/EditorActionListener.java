package com.android.dualscreenmanager.aidl;

import android.os.IBinder;

/**
 * Stand-in for the dual-screen manager SDK AIDL (com.android.dualscreenmanager.aidl): the client side of the dual-screen manager
 * service over its binder {@link #remote}; its callers transact with the binder themselves.
 */
public class EditorActionListener implements BackClickListener {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
