/*
 * Purchase price query in which every filter, from the supplier and item lists to the sheet type,
 * is optional and defaults to null.
 */
package com.garsavel.merchantassistant.net.request

data class GetPurchasePriceReq(
    val SupplierCodeList: List<String>? = null, //供货商编码数组
    val BranchCode: String? = null, //分店编码
    val ItemCodeList: List<String>? = null,// 原品编码数组
    val ItemSubnoList: List<String>? = null, //规格码数组
    val SheetType: String? = null //单据类型
)
