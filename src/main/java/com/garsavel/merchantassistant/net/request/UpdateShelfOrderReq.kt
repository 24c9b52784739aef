/*
 * Request body carrying a branch, shelf numbers and a shelf flag as strings.
 */
package com.garsavel.merchantassistant.net.request

data class UpdateShelfOrderReq(
    val BranchNo: String,
    val ShelfNo: String,
    val ShelfNos: String,
    val ShelfFlag: String)
