/*
 * Resolves a barcode scanner through the device's open API and runs scans with it, handing each
 * decoded string to a caller-supplied Iscan. init() asks ServiceManagersHelper for a scanner
 * manager, lists the supported scanners and keeps the first whose type name is POS_BACKWARD in
 * mScanner; all of this happens in nested asynchronous callbacks. scan() uses that scanner once it
 * is set. Until then, or if none matches, it falls back to the scanner from NewLandDeviceService.
 * A single shared instance keeps this state between calls, so init() has to finish its callbacks
 * before scan() can take the open API path.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.garsavel.device.devices.newland.ext.NewLandDeviceService;
import com.newland.aidl.scanner.a_2;
import com.newland.aidl.scanner.c;
import com.newland.aidl.scanner.AidlScannerListener;
import com.newland.pospp.openapi.manager.INewlandManagerCallback;
import com.newland.pospp.openapi.manager.INewlandScannerManager;
import com.newland.pospp.openapi.manager.INewlandSupportScannersCallback;
import com.newland.pospp.openapi.manager.ServiceManagersHelper;
import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerIdentify;
import com.newland.pospp.openapi.services.INewlandScanListener;
import com.newland.pospp.openapi.services.IScanner;

import java.util.List;

public class NewLandOpenAPIScanUtils {

    private static NewLandOpenAPIScanUtils instance;
    /**
     * Only the context from the first getInstance call is kept; contexts passed on later calls are
     * ignored.
     */
    private final Context context;
    private final String TAG = "NewLandOpenAPIScanUtils";
    /**
     * Created by init() and passed to every open API scan; init() replaces it each time it runs.
     */
    private ScannerContext scannerContext;
    private INewlandScannerManager mManager;
    private ScannerIdentify scannerIdentify;
    /**
     * Set only inside the supported-scanners callback. It stays null if the manager is null, no
     * POS_BACKWARD scanner is listed or either callback reports an error.
     */
    private IScanner mScanner;

    private NewLandOpenAPIScanUtils(Context context) {
        this.context = context;
    }

    public static NewLandOpenAPIScanUtils getInstance(Context context) {
        // Double-checked creation, so at most one instance is built even when several threads call
        // this at once.
        if (instance == null) {
            synchronized (NewLandOpenAPIScanUtils.class) {
                if (instance == null) {
                    instance = new NewLandOpenAPIScanUtils(context);
                }
            }
        }
        return instance;
    }

    public void scan(Iscan iscan) {
        // The choice between paths is made on each call, so scans started before init's callbacks
        // complete go to the fallback service.
        if (mScanner != null) {
            mScanner.scan(scannerContext, new INewlandScanListener() {
                @Override
                public void onSuccess(String result) {
                    iscan.result(result);
                    Log.d(TAG, result);
                }

                @Override
                public void onError(NewlandError newlandError) {

                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
        } else {
            // When the fallback service has no scanner either, nothing runs and iscan is never
            // called.
            if (NewLandDeviceService.getScanner() != null) {
                try {
                    c scannerService = NewLandDeviceService.getScanner();
                    AidlScannerListener scanListener = new AidlScannerListener() {
                        {
                            // Registers this listener under the given descriptor, so a
                            // queryLocalInterface call with that descriptor in this process
                            // returns this object itself.
                            attachInterface(this, "com.newland.aidl.scanner.AidlScannerListener");
                        }

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onScanResult(String s) {
                            // Only a decoded result reaches iscan; errors, cancel and timeout
                            // produce no callback to the caller.
                            iscan.result(s);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onTimeout() {

                        }

                    };
                    ((a_2) scannerService).a(scanListener);
                } catch (Exception e) {
                    // Any failure while starting the fallback scan is only printed, and the caller
                    // receives no result.
                    e.printStackTrace();
                }
            }
        }

    }

    public interface Iscan {
        void result(String result);
    }

    public void init() {

        ServiceManagersHelper helper = new ServiceManagersHelper(context);
        scannerContext = new ScannerContext();
        helper.getScannerManager(new INewlandManagerCallback.INewlandScannerCallback() {
            @Override
            public void onSuccess(INewlandScannerManager iNewlandScannerManager, CapabilityProvider capabilityProvider) {
                mManager = iNewlandScannerManager;
                // A null manager leaves mScanner as it was before this init call.
                if (mManager == null) {
                    return;
                }

                mManager.getSupportScanners(new INewlandSupportScannersCallback() {
                    @Override
                    public void onSuccess(List<ScannerIdentify> list) {
                        for (final ScannerIdentify identify : list) {
                            // The enum constant's name is compared, and the break keeps the first
                            // matching entry when several are listed.
                            if (identify.getType().name().equals("POS_BACKWARD")) {
                                scannerIdentify = identify;
                                mScanner = mManager.getScanner(scannerIdentify);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(NewlandError newlandError) {
                        // Errors here are only printed, so mScanner stays unset and scan() keeps
                        // using the fallback.
                        newlandError.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(NewlandError newlandError) {
                newlandError.printStackTrace();
            }
        });
    }


}
