package com.alipay.iot.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay IoT SDK (com.alipay.iot.sdk): the SDK entry point. No Alipay IoT device
 * service runs here, so initialising reports failure (initFinished(false)) on the main thread.
 */
public final class APIManager {

    private static final APIManager INSTANCE = new APIManager();

    private final DeviceAPI deviceAPI = new DeviceAPI();

    private APIManager() {
    }

    public static APIManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, final InitFinishCallback callback) throws APIInitException {
        if (context == null || appId == null) {
            throw new APIInitException("context and appId are required");
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.initFinished(false));
        }
    }

    public DeviceAPI getDeviceAPI() {
        return deviceAPI;
    }

    public static class APIInitException extends Exception {
        public APIInitException(String message) {
            super(message);
        }
    }
}
