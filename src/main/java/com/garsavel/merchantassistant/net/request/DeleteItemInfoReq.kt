/*
 * Request carrying the ItemId and the OperId, both non-null strings.
 */
package com.garsavel.merchantassistant.net.request

data class DeleteItemInfoReq(
    val ItemId: String,
    val OperId: String
)
