/*
 * Process-wide singleton that holds subscription lists in subscribeInfos and replays them to the
 * BPaaS service over an IPC channel. setApi registers this object as a listener on both the API
 * and that API's channel. When the channel reports a connection and the API has an initialized app
 * id, syncSubscribeInfo runs. It checks the API, the channel and the app id, strips null list
 * entries, and then, for each executor entry, builds a subscribe request bundle and sends it with
 * a SyncResponseCallback that logs the outcome. A failed precondition logs a warning and returns,
 * while a failed request reports an error code to its callback.
 */
package app.subscribe;

import android.os.Bundle;
import android.text.TextUtils;

import app.device.Adapter;
import requests.ConnectionListener;
import requests.ServiceRequest;
import com.alipay.iot.bpaas.api.ipc.impl.InitRequest;
import app.net.CommonUtils;
import app.parcel.AppInfo;
import app.printer.PrinterCommands;
import logging.AppLog;

import com.alibaba.fastjson.JSONArray;
import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.CallType;
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl;

import callback.InitListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriberManager implements ConnectionListener, InitListener {

    /**
     * Single shared instance, created in the static initializer.
     */
    public static final SubscriberManager INSTANCE;
    public static final String TAG;
    /**
     * Values are lists, and syncSubscribeInfo locks on this map while it prunes them.
     */
    public final HashMap subscribeInfos = new HashMap<>();

    /**
     * Changed through setApi, which also moves this object's listener registrations to the new
     * API.
     */
    public BPaaSApiImpl api;

    @Override
    public void onInited() {
    }

    @Override
    public void onConnected(BPaaSIpcChannel channel) {
        BPaaSApiImpl apiImpl = this.api;
        // Without an API or an initialized app id, a connection only produces a log line and no
        // sync.
        if (apiImpl == null || apiImpl.findInitedAppId() == null) {
            StringBuilder builder = new StringBuilder(
                    "onConnected channel ignore sync subscribe info ");
            builder.append(channel);
            AppLog.info(TAG, builder.toString());
            return;
        }
        StringBuilder builder = new StringBuilder("onConnected channel ");
        builder.append(channel);
        AppLog.info(TAG, builder.toString());
        syncSubscribeInfo();
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * Synchronized so that detaching from the old API and attaching to the new one happen as one
     * step. Passing the same API again does nothing, and passing null only detaches.
     */
    public final synchronized void setApi(BPaaSApiImpl bPaaSApiImpl) {
        BPaaSIpcChannel ipcChannel;

        BPaaSApiImpl localApi = api;
        if (localApi == bPaaSApiImpl) {
            return;
        }
        // Unregistering from the old channel stops its connection events from reaching this
        // object.
        if (localApi != null && (ipcChannel = localApi.ipcChannel) != null) {
            ipcChannel.listeners.remove(this);
        }
        BPaaSApiImpl originalApi = api;
        if (originalApi != null) {
            originalApi.removeListener(this);
        }
        api = bPaaSApiImpl;
        if (bPaaSApiImpl != null && (ipcChannel = bPaaSApiImpl.ipcChannel) != null) {
            CopyOnWriteArrayList channelListeners = ipcChannel.listeners;
            // The contains check keeps this object from being registered twice on the same
            // channel.
            if (!channelListeners.contains(this)) {
                channelListeners.add(this);
            }
        }
        BPaaSApiImpl newApi = api;
        if (newApi != null) {
            newApi.addListener(this);
        }
    }

    /**
     * Needs a non-null API, a connected channel and an initialized app id, checked in that order;
     * each missing one logs a warning and returns without sending anything.
     */
    public final void syncSubscribeInfo() {
        BPaaSApiImpl bPaaSApiImpl = api;
        if (bPaaSApiImpl == null) {
            AppLog.warn(TAG, "syncSubscribeInfo fail, api null");
            return;
        }
        BPaaSIpcChannel ipcChannel = bPaaSApiImpl.ipcChannel;
        if (ipcChannel == null || !ipcChannel.isConnected()) {
            AppLog.warn(TAG, "syncSubscribeInfo fail, not connect");
            return;
        }
        String tag = TAG;
        String initedAppId = bPaaSApiImpl.findInitedAppId();
        if (initedAppId == null) {
            AppLog.warn(tag, "syncSubscribeInfo fail, appId null");
            return;
        }
        HashMap infos = new HashMap<>(subscribeInfos.size());
        // Lists are pruned under the map's own lock; null lists are skipped rather than removed.
        synchronized (subscribeInfos) {
            for (List infoList : (Collection<List>) subscribeInfos.values()) {
                if (infoList == null) {
                    continue;
                }
                Iterator iterator = infoList.iterator();
                while (iterator.hasNext()) {
                    // Only null entries are handled here; any other entry fails the cast.
                    if (iterator.next() != null) {
                        throw new ClassCastException();
                    }
                    AppLog.warn(tag, "syncSubscribeInfo remove null");
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the list is being walked.
                    iterator.remove();
                }
            }
        }
        HashMap classifiedInfos = new HashMap<>(2);

        Iterator infoIterator = infos.values().iterator();
        if (infoIterator.hasNext()) {
            throw CommonUtils.INSTANCE.castFailure(infoIterator);
        }

        // Each entry maps an executor name to a JSONArray; a null array is skipped, and each
        // non-null array becomes its own request.
        for (String executor : (Set<String>) classifiedInfos.keySet()) {
            JSONArray jSONArray = (JSONArray) classifiedInfos.get(executor);
            if (jSONArray == null) {
                continue;
            }
            String jSONString = jSONArray.toJSONString();
            StringBuilder builder = new StringBuilder(
                    "start syncSubscribeInfo executor=");
            builder.append(executor);
            builder.append("; appId=");
            builder.append(initedAppId);
            builder.append("; size=");
            builder.append(jSONArray.size());
            builder.append("; subscribeInfo=");
            builder.append(jSONString);
            AppLog.info(tag, builder.toString());
            Bundle bundle = new Bundle();
            // The inner bundle carries the payload: the serialized array and the executor name.
            bundle.putString("subscribeInfo", jSONString);
            bundle.putString("executor", executor);
            CallType callType = CallType.TYPE_REQUEST;
            Bundle extra = new Bundle();
            if (callType == null) {
                callType = CallType.TYPE_UNKNOWN;
            }
            // The outer bundle frames the call with the type code, the method name subscribe, the
            // app id, the inner bundle under __extra__, and the wall-clock start time in
            // milliseconds.
            extra.putInt("__type__", callType.getValue());
            extra.putString("__method__", "subscribe");
            extra.putString("__appId__", initedAppId);
            extra.putBundle("__extra__", bundle);
            extra.putLong("bpaasStartTimestamp", System.currentTimeMillis());
            PrinterCommands bPaaSRequest = new PrinterCommands(extra, 11);
            SyncResponseCallback syncResponseCallback = new SyncResponseCallback(initedAppId);
            // Ids come from the API's shared counter before any check, so a request that fails
            // below still uses up an id.
            int requestId = bPaaSApiImpl.requestCounter.incrementAndGet();
            StringBuilder logBuilder = new StringBuilder("call appId=");
            logBuilder.append(initedAppId);
            logBuilder.append(",id=");
            logBuilder.append(requestId);
            logBuilder.append(",callback=");
            logBuilder.append(syncResponseCallback);
            AppLog.info("BPaaSApiImpl", logBuilder.toString());
            // Each of the next four checks reports a fixed code through handleException to the
            // callback and skips to the next executor instead of ending the sync.
            AppInfo appInfo = (AppInfo) bPaaSApiImpl.sessions.get(initedAppId);
            if (appInfo == null) {
                AppLog.error("BPaaSApiImpl", "call fail, BPaaSService should init first");
                BPaaSApiImpl.handleException(1001, "E69009", syncResponseCallback);
                continue;
            }
            BPaaSIpcChannel channel = bPaaSApiImpl.ipcChannel;
            if (channel == null) {
                AppLog.error("BPaaSApiImpl",
                        "call fail, BPaaSService not init, id=" + requestId);
                BPaaSApiImpl.handleException(1001, "E69008", syncResponseCallback);
                continue;
            }
            // The app id was already checked for null; this check also rejects an empty string.
            if (TextUtils.isEmpty(initedAppId)) {
                AppLog.error("BPaaSApiImpl", "call fail, appId and serviceCode can not null!! id=" + requestId);
                BPaaSApiImpl.handleException(1001, "E69003", syncResponseCallback);
                continue;
            }
            // An unconnected channel is still used while connecting is set.
            if (!bPaaSApiImpl.ipcChannel.isConnected() && !bPaaSApiImpl.ipcChannel.connecting) {
                AppLog.error("BPaaSApiImpl",
                        "call fail, BPaaSService not connected, id=" + requestId);
                BPaaSApiImpl.handleException(1001, "E69010", syncResponseCallback);
                continue;
            }

            // The Adapter is given the API, the callback, the session AppInfo and the request id
            // together, which links any reply to this attempt.
            ServiceRequest request = new InitRequest(bPaaSRequest, bPaaSApiImpl.handler,
                    new Adapter(bPaaSApiImpl, syncResponseCallback, appInfo, requestId));
            if (bundle.containsKey("__bpaas_ipc_timeout__")) {
                // 0x1D4C0 is 120000. It stays as the timeout when the key holds some other type,
                // and a String, Integer or Long value replaces it; for example, "5000" gives 5000.
                long timeout = 0x1D4C0;
                try {
                    Object timeoutValue = bundle.get("__bpaas_ipc_timeout__");
                    if (timeoutValue instanceof String) {
                        timeout = Long.parseLong((String) timeoutValue);
                    } else if (timeoutValue instanceof Integer) {
                        timeout = (long) (Integer) timeoutValue;
                    } else if (timeoutValue instanceof Long) {
                        timeout = (Long) timeoutValue;
                    }
                } catch (Exception exception) {
                    // An unparsable string such as "abc" throws before the assignment, so the
                    // error is logged and 120000 is kept.
                    AppLog.error("BPaaSApiImpl", exception);
                }
                request.setTimeout(timeout);
                StringBuilder timeoutBuilder = new StringBuilder("custom timeout ");
                timeoutBuilder.append(timeout);
                AppLog.info("BPaaSApiImpl", timeoutBuilder.toString());
            }
            bPaaSApiImpl.sendRequest(initedAppId, request);
        }
    }

    static {
        SubscriberManager subscriberManager = new SubscriberManager();
        INSTANCE = subscriberManager;

        // The log tag is the fixed prefix joined to the class name, and SyncResponseCallback uses
        // it too.
        TAG = "a".concat(":SubscriberManager");
    }

}
