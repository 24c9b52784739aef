/*
 * Gson row model whose amounts are kept as nullable text, not numbers.
 */
package com.garsavel.merchantassistant.net.response

data class FreashPrBillPipsOrderRespDATA1(
    val OperName: String?,
    val PurchaseAmount: String?,
    val ReceiveAmount: String?
)
