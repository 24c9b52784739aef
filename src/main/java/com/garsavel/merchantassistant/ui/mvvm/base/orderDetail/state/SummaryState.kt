/*
 * Order totals held as strings defaulting to "0", plus priceGranted, default true.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

data class SummaryState(
        var term: String = "0",
        val piece: String = "0",
        val money: String = "0",
        val disAmt: String = "0",
        val priceGranted: Boolean = true
)
