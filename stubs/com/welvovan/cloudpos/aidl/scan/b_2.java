package com.welvovan.cloudpos.aidl.scan;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): turns a scanner binder into the scanner
 * (the binder's own one in this process, else a client over it).
 */
public final class b_2 {

    private static final String DESCRIPTOR = "com.welvovan.cloudpos.aidl.scan.AidlScanner";

    private b_2() {
    }

    public static c a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof c) {
            return (c) local;
        }
        a_2 proxy = new a_2();
        proxy.a = binder;
        return proxy;
    }
}
