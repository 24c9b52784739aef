package com.newland.aidl.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the scan listener
 * (com.newland.aidl.scanner.AidlScannerListener) that the service calls back.
 */
public abstract class AidlScannerListener extends Binder implements IInterface {

    public abstract void onError(int code, String message);

    public abstract void onScanResult(String code);

    public abstract void onCancel();

    public abstract void onTimeout();

    @Override
    public IBinder asBinder() {
        return this;
    }
}
