/*
 * Kotlin Function1 that fixes a context, destination name and coordinates at construction. When
 * invoked with the chosen MapUtils.MapAppInfo, it passes all of them to MapUtils.onMapAppSelected
 * and returns that result. Any argument of another type fails the cast with ClassCastException.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class MapAppLauncher implements Function1 {
    public final Context context;
    public final double latitude;
    public final double longitude;
    public final String destination;

    public MapAppLauncher(Context context, String destination, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object o) {
        String destination = this.destination;
        MapUtils.MapAppInfo info = (MapUtils.MapAppInfo) o;
        return MapUtils.onMapAppSelected(context, latitude, longitude, destination, info);
    }
}
