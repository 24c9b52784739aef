/*
 * Receiving side of the printer-listener binder interface. Subclasses implement onError and
 * onPrintFinish. onTransact decodes the codes that AidlPrinterListenerProxy sends and calls those
 * methods in this object's process. asInterface turns a binder into a callable listener: it
 * returns the local object when the binder lives in the same process, and a proxy otherwise.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlPrinterListenerStub
        extends Binder
        implements AidlPrinterListener {
    private static final String DESCRIPTOR = "com.welvovan.cloudpos.aidl.printer.AidlPrinterListener";
    /**
     * These codes must match the ones AidlPrinterListenerProxy passes to send, or calls will reach
     * the wrong method or fall through to Binder's default handling.
     */
    static final int TRANSACTION_onError = 1;
    static final int TRANSACTION_onPrintFinish = 2;

    /**
     * A null binder gives null. A binder that returns a local AidlPrinterListener is used
     * directly, so no parceling happens. For any other binder, a new proxy is built on each call.
     */
    public static AidlPrinterListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
        if ((localInterface != null) && ((localInterface instanceof AidlPrinterListener))) {
            return (AidlPrinterListener) localInterface;
        }
        AidlPrinterListenerProxy proxy = new AidlPrinterListenerProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled;
        // Code 1 dispatches to onError and code 2 to onPrintFinish; any other code except the
        // descriptor query goes to Binder's own onTransact.
        if (code != 1) {
            if (code != 2) {
                // 1598968902 is the interface descriptor transaction
                if (code != 1598968902) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
                    handled = true;
                }
            } else {
                // Throws SecurityException when the caller's interface token differs from this
                // descriptor, before the callback runs.
                data.enforceInterface("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
                onPrintFinish();
                // Lets the proxy's readException return normally after a successful callback.
                reply.writeNoException();
                handled = true;
            }
        } else {
            data.enforceInterface("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
            onError(data.readInt());
            reply.writeNoException();
            handled = true;
        }
        return handled;
    }
}
