/*
 * Immutable pair of non-null strings, MinDeliveryQty and DeliverySpecialOffer, with any numbers
 * kept as text.
 */
package com.garsavel.merchantassistant.net.response

data class DeliveryPromotePriceVo(
    val MinDeliveryQty: String,
    val DeliverySpecialOffer: String
)
