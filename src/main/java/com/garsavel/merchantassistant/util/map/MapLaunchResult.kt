/*
 * Pairs a built launch request with the mode chosen for it.
 */
package com.garsavel.merchantassistant.util.map

data class MapLaunchResult(
    val request: MapLaunchRequest,
    val mode: MapLaunchMode
)
