/*
 * Converts a LatLng to another coordinate system when CacheUtil says the point needs an offset,
 * and otherwise returns it unchanged.
 */
package app.core;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PrinterSingleton {
    private static final List abroads = new ArrayList(Arrays.asList(new LatLng(23.379947D, 119.757001D), new LatLng(24.983296D, 120.474496D), new LatLng(25.518722D, 121.359866D), new LatLng(25.41329D, 122.443582D), new LatLng(24.862708D, 122.288354D), new LatLng(24.461292D, 122.188319D), new LatLng(21.584761D, 120.968923D), new LatLng(21.830837D, 120.654445D)));

    public static LatLng correctOffset(Context context, LatLng latLng) {
        // A null context yields null, though context is not otherwise used.
        if (context == null) {
            return null;
        }
        try {
            if (CacheUtil.needsOffset(latLng.longitude, latLng.latitude)) {
                double[] converted = MathUtil.convertCoordinates(latLng.latitude, latLng.longitude);
                // The converted array is read as longitude at index 0 and latitude at index 1, the
                // reverse of the argument order passed in.
                return new LatLng(converted[1], converted[0]);
            }
            return latLng;
        } catch (Throwable e) {
            // On any failure, including a null latLng, the error is logged and the input is
            // returned as given.
            CacheUtil.logError("OffsetUtil", "cover part2", e);
            return latLng;
        }
    }
}
