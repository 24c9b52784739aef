/*
 * Pairs one required BranchNo with a list of Details strings.
 */
package com.garsavel.merchantassistant.net.request

data class InsertItemStockRequest(val BranchNo: String, val Details: List<String>) : RowBaseReq()
