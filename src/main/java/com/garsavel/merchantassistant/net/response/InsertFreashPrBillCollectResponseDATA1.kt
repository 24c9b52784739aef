/*
 * One DATA_1 entry holding only the CollectNo string.
 */
package com.garsavel.merchantassistant.net.response

data class InsertFreashPrBillCollectResponseDATA1(
    val CollectNo: String
)
