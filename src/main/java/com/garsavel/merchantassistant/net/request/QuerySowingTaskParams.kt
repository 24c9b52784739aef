/*
 * Sowing-task query: both ids are required, while the dates, item code and sheet number default to
 * null.
 */
package com.garsavel.merchantassistant.net.request

data class QuerySowingTaskParams(
    val deliveryBranchId: Long,
    val storeId: Long,
    val beginDate: String? = null,
    val endDate: String? = null,
    val itemCode: String? = null,
    val sheetNo: String? = null
)
