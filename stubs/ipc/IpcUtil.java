package ipc;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's IPC version helper: reads once the version of the installed BPaaS service
 * app (the package BPaaSIpcChannel binds to) and tells whether a service is there to take the "connect" call.
 */
public final class IpcUtil {
    /** -1 until prepare ran; 0 when the service app is not installed. */
    public static volatile int serviceVersion = -1;

    private IpcUtil() {
    }

    public static void prepare(Context context) {
        if (serviceVersion >= 0) {
            return;
        }
        try {
            serviceVersion = context.getPackageManager().getPackageInfo("com.alipay.zoloz.smile", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            serviceVersion = 0;
        }
    }

    public static boolean shouldConnect() {
        return serviceVersion > 0;
    }
}
