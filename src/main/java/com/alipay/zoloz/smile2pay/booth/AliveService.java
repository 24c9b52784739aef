/*
 * A bound service that hands clients the binder of a Messenger created in onCreate and drops that
 * Messenger in onDestroy.
 */
package com.alipay.zoloz.smile2pay.booth;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import logging.AshmenLog;

public class AliveService extends Service {
    public Messenger messenger;

    @Override
    public final IBinder onBind(Intent intent) {
        // onCreate has already run before binding, so messenger is set here.
        IBinder binder = this.messenger.getBinder();
        StringBuilder sb = new StringBuilder("onBind() : intent=");
        sb.append(intent);
        sb.append(", ret=");
        sb.append(binder);
        AshmenLog.info("Alive", sb.toString());
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AshmenLog.info("Alive", "onCreate()");
        // A plain Handler on the main looper; messages sent through the binder are delivered but
        // not acted on here.
        this.messenger = new Messenger(new Handler());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AshmenLog.info("Alive", "onDestroy()");
        this.messenger = null;
    }
}
