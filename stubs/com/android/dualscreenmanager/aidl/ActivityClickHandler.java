package com.android.dualscreenmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the dual-screen manager SDK AIDL (com.android.dualscreenmanager.aidl): the data listener (IDataListener) the
 * service calls back with bytes from the other screen.
 */
public abstract class ActivityClickHandler extends Binder implements IInterface {

    public abstract void onReceive(byte[] bytes);

    @Override
    public IBinder asBinder() {
        return this;
    }
}
