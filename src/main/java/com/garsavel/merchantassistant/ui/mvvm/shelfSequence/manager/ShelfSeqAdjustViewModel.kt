/*
 * Keeps the ordered list of scanned shelf codes as a StateFlow that the activity reads.
 * insertShelf checks each code with the repository before adding it at the front or the end.
 * updateShelfOrder sends the list, which the activity has already joined with commas, and then
 * runs the caller's callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.UpdateShelfOrderReq
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ShelfSeqAdjustViewModel constructor(
    private val repository: ShelfSequenceRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow<List<String>>(mutableListOf())
    val uiState: StateFlow<List<String>> = _uiState

    fun insertShelf(shelfNo: String, shelfFlag: String?, branchId: String?) {
        // The duplicate check runs locally, before any network call, so a shelf already in the
        // list is never looked up again.
        if (_uiState.value.contains(shelfNo)) {
            showToast("货位[$shelfNo]已经扫过了")
            return
        }
        launch {
            val search: GoodsShelfData.Search = repository.checkShelf(branchId ?: "", shelfNo)
            // The shelf counts as existing only if the returned Count, as an Int, is 1 or more.
            if (search.Count.toInt() >= 1) {
                //货位存在，添加至列表  货位排在首位
                val newList = mutableListOf<String>()
                // Flag "0" puts the new shelf first: with [A], scanning B gives [B,A]; any other
                // or null flag gives [A,B].
                if (shelfFlag == "0") {
                    newList.add(shelfNo)
                    newList.addAll(_uiState.value)
                } else {
                    //排在最后
                    newList.addAll(_uiState.value)
                    newList.add(shelfNo)
                }
                // Replacing the list with a new one, rather than changing the old list, lets the
                // StateFlow emit the changed contents.
                _uiState.update { newList }
            } else {
                showToast(if (ErpVersionType.isYunFan()) "要插入的拣货位[$shelfNo]不存在" else "要插入的货位码[$shelfNo]不存在")
            }
        }
    }

    fun updateShelfOrder(
        branchNo: String?,
        shelfNo: String?,
        shelfNos: String?,
        shelfFlag: String?,
        cb: () -> Unit
    ) {
        launch {
            // Null arguments are sent as empty strings.
            repository.updateShelfOrder(
                UpdateShelfOrderReq(
                    branchNo ?: "",
                    shelfNo ?: "",
                    shelfNos ?: "",
                    shelfFlag ?: ""
                )
            )
            cb()
        }
    }
}
