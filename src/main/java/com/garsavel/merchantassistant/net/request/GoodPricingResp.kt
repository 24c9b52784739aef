/*
 * Carries one item's identifiers with its purchase, sales, retail, delivery and five member
 * prices, all as Strings, so callers must parse them before doing any arithmetic.
 */
package com.garsavel.merchantassistant.net.request

data class GoodPricingResp(

        val itemCode: String,
        val itemSubno: String,
        val itemPackId: String,
        val goodsId: String,
        val purchasePrice: String,
        val salesPrice: String,
        val retailPrice: String,
        val deliveryPrice: String,
        val memberPrice: String,
        val memberPrice2: String,
        val memberPrice3: String,
        val memberPrice4: String,
        val memberPrice5: String

)
