/*
 * Price-type request keyed by operator, with IsFresh sent as an Int rather than a Boolean.
 */
package com.garsavel.merchantassistant.net.request

data class GoodsPriceTypeRequest(
        val OperId: String,
        val IsFresh: Int,
)
