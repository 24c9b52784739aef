package com.alipay.zoloz.smile2pay.internal;

import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;

import app.face.ErrorMessages;
import app.face.ZolozServiceConnection;
import app.face.VerifyCallbackStub;
import app.task.EntryRegistry;
import app.wrapper.Smile2PayService;
import app.wrapper.Smile2PayServiceProxy;

import callback.ResultCallbackStub;

import app.wrapper.MetaInfoListener;
import smileresponse.SmileToPayCallback;

import detect.DetectResult;
import detect.ResponseCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.AshmenLog;

/**
 * Wraps the bound smile-to-pay service. Every entry point reads mSmileToPayService, which stays
 * null until the binding connects and is reset to null by unbindService().
 */
public final class ZolozImpl {

    private static final String TAG = "Zoloz";

    // HandlerThread and its Handler to invoke API method in background .
    public final Handler mHandler;

    // Application Context for bindService and other methods.
    public final Context mContext;

    // Connection between Zoloz and Client.
    public ZolozServiceConnection mServiceConnection;

    // Connection between Service and implement.
    public Smile2PayService mSmileToPayService;

    public SmileToPayCallback mHeldCallback;
    public DetectResult mHeldResult;
    public EntryRegistry mLastDetectEntry;

    public final HashMap mExtInfo = new HashMap();
    public final ResultCallbackStub mResultCallback = new ResultCallbackStub();
    public final ConcurrentHashMap mDetectCallbacks = new ConcurrentHashMap();
    public final ConcurrentHashMap mVerifyCallbacks = new ConcurrentHashMap();

    /**
     * Only the application context is kept, so the instance never holds on to a caller's Activity.
     */
    public ZolozImpl(Context context) {
        this.mContext = context.getApplicationContext();
        HandlerThread handlerThread = new HandlerThread("zoloz_instance");
        // A daemon thread never keeps the JVM alive. Priority 10 is the highest Java thread
        // priority.
        handlerThread.setDaemon(true);
        handlerThread.setPriority(10);
        handlerThread.start();
        this.mHandler = new Handler(handlerThread.getLooper());
        AshmenLog.info("Zoloz", "new ZolozImpl() : HandlerThread(zoloz_instance).start()");
        new Handler(Looper.getMainLooper());
    }


    /**
     * Unbinds only if a connection exists, but mServiceConnection and mSmileToPayService are cleared in
     * every case. Later calls then report the service as missing until bindService() binds again.
     */
    public final void unbindService() {
        AshmenLog.debug("Zoloz_Zoloz", "mContext.unbindService() serviceConnection=" + this.mServiceConnection);

        try {
            if (null != this.mServiceConnection) {
                this.mContext.unbindService(this.mServiceConnection);
                return;
            }
        } catch (Throwable t) {
            AshmenLog.warn("", t);
        } finally {
            this.mServiceConnection = null;
            this.mSmileToPayService = null;
        }

    }

    /**
     * Replaces the whole contents of mExtInfo with info. A null info leaves it untouched, and an empty map
     * clears it.
     */
    public static void setMerchantInfo(ZolozImpl zolozImpl, Map info) {
        HashMap extInfo = zolozImpl.mExtInfo;
        StringBuilder builder = new StringBuilder();
        builder.append("setMerchantInfo() info=[");
        String text;
        if (info == null) {
            text = "null";
        } else {
            text = TextUtils.join(",", info.entrySet());
        }

        builder.append(text);
        builder.append("], mExtInfo=[");
        if (extInfo == null) {
            text = "null";
        } else {
            text = TextUtils.join(",", extInfo.entrySet());
        }

        builder.append(text);
        builder.append("]");
        AshmenLog.verbose("Zoloz", builder.toString());
        if (info != null) {
            extInfo.clear();
            extInfo.putAll(info);
        }

    }

