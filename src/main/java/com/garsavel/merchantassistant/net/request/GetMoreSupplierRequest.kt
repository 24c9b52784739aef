/*
 * Request body pairing a required item id with a branch id.
 */
package com.garsavel.merchantassistant.net.request

data class GetMoreSupplierRequest(
        val ItemId: String,
        val BranchId: String)
