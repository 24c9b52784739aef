/*
 * Wraps a list of collect entries in the DATA_1 field.
 */
package com.garsavel.merchantassistant.net.response

data class InsertFreashPrBillCollectResponse(
    val DATA_1: List<InsertFreashPrBillCollectResponseDATA1>
)
