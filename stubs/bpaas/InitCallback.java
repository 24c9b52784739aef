package bpaas;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's init callback (the SDK is not served here): told whether initialising the
 * BPaaS API for an app id succeeded.
 */
public interface InitCallback {
    void onFail(String errorMessage);

    void onSuccess();
}
