/*
 * User actions on the shelf-sequence screen: refresh, page back or forward, query a shelf number,
 * or insert a scanned one.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

sealed class ShelfSequenceIntent {
    data object RefreshData : ShelfSequenceIntent()
    data object LoadPrevData : ShelfSequenceIntent()
    data object LoadMoreData : ShelfSequenceIntent()
    class QueryShelfNo(val shelfNo: String) : ShelfSequenceIntent()
    class ScanShelfNoAndInsert(val shelfNo: String) : ShelfSequenceIntent()
}
