/*
 * One list entry holding a single required, non-null ItemSubNo string.
 */
package com.garsavel.merchantassistant.net.response

data class GetMoreSupplierItemSubNoListResponseDATA1(
    val ItemSubNo: String
)
