/*
 * Case 3 turns a service binder into a BPaaSService, using the in-process object or a proxy around
 * the remote binder. It stores the service on the channel, watches for binder death and optionally
 * sends a connect request. It then notifies and schedules dispatch, and on any throwable
 * disconnects and reports failure. Case 5 forwards a byte array to a printer callback. Case 12
 * stores merchant info, then either binds the Zoloz service or pushes its config. Other kinds do
 * nothing.
 */
package app.tasks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import bpaasservice.BPaaSService;
import bpaasservice.BPaaSServiceProxy;
import bpaasservice.ServiceStub;
import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.CallType;
import com.alipay.iot.bpaas.api.ipc.impl.CallbackBinder;
import com.alipay.iot.bpaas.api.ipc.impl.ChannelNotifier;
import com.alipay.zoloz.smile2pay.internal.ZolozImpl;
import logging.AppLog;
import app.text.DeviceReaderThread;
import app.wrapper.Smile2PayService;
import app.wrapper.Smile2PayServiceProxy;
import app.printer.PrinterCommands;
import ipc.IpcUtil;
import java.util.HashMap;
import java.util.Map;
import app.core.ServiceLink;
import logging.AshmenLog;
import printer2.UsbPrinter2;

/**
 * One Runnable whose action is chosen by kind: 3 finishes the BPaaS service connection, 5 hands
 * bytes read from a device to its listener, 12 sends the Zoloz parameters. Target and payload are
 * cast separately in each case, so a pair of the wrong types only fails with a ClassCastException
 * when run, not when built. The library kinds that R8 had merged into this task are in
 * DispatchTaskInternals.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    /**
     * Unlike kind and payload, target is not final and can be reassigned after construction.
     */
    public Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                IBinder iBinder = (IBinder) target;
                BPaaSIpcChannel channel = (BPaaSIpcChannel) ((ServiceLink) payload).target;
                try {
                    IpcUtil.prepare(channel.context);
                    int stubVersion = ServiceStub.version;
                    BPaaSService service;
                    if (iBinder == null) {
                        service = null;
                    } else {
                        // queryLocalInterface returns the service object when the binder lives in
                        // this process; otherwise the remote binder is wrapped in a proxy.
                        IInterface localInterface = iBinder.queryLocalInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                        if (localInterface != null && localInterface instanceof BPaaSService) {
                            service = (BPaaSService) localInterface;
                        } else {
                            BPaaSServiceProxy proxy = new BPaaSServiceProxy();
                            service = proxy;
                            proxy.remote = iBinder;
                        }
                    }
                    channel.service = service;
                    channel.binder = iBinder;
                    // A null binder leaves the service null and skips the death link.
                    if (iBinder != null) {
                        try {
                            // A failed death link is only logged; the connection still proceeds.
                            iBinder.linkToDeath(channel.deathRecipient, 0);
                        } catch (Exception e) {
                            AppLog.error("BPaaSIpcChannel", "linkToDeath error", e);
                        }
                    }
                    // The connecting flag is cleared before the connect request and the
                    // notification below.
                    channel.connecting = false;
                    if (IpcUtil.shouldConnect()) {
                        // An existing CallbackBinder is reused, so the same receiver goes out on
                        // every connect.
                        if (channel.connection == null) {
                            channel.connection = new CallbackBinder();
                        }
                        CallType type = CallType.TYPE_REQUEST;
                        Bundle bundle = new Bundle();
                        CallbackBinder receiver = channel.connection;
                        receiver.getClass();
                        bundle.putBinder("__receiver__", receiver);
                        bundle.putInt("__type__", (type == null ? CallType.TYPE_UNKNOWN : type).getValue());
                        bundle.putString("__method__", "connect");
                        // Send time in milliseconds, taken when the request is built.
                        bundle.putLong("bpaasStartTimestamp", System.currentTimeMillis());
                        // The bundle is wrapped here and read back from the wrapper's data field
                        // as the request.
                        PrinterCommands connectCall = new PrinterCommands(bundle, 11);
                        BPaaSService connected = channel.service;
                        try {
                            Bundle request = (Bundle) connectCall.data;
                            ((BPaaSServiceProxy) connected).call(request);
                        } catch (RemoteException e) {
                            AppLog.logException("IpcCaller", e);
                        }
                    }
                    // The notifier runs later on the main handler, while scheduleDispatch runs now
                    // on this thread.
                    channel.mainHandler.post(new ChannelNotifier(channel, 0));
                    channel.scheduleDispatch();
                } catch (Throwable t) {
                    AppLog.error("BPaaSIpcChannel", "onServiceConnected error", t);
                    BPaaSIpcChannel.disconnect(channel);
                    channel.notifyFailure("E69014");
                }
                return;
            }
            case 5:
                ((UsbPrinter2) ((DeviceReaderThread) payload).target).callback.onReceive((byte[]) target);
                return;
            case 12: {
                ZolozImpl zoloz = (ZolozImpl) payload;
                // Merchant info is stored before the branch, so it is set both when binding starts
                // and when config is sent.
                ZolozImpl.setMerchantInfo(zoloz, (Map) target);
                Smile2PayService smile2PayService = zoloz.mSmileToPayService;
                if (smile2PayService == null) {
                    // With no service yet, the task only starts binding; setConfig is not called
                    // in this run.
                    ZolozImpl.bindService(zoloz);
                    return;
                }
                try {
                    HashMap params = zoloz.mExtInfo;
                    ((Smile2PayServiceProxy) smile2PayService).setConfig(params);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so the caller gets no error.
                    AshmenLog.error("Zoloz", e);
                    return;
                }
            }
        }
    }

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructor, taken in a different argument order.
     */
    public DispatchTask(Object payload, int kind, Object target, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
