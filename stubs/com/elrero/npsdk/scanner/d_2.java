package com.elrero.npsdk.scanner;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the elrero scanner service SDK (com.elrero.npsdk, partly in the tree): the scanner service client over the binder
 * {@link #a}. No scanner is here: a listener registered with a(listener) gets a code only when a
 * run hands one to {@link #deliver(int, String)}.
 */
public class d_2 implements IScannerService {

    public IBinder a;

    private ScanEventListener listener;

    public void a(ScanEventListener listener) throws RemoteException {
        this.listener = listener;
    }

    /** Hands a scanned code to the registered listener, if any. */
    public void deliver(int scannerId, String code) {
        ScanEventListener current = listener;
        if (current != null) {
            current.onScan(scannerId, code);
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
