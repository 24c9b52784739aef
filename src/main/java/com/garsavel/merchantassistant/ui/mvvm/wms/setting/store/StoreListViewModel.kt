/*
 * Keeps the full store list from the latest query and publishes what the screen shows through a
 * StateFlow. queryWMSStoreList replaces the kept list and shows all of it. filterWMSStoreList
 * publishes only the kept stores that match the search text and leaves the kept list unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.QueryWMSStoreListReq
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class StoreListViewModel(private val repository: StoreListRepository) : BaseViewModel() {

    private val originalStoreList = mutableListOf<WMSStoreInfo>()

    private val _uiState = MutableStateFlow<List<WMSStoreInfo>>(emptyList())
    val uiState: StateFlow<List<WMSStoreInfo>> = _uiState

    fun filterWMSStoreList(str: String) {
        Observable.fromIterable(originalStoreList)
            .filter { store ->
                // a query with non-ASCII characters is matched against the store name only
                if (str.toByteArray().size != str.length) {
                    str.isEmpty() || store.storeName.contains(str)
                } else {
                    // An empty query takes this branch and matches every store, since contains("")
                    // is always true.
                    store.storeCode.contains(str) || store.storeName.contains(str)
                }
            }
            .toList()
            .subscribe({ filteredList ->
                _uiState.update { filteredList }
            }, { error ->
                error.printStackTrace()
            })
    }

    fun queryWMSStoreList(branchNo: String) {
        launch {
            val storeList = repository.queryWMSStoreList(QueryWMSStoreListReq(branchNo))
            originalStoreList.clear()
            originalStoreList.addAll(storeList)
            _uiState.update { storeList }
        }
    }

}
