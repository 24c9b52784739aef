/*
 * Immutable record of three required string fields.
 */
package com.jalsafen.pay.bean

/**
 * There are no defaults, so every field must be given at construction.
 */
data class AliNfcBean(
        val barCode: String,
        val tradeNo: String,
        val codeType: String)
