/*
 * Holds the request field names and paging sizes shared by the chart code, so request maps and
 * page loads use one spelling and one set of limits.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.util

object GrantReportHelper {

    /**
     * Each constant's string value, not its name, is what goes into a request map, so renaming a
     * constant is harmless but changing a value changes the key.
     */
    object RequestKey {
        // 操作员 ID
        const val OPER_ID = "OperId"

        // 页码
        const val PAGE_INDEX = "PageIndex"

        // 商品种类级别/商品类别级别
        const val ItemClsLevel = "ItemClsLevel"

        // 账单id
        const val SHEET_NO = "SheetNo"

        // 销售数量
        const val SALE_QTY = "SaleQty"

        // 开始时间
        const val START_DATE = "StartDate"

        // 结束时间
        const val END_DATE = "EndDate"

        // 分店编号
        const val BRANCH_NO = "BranchNo"

        // 汇总类型
        const val SumType = "SumType"

        // 查询类型
        const val QUERY_TYPE = "QueryType"

        // 每页加载条数字段
        const val PAGE_SIZE = "PageSize"
    }

    const val NEW_CHART_ORDER_LIST_PAGE_SIZE = 50
    const val NEW_CHART_ORDER_LIST_LOAD_ALL = 10000
    const val ORDER_LIST_PAGE_SIZE = 20
}
