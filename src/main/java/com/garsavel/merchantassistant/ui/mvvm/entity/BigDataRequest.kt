/*
 * Query keyed by code, with optional string params, page and rows, plus flags for total count and
 * summary metrics.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class BigDataRequest(
    val code: String,
    val params: Map<String, String>?,
    val page: Int?,
    val rows: Int?,
    val countTotal: Boolean = false,//是否需要统计总数
    val metric: Boolean = false,  // 是否需要统计汇总数据
) {
    /**
     * Code-only query: params, page and rows stay null, and both flags stay false.
     */
    constructor(code: String) : this(code, null, null, null)

    constructor(code: String, params: Map<String, String>?, page: Int, row: Int) : this(
        code, params, page, row, countTotal = false, metric = false
    )
}
