package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services, not served here): place-name lookups
 * and point-to-address lookups run through Android's Geocoder on a background thread, and the listener hears the
 * result on the main thread with code 1000, or 1900 when the Geocoder is missing or fails.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeAddress found = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                LatLonPoint point = query.getPoint();
                // The query's radius and coordinate type are not read here, and Geocoder always
                // searches at the point itself, while AMap's service searches within that radius
                // and reads the point according to its coordinate type.
                List<Address> list = geocoder().getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    List<PoiItem> pois = a.getFeatureName() == null ? Collections.emptyList()
                            : Collections.singletonList(new PoiItem(null, point, a.getFeatureName(), format(a)));
                    found = new RegeocodeAddress(format(a), a.getSubLocality(), pois);
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            RegeocodeResult result = new RegeocodeResult(query, found);
            int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(result, rCode);
            });
        }).start();
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                // The city is only put in front of the name here, so it does not limit the matches
                // to that city as AMap's service does.
                String name = query.getCity() == null || query.getCity().isEmpty() ? query.getLocationName()
                        : query.getCity() + query.getLocationName();
                List<Address> list = geocoder().getFromLocationName(name, 10);
                if (list != null) {
                    for (Address a : list) {
                        found.add(new GeocodeAddress(format(a), new LatLonPoint(a.getLatitude(), a.getLongitude())));
                    }
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            GeocodeResult result = new GeocodeResult(query, found);
            int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) listener.onGeocodeSearched(result, rCode);
            });
        }).start();
    }

    private Geocoder geocoder() throws AMapException {
        if (!Geocoder.isPresent()) {
            throw new AMapException("no geocoder", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        }
        return new Geocoder(context, Locale.getDefault());
    }

    /** The address lines of a Geocoder match joined into one line. */
    static String format(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        return sb.toString();
    }
}
