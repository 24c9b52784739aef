package com.garsavel.merchantassistant.net.response

/**
 * @ClassName:GetReportItemPurchaseResponseDATA1.kt
 * @Description: GetReportItemPurchaseResponseDATA1 进销存报表查询商品进价等响应类
 */
data class GetReportItemPurchaseResponseDATA1(
    val BranchName: String? = null,
    val SupName: String? = "",
    val OperDate: String? = "",
    val ValidPrice: String? = "",
    val ValidNum: String? = "",
    val UnitNo: String? = ""
)
