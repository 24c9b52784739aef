package bpaas;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.service.BPaaSResponse;

import fenreren.callback.ServiceCallback;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's API entry (the SDK is not served here): the one holder of the API
 * implementation that the face-pay code creates and initialises, and the starter of BPaaS services. No BPaaS service
 * runs on this machine, so a service start is answered with sub-code E69008 (service not reachable), code 1001.
 */
public final class CallbackHolder {
    private static final CallbackHolder INSTANCE = new CallbackHolder();

    /** The BPaaSApiImpl, created by the first init. */
    public volatile Object api;

    public static CallbackHolder getInstance() {
        return INSTANCE;
    }

    public void startService(String appId, String serviceName, Bundle params, ServiceCallback callback) {
        callback.onResponse(new BPaaSResponse(null, "E69008", 1001));
    }
}
