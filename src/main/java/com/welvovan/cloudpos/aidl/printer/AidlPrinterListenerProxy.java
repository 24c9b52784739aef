/*
 * Client side of the printer-listener binder interface. Each callback packs the interface token
 * and its arguments into a fresh Parcel, and send delivers it synchronously to the wrapped binder.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a remote listener binder; asBinder returns it unchanged, and each call is sent to it
 * under the codes that AidlPrinterListenerStub reads.
 */
public final class AidlPrinterListenerProxy
        implements AidlPrinterListener {
    /**
     * Must be set before any callback is made, as AidlPrinterListenerStub.asInterface does; a null
     * remote makes send throw NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onError(int errorCode) {
        Parcel data = Parcel.obtain();
        // The stub's enforceInterface checks this token before it reads any arguments.
        data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
        data.writeInt(errorCode);
        send(AidlPrinterListenerStub.TRANSACTION_onError, data);
    }

    @Override
    public void onPrintFinish() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinterListener");
        send(AidlPrinterListenerStub.TRANSACTION_onPrintFinish, data);
    }

    /**
     * Flag 0 makes transact block until the remote onTransact returns, and readException rethrows
     * any exception the remote side wrote into the reply. RemoteException is wrapped unchecked
     * because the callback methods declare no checked exceptions. The finally block recycles data
     * as well as reply, so a caller must not touch data after passing it here.
     */
    private void send(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
