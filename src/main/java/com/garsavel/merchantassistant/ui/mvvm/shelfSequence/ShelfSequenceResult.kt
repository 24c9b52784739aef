/*
 * Outcomes sent back to the shelf-sequence view: an error message, a logout, a new list tagged
 * with its refresh type, or a shelf number to insert.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import com.garsavel.merchantassistant.net.response.ShelfOrderListResp

sealed class ShelfSequenceResult {
    class HttpErr(val errMsg: String) : ShelfSequenceResult()
    class Logout(val message: String? = null) : ShelfSequenceResult()
    class UpdateShelfOrderList(
        val data: List<ShelfOrderListResp>,
        val shelfRefreshType: ShelfRefreshType
    ) : ShelfSequenceResult()

    class ScanShelfNoAndInsert(val shelfNo: String) : ShelfSequenceResult()
}
