/*
 * Holds a circle given by a centre point and a radius. isWithinRadius reports whether this fence's
 * centre lies within the argument fence's circle, using the argument's radius, not this one. Being
 * the same fence or sharing the same centre instance short-circuits to true.
 */
package app.task;

public final class GeoFence {
    public final double radius;
    public final geo.GeoPoint center;
    
    public GeoFence(final double latitude, final double longitude, final double radius) {
        this.center = new geo.GeoPoint(latitude, longitude);
        this.radius = radius;
    }
    
    public final boolean isWithinRadius(final GeoFence geoFence) {
        if (this == geoFence) {
            return true;
        }
        if (geoFence == null) {
            return false;
        }
        final geo.GeoPoint center = geoFence.center;
        final geo.GeoPoint center2 = this.center;
        if (center2 == center) {
            return true;
        }
        float distance;
        try {
            final double lng1 = center2.longitude;
            final double lat1 = center2.latitude;
            final double lng2 = center.longitude;
            final double lat2 = center.latitude;
            // Multiplying by π/180 converts degrees to radians.
            final double lngRad1 = lng1 * 0.01745329251994329;
            final double latRad1 = lat1 * 0.01745329251994329;
            final double lngRad2 = lng2 * 0.01745329251994329;
            final double latRad2 = lat2 * 0.01745329251994329;
            final double sin = Math.sin(lngRad1);
            final double sin2 = Math.sin(latRad1);
            final double cos = Math.cos(lngRad1);
            final double cos2 = Math.cos(latRad1);
            final double sin3 = Math.sin(lngRad2);
            final double sin4 = Math.sin(latRad2);
            final double cos3 = Math.cos(lngRad2);
            final double cos4 = Math.cos(latRad2);
            // Each point becomes a unit vector (cos lat·cos lng, cos lat·sin lng, sin lat). For a
            // chord length c, the central angle is 2·asin(c/2). The constant is twice the Earth's
            // mean radius in metres, so the result is in metres. Example: points 90° apart give c
            // = √2, and asin(0.707) = π/4, about 10,007 km.
            final double[] array = {cos * cos2, cos2 * sin, sin2};
            final double[] array2 = {cos3 * cos4, cos4 * sin3, sin4};
            // great-circle distance in metres from the chord between both unit vectors
            distance = (float)(Math.asin(Math.sqrt((array[0] - array2[0]) * (array[0] - array2[0]) + (array[1] - array2[1]) * (array[1] - array2[1]) + (array[2] - array2[2]) * (array[2] - array2[2])) / 2.0) * 1.27420015798544E7);
        }
        catch (Throwable t) {
            // Any failure, including a null centre, sets the distance to 0, which counts as inside
            // for any non-negative radius.
            t.printStackTrace();
            distance = 0.0f;
        }
        return distance <= geoFence.radius;
    }
}