    /**
     * Answers the callback exactly once. It sends Z1072 when unbound and Z1075 when the service
     * returns null or empty text or throws. Otherwise it sends the meta info with a null error
     * map.
     */
    public static void doGetMetaInfo(ZolozImpl zolozImpl, Map params, MetaInfoListener callback) {
        StringBuilder builder = new StringBuilder();
        builder.append("doGetMetaInfo() begin, params=");
        String paramsText;
        if (params == null) {
            paramsText = "null";
        } else {
            paramsText = TextUtils.join(",", params.entrySet());
        }

        builder.append(paramsText);
        builder.append(", mSmileToPayService=");
        builder.append(zolozImpl.mSmileToPayService);
        AshmenLog.debug("Zoloz", builder.toString());
        long startTime;
        if (null == zolozImpl.mSmileToPayService) {
            HashMap errorInfo = new HashMap(2);
            errorInfo.put("subCode", "Z1072");
            errorInfo.put("subMsg", ErrorMessages.describe("Z1072"));

            try {
                // Callback failures are only logged and never reach the caller.
                callback.onMetaInfo((String) null, errorInfo);
            } catch (Throwable t) {
                AshmenLog.error("Zoloz", t);
            }
        } else {
            startTime = System.currentTimeMillis();
            String metaInfo;
            logged:
            {
                try {
                    metaInfo = ((Smile2PayServiceProxy) zolozImpl.mSmileToPayService).queryResult(params);
                } catch (Throwable t) {
                    try {
                        AshmenLog.error("Zoloz", t);
                        // A dead binder or an oversized parcel leaves the binding unusable, so it
                        // is dropped and the next bindService() call rebinds.
                        if (t instanceof DeadObjectException || t instanceof TransactionTooLargeException) {
                            zolozImpl.unbindService();
                        }
                    } finally {
                        AshmenLog.debug("Zoloz", "doGetMetaInfo() end, cost " + (System.currentTimeMillis() - startTime) + " ms. metaInfo=null");
                    }

                    metaInfo = null;
                    break logged;
                }

                AshmenLog.debug("Zoloz", "doGetMetaInfo() end, cost " + (System.currentTimeMillis() - startTime) + " ms. metaInfo=" + metaInfo);
            }

            // An empty string counts as a failure, the same as null.
            if (TextUtils.isEmpty(metaInfo)) {
                HashMap errorInfo = new HashMap(2);
                errorInfo.put("subCode", "Z1075");
                errorInfo.put("subMsg", ErrorMessages.describe("Z1075"));

                try {
                    callback.onMetaInfo((String) null, errorInfo);
                } catch (Throwable t) {
                    AshmenLog.error("Zoloz", t);
                }
            } else {
                try {
                    callback.onMetaInfo(metaInfo, (Map) null);
                } catch (Throwable t) {
                    AshmenLog.error("Zoloz", t);
                }
            }
        }

    }

    /**
     * Starts a verification through the service and answers failures through failPendingVerifications(). The callback
     * stub receives the service's later results.
     */
    public static void doVerify(final ZolozImpl zolozImpl, final String zimId, final Map params, final SmileToPayCallback callback) {
        StringBuilder builder = new StringBuilder();
        builder.append("doVerify() begin, zimId=");
        builder.append(zimId);
        builder.append(", params=");
        // A null params throws here, outside the try, before any callback is answered.
        builder.append(TextUtils.join(",", params.keySet()));
        builder.append(", mSmileToPayService=");
        builder.append(zolozImpl.mSmileToPayService);
        AshmenLog.debug("Zoloz", builder.toString());
        if (null == zolozImpl.mSmileToPayService) {
            Throwable error = new IllegalStateException("null == mSmileToPayService");
            AshmenLog.error("Zoloz", error);
            zolozImpl.failPendingVerifications("Z1071", callback);
        } else {
            long startTime = System.currentTimeMillis();

            try {
                final boolean ignoreManyCall;
                // A present but non-Boolean value fails the cast inside the try and is reported as
                // Z1073.
                if (params.containsKey("ignoreManyCall")) {
                    ignoreManyCall = ((Boolean) params.get("ignoreManyCall")).booleanValue();
                } else {
                    ignoreManyCall = false;
                }

                ((Smile2PayServiceProxy) zolozImpl.mSmileToPayService).notifyMetaInfo(zimId, params, new VerifyCallbackStub(zolozImpl, ignoreManyCall, zimId, callback));
            } catch (Throwable t) {
                try {
                    AshmenLog.error(TAG, t);
                    if (t instanceof DeadObjectException || t instanceof TransactionTooLargeException) {
                        zolozImpl.unbindService();
                    }

                    // The pending verify is failed first, and only then is mHeldCallback cleared.
                    zolozImpl.failPendingVerifications("Z1073", callback);
                    zolozImpl.mHeldCallback = null;
                } finally {
                    AshmenLog.debug(TAG, "doVerify() end, cost " + (System.currentTimeMillis() - startTime) + " ms.");
                }

                return;
            }

            AshmenLog.debug(TAG, "doVerify() end, cost " + (System.currentTimeMillis() - startTime) + " ms.");
        }

    }


