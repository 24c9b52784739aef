/*
 * Says how a launch finds its target: by coordinate, by address text, or by location only.
 */
package com.garsavel.merchantassistant.util.map

enum class MapLaunchMode {
    COORDINATE,
    ADDRESS,
    LOCATION_ONLY
}
