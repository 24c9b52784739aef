// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.DeviceService): the device service session.
// No Landi service runs here; login always succeeds so that the devices' stand-ins can be used.
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public final class DeviceService {
    private static Context context;
    private static boolean loggedIn;

    private DeviceService() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void login(Context ctx)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
        if (context == null) {
            init(ctx);
        }
        loggedIn = true;
    }

    public static void logout() {
        loggedIn = false;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }
}
