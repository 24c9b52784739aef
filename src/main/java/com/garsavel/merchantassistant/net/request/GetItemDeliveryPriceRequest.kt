package com.garsavel.merchantassistant.net.request

/**
 * @description：获取货品要货价
 */
data class GetItemDeliveryPriceRequest(
    val SheetType: String?,//单据类型
    val BranchNo: String,//分店代号
    val BranchIdDb: String?,
    val Barcodes: MutableList<String>, //不带规格的条码
    val ItemIds: MutableList<String>,// 不带规格的货品id集合
    val PsSpecNo: MutableList<String>?//货品id传货品带规格时会用到
)
