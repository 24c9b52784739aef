/*
 * Immutable price record for one item, keyed by ItemCode and ItemSubno; ItemCode may be null, and
 * the optional promotion object and PsSpecNo default to null.
 */
package com.garsavel.merchantassistant.net.response

data class DeliveryPrice(
    val ItemCode: String?,
    val ItemSubno: String,
    val DeliveryPrice: String,

    val DeliveryPriceFlag: String,//多价格
    val DeliveryPromotePriceVo: DeliveryPromotePriceVo? = null,
    val PsSpecNo: String? = null //多规格货号
)
