package app.subscribe;

import android.os.Bundle;

import logging.AppLog;

import com.alipay.iot.bpaas.api.service.a_2;

import fenreren.callback.ServiceCallback;

/**
 * Logs the outcome of one subscribe sync for its appId; events are ignored.
 */
public final class SyncResponseCallback implements ServiceCallback {
    public final String appId;

    public SyncResponseCallback(String str) {
        this.appId = str;
    }

    @Override
    public void onResponse(a_2 response) {
        StringBuilder builder = new StringBuilder(
                "syncSubscribeInfo end appId=");
        builder.append(this.appId);
        builder.append("; code=");
        // Field a of the response is logged as the result code.
        builder.append(response.a);
        AppLog.info(SubscriberManager.TAG, builder.toString());
    }

    @Override
    public void onEvent(String s, String appKey, Bundle bundle) {
    }
}
