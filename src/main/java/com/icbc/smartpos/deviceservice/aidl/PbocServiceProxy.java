/*
 * Starts a session on a remote service by packing a Bundle of parameters and a listener binder
 * into one transaction sent through the remote field.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PbocServiceProxy implements PbocService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The int 1 written before the Bundle matches the receiving convention shown in
     * MagCardListenerStub, where readInt() != 0 means a Bundle follows; a null bundle throws
     * NullPointerException before transact runs, and the parcels are still recycled.
     */
    public final void startPboc(Bundle bundle, PbocListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPBOC");
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
            _data.writeInt(15);
            _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            // Transaction code 1 is sent with flags 0, so the call blocks until the reply arrives,
            // and readException then rethrows any error the service reported.
            if (!this.remote.transact(1, _data, _reply, 0) && PbocServiceStub.RESULT_OK == 0) {
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
