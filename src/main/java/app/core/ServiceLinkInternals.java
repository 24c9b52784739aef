/*
 * Receives bind and unbind callbacks for five kinds of service client and applies each connection
 * change to the target passed at construction. Depending on kind, onServiceConnected stores a
 * Messenger, posts a connect task, wraps the binder in a printer or service-manager interface, or
 * starts a thread. onServiceDisconnected undoes the matching state for the same kind. Both methods
 * cast target to the type fixed by kind, so kind and target must be chosen together.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import app.tasks.DispatchTask;
import logging.AppLog;
import app.util3.ServiceConnectThread;
import app.util3.FenrerenManager;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;

/**
 * Library code that R8 merged into ServiceLink: the AMap location service connection (kind 0) and the
 * NP SDK service manager (other kinds). Nothing in the app builds ServiceLink with these kinds, and
 * they call minified library internals, so this class stays out of the build.
 *
 * One connection class serves five targets chosen by kind. The target must be the type that kind
 * casts to, or a ClassCastException is thrown in the callback.
 */
public final class ServiceLinkInternals implements ServiceConnection {
    /**
     * Kind is fixed at construction, so the connect and disconnect callbacks of one instance
     * always take the same branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target before kind, the reverse of the field order.
     */
    public ServiceLinkInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.kind) {
            case 0:
                DraftPostRunnable uiHandler = (DraftPostRunnable) this.target;
                try {
                    // ready is set here but never cleared on disconnect; only messenger and bound
                    // are reset there.
                    uiHandler.messenger = new Messenger(binder);
                    uiHandler.bound = true;
                    uiHandler.ready = true;
                    return;
                } catch (Throwable th) {
                    // If creating the Messenger throws, bound and ready keep their old values
                    // because they are set after it; the error is only logged, so the callback
                    // itself does not throw.
                    CacheUtil.logError("ALManager", "onServiceConnected", th);
                    return;
                }
            case 1:
                BPaaSIpcChannel bPaaSIpcChannel = (BPaaSIpcChannel) this.target;
                long now = SystemClock.elapsedRealtime();
                AppLog.info("BPaaSIpcChannel", "onServiceConnected, useTime:" + (now - bPaaSIpcChannel.k) + "; isStop=false");
                // Pending message 2 is dropped, and the connect task is posted at the front, so it
                // runs before anything already queued.
                bPaaSIpcChannel.q.removeMessages(2);
                bPaaSIpcChannel.q.postAtFrontOfQueue(new DispatchTask(this, 3, binder, false));
                return;
            case 2:
                if (binder != null) {
                    com.galvedex.printer.d_2 asInterface;
                    int ServiceFlags = com.galvedex.printer.c.a;
                    // A local interface exists only when the service runs in this process.
                    // Otherwise the raw binder is wrapped in a new b_2.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.galvedex.printer.INeoPrinterService");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof com.galvedex.printer.d_2)) {
                        com.galvedex.printer.b_2 printerProxy = new com.galvedex.printer.b_2();
                        printerProxy.a = binder;
                        asInterface = printerProxy;
                    } else {
                        asInterface = (com.galvedex.printer.d_2) queryLocalInterface;
                    }
                    // Stored in a static field, so it is shared by every h_2 instance.
                    com.galvedex.printer.h_2.e = asInterface;
                    Log.d("NeoPrinterLibrary_PrinterHelper", "绑定AIDL服务成功");
                    com.galvedex.printer.h_2 printerHelper = (com.galvedex.printer.h_2) this.target;
                    printerHelper.a(printerHelper.a.getApplicationContext().getPackageName(), null);
                    return;
                } else {
                    // A null binder leaves the stored interface unchanged.
                    return;
                }
            case 3:
                Log.d("Fenreren_SDK", "onServiceConnected:" + binder);
                // Work continues on a new thread, so this callback does not block the main thread
                // it is delivered on.
                new ServiceConnectThread((FenrerenManager) this.target, binder).start();
                return;
            default:
                fc.ServiceManagerApi proxy = null;
                int ServiceFlags = fc.ServiceFlags.DEFAULT_FLAGS;
                // With a null binder, proxy stays null and the callback still receives null.
                if (binder != null) {
                    // queryLocalInterface returns the local object only when this descriptor
                    // matches the one the service published in the same process.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.elrero.npsdk.api.IServiceManager");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof fc.ServiceManagerApi)) {
                        fc.ServiceManagerProxy proxy2 = new fc.ServiceManagerProxy();
                        proxy2.remote = binder;
                        proxy = proxy2;
                    } else {
                        proxy = (fc.ServiceManagerApi) queryLocalInterface;
                    }
                }
                // The callback is read from the holder when the connection arrives, so one set
                // after binding still receives the interface. With none set, the connection is
                // ignored.
                gc.ServiceCallback user = ((gc.ServiceHolder) this.target).callback;
                if (user != null) {
                    user.onServiceConnected(proxy);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Android calls onServiceDisconnected when the service's process is lost, not on unbind.
        // The binding stays registered and onServiceConnected may fire again later, which re-runs
        // the branch for this kind.
        switch (this.kind) {
            case 0:
                DraftPostRunnable uiHandler = (DraftPostRunnable) this.target;
                // Nulling messenger drops the reference to the lost remote binder, so nothing is
                // sent through it until a new connection stores a fresh one.
                uiHandler.messenger = null;
                uiHandler.bound = false;
                return;
            case 1:
                BPaaSIpcChannel bPaaSIpcChannel2 = (BPaaSIpcChannel) this.target;
                long now2 = SystemClock.elapsedRealtime();
                AppLog.info("BPaaSIpcChannel", "onServiceDisconnected, liveTime:" + (now2 - bPaaSIpcChannel2.k) + "; isStop=false");
                // Message 2 is removed on both connect and disconnect, so it never outlives a
                // change in connection state.
                bPaaSIpcChannel2.q.removeMessages(2);
                // Reconnection is posted only when b is non-null.
                bPaaSIpcChannel2.j = false;
                if (bPaaSIpcChannel2.b != null) {
                    BPaaSIpcChannel.a(bPaaSIpcChannel2);
                    bPaaSIpcChannel2.q.post(new com.alipay.iot.bpaas.api.ipc.impl.b_2(bPaaSIpcChannel2, 1));
                    return;
                }
                return;
            case 2:
                // Clearing the static field makes later callers see no service.
                com.galvedex.printer.h_2.e = null;
                Log.d("NeoPrinterLibrary_PrinterHelper", "AIDL服务已断开");
                return;
            case 3:
                // Each disconnect calls destroy, while each connect starts a new
                // ServiceConnectThread on the same manager, so one thread start pairs with one
                // destroy.
                Log.d("Fenreren_SDK", "onServiceDisconnected:" + name);
                ((FenrerenManager) this.target).destroy();
                return;
            default:
                // As on connect, a missing callback makes the disconnect silent.
                gc.ServiceCallback user = ((gc.ServiceHolder) this.target).callback;
                if (user != null) {
                    user.onServiceDisconnected();
                    return;
                }
                return;
        }
    }
}
