/*
 * A fixed table of package names with two flags each, and no logic. values() returns the constants
 * in the order they are written here, so moving a line moves that provider in any list built from
 * values().
 */
package com.garsavel.merchantassistant.util.map

/**
 * The navigation apps a request can be built for, in the priority order of
 * MapUtils.getInstalledMapApps. acceptsGcj02: the app reads GCJ-02 coordinates as sent (the
 * mainland apps); the others get coordinates only when the caller opts in. experimental: left out
 * unless the caller asks for experimental providers.
 */
internal enum class MapProvider(
    val packageName: String,
    val acceptsGcj02: Boolean,
    val experimental: Boolean
) {
    GOOGLE("com.google.android.apps.maps", false, false),
    AMAP("com.autonavi.minimap", true, false),
    BAIDU("com.baidu.BaiduMap", true, false),
    TENCENT("com.tencent.map", true, false),
    MAPS_ME("com.mapswithme.maps.pro", false, true),
    HERE("com.here.app.maps", false, true),
    WAZE("com.waze", false, true)
}
