package com.garsavel.merchantassistant.net.response

/**
 * @ClassName:GetReportItemPurchaseResponse.kt
 * @Description: GetReportItemPurchaseResponse 进销存报表查询商品进货情况响应类
 */
data class GetReportItemPurchaseResponse(
    val DATA_1: List<GetReportItemPurchaseResponseDATA1>?
)
