package com.alipay.iot.sdk;

/**
 * Stand-in for the Alipay IoT SDK (com.alipay.iot.sdk): told whether initialising the SDK worked.
 */
public interface InitFinishCallback {

    void initFinished(boolean success);
}
