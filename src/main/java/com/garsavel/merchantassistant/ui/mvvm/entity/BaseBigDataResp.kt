/*
 * Read-only wrapper pairing a covariant list of items with message, size and statusCode.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class BaseBigDataResp<out T>(
    val data: List<T>, val message: String, val size: Int, val statusCode: Int
)
