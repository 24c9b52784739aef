/*
 * Its constructor starts a daemon, maximum-priority thread named zoloz_scan_instance and creates a
 * map, a Handler on that thread and a CallbackBinder, none of which it keeps.
 */
package com.alipay.zoloz.scan2pay;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.iot.bpaas.api.ipc.impl.CallbackBinder;

import java.util.HashMap;

import logging.AshmenLog;

public final class ZolozScan {
    public ZolozScan(Context context) {
        new HashMap<>();
        Context applicationContext = context.getApplicationContext();
        HandlerThread handlerThread = new HandlerThread("zoloz_scan_instance");
        handlerThread.setDaemon(true);
        handlerThread.setPriority(10);
        handlerThread.start();
        // The thread is never quit, so it runs for the life of the process.
        new Handler(handlerThread.getLooper());
        new CallbackBinder(this);
        AshmenLog.debug("Zoloz_Scan", "HandlerThread(zoloz_scan_instance).start()");
    }
}
