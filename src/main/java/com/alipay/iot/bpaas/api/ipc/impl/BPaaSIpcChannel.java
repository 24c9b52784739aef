/*
 * Keeps one connection to a remote service and the requests that need it. Enqueued requests are
 * coalesced into a single pending main-looper message 1. connect() builds a background
 * HandlerThread once, registers a package-change receiver, starts and then binds the service, and
 * arms message 2 for 10 s. Each failure path fails all pending work with a status code and posts a
 * ChannelNotifier that reports onConnectFailed. Requests that cannot run yet wait per appId,
 * either in lists or in an init map, until they are requeued or failed; disconnect unlinks,
 * unbinds and fails them.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import app.core.RequestHandler;
import app.core.ServiceLink;

import holder.ThreadHolder;

import printer2.UsbEventReceiver;

import requests.ConnectionListener;
import requests.ServiceRequest;

import bpaasservice.BPaaSService;
import bpaasservice.CallbackHolder;

import threading.ThreadCreatorFactory;

import logging.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class BPaaSIpcChannel
{
    public final Context context;
    /**
     * Kind 0 makes binderDied take the channel branch: disconnect, then an onDisconnected notice.
     */
    public final BinderDeathHandler deathRecipient;
    public final ServiceLink serviceConnection;
    public volatile boolean active;
    /**
     * Taken from SystemClock.elapsedRealtime at each connect start, a monotonic clock that
     * wall-clock changes do not move.
     */
    public long connectStartTime;
    public BPaaSService service;
    public IBinder binder;
    /**
     * Copy-on-write, so ChannelNotifier iterates a snapshot and a listener added mid-notification
     * misses that event.
     */
    public final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    public final ConcurrentLinkedQueue<ServiceRequest> requestQueue = new ConcurrentLinkedQueue<>();
    /**
     * Plain ArrayList guarded by its own monitor; every access here, including the
     * connectionManager removal, synchronizes on it.
     */
    public final ArrayList<ServiceRequest> runningTasks = new ArrayList<>();
    /**
     * appId to the requests waiting on it; handleWaitRequests and failWaitRequests empty a list
     * but leave its key in the map.
     */
    public final ConcurrentHashMap<String, List<ServiceRequest>> waitingRequests = new ConcurrentHashMap<>();
    /**
     * appId to one pending init request, flushed by startInitRequest or failed by clearTasks.
     */
    public final ConcurrentHashMap<String, ServiceRequest> initWaitingRequests = new ConcurrentHashMap<>();
    public boolean connecting = false;
    public UsbEventReceiver packageReceiver = null;
    /**
     * Main-looper handler: message 1 is sent after enqueues, message 2 is armed for 10 s by
     * connect.
     */
    public final RequestHandler mainHandler;
    /**
     * Handler on the background HandlerThread, made by the first connect and kept across
     * reconnects; isConnected also requires it.
     */
    public Handler handler;
    public final CallbackHolder connectionManager;
    public CallbackBinder connection;

    public BPaaSIpcChannel(final Context context)
    {
        this.mainHandler = new RequestHandler(
            this,
            Looper.getMainLooper(),
            1
        );
        // Any onRequestDone on this holder removes the request from runningTasks under its lock;
        // InitRequest and InitCallbackStub call it before delivering.
        this.connectionManager = request -> {
            synchronized (this.runningTasks) {
                this.runningTasks.remove(request);
            }
        };
        this.context = context;
        this.deathRecipient = new BinderDeathHandler(this, 0);
        this.serviceConnection = new ServiceLink(this, 1);
    }

    public final void enqueueRequest(final ServiceRequest serviceRequest) {
        if (serviceRequest == null) {
            AppLog.warn("BPaaSIpcChannel", "write ignore , request is null");
            return;
        }
        this.requestQueue.offer(serviceRequest);
        this.scheduleDispatch();
    }

    public final void scheduleDispatch()
    {
        Handler handler = this.mainHandler;
        // Coalesces: while message 1 is pending no second one is sent, e.g. three enqueues before
        // the main looper runs yield one message.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        } else {
            AppLog.info("BPaaSIpcChannel", "has msg, ignore");
        }
    }


    public final boolean isConnected() {
        return this.service != null && this.handler != null;
    }

    public final void connect()
    {
        // Blocks overlapping attempts; connecting is reset by each failure path below and by
        // disconnect, but stays true after a successful bind request.
        if (this.connecting) {
            AppLog.warn("BPaaSIpcChannel", "start connect fail, connecting");
            return;
        }
        // The worker handler is built before the already-connected check, so even a redundant call
        // leaves one in place.
        if (this.handler == null) {
            ThreadHolder threadHolder = ThreadCreatorFactory.threadHolder;
            Handler newHandler;
            try {
                HandlerThread thread = new HandlerThread("BPaaSIpcChannel");
                threadHolder.thread = thread;
                thread.start();
                // getLooper blocks until the started thread has prepared its looper; the thread
                // lives in the shared ThreadCreatorFactory holder.
                Looper looper = ((HandlerThread) threadHolder.thread).getLooper();
                newHandler = new Handler(looper);
            } catch (Throwable e) {
                // The partly created thread is quit and the holder cleared, leaving handler null
                // so the failure below is reported.
                AppLog.error("ThreadCreatorFactory", "start thread error BPaaSIpcChannel", e);
                HandlerThread thread = (HandlerThread) threadHolder.thread;
                if (thread != null) {
                    thread.quit();
                }
                threadHolder.thread = null;
                newHandler = null;
            }
            this.handler = newHandler;
            if (this.handler == null) {
                this.notifyFailure("E69014");
                return;
            }
        }

        if (this.service != null) {
            AppLog.warn("BPaaSIpcChannel", "start connect fail, already connected");
            return;
        }

        AppLog.info("BPaaSIpcChannel", "start connect:" + this);
        this.connectStartTime = SystemClock.elapsedRealtime();
        this.connecting = true;
        // Locks the channel so two concurrent connects cannot register two receivers.
        synchronized (this) {
            if (this.packageReceiver == null) {
                this.packageReceiver = new UsbEventReceiver(this, 6);
                try {
                    final IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                    intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                    // Package add/replace broadcasts carry a package: URI, so the filter needs
                    // that scheme to match them.
                    intentFilter.addDataScheme("package");
                    this.context.registerReceiver(this.packageReceiver, intentFilter);
                    AppLog.info("BPaaSIpcChannel", "registerPackageEvent");
                } catch (Throwable e) {
                    this.packageReceiver = null;
                    AppLog.error("BPaaSIpcChannel", "registerPackageEvent error", e);
                }
            }
        }
        // Removing before sending keeps at most one message 2 pending, timed 10000 ms from this
        // attempt.
        this.mainHandler.removeMessages(2);
        this.mainHandler.sendEmptyMessageDelayed(2, 10000L);

        try {
            try {
                Intent intent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
                intent.setPackage("com.alipay.zoloz.smile");
                ComponentName componentName = this.context.startService(intent);
                AppLog.info("BPaaSIpcChannel", "startService componentName=" + componentName);
                // startService returns null when no matching service exists; bind is then not
                // attempted.
                if (componentName == null) {
                    this.mainHandler.removeMessages(2);
                    this.connecting = false;
                    this.notifyFailure("E69015");
                    return;
                }
            } catch (Throwable e) {
                AppLog.error("BPaaSIpcChannel", "startService error", e);
                this.mainHandler.removeMessages(2);
                this.connecting = false;
                this.notifyFailure("E69017");
                return;
            }

            Intent intent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
            intent.setPackage("com.alipay.zoloz.smile");

            // On true the method returns with connecting set
            // and message 2 still pending. False or an exception falls through to the shared
            // failure tail.
            final boolean result = this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            if (!result) {
                AppLog.warn("BPaaSIpcChannel", "connect result fail");
            } else {
                return;
            }
        } catch (Exception exception) {
            AppLog.error("BPaaSIpcChannel", "connect error", exception);
        }
        // Shared tail for a false bindService or an exception: cancel message 2, allow a new
        // attempt, report failure.
        this.mainHandler.removeMessages(2);
        this.connecting = false;
        this.notifyFailure("E69014");
    }

    public final void notifyFailure(final String status)
    {
        // clearTasks runs synchronously here; ChannelNotifier kind 2 then calls onConnectFailed
        // later on the main looper.
        this.clearTasks(status);
        final ChannelNotifier notifier = new ChannelNotifier(this, 2);
        this.mainHandler.post(notifier);
    }

    public final void startInitRequest(InitRequest request)
    {
        AppLog.info("BPaaSIpcChannel", "startInitRequest request=" + request + "; " + this);
        // The given request is queued ahead of cached init requests; null only flushes the cache.
        if (request != null) {
            this.enqueueRequest(request);
        }
        synchronized (this.initWaitingRequests) {
            if (this.initWaitingRequests.isEmpty()) {
                return;
            }
            AppLog.info("BPaaSIpcChannel", "startInitRequest cache size=" + this.initWaitingRequests.size());
            final Iterator<ServiceRequest> iterator = this.initWaitingRequests
                .values()
                .iterator();
            while (iterator.hasNext()) {
                final ServiceRequest iItem = iterator.next();
                if (iItem != null) {
                    if (!iItem.isDone()) {
                        this.enqueueRequest(iItem);
                    } else {
                        AppLog.info("BPaaSIpcChannel", "handle waiting job ignore, already done");
                    }
                }
                // Each entry is removed whether requeued, already done or null, so the map ends
                // empty.
                iterator.remove();
            }
        }
    }

    public final void handleWaitRequests(final String s)
    {
        List<ServiceRequest> list;
        // Only the lookup holds the map lock; iteration then locks the list itself, which writers
        // to that list must also lock.
        synchronized (this.waitingRequests) {
            list = this.waitingRequests.get(s);
        }
        AppLog.info("BPaaSIpcChannel", "handleWaitRequests appId=" + s + "; size=" + ((list == null)? null : list.size()) + "; " + this);
        if (list == null) {
            return;
        }
        synchronized (list) {
            if (list.isEmpty()) {
                return;
            }
            final Iterator<ServiceRequest> iterator = list.iterator();
            while (iterator.hasNext()) {
                final ServiceRequest serviceRequest = iterator.next();
                if (serviceRequest != null) {
                    if (!serviceRequest.isDone()) {
                        this.enqueueRequest(serviceRequest);
                    } else {
                        AppLog.info("BPaaSIpcChannel", "handle waiting job ignore, already done");
                    }
                }
                // Removal as it goes leaves the list empty in the map; done requests are dropped
                // without notice.
                iterator.remove();
            }
        }
    }

    public final void failWaitRequests(final String appId, final String subCode)
    {
        List<ServiceRequest> list;
        synchronized (this.waitingRequests) {
            list = this.waitingRequests.get(appId);
        }
        AppLog.info("BPaaSIpcChannel", "failWaitRequests appId=" + appId + ", subCode=" + subCode + "; size=" + ((list == null)? null : list.size()) + "; " + this);
        if (list == null) {
            return;
        }
        synchronized (list) {
            if (list.isEmpty()) {
                return;
            }
            final Iterator<ServiceRequest> iterator = list.iterator();
            while (iterator.hasNext()) {
                final ServiceRequest serviceRequest = iterator.next();
                if (serviceRequest != null) {
                    // Every non-null request fails with the same subCode, and the list is emptied.
                    serviceRequest.fail(subCode);
                }
                iterator.remove();
            }
        }
    }

    public final void addInitWaitRequest(String s, InitRequest initRequest) {
        AppLog.info("BPaaSIpcChannel", "addInitWaitRequest: appId=" + s + "; " + this);
        synchronized (this.initWaitingRequests) {
            // Keyed by appId, so a later call for the same appId replaces the earlier entry.
            this.initWaitingRequests.put(s, initRequest);
        }
    }

    public final void clearTasks(final String subCode)
    {
        // subCode must be non-null: String.concat throws NullPointerException on null.
        AppLog.info("BPaaSIpcChannel", "clearTasks subCode=".concat(subCode));
        // Three phases in order: running tasks, per-appId waiting lists, then init requests; each
        // failed request is removed.
        synchronized (this.runningTasks) {
            AppLog.info("BPaaSIpcChannel", "clearTasks mRunningTasks:" + this.runningTasks.size());
            if (!this.runningTasks.isEmpty()) {
                final Iterator<ServiceRequest> iterator = this.runningTasks.iterator();
                while (iterator.hasNext()) {
                    final ServiceRequest iItem = iterator.next();
                    if (iItem != null) {
                        iItem.fail(subCode);
                    }
                    iterator.remove();
                }
            }
        }
        synchronized (this.waitingRequests) {
            AppLog.info("BPaaSIpcChannel", "clearTasks mWaitingRequest:" + this.waitingRequests.size());
            if (!this.waitingRequests.isEmpty()) {
                // failWaitRequests takes the waitingRequests lock again, which Java monitors allow
                // on the same thread.
                for (final String next : this.waitingRequests.keySet()) {
                    this.failWaitRequests(next, subCode);
                }
            }
        }
        synchronized (this.initWaitingRequests) {
            AppLog.info("BPaaSIpcChannel", "clearTasks mInitWaitingRequest:" + this.initWaitingRequests.size());
            if (!this.initWaitingRequests.isEmpty()) {
                final Iterator<ServiceRequest> iterator2 = this.initWaitingRequests.values().iterator();
                while (iterator2.hasNext()) {
                    final ServiceRequest serviceRequest = iterator2.next();
                    if (serviceRequest != null) {
                        serviceRequest.fail(subCode);
                    }
                    iterator2.remove();
                }
            }
        }
    }

    /**
     * Posts no listener notice itself; BinderDeathHandler posts onDisconnected after calling this.
     */
    public static void disconnect(BPaaSIpcChannel channel)
    {
        AppLog.info("BPaaSIpcChannel", "disconnect");
        channel.connecting = false;
        if (channel.binder != null) {
            try {
                channel.binder.unlinkToDeath(channel.deathRecipient, 0);
            } catch (Exception e) {
                AppLog.error("BPaaSIpcChannel", "unlinkToDeath error", e);
            }
        }
        channel.binder = null;
        // unbindService is tried only when a service was set; errors are logged and teardown
        // continues.
        if (channel.service != null) {
            try {
                channel.context.unbindService(channel.serviceConnection);
            } catch (Exception exception) {
                AppLog.error("BPaaSIpcChannel", "disconnect error", exception);
            }
        }
        channel.service = null;
        // All outstanding requests fail with this code after service and binder are nulled.
        channel.clearTasks("E69013");
    }
}
