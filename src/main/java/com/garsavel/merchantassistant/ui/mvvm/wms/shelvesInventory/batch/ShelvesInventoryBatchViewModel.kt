/*
 * Loads the shelf-inventory plans once, when the view model is created, and exposes them as state
 * for the screen. Keyword filtering then narrows only the shown list. Each filter call starts
 * again from the full list, which stays unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelvesInventoryBatchViewModel : BaseViewModel() {
    //货架盘点列表
    private val _batchList = MutableStateFlow(ShelvesInventoryBatchState())
    val batchList: StateFlow<ShelvesInventoryBatchState> = _batchList

    init {
        launch {
            val result = WmsService.service.queryLocationCheckPlanList(body = ShelvesInventoryBatchReq())
            // A null result value becomes an empty list, so the state is still replaced.
            val list = result.handlerResultValue().orEmpty().toMutableList()
            // Both fields get the same list, so every plan shows before any filter is applied.
            _batchList.value = ShelvesInventoryBatchState(list, list)
        }
    }

    /**
     * A plan matches on exact store name or on a substring of its sheet number: for example, key
     * "002" matches RI202402231121002.
     */
    private fun filterTabData(key: String, item: ShelvesInventoryMaster) =
        key == item.storeName || item.sheetNo.contains(key)

    /**
     * 根据关键字过滤盘点单
     */
    fun filterInventoryBatchList(filterKey: String) {
        val totalList = batchList.value.totalList
        // An empty key restores the whole list.
        if (filterKey.isEmpty()) {
            _batchList.value =
                _batchList.value.copy(filterList = totalList)
            return
        }
        val goodsList = totalList.filter { filterTabData(filterKey, it) }.toMutableList()

        _batchList.value =
            _batchList.value.copy(filterList = goodsList)
    }

}
