/*
 * Binds to the dual-screen manager service and passes its binder to DualScreenProxy, telling one
 * caller-supplied listener how the connection turns out. init must run before connect, because
 * connect uses the stored Context to bind. connect stores the listener, answers at once if already
 * connected, and otherwise starts a bind whose callback attaches the binder and calls onReady.
 * Each notify method calls the listener at most once and then clears it, so after onReady a later
 * disconnect or binder death is reported only if connect has set a new listener.
 */
package com.landicorp.android.eptapi.dualscreen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.landicorp.android.eptapi.log.Logger;

class DualScreenService {
    static final Logger logger = Logger.getLogger(DualScreenService.class);
    private static final DualScreenService instance = new DualScreenService();
    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A one-shot listener: it is set by connect and cleared by whichever notify method fires
     * first.
     */
    private DSMConnectListener listener;
    private IBinder serviceBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            logger.debug("------------- service [com.android.dualscreenmanager] connected! -------------");
            // The proxy is attached before notifyReady, so the listener can call proxy methods
            // from onReady.
            attachService(binder);
            notifyReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            logger.error("------------- service [com.android.dualscreenmanager] disconnected! -------------");
            detachService();
            notifyDisconnect();
        }
    };

    private DualScreenService() {
    }

    private void attachService(IBinder iBinder) {
        this.serviceBinder = iBinder;
        DualScreenProxy.getInstance().attachImpl(iBinder);
        // Registers for binder death so that a crash of the service process also clears the proxy.
        linkToDeath(this.serviceBinder);
    }

    private void detachService() {
        this.serviceBinder = null;
        DualScreenProxy.getInstance().detachImpl();
    }

    private boolean isConnected() {
        // Both a stored binder and a live one are required; for example, a binder whose process
        // has died counts as not connected.
        return this.serviceBinder != null && this.serviceBinder.isBinderAlive();
    }

    private void linkToDeath(final IBinder iBinder) {
        if (iBinder != null) {
            try {
                iBinder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        DualScreenService.logger.error("------------- service [com.android.dualscreenmanager] binder died!!!-------------");
                        DualScreenService.this.detachService();
                        DualScreenService.this.notifyDisconnect();
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static DualScreenService me() {
        return instance;
    }

    private void notifyDisconnect() {
        if (this.listener != null) {
            this.listener.onDisconnect();
            this.listener = null;
        }
    }

    private void notifyError() {
        if (this.listener != null) {
            this.listener.onError();
            this.listener = null;
        }
    }

    private void notifyReady() {
        if (this.listener != null) {
            // onReady receives null here.
            this.listener.onReady(null);
            this.listener = null;
        }
    }

    public void connect(DSMConnectListener dSMConnectListener) {
        this.listener = dSMConnectListener;
        // An already-live connection is reported right away without binding again.
        if (isConnected()) {
            notifyReady();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.android.dualscreenmanager", "com.android.dualscreenmanager.DualScreenManagerService");
        // BIND_AUTO_CREATE asks the system to start the service if it is not running; false means
        // the bind could not be made.
        boolean bindService = this.mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        StringBuilder builder = new StringBuilder();
        builder.append("----------------- bind service[com.android.dualscreenmanager] ");
        builder.append(bindService ? "success" : "fail");
        builder.append("---------------------");
        logger.warn(builder.toString());
        if (!bindService) {
            notifyError();
        }
    }

    public void disconnect() {
        if (isConnected()) {
            logger.warn("----------------- unbind service[com.android.dualscreenmanager] ---------------------");
            this.mContext.unbindService(this.serviceConnection);
            // The listener is cleared first, so unbinding here triggers no callback.
            this.listener = null;
            detachService();
        }
    }

    public void init(Context context) {
        this.mContext = context;
    }
}