    /**
     * Fails pending verifications with code. With a null callback, every response callback in mVerifyCallbacks
     * receives the same result and is removed. Otherwise only the given callback is answered.
     */
    public final void failPendingVerifications(final String code, SmileToPayCallback callback) {
        final String message = ErrorMessages.describe(code);
        if (!this.mDetectCallbacks.isEmpty()) {
            Iterator iterator = this.mDetectCallbacks.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                final String zimId = (String) entry.getKey();
                // A non-null entry fails the cast; a null entry fails the call, which is only logged.
                if (entry.getValue() != null) {
                    throw new ClassCastException();
                }

                try {
                    throw null;
                } catch (Throwable t) {
                    AshmenLog.warn("zimId=" + zimId + ", DetectCallback=" + null, t);
                } finally {
                    iterator.remove();
                }
            }

            this.mDetectCallbacks.clear();
        }

        if (null == callback) {
            if (!this.mVerifyCallbacks.isEmpty()) {
                DetectResult result = new DetectResult(code, message);

                for (Iterator iterator = this.mVerifyCallbacks.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    final String zimId = (String) entry.getKey();
                    final ResponseCallback responseCallback = (ResponseCallback) entry.getValue();

                    try {
                        responseCallback.response(result);
                    } catch (Throwable t) {
                        AshmenLog.warn("zimId=" + zimId + ", DetectCallback=" + responseCallback, t);
                    } finally {
                        iterator.remove();
                    }
                }

                this.mVerifyCallbacks.clear();
            }
        } else {
            DetectResult result = new DetectResult(code, message);
            if (!this.mVerifyCallbacks.isEmpty()) {
                Iterator iterator = this.mVerifyCallbacks.entrySet().iterator();

                while (iterator.hasNext()) {
                    // Matches by identity and removes only the first entry that holds this
                    // callback.
                    if (((Map.Entry) iterator.next()).getValue() == callback) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // Runs even when the callback was not in mVerifyCallbacks. An exception thrown here propagates to
            // the caller.
            callback.response(result);
        }

    }

    /**
     * Binds only while mSmileToPayService is null, so calling again while bound does nothing.
     */
    public static void bindService(ZolozImpl zolozImpl) {
        if (null != zolozImpl.mSmileToPayService) {
            AshmenLog.debug("Zoloz", "bindService : already bind");
        } else {
            boolean ret = false;
            Intent intent = new Intent();
            intent.setAction("com.alipay.zoloz.smile2pay.Smile2PayService");
            intent.setPackage("com.alipay.zoloz.smile");
            zolozImpl.mServiceConnection = new ZolozServiceConnection(zolozImpl);

            try {
                AshmenLog.debug(TAG, "bindService : begin");

                ret = zolozImpl.mContext.bindService(intent, zolozImpl.mServiceConnection, Context.BIND_AUTO_CREATE);

                AshmenLog.debug(TAG, "bindService : ret = " + ret);
                if (ret) {
                    // The wait blocks the calling thread for up to 15 seconds.
                    AshmenLog.verbose(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) begin.");
                    // Block until the connection reports in or the wait times out.
                    zolozImpl.mServiceConnection.waiter.await(15, TimeUnit.SECONDS);
                    AshmenLog.verbose(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) end. mSmileToPayService=" + zolozImpl.mSmileToPayService);
                }
            } catch (Throwable t) {
                AshmenLog.error(TAG, t);
            }

            // Only a refused or throwing bindService is undone here. A timed-out or interrupted
            // wait keeps the binding, and mSmileToPayService may still be null.
            if (!ret) {
                zolozImpl.unbindService();
            }
        }
    }

}
