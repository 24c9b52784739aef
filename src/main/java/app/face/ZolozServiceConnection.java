/*
 * Keeps ZolozImpl's service reference in step with the binding. On connect it stores either the
 * local Smile2PayService or a proxy around the binder, may queue a ZolozTask of kind 0 and
 * releases waiter. On disconnect it unbinds, clears the references, fails pending verifications
 * with Z1070 and, if work remains, queues a ZolozTask of kind 1 to reconnect. Both callbacks count
 * down the same one-shot latch, so a thread blocked on waiter resumes after whichever comes first.
 */
package app.face;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import logging.AshmenLog;
import app.wrapper.Smile2PayService;
import app.wrapper.Smile2PayServiceProxy;

import com.alipay.zoloz.smile2pay.internal.ZolozImpl;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The Zoloz service connection of ZolozImpl: waiter is released once the service connected or went
 * away.
 */
public final class ZolozServiceConnection implements android.content.ServiceConnection {
    /**
     * The owner whose mSmileToPayService, mServiceConnection, mHandler and mContext both callbacks
     * read and update.
     */
    public final ZolozImpl target;
    /**
     * With a count of 1 the first countDown releases every waiter for good; later countDown calls
     * leave it at zero and cannot block anyone again.
     */
    public final CountDownLatch waiter = new CountDownLatch(1);

    public ZolozServiceConnection(ZolozImpl zolozImpl) {
        this.target = zolozImpl;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AshmenLog.verbose("Zoloz", ZolozServiceConnection.class.getSimpleName() + ".onServiceConnected() : name=" + componentName + ", service=" + iBinder);
        ZolozImpl zolozImpl = this.target;
        // A binder from the same process gives the local Smile2PayService. Any other binder is
        // wrapped in a proxy. A null binder leaves i null.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.zoloz.smile2pay.ISmile2PayService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof Smile2PayService)) {
                Smile2PayServiceProxy smile2PayServiceProxy = new Smile2PayServiceProxy();
                smile2PayServiceProxy.remote = iBinder;
                zolozImpl.mSmileToPayService = smile2PayServiceProxy;
            } else {
                zolozImpl.mSmileToPayService = (Smile2PayService) queryLocalInterface;
            }
        } else {
            // mSmileToPayService is reassigned on every connect, so a reference left from an
            // earlier binding is always replaced.
            zolozImpl.mSmileToPayService = null;
        }
        // The setup task goes to the front of mHandler's queue unless this app's own package name
        // equals that literal.
        if (!TextUtils.equals("com.alipay.zoloz.smile", zolozImpl.mContext.getPackageName())) {
            zolozImpl.mHandler.postAtFrontOfQueue(new ZolozTask(this, 0));
        }
        // Counts down even when the binder was null, so waiters are always released.
        AshmenLog.debug("Zoloz", "countDownLatch.countDown() 1");
        waiter.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CountDownLatch countDownLatch = waiter;
        ZolozImpl zolozImpl = this.target;
        AshmenLog.verbose("Zoloz", ZolozServiceConnection.class.getSimpleName() + ".onServiceDisconnected() : name=" + componentName);
        AshmenLog.debug("Zoloz_Zoloz", "mContext.unbindService(this)");
        // A failed unbind is only logged. If the logging itself throws, the latch,
        // mServiceConnection and mSmileToPayService are still cleared before it is rethrown.
        try {
            // unbindService can throw, for example IllegalArgumentException when the connection is
            // no longer registered.
            zolozImpl.mContext.unbindService(this);
        } catch (Throwable error) {
            try {
                AshmenLog.warn("", error);
            } catch (Throwable logError) {
                AshmenLog.debug("Zoloz", "countDownLatch.countDown() 2");
                countDownLatch.countDown();
                zolozImpl.mServiceConnection = null;
                zolozImpl.mSmileToPayService = null;
                throw logError;
            }
        }
        AshmenLog.debug("Zoloz", "countDownLatch.countDown() 2");
        // The latch is released and mSmileToPayService is cleared before Z1070 is reported, so nothing reached from
        // failPendingVerifications() sees the dead service.
        countDownLatch.countDown();
        zolozImpl.mServiceConnection = null;
        zolozImpl.mSmileToPayService = null;
        HashMap hashMap2 = ErrorMessages.MESSAGES;
        zolozImpl.failPendingVerifications("Z1070", null);
        // reconnect while callbacks or a detect request are still pending
        boolean keepAlive = !zolozImpl.mResultCallback.pending.isEmpty();
        // A pending detect request is enough to reconnect even when no callback is waiting.
        if (zolozImpl.mLastDetectEntry != null) {
            keepAlive = true;
        }
        AshmenLog.debug("Zoloz", "keepAlive=" + keepAlive);
        // Reconnect goes to the front of mHandler's queue and runs ZolozTask kind 1, which calls
        // ZolozImpl.bindService.
        if (keepAlive) {
            zolozImpl.mHandler.postAtFrontOfQueue(new ZolozTask(this, 1));
        }
    }
}
