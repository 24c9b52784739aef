/*
 * Request with optional itemClsNo, keyword, accessToken and sig fields, all defaulting to null.
 */
package com.garsavel.merchantassistant.net.request

data class FreshShoppingCarReq(
    val itemClsNo: String? = null,
    val keyword: String? = null,
    val accessToken: String? = null,
    val sig: String? = null,
)
