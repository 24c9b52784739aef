/*
 * Acts as one ServiceConnection whose kind decides how a bind or unbind is handled for the target
 * object. For kind 1, it logs the elapsed time, cancels message 2 on the channel's main handler,
 * and then either posts the binder for dispatch or, on disconnect, tears the channel down and
 * posts a notifier. For kind 2, it wraps the binder as the printer interface in a static field and
 * asks the helper to bind. For kind 3, it hands the binder to a new thread on connect and destroys
 * the manager on disconnect. Any other kind does nothing.
 */
package app.core;

import com.galvedex.printer.NeoPrinterService;
import com.galvedex.printer.NeoPrinterServiceStub;
import com.galvedex.printer.PrinterHelper;
import com.galvedex.printer.PrinterServiceProxy;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import app.tasks.DispatchTask;
import logging.AppLog;
import app.util3.ServiceConnectThread;
import app.util3.FenrerenManager;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.ChannelNotifier;

/**
 * One connection class serves the app's bound services chosen by kind: 1 the BPaaS channel, 2 the
 * Neo printer, 3 the Fenreren service. The target must be the type that kind casts to, or a
 * ClassCastException is thrown in the callback. The library kinds that R8 had merged into this
 * class (AMap location, NP SDK service manager) are in ServiceLinkInternals.
 */
public final class ServiceLink implements ServiceConnection {
    public final int kind;
    public final Object target;

    public ServiceLink(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.kind) {
            case 1:
                BPaaSIpcChannel bPaaSIpcChannel = (BPaaSIpcChannel) this.target;
                long now = SystemClock.elapsedRealtime();
                AppLog.info("BPaaSIpcChannel", "onServiceConnected, useTime:" + (now - bPaaSIpcChannel.connectStartTime) + "; isStop=false");
                // Any pending message 2 is dropped before the dispatch task is queued.
                bPaaSIpcChannel.mainHandler.removeMessages(2);
                // Posted at the front of the queue, so the binder is dispatched before other work
                // already waiting on the channel's handler.
                bPaaSIpcChannel.mainHandler.postAtFrontOfQueue(new DispatchTask(this, 3, binder, false));
                return;
            case 2:
                // A null binder leaves the printer service unchanged and skips binding.
                if (binder != null) {
                    NeoPrinterService asInterface;
                    int ServiceFlags = NeoPrinterServiceStub.FLAG_NONE;
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.galvedex.printer.INeoPrinterService");
                    // A local interface of the right type means the service lives in this process
                    // and is used directly. Otherwise, a proxy that forwards calls to the remote
                    // binder is built.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof NeoPrinterService)) {
                        PrinterServiceProxy printerProxy = new PrinterServiceProxy();
                        printerProxy.remote = binder;
                        asInterface = printerProxy;
                    } else {
                        asInterface = (NeoPrinterService) queryLocalInterface;
                    }
                    // Stored in a static field, so it is shared by every PrinterHelper instance.
                    PrinterHelper.service = asInterface;
                    Log.d("NeoPrinterLibrary_PrinterHelper", "绑定AIDL服务成功");
                    PrinterHelper printerHelper = (PrinterHelper) this.target;
                    // Called only after the static service is set, so the helper sees a live
                    // interface. The app's own package name is passed in.
                    printerHelper.bindService(printerHelper.context.getApplicationContext().getPackageName(), null);
                    return;
                } else {
                    return;
                }
            case 3:
                Log.d("Fenreren_SDK", "onServiceConnected:" + binder);
                // Each connect starts a new thread that receives the manager and the binder.
                new ServiceConnectThread((FenrerenManager) this.target, binder).start();
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 1:
                BPaaSIpcChannel bPaaSIpcChannel2 = (BPaaSIpcChannel) this.target;
                long now2 = SystemClock.elapsedRealtime();
                AppLog.info("BPaaSIpcChannel", "onServiceDisconnected, liveTime:" + (now2 - bPaaSIpcChannel2.connectStartTime) + "; isStop=false");
                bPaaSIpcChannel2.mainHandler.removeMessages(2);
                // Reconnection is posted only when service is non-null.
                bPaaSIpcChannel2.connecting = false;
                if (bPaaSIpcChannel2.service != null) {
                    // Teardown runs first, so the notifier, which runs later on the main handler,
                    // follows it.
                    BPaaSIpcChannel.disconnect(bPaaSIpcChannel2);
                    bPaaSIpcChannel2.mainHandler.post(new ChannelNotifier(bPaaSIpcChannel2, 1));
                    return;
                }
                return;
            case 2:
                // Clearing the static field drops the service for every PrinterHelper instance at
                // once.
                PrinterHelper.service = null;
                Log.d("NeoPrinterLibrary_PrinterHelper", "AIDL服务已断开");
                return;
            case 3:
                Log.d("Fenreren_SDK", "onServiceDisconnected:" + name);
                ((FenrerenManager) this.target).destroy();
                return;
        }
    }
}
