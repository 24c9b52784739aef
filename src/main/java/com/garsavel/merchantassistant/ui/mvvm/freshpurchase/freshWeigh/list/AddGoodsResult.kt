/*
 * Represents two outcomes of adding goods: a branch success, or an item id that awaits
 * confirmation plus a refresh flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list

sealed class AddGoodsResult {
    object BranchAddSuccess : AddGoodsResult()

    data class GoodsNeedConfirm(
        val itemId: String,
        val shouldRefresh: Boolean
    ) : AddGoodsResult()
}
