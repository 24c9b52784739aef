/*
 * Holds one delivery task history row with every field as a string; only shipmentTimes may be
 * null.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

data class DeliveryTaskHistoryResult(
    val id: String,
    val sheetNo: String,
    val lineName: String,
    val allPieces: String,
    val deliveryDate: String,
    val deliveryTime: String,
    val shipmentTimes: String?,
    val shipmentKm: String
) {
}
