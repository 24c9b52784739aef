/*
 * Abstract Binder base for the scanner. It has no onTransact of its own, so incoming codes get
 * Binder's default handling.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AidlScannerStub
        extends Binder
        implements AidlScanner {
    /**
     * A null binder gives null. A same-process AidlScanner is returned as is, and any other binder
     * is wrapped in a new AidlScannerProxy.
     */
    public static AidlScanner asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.scan.AidlScanner");
        if ((localInterface != null) && ((localInterface instanceof AidlScanner))) {
            return (AidlScanner) localInterface;
        }
        AidlScannerProxy proxy = new AidlScannerProxy();
        proxy.remote = binder;
        return proxy;
    }
}
