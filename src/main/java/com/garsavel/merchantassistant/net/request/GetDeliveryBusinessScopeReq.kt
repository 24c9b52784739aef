/*
 * Request whose single ItemId field is nullable but has no default.
 */
package com.garsavel.merchantassistant.net.request

data class GetDeliveryBusinessScopeReq(
    val ItemId: String?,
)
