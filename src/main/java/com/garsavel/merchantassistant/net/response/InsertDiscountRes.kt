/*
 * Holds one discount result for an item line: original and sale prices, quantities, amounts and
 * codes, all kept as strings rather than numbers.
 */
package com.garsavel.merchantassistant.net.response

data class InsertDiscountRes(
    val Amount: String,
    val DisAmount: String,
    val Discount: String,
    val DiscountCode: String,
    val DiscountType: String,
    val ItemId: String,
    val ItemName: String,
    val ItemSubNo: String,
    val OriginalAmount: String,
    val OriginalPrice: String,
    val OriginalQty: String,
    val PrintDate: String,
    val SalePrice: String,
    val SheetNo: String,
    val UnitNo: String
)
