/*
 * Data holder with a single non-null Double field, RetAmount.
 */
package com.garsavel.merchantassistant.net.response

data class GetZtSystemRetamountResponse(
    val RetAmount: Double
)
