package bpaasservice;

import com.alipay.iot.bpaas.api.ipc.impl.ServiceCallRequest;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): told when a service call request is done.
 */
public interface CallbackHolder {

    void onRequestDone(ServiceCallRequest request);
}
