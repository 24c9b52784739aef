package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's LatLonPoint (com.amap.api.services, not served here): a latitude/longitude
 * pair in degrees that the search queries and results carry.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
