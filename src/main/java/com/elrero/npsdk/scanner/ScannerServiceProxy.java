/*
 * Client-side proxy that sends listener registrations to a remote scanner service binder.
 */
package com.elrero.npsdk.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ScannerServiceProxy implements ScannerService {
    public IBinder remote;

    @Override // com.elrero.npsdk.scanner.ScannerService
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the listener's binder under transaction code 2. readException rethrows any exception
     * the service reported, and the finally block recycles both parcels even when transact throws.
     */
    public final void registerListener(ScanEventListener scanEventListener) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.elrero.npsdk.scanner.IScannerService");
            obtain.writeStrongBinder(scanEventListener.asBinder());
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
