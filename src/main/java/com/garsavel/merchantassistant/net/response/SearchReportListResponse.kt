/*
 * Holds a report search reply split into three lists, any of which may be null.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.internal.LinkedTreeMap

/**
 * DATA_1 and DATA_3 rows map column keys to string values.
 */
data class SearchReportListResponse(
    var DATA_1: List<LinkedTreeMap<String, String>>? = null,
    val DATA_2: List<PictureAreaData>? = null, //图片区域
    val DATA_3: List<LinkedTreeMap<String, String>>? = null
) {
    // 小计列序号
    companion object {
        // 毛利额
        const val ColumnNO_ProfitAmount = "ProfitAmount"
        // 毛利率
        const val ColumnNO_ProfitRate = "ProfitRate"
    }
}
