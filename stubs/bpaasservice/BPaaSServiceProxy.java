package bpaasservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): the client side of the BPaaS service over
 * its binder {@link #remote}; its callers transact with the binder themselves, but for the plain call below.
 */
public class BPaaSServiceProxy implements BPaaSService {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Synchronous call (transaction 3): sends the request bundle and returns the service's reply bundle. */
    public Bundle call(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
            data.writeBundle(request);
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readBundle(getClass().getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
