/*
 * Enumerates four navigation capability constants and holds no behaviour of its own.
 */
package com.garsavel.merchantassistant.util.map

internal enum class NavigationCapability {
    DIRECT_NAVIGATION,
    ROUTE_PLANNING,
    REQUIRES_DEVICE_VERIFICATION,
    LOCATION_ONLY
}
