package com.welvovan.cloudpos.aidl.scan;

import android.os.IBinder;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the scanner client over the binder {@link #a}.
 * No scanner is here: a scan started with a(listener) delivers codes only when a run hands them to
 * {@link #deliver(String...)}.
 */
public class a_2 implements c {

    public IBinder a;

    private AidlScannerListener listener;

    public void a(AidlScannerListener listener) {
        this.listener = listener;
    }

    /** Hands scanned codes to the listener of the scan under way, if any. */
    public void deliver(String... codes) {
        AidlScannerListener current = listener;
        listener = null;
        if (current != null) {
            current.onScanResult(codes);
            current.onFinish();
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
