/*
 * Request carrying one required itemId plus an optional accessToken and sig.
 */
package com.garsavel.merchantassistant.net.request

data class FreshItemSortInsertItem(
    val itemId: Long,
    val accessToken: String? = null,
    val sig: String? = null,
)
