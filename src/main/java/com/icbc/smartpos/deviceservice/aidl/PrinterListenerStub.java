/*
 * Receives print-job callbacks over Binder and dispatches them to the abstract onFinish and
 * onError methods that a subclass implements. asInterface either returns the in-process listener
 * or wraps a foreign binder in a PrinterListenerProxy. A single static default implementation can
 * be stored once on the proxy class.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrinterListenerStub extends Binder implements PrinterListener {
    private static final String DESCRIPTOR = "com.icbc.smartpos.deviceservice.aidl.PrinterListener";
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onFinish = 1;

    public static PrinterListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A proxy is built whenever no local object matches DESCRIPTOR, so calls to a listener in
        // another process go through the binder.
        IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof PrinterListener)) {
            PrinterListenerProxy proxy = new PrinterListenerProxy();
            proxy.remote = binder;
            return proxy;
        }
        return (PrinterListener) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 is handled after the if block by calling onFinish; every other code goes through
        // the switch, and any code the switch does not handle is passed to Binder's default
        // onTransact.
        if (code != 1) {
            switch (code) {
                // Answers this code by writing DESCRIPTOR to the reply, with no interface token
                // check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onError /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onFinish();
        reply.writeNoException();
        return true;
    }



    public static boolean setDefaultImpl(PrinterListener impl) {
        // Succeeds only once: after a non-null default is stored, or when impl is null, the method
        // returns false without changing anything.
        if (PrinterListenerProxy.defaultImpl != null || impl == null) {
            return false;
        }
        PrinterListenerProxy.defaultImpl = impl;
        return true;
    }

    public static PrinterListener getDefaultImpl() {
        return PrinterListenerProxy.defaultImpl;
    }
}
