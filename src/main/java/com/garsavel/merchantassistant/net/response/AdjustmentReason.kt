/*
 * Wraps a single nullable Name, which defaults to null.
 */
package com.garsavel.merchantassistant.net.response

data class AdjustmentReason(
    val Name: String? = null
)
