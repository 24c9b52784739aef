package bpaasservice;

import android.os.Binder;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): the receiving side of the
 * BPaaS service. No such service runs in this app; version is the interface version it would serve.
 */
public abstract class ServiceStub extends Binder implements BPaaSService {
    public static int version;
}
