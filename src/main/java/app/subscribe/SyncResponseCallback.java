/*
 * Response callback for one subscription sync; it logs the app id and the result code when the
 * response arrives.
 */
package app.subscribe;

import android.os.Bundle;

import logging.AppLog;

import com.alipay.iot.bpaas.api.service.BPaaSResponse;

import fenreren.callback.ServiceCallback;

public final class SyncResponseCallback implements ServiceCallback {
    public final String appId;

    public SyncResponseCallback(String appId) {
        // Kept only so the log line can name which app's sync finished.
        this.appId = appId;
    }

    @Override
    public void onResponse(BPaaSResponse response) {
        StringBuilder builder = new StringBuilder(
                "syncSubscribeInfo end appId=");
        builder.append(this.appId);
        builder.append("; code=");
        // The response code is logged as the result code.
        builder.append(response.code);
        AppLog.info(SubscriberManager.TAG, builder.toString());
    }

    @Override
    public void onEvent(String s, String appKey, Bundle bundle) {
    }
}
