/*
 * Links a client to a remote service. It keeps per-app sessions, tells subscribed listeners when
 * an app is first marked enabled, and sends or queues requests on an IPC channel. It also turns
 * large-channel events into callbacks. For the init event it checks the frame geometry and reports
 * a FrameInfo to the callback. It then maps the shared descriptor into a MemoryFile by reflection
 * and starts a worker thread that runs the reader's read task. Until ipcChannel is assigned
 * elsewhere, sendRequest drops every request, and the listener list is locked for each add, remove
 * and notify.
 */
package com.alipay.iot.bpaas.api.service.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.SharedMemory;
import android.system.OsConstants;

import callback.InitListener;
import fenreren.callback.ServiceCallback;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.torderel.cashbox.minisdk.MiniSdkTask;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import app.core.RequestHandler;

import event.ChannelListener;

import frame.FrameInfo;
import frame.LargeChannelReader;

import logging.AshmenLog;

import reflect.ReflectUtil;

import requests.ServiceRequest;

import app.parcel.AppInfo;

import app.subscribe.SubscriberManager;

import logging.AppLog;

import java.io.FileDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BPaaSApiImpl {
    public final Context context;
    /**
     * Maps appId strings to AppInfo values; findInitedAppId reads it with those casts, so other
     * key or value types would fail there.
     */
    public final ConcurrentHashMap sessions = new ConcurrentHashMap();
    public final MiniSdkTask retryPolicy = new MiniSdkTask(new int[]{200, 1000, 2000, 5000, 10000, 15000});
    public BPaaSIpcChannel ipcChannel;
    /**
     * Replaced on every "20001" event, so only the most recently initialised reader is reachable
     * for the "20003" release.
     */
    public LargeChannelReader largeChannel;
    /**
     * Holds SubscriberManager instances added through addListener; notifyInited casts each entry
     * to that type.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final RequestHandler handler = new RequestHandler(this, Looper.getMainLooper(), 2);
    public final ChannelListener eventDispatcher = new ChannelListener(this);
    public final AtomicInteger requestCounter = new AtomicInteger();

    public BPaaSApiImpl(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived object
        // does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * Uses appInfo.enabled as a once-only flag, so each AppInfo triggers onInited on the listeners
     * at most once. If it is already true, nothing is notified.
     */
    public static void notifyInited(BPaaSApiImpl bPaaSApiImpl, AppInfo appInfo) {
        if (appInfo.enabled) {
            return;
        }
        appInfo.enabled = true;
        synchronized (bPaaSApiImpl.listeners) {
            // Holding the list lock during the loop means addListener and removeListener wait
            // until every listener has been called.
            for (InitListener listener : (CopyOnWriteArrayList<InitListener>) bPaaSApiImpl.listeners) {
                SubscriberManager subscriber = (SubscriberManager) listener;
                AppLog.log(SubscriberManager.TAG, "onInited appId=" + appInfo.appId);
                subscriber.onInited();
            }
        }
    }

    /**
     * connectType is logged as "code" and errorCode as "subCode". With a null callback the error
     * is only logged and no BPaaSResponse is built.
     */
    public static void handleException(int connectType, String errorCode, ServiceCallback callback) {
        StringBuilder builder = new StringBuilder("handleException code=");
        builder.append(connectType);
        builder.append(",subCode=");
        builder.append(errorCode);
        builder.append(",callback=");
        builder.append(callback);
        AppLog.log("BPaaSApiImpl", builder.toString());
        if (callback != null) {
            callback.onResponse(new BPaaSResponse(null, errorCode, connectType));
        }
    }

    /**
     * Routes a large-channel event by its data code. "20001" sets up a new reader, "20002" is
     * forwarded as "10003", "20003" releases the current reader and sends "10004", and any other
     * code passes through unchanged. data must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public static void handleLargeChannelEvent(BPaaSApiImpl paaSApiImpl, final String eventId, final String data, final Bundle extra, final ServiceCallback callback) {
        AppLog.log("BPaaSApiImpl", "start handleLargeChannelWrap" + eventId + ",data=" + data + ",extra");
        switch (data) {
            case "20001":
                AppLog.log("BPaaSApiImpl", "handleLargeChannelWrap init");
                // Without the extra Bundle there is no geometry or descriptor, so no reader is
                // created and largeChannel keeps its previous value.
                if (extra == null) {
                    AppLog.log("BPaaSApiImpl", "extra == null");
                    return;
                }
                AppLog.log("BPaaSApiImpl", "extra!=null && callback != null");
                paaSApiImpl.largeChannel = new LargeChannelReader(eventId);
                LargeChannelReader novaLargeChannel = paaSApiImpl.largeChannel;
                AppLog.log("c", "read 开始读取");
                novaLargeChannel.callback = callback;
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) extra.getParcelable("init");
                int width = extra.getInt("w");
                int height = extra.getInt("h");
                int format = extra.getInt("f");
                int rotation = extra.getInt("r");
                // Byte count per frame from the format code. Codes 1 and 2 and unknown codes leave
                // it at 0, which makes the check below return early. For example, 640x480 with
                // format 0 gives 640*480*3/2 = 460800.
                long frameSize = 0;
                switch (format) {
                    case 0:
                        frameSize = ((long) width * height) * 3 / 2;
                        break;
                    case 1:
                    case 2:
                        break;
                    case 3:
                        frameSize = (long) width * height * 4;
                        break;
                    case 4:
                        frameSize = (long) width * height * 3;
                        break;
                }
                // Rejects non-positive sizes and anything that cannot fit in an int array. For
                // example, 30000x30000 with format 3 gives 3.6e9, so the method returns. By then
                // largeChannel already points to the new reader, but no buffer, mapping or thread
                // has been set up.
                if (width <= 0 || height <= 0 || frameSize <= 0 || frameSize >= Integer.MAX_VALUE) {
                    return;
                }
                int frameBytes = (int) frameSize;
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.format = format;
                frameInfo.width = width;
                frameInfo.height = height;
                frameInfo.rotation = rotation;
                frameInfo.pfd = pfd;
                Bundle extra2 = new Bundle();
                extra2.putParcelable("init", frameInfo);
                // The callback gets the geometry and descriptor before the buffer is allocated or
                // the descriptor is mapped, so it hears of the frame even if mapping later throws.
                callback.onEvent(novaLargeChannel.eventId, "10001", extra2);
                // The buffer holds exactly one frame. frameBytes is increased afterwards, so the
                // mapping length is one byte larger: 460800 gives a buffer of 460800 and a mapping
                // of 460801.
                novaLargeChannel.buffer = new byte[frameBytes];
                if (pfd != null) {
                    AppLog.log("c", "pfd != null");
                    frameBytes++;
                    int mode = OsConstants.PROT_WRITE | OsConstants.PROT_READ;
                    // Unused; mode already carries the same read and write flags.
                    int readWriteMode = OsConstants.PROT_READ | OsConstants.PROT_WRITE;
                    FileDescriptor fileDescriptor = pfd.getFileDescriptor();
                    MemoryFile memoryFile = null;
                    if (Build.VERSION.SDK_INT <= 26) {
                        // Map the shared descriptor into a MemoryFile through its native_mmap
                        try {
                            // A one-byte MemoryFile is created only to get an instance; closing it
                            // releases its own region, and its internal fields are then
                            // overwritten to point at the shared descriptor.
                            MemoryFile template = new MemoryFile("tem", 1);
                            template.close();
                            Method[] declaredMethods = MemoryFile.class.getDeclaredMethods();
                            Method mmapMethod = null;
                            // Keeps the last method named native_mmap. If none is found, the
                            // exception below is caught by the outer catch, memoryFile stays null
                            // and the IllegalStateException further down is thrown.
                            for (int index = 0; declaredMethods != null && index < declaredMethods.length; index++) {
                                if (declaredMethods[index].getName().equals("native_mmap")) {
                                    mmapMethod = declaredMethods[index];
                                }
                            }
                            ReflectUtil.setField(template, "mFD", fileDescriptor);
                            ReflectUtil.setField(template, "mLength", frameBytes);
                            Object[] mmapArgs = {fileDescriptor, frameBytes, mode};
                            if (mmapMethod == null) {
                                throw new IllegalArgumentException("method 不能为空");
                            }
                            mmapMethod.setAccessible(true);
                            Object address;
                            try {
                                // A failed native call is logged and leaves mAddress null, but the
                                // template is still used as the reader's MemoryFile.
                                address = mmapMethod.invoke(null, mmapArgs);
                            } catch (Exception e) {
                                AshmenLog.warn("Ashmen", e);
                                address = null;
                            }
                            ReflectUtil.setField(template, "mAddress", address);
                            memoryFile = template;
                        } catch (Exception e) {
                            AshmenLog.warn("Ashmen", e);
                        }
                    } else {
                        // Wrap the shared descriptor in a SharedMemory and hand its mapping to a MemoryFile
                        try {
                            MemoryFile template = new MemoryFile("tem", 1);
                            template.close();
                            Object[] constructorArgs = {fileDescriptor};
                            Object sharedMemory;
                            try {
                                // Looks up a SharedMemory constructor whose parameter type is the
                                // descriptor's runtime class. Any failure is logged and leaves
                                // sharedMemory null.
                                Constructor<?> constructor = Class.forName("android.os.SharedMemory")
                                        .getDeclaredConstructor(constructorArgs[0].getClass());
                                constructor.setAccessible(true);
                                sharedMemory = constructor.newInstance(constructorArgs);
                            } catch (Exception e) {
                                AshmenLog.warn("Ashmen", e);
                                sharedMemory = null;
                            }
                            // mode always includes PROT_WRITE, so it never equals PROT_READ alone
                            // and mapReadWrite is always chosen. getDeclaredMethod throws rather
                            // than returning null, and that throw is caught by the outer catch.
                            Method mapMethod = SharedMemory.class
                                    .getDeclaredMethod(mode == OsConstants.PROT_READ ? "mapReadOnly" : "mapReadWrite",
                                    (Class<?>[]) null);
                            ByteBuffer mapping;
                            if (mapMethod != null) {
                                mapMethod.setAccessible(true);
                                mapMethod.setAccessible(true);
                                Object mapped;
                                try {
                                    mapped = mapMethod.invoke(sharedMemory, (Object[]) null);
                                } catch (Exception e) {
                                    AshmenLog.warn("Ashmen", e);
                                    mapped = null;
                                }
                                mapping = (ByteBuffer) mapped;
                            } else {
                                mapping = null;
                            }
                            ReflectUtil.setField(template, "mSharedMemory", sharedMemory);
                            ReflectUtil.setField(template, "mMapping", mapping);
                            memoryFile = template;
                        } catch (Exception e) {
                            AshmenLog.error("Ashmen", e);
                        }
                    }
                    // memoryFile is null only if an exception escaped one of the reflection
                    // blocks. This throws out of handleLargeChannelEvent, so the worker thread
                    // below is never started for this reader.
                    if (memoryFile == null) {
                        StringBuilder builder = new StringBuilder("Failed to open MemoryFile : pfd=");
                        builder.append(pfd);
                        builder.append(", length=");
                        builder.append(frameBytes);
                        builder.append(", mode=");
                        builder.append(mode);
                        throw new IllegalStateException(builder.toString());
                    }
                    novaLargeChannel.memoryFile = memoryFile;
                } else {
                    AppLog.log("c", "pfd == null");
                }
                try {
                    // Stops the system from purging the region while frames are read. Any failure
                    // here, including when no MemoryFile was set because pfd was null, is only
                    // logged, and the worker still starts.
                    novaLargeChannel.memoryFile.allowPurging(false);
                } catch (Throwable th) {
                    AppLog.logError(th);
                }
                // The thread is created only if the reader has none. It is a daemon at maximum
                // priority, and its looper runs readTask.
                if (novaLargeChannel.workerThread == null) {
                    novaLargeChannel.workerThread = new HandlerThread("bpass_large_channel");
                    novaLargeChannel.workerThread.setDaemon(true);
                    novaLargeChannel.workerThread.setPriority(10);
                    novaLargeChannel.workerThread.start();
                    novaLargeChannel.workerHandler = new Handler(novaLargeChannel.workerThread.getLooper());
                    AppLog.log("c", "new Handler(mWorkerThread.getLooper())t");
                }
                AppLog.log("c", "mWorkerThreadHandler.post");
                novaLargeChannel.workerHandler.post(novaLargeChannel.readTask);
                return;
            case "20002":
                AppLog.log("BPaaSApiImpl", "handleLargeChannelWrap SMILE_CAMERA_ERROR_MSG");
                callback.onEvent(eventId, "10003", extra);
                return;
            case "20003":
                AppLog.log("BPaaSApiImpl", "handleLargeChannelWrap SMILE_CAMERA_RELEASE");
                // The released reader stays in largeChannel; a later "20001" replaces it.
                final LargeChannelReader novaLargeChannel2 = paaSApiImpl.largeChannel;
                if (novaLargeChannel2 != null) {
                    novaLargeChannel2.release();
                }
                callback.onEvent(eventId, "10004", extra);
                return;
            default:
                AppLog.log("BPaaSApiImpl", "handleLargeChannelWrap default");
                AppLog.log("BPaaSApiImpl", "onEvent eventId=" + eventId + ",data=" + data + ",extra");
                callback.onEvent(eventId, data, extra);
                return;
        }
    }

    public final void addListener(SubscriberManager subscriberManager) {
        synchronized (this.listeners) {
            this.listeners.add(subscriberManager);
        }
    }

    /**
     * Returns the first appId whose AppInfo is enabled, in the map's unspecified iteration order,
     * so with several enabled apps which one is returned is not fixed. Returns null if none is
     * enabled.
     */
    public final String findInitedAppId() {
        if (!this.sessions.isEmpty()) {
            for (Object key : this.sessions.keySet()) {
                String appId = (String) key;
                AppInfo appInfo = (AppInfo) this.sessions.get(appId);
                if (appInfo != null && appInfo.enabled) {
                    return appId;
                }
            }
        }
        return null;
    }

    public final void removeListener(SubscriberManager subscriberManager) {
        synchronized (this.listeners) {
            this.listeners.remove(subscriberManager);
        }
    }

    /**
     * With no channel the request is dropped without prepare being called. When connected it is
     * enqueued at once; otherwise it waits in a per-app list on the channel.
     */
    public final void sendRequest(String appId, ServiceRequest serviceRequest) {
        if (this.ipcChannel == null) {
            return;
        }
        serviceRequest.prepare();
        if (this.ipcChannel.isConnected()) {
            this.ipcChannel.enqueueRequest(serviceRequest);
            return;
        }
        BPaaSIpcChannel bPaaSIpcChannel = this.ipcChannel;
        List list;
        // The map lock makes sure concurrent callers for the same appId share one list. The
        // separate list lock then guards the append.
        synchronized (bPaaSIpcChannel.waitingRequests) {
            list = (List) bPaaSIpcChannel.waitingRequests.get(appId);
            if (list == null) {
                ArrayList arrayList = new ArrayList();
                bPaaSIpcChannel.waitingRequests.put(appId, arrayList);
                list = arrayList;
            }
        }
        synchronized (list) {
            list.add(serviceRequest);
        }
        AppLog.log("BPaaSIpcChannel", AdapterHelpers.concat("addWaitRequest appId=", appId, "; size=")
                .append(list.size()).append("; ").append(bPaaSIpcChannel).toString());
    }
}
