package com.newland.pospp.openapi.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.newland.pospp.openapi.model.CapabilityType;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK service helper. It would bind the capability
 * provider's services; no Newland provider runs here, so every request is answered on the main
 * thread with error 257 (service not found).
 */
public class ServiceManagersHelper {

    public static final int SERVICE_NOT_FOUND = 257;

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceManagersHelper(Context context) {
        this.context = context;
    }

    public void getScannerManager(INewlandManagerCallback.INewlandScannerCallback callback) {
        notFound(callback);
    }

    public void getPrinterManager(INewlandManagerCallback.INewlandPrinterCallback callback) {
        notFound(callback);
    }

    public void disconnectService(CapabilityType type) {
        // nothing is bound
    }

    protected void notFound(final ICallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onError(new NewlandError(SERVICE_NOT_FOUND)));
        }
    }
}
