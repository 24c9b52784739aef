/*
 * Request body carrying a list of entity card strings.
 */
package com.garsavel.merchantassistant.net.request

data class RequestParams(
    val entityCardList: List<String>
)
