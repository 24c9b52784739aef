/*
 * Client-side holder for a remote print listener binder, created and filled by
 * PrinterListenerStub.asInterface. Its static defaultImpl is the slot that the stub's
 * setDefaultImpl and getDefaultImpl use.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;

public final class PrinterListenerProxy implements PrinterListener {
    public static PrinterListener defaultImpl;
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(int errorCode) {
    }

}
