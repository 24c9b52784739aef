/*
 * Summary result: an added money total and a change count.
 */
package com.garsavel.merchantassistant.net.business.bean

data class QueryStreamSummaryResp(
    val addMoney: Double,
    val changeCount: Int
)
