/*
 * Handles binding callbacks for two services, chosen by the constructor used: kind 0 serves a
 * ZolozImpl and guards it with a one-count latch, while kind 1 serves an f_2 holder. On connect,
 * each kind turns the raw IBinder into a typed interface, either the in-process object or a proxy
 * around the binder, and stores it on its target. On disconnect, kind 0 unbinds, releases the
 * latch, clears its service fields, reports Z1070 and may post a ZolozTask that binds again; kind
 * 1 only drops the stored connection.
 */
package app.face;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;

import app.cashbox.CashboxConnection;
import app.dialog.ReferenceDialogClickListener;
import logging.AshmenLog;
import app.trace.TraceLog;
import app.wrapper.Smile2PayService;
import app.wrapper.Smile2PayServiceProxy;
import app.wrapper.Smile2PayServiceStub;

import com.alipay.zoloz.smile2pay.internal.ZolozImpl;
import com.torderel.cashbox.minisdk.f_2;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class ServiceConnectionHandler implements ServiceConnection {
    // 0: Zoloz service connection, 1: cashbox service connection
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is a CountDownLatch(1) set by the constructor. For kind 1 it starts null;
     * when set, it is read as a ReferenceDialogClickListener, so any other object here throws
     * ClassCastException on connect.
     */
    public Object waiter;

    public ServiceConnectionHandler(ZolozImpl zolozImpl) {
        this.kind = 0;
        this.target = zolozImpl;
        this.waiter = new CountDownLatch(1);
    }

    public ServiceConnectionHandler(f_2 cashbox) {
        this.kind = 1;
        this.target = cashbox;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                AshmenLog.verbose("Zoloz", ServiceConnectionHandler.class.getSimpleName() + ".onServiceConnected() : name=" + componentName + ", service=" + iBinder);
                ZolozImpl zolozImpl = (ZolozImpl) this.target;
                int stubVersion = Smile2PayServiceStub.DEFAULT_TRANSACTION;
                if (iBinder != null) {
                    // queryLocalInterface returns the stub object itself only when the service
                    // runs in this process. Otherwise a new proxy is created that forwards calls
                    // through iBinder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.zoloz.smile2pay.ISmile2PayService");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof Smile2PayService)) {
                        Smile2PayServiceProxy smile2PayServiceProxy = new Smile2PayServiceProxy();
                        smile2PayServiceProxy.remote = iBinder;
                        zolozImpl.i = smile2PayServiceProxy;
                    } else {
                        zolozImpl.i = (Smile2PayService) queryLocalInterface;
                    }
                } else {
                    zolozImpl.i = null;
                }
                // A ZolozTask of kind 0 is posted only when the context's package name differs
                // from this package string. Posting to the front of the queue puts it ahead of
                // messages already waiting on h.
                if (!TextUtils.equals("com.alipay.zoloz.smile", zolozImpl.a.getPackageName())) {
                    zolozImpl.h.postAtFrontOfQueue(new ZolozTask(this, 0));
                }
                // The latch is released on every connect, even with a null binder, so a thread
                // waiting on it is not left blocked.
                AshmenLog.debug("Zoloz", "countDownLatch.countDown() 1");
                ((CountDownLatch) this.waiter).countDown();
                return;
            default:
                f_2 cashbox = (f_2) this.target;
                Log.d("MobileCashboxService", "cashboxConnection connected");
                int managerVersion = com.torderel.cashbox.minisdk.d_2.a;
                Object manager = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.torderel.cashbox.minisdk.ICashboxManager");
                    // The same pattern as kind 0: the local manager when in-process, otherwise a
                    // new c with the binder stored in its field a. A null binder leaves manager
                    // null, but a connection is still built.
                    if (queryLocalInterface2 != null && queryLocalInterface2 instanceof com.torderel.cashbox.minisdk.e_2) {
                        manager = (com.torderel.cashbox.minisdk.e_2) queryLocalInterface2;
                    } else {
                        com.torderel.cashbox.minisdk.c managerProxy = new com.torderel.cashbox.minisdk.c();
                        manager = managerProxy;
                        managerProxy.a = iBinder;
                    }
                }
                Context context = (Context) cashbox.d;
                CashboxConnection connection = new CashboxConnection(15, false);
                connection.context = context;
                connection.manager = manager;
                connection.packageName = context.getApplicationContext().getPackageName();
                cashbox.c_2 = connection;
                ReferenceDialogClickListener listener = (ReferenceDialogClickListener) this.waiter;
                // When a listener is present, its task, cast to b_2, receives the same connection
                // in field b.
                if (listener != null) {
                    Log.e("CashboxProxy", "get CashboxManager ok !!!");
                    ((com.torderel.cashbox.minisdk.b_2) listener.task).b = connection;
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CountDownLatch countDownLatch;
        switch (this.kind) {
            case 0:
                countDownLatch = (CountDownLatch) this.waiter;
                ZolozImpl zolozImpl = (ZolozImpl) this.target;
                AshmenLog.verbose("Zoloz", ServiceConnectionHandler.class.getSimpleName() + ".onServiceDisconnected() : name=" + componentName);
                TraceLog.log("Zoloz_Zoloz", "mContext.unbindService(this)");
                try {
                    // Unbind failures are only logged. The inner catch runs only if logging itself
                    // throws; it then repeats the latch release and the clearing of j and i before
                    // rethrowing.
                    zolozImpl.a.unbindService(this);
                } catch (Throwable error) {
                    try {
                        AshmenLog.warn("", error);
                    } catch (Throwable logError) {
                        AshmenLog.debug("Zoloz", "countDownLatch.countDown() 2");
                        countDownLatch.countDown();
                        zolozImpl.j = null;
                        zolozImpl.i = null;
                        throw logError;
                    }
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("countDownLatch.countDown() 2");
                AshmenLog.debug("Zoloz", sb2.toString());
                // Counting down a latch that a connect has already released has no further effect.
                countDownLatch.countDown();
                zolozImpl.j = null;
                zolozImpl.i = null;
                HashMap hashMap2 = ErrorMessages.MESSAGES;
                zolozImpl.e("Z1070", null);
                // reconnect while callbacks or a detect request are still pending
                boolean keepAlive = !zolozImpl.k.pending.isEmpty();
                if (zolozImpl.g != null) {
                    keepAlive = true;
                }
                AshmenLog.debug("Zoloz", "keepAlive=" + keepAlive);
                // With no pending callbacks and g null, keepAlive stays false and no rebind is
                // posted. Otherwise a kind 1 task calls ZolozImpl.bindService on the target, ahead
                // of other queued work.
                if (keepAlive) {
                    zolozImpl.h.postAtFrontOfQueue(new ZolozTask(this, 1));
                }
                return;
            default:
                // Clearing c_2 means the connection built on connect can no longer be reached
                // through the holder.
                Log.d("MobileCashboxService", "connect failed");
                ((f_2) this.target).c_2 = null;
                return;
        }
    }
}
