/*
 * Serializable value holding a chosen place's coordinates, display name and address.
 */
package com.garsavel.merchantassistant.ui.mvvm.locationSelect

import java.io.Serializable

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val locationName: String,
    val address: String
) : Serializable
