package bpaasservice;

import android.os.IBinder;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): the client side of the BPaaS service over
 * its binder {@link #remote}; its callers transact with the binder themselves.
 */
public class BPaaSServiceProxy implements BPaaSService {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
