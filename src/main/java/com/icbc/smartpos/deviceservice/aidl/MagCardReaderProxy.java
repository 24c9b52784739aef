/*
 * Registers a listener with a remote card reader service by sending one Binder transaction through
 * the remote field.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MagCardReaderProxy implements MagCardReader2 {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes the interface token, the int 15, then the listener's binder (or null when listener is
     * null) and sends the request as transaction code 1; remote must already be set.
     */
    public final void registerListener(MagCardListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IMagCardReader");
            _data.writeInt(15);
            _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            if (!this.remote.transact(1, _data, _reply, 0) && MagCardReaderStub.RESULT_OK == 0) {
            }
            // readException rethrows any exception the service wrote into the reply, and the
            // finally block recycles both parcels even when it throws.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
