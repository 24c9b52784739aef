package com.garsavel.merchantassistant.net.response

/**
 * Quantities are held as text, and each may be null or empty, so parse before any arithmetic.
 */
data class GetReportItemSaleResponseDATA1(
    val YesterdaySaleQty: String? = "",//昨日销量
    val WeekSaleQty: String? = "",//周销量
    val LastWeekSaleQty: String? = "",//前周销量
    val Last2WeekSaleQty: String? = "",//前2周销量
    val Last4WeekSaleQty: String? = "",//前4周销量
    val FewDaysSaleQty: String? = "",//前n天销量
    val StockQty: String? = "",//库存量
    val StockQtys: String? = "",//在途量
    val SaleDays: String? = "",//待售日
    val UnitNo: String? = ""//单位
)
