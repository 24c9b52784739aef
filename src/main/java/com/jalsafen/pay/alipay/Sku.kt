/*
 * Immutable line-item record with required fields.
 */
package com.jalsafen.pay.alipay

/**
 * Price and count are integers, and no field has a default.
 */
data class Sku(
        val barcode: String,
        val count: Int,
        val name: String,
        val price: Int,
        val unit: String)
