/*
 * Request body carrying one required, non-null item id.
 */
package com.garsavel.merchantassistant.net.request

data class GetMoreSupplierItemSubNoListRequest(
        val ItemId: String //货品id
        )
