/*
 * Holds summed history figures as strings; shipmentTimes here cannot be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

data class DeliveryTaskHistoryTotal(
    val deliveryTime: String,
    val allPieces: String,
    val shipmentTimes: String,
    val shipmentKm: String
) {
}
