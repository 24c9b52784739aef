/*
 * Serializable pair of nullable status strings, both null by default.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import java.io.Serializable

data class LocationUpLoad(
    val status: String? = null,
    val logisticsStatus: String? = null
) : Serializable
