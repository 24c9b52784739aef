/*
 * Kind 0 runs three steps, in order, against the ZolozImpl taken from owner.target: setConfig with
 * mExtInfo, getCode with mResultCallback, then a replay of mLastDetectEntry's parameter map
 * through startWithCallback with a new DetectCallbackStub. Each step catches its own failures, so
 * a setConfig failure that is not a binder death still lets registration and the replay run. A
 * replay failure reports Z1072 to pending verifications. The elapsed-time line is logged whether
 * the replay call succeeds or fails.
 */
package app.face;

import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;

import logging.AshmenLog;
import app.task.EntryRegistry;
import app.wrapper.Smile2PayServiceProxy;

import com.alipay.zoloz.smile2pay.internal.ZolozImpl;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.util.HashMap;

/**
 * kind 0 runs after a connect. Any other kind passes target to ZolozImpl.bindService.
 */
public final class ZolozTask implements Runnable {
    public final int kind;
    /**
     * The connection whose target is the ZolozImpl used by both kinds.
     */
    public final ZolozServiceConnection owner;

    public ZolozTask(ZolozServiceConnection serviceConnectionHandler, int kind) {
        this.kind = kind;
        this.owner = serviceConnectionHandler;
    }

    @Override
    public final void run() {
        ZolozServiceConnection serviceConnectionHandler = this.owner;
        switch (this.kind) {
            case 0:
                ZolozImpl zolozImpl = serviceConnectionHandler.target;
                // The failure is logged. Only DeadObjectException or TransactionTooLargeException
                // calls unbindService() and ends the task; any other error goes on to getCode.
                try {
                    // If mSmileToPayService is null, calling setConfig throws
                    // NullPointerException; a service of another type makes the cast throw
                    // ClassCastException. Either is only logged, because neither is one of the two
                    // binder exceptions, so the task continues.
                    StringBuilder sb = new StringBuilder();
                    sb.append("mSmileToPayService.install(mExtInfo) : mExtInfo=");
                    sb.append(zolozImpl.mExtInfo);
                    AshmenLog.debug("Zoloz", sb.toString());
                    ((Smile2PayServiceProxy) zolozImpl.mSmileToPayService).setConfig(zolozImpl.mExtInfo);
                } catch (Throwable error) {
                    AshmenLog.error("Failed to call Smile2PayService.install()", error);
                    if ((error instanceof DeadObjectException) || (error instanceof TransactionTooLargeException)) {
                        zolozImpl.unbindService();
                        return;
                    }
                }
                // The same two exceptions call unbindService() here, but the replay below still runs.
                try {
                    ((Smile2PayServiceProxy) zolozImpl.mSmileToPayService).getCode(zolozImpl.mResultCallback);
                } catch (Throwable error) {
                    AshmenLog.error("Failed to call Smile2PayService.register(ISmileEventCallback)", error);
                    if ((error instanceof DeadObjectException) || (error instanceof TransactionTooLargeException)) {
                        zolozImpl.unbindService();
                    }
                }
                // replay the last detect request after reconnecting
                if (zolozImpl.mLastDetectEntry != null) {
                    // The replay runs whether or not getCode succeeded; only mLastDetectEntry
                    // being non-null decides it.
                    AshmenLog.debug("Zoloz", "doDetect() : lastDetectEntity=" + zolozImpl.mLastDetectEntry);
                    EntryRegistry entryRegistry = zolozImpl.mLastDetectEntry;
                    entryRegistry.getClass();
                    HashMap hashMap = entryRegistry.cachesByName;
                    // Parameter keys are joined with commas, so keys a and b log as params=a,b,
                    // and a missing map logs params=null.
                    AshmenLog.info("Zoloz", AdapterHelpers.concatToBuilder3("doDetect() begin, zimId=null, params=",
                            hashMap == null ? "null" : TextUtils.join(",", hashMap.keySet()), ", mSmileToPayService=")
                            .append(zolozImpl.mSmileToPayService).toString());
                    // Without mSmileToPayService, Z1071 is reported through failPendingVerifications() and the replay stops.
                    if (zolozImpl.mSmileToPayService == null) {
                        AshmenLog.exception("Zoloz", new IllegalStateException("null == mSmileToPayService"));
                        HashMap hashMap2 = ErrorMessages.MESSAGES;
                        zolozImpl.failPendingVerifications("Z1071", null);
                        return;
                    }
                    // The start time is taken just before the call, so the cost covers
                    // startWithCallback and the map copy.
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        Smile2PayServiceProxy smile2PayServiceProxy = (Smile2PayServiceProxy) zolozImpl.mSmileToPayService;
                        // A new stub is made for each replay and attached to its own descriptor,
                        // so queryLocalInterface on it returns the stub itself.
                        DetectCallbackStub demoDetectCallback = new DetectCallbackStub();
                        demoDetectCallback.attachInterface(demoDetectCallback, "com.alipay.zoloz.smile2pay.detect.IDetectCallback");
                        // The map is passed as it is and may be null.
                        smile2PayServiceProxy.startWithCallback(hashMap, demoDetectCallback);
                        // Only a Boolean true counts. In that case the map is non-null, and its
                        // entries are copied into a new map on mLastDetectEntry.
                        Object onlyDetectEntry = hashMap != null ? hashMap.get("only_detect_entry") : null;
                        if ((onlyDetectEntry instanceof Boolean) && ((Boolean) onlyDetectEntry).booleanValue()) {
                            if (zolozImpl.mLastDetectEntry == null) {
                                zolozImpl.mLastDetectEntry = new EntryRegistry(1);
                            }
                            EntryRegistry entryRegistry2 = zolozImpl.mLastDetectEntry;
                            entryRegistry2.getClass();
                            // The local hashMap still points at the old map, so replacing
                            // cachesByName before putAll does not lose the entries. The registry
                            // ends up holding a copy sized to the source.
                            entryRegistry2.cachesByName = new HashMap(hashMap.size());
                            zolozImpl.mLastDetectEntry.cachesByName.putAll(hashMap);
                            EntryRegistry entryRegistry3 = zolozImpl.mLastDetectEntry;
                            entryRegistry3.getClass();
                        }
                        StringBuilder costLine = new StringBuilder("doDetect() end, zimId=null, cost ");
                        // The cost is end minus start: a start of 1000 and an end of 1045 logs
                        // cost 45 ms.
                        costLine.append(System.currentTimeMillis() - currentTimeMillis);
                        costLine.append(" ms.");
                        AshmenLog.info("Zoloz", costLine.toString());
                    } catch (Throwable detectError) {
                        // This inner try keeps the cost line: if logging, unbinding or
                        // failPendingVerifications throws, the catch below still logs the time and
                        // then rethrows.
                        try {
                            AshmenLog.exception("Zoloz", detectError);
                            // Any failure here reports Z1072. Only the two binder exceptions also
                            // call unbindService().
                            if ((detectError instanceof DeadObjectException) || (detectError instanceof TransactionTooLargeException)) {
                                zolozImpl.unbindService();
                            }
                            HashMap hashMap3 = ErrorMessages.MESSAGES;
                            // Z1072 is reported after any unbind, so pending verifications learn
                            // of the failure even when the binder has died.
                            zolozImpl.failPendingVerifications("Z1072", null);
                            StringBuilder costLine = new StringBuilder("doDetect() end, zimId=null, cost ");
                            costLine.append(System.currentTimeMillis() - currentTimeMillis);
                            costLine.append(" ms.");
                            AshmenLog.info("Zoloz", costLine.toString());
                        } catch (Throwable failure) {
                            StringBuilder costLine = new StringBuilder("doDetect() end, zimId=null, cost ");
                            costLine.append(System.currentTimeMillis() - currentTimeMillis);
                            costLine.append(" ms.");
                            AshmenLog.info("Zoloz", costLine.toString());
                            throw failure;
                        }
                    }
                    return;
                }
                return;
            default:
                ZolozImpl.bindService(serviceConnectionHandler.target);
                return;
        }
    }
}
