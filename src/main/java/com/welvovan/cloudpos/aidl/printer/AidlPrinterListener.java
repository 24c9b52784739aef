/*
 * Callbacks a print job reports through: an error code, or completion.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.IInterface;

public abstract interface AidlPrinterListener
        extends IInterface {
    public abstract void onError(int errorCode);

    public abstract void onPrintFinish();
}
