/*
 * Keeps the satellite count of the GpsListener it was built with up to date from GPS status
 * events. Each event refreshes the listener's shared GpsStatus through its LocationManager; a stop
 * event sets the count to zero and a satellite-status event recounts the satellites used in the
 * fix. Errors are logged through CacheUtil rather than thrown to the caller.
 */
package app.core;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.Iterator;

public final class GpsStatusListener implements GpsStatus.Listener {
    public final GpsListener owner;

    public GpsStatusListener(GpsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        GpsListener gpsListener = this.owner;
        try {
            LocationManager locationManager = gpsListener.locationManager;
            if (locationManager != null) {
                // Passing the previous status lets the LocationManager fill and return that same
                // object instead of allocating a new one per event.
                gpsListener.gpsStatus = locationManager.getGpsStatus(gpsListener.gpsStatus);
                // Other event kinds only refresh the status object and leave the count as it was.
                if (event == GpsStatus.GPS_EVENT_STOPPED) {
                    gpsListener.satelliteCount = 0;
                } else if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                    int count = 0;
                    try {
                        GpsStatus gpsStatus = gpsListener.gpsStatus;
                        if (gpsStatus != null) {
                            Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
                            if (satellites != null) {
                                Iterator<GpsSatellite> iterator = satellites.iterator();
                                int maxSatellites = gpsListener.gpsStatus.getMaxSatellites();
                                // Count satellites used in the current fix
                                while (iterator.hasNext() && count < maxSatellites) {
                                    if (iterator.next().usedInFix()) {
                                        count++;
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CacheUtil.logError("GpsLocation", "GPS_EVENT_SATELLITE_STATUS", th);
                    }
                    // Stored after the inner catch, so a failure partway through the loop still
                    // keeps the count reached so far.
                    gpsListener.satelliteCount = count;
                }
            }
        } catch (Throwable th2) {
            StringBuilder sb = new StringBuilder("GpsLocation | onGpsStatusChanged error: ");
            sb.append(th2.getMessage());
            CacheUtil.logError("GpsLocation", "onGpsStatusChanged", th2);
        }
    }
}
