/*
 * Plain data holder of three nullable strings: ItemId, ItemSubNo and SpecPrice.
 */
package com.garsavel.merchantassistant.ui.mvp.model

data class ScalePromotePriceResp(
    val ItemId: String?,
    val ItemSubNo: String?,
    val SpecPrice: String?
)
