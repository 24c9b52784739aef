/*
 * Holds one detail id paired with a quantity, both kept as strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

data class DeliveryLoadItem(
    val detailId: String,
    val qty: String
)
