/*
 * Wraps the DATA_1 list of collect entries, which is declared non-nullable.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreshPrBillCollectListResponse(
    val DATA_1: List<GetFreshPrBillCollectListResponseDATA1>,
)
