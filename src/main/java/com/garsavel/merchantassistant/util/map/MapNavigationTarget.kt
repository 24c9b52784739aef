/*
 * Describes a place to navigate to, with coordinates that may be absent, built from raw strings
 * given either as separate latitude and longitude or as one "longitude,latitude" pair. Callers
 * check hasValidCoordinate before using the numbers, and displayName and fallbackText supply text
 * when the coordinates are unusable.
 */
package com.garsavel.merchantassistant.util.map

internal data class MapNavigationTarget(
    val businessCode: String,
    val name: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val coordinateType: CoordinateType = CoordinateType.GCJ02
) {
    fun hasValidCoordinate(): Boolean {
        // A missing coordinate fails, and so does the exact pair (0.0, 0.0), while lat 0.0 with
        // lng 116.4 passes.
        val lat = latitude ?: return false
        val lng = longitude ?: return false
        return lat.isFinite() &&
            lng.isFinite() &&
            lat in -90.0..90.0 &&
            lng in -180.0..180.0 &&
            (lat != 0.0 || lng != 0.0)
    }

    /**
     * Falls through name, address, then businessCode, skipping blank ones; if all are blank it
     * returns the raw pair, which reads "null" for a missing coordinate.
     */
    fun displayName(): String =
        name.trim().ifEmpty {
            address.trim().ifEmpty {
                businessCode.trim().ifEmpty { "$latitude,$longitude" }
            }
        }

    /**
     * Unlike displayName, this never uses businessCode or the coordinates, and it returns null
     * when address and name are both blank.
     */
    fun fallbackText(): String? = address.trim().ifEmpty { name.trim().ifEmpty { null } }

    companion object {
        fun fromRaw(
            businessCode: String,
            name: String,
            address: String,
            latitude: String?,
            longitude: String?
        ): MapNavigationTarget {
            return MapNavigationTarget(
                businessCode = businessCode,
                name = name,
                address = address,
                latitude = toCoordinateOrNull(latitude),
                longitude = toCoordinateOrNull(longitude)
            )
        }

        /** Parses a "longitude,latitude" pair. */
        fun fromLocation(
            businessCode: String,
            name: String,
            address: String,
            location: String?
        ): MapNavigationTarget {
            // For "116.4, 39.9" latitude becomes 39.9 and longitude 116.4; with limit 2, "1,2,3"
            // leaves "2,3", which fails to parse, and input without a comma gives two nulls.
            val parts = location
                ?.split(",", limit = 2)
                ?.map { it.trim() }
                .orEmpty()
            return MapNavigationTarget(
                businessCode = businessCode,
                name = name,
                address = address,
                latitude = parts.takeIf { it.size == 2 }?.let { toCoordinateOrNull(it[1]) },
                longitude = parts.takeIf { it.size == 2 }?.let { toCoordinateOrNull(it[0]) }
            )
        }

        private fun toCoordinateOrNull(raw: String?): Double? {
            return raw?.trim()?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()
        }
    }
}
