/*
 * Callbacks a scan reports through: an error code with a message, completion, or an array of
 * result strings.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.IInterface;

public abstract interface AidlScannerListener
        extends IInterface {
    public abstract void onError(int errorCode, String message);

    public abstract void onFinish();

    public abstract void onScanResult(String[] results);
}
