/*
 * Opt-in switches: allow experimental providers, and send coordinates to providers that don't
 * accept GCJ-02.
 */
package com.garsavel.merchantassistant.util.map

data class MapNavigationOptions(
    val includeExperimentalProviders: Boolean = false,
    val useUnverifiedOverseasCoordinates: Boolean = false
)
