/*
 * Pairs a payment name with an integer status value.
 */
package com.jalsafen.pay.bean

data class XddPayBean(
    val payName: String,
    val status: Int
)
