// Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient): locates the device
// through Android's LocationManager (the newest fix its providers hold; GPS only in Device_Sensors mode, none
// older than a minute when the cache is off) and the address through Android's Geocoder, then tells the listener
// on the main thread. It calls no server of its own.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final long CACHE_OFF_MAX_AGE_MS = 60_000L;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The SDK asks that the app has shown its privacy terms; nothing to record here. */
    public static void updatePrivacyShow(Context context, boolean shown, boolean containsAmap) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call locates only once and reports one result. This differs from AMap, whose client by
     * default keeps locating at a set interval until stopLocation is called.
     */
    public void startLocation() {
        started = true;
        final AMapLocationClientOption current = option;
        new Thread(() -> {
            final AMapLocation result = locate(current);
            mainHandler.post(() -> {
                AMapLocationListener target = listener;
                if (started && target != null) {
                    target.onLocationChanged(result);
                }
            });
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate(AMapLocationClientOption current) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    if (current.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                            && !LocationManager.GPS_PROVIDER.equals(provider)) {
                        continue;
                    }
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            }
        } catch (SecurityException e) {
            return failure(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
        }
        if (best != null && !current.isLocationCacheEnable()
                && System.currentTimeMillis() - best.getTime() > CACHE_OFF_MAX_AGE_MS) {
            best = null;
        }
        if (best == null) {
            return failure(AMapLocation.ERROR_CODE_NO_LOCATION, "no location available");
        }
        AMapLocation location = new AMapLocation(best);
        if (current.isNeedAddress() && Geocoder.isPresent()) {
            location.setAddress(addressOf(best));
        }
        return location;
    }

    private String addressOf(Location fix) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address address = found.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                sb.append(address.getAddressLine(i));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
