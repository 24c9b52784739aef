/*
 * Receiving side of scan-event Binder calls. asInterface turns an IBinder into a
 * ScanEventListener, and onTransact unpacks incoming code-1 transactions and hands them to the
 * subclass's onScan.
 */
package com.elrero.npsdk.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ScanEventListenerStub extends Binder implements ScanEventListener {
    private static final String DESCRIPTOR = "com.elrero.npsdk.scanner.IScanEventListener";
    static final int TRANSACTION_onScan = 1;

    /**
     * Returns null for a null binder. If the binder was created in this process under the matching
     * descriptor, it returns that object itself; otherwise it returns a proxy holding the remote
     * binder.
     */
    public static ScanEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (queryLocalInterface == null || !(queryLocalInterface instanceof ScanEventListener)) {
            ScanEventListenerProxy scanEventListenerProxy = new ScanEventListenerProxy();
            scanEventListenerProxy.remote = iBinder;
            return scanEventListenerProxy;
        }
        return (ScanEventListener) queryLocalInterface;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a scan and 1598968902 is answered with the descriptor string; any other
        // code goes to Binder's default handling.
        if (code != 1) {
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        // The int is read before the string, so the sender must write them in that order.
        onScan(data.readInt(), data.readString());
        reply.writeNoException();
        return true;
    }
}
