/*
 * Wraps the DATA_1 list of collect detail rows, which is declared non-nullable.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreshPrBillCollectDetailResponse (
    val DATA_1: List<GetFreshPrBillCollectDetailResponseDATA1>
)
