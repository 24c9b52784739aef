package com.elrero.npsdk.scanner;

import android.os.IBinder;

/**
 * Client-side wrapper around a remote listener binder. asBinder hands back that binder so it can
 * be passed on.
 */
public final class ScanEventListenerProxy implements ScanEventListener {
    public IBinder remote;

    @Override // com.elrero.npsdk.scanner.ScanEventListener
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // com.elrero.npsdk.scanner.ScanEventListener
    public final void onScan(int i, String str) {
        // The client-side proxy never dispatches scan events itself.
        throw new UnsupportedOperationException();
    }
}
