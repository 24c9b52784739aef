package com.welvovan.cloudpos.aidl.printer;

import android.os.IBinder;

/**
 * Wraps a remote listener binder; asBinder returns it unchanged.
 */
public final class AidlPrinterListenerProxy
        implements AidlPrinterListener {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
