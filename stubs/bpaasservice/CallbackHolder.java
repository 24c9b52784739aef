package bpaasservice;

import requests.ServiceRequest;

/**
 * Stand-in for the Alipay IoT BPaaS service AIDL (com.alipay.iot.bpaas.api.IBPaaSService2): told when a request to the service is done.
 */
public interface CallbackHolder {

    void onRequestDone(ServiceRequest request);
}
