package com.newland.aidl.scanner;

import android.os.IBinder;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the client side of AidlScanner over the
 * service's binder {@link #a}. No scanner is here: a scan started with a(listener) delivers a code
 * only when a run hands one to {@link #deliver(String)}.
 */
public class a_2 implements AidlScanner {

    public IBinder a;

    private AidlScannerListener listener;

    public void a(AidlScannerListener listener) {
        this.listener = listener;
    }

    /** Hands a scanned code to the listener of the scan under way, if any. */
    public void deliver(String code) {
        AidlScannerListener current = listener;
        listener = null;
        if (current != null) {
            current.onScanResult(code);
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
