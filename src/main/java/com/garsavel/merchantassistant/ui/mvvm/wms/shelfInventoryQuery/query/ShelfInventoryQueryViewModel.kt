/*
 * Holds the state of a shelf inventory query screen that has a goods tab and a shelf tab.
 * replaceGoods and replaceShelf remember the chosen item or shelf and start a query for the
 * current branch. Each result replaces the matching tab's cache and is pushed to uiState together
 * with its tab. tabSwitch rebuilds the state from the caches without querying, and freshData
 * re-runs the shown tab's query. replaceBranch drops every cache and bumps branchVersion, so
 * queries still running for the old branch are ignored.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ShelfInventoryQueryViewModel(private val repository: ShelfInventoryQueryRepository) :
    BaseViewModel() {
    /**
     * These hold the last chosen goods and shelf number; freshData and tabSwitch reuse them and
     * replaceBranch sets both to null.
     */
    private var detailBeanCache: DetailBean? = null
    private var shelfCache: String? = null

    private val _uiState = MutableStateFlow(ShelfInventoryQueryUiState())
    val uiState: StateFlow<ShelfInventoryQueryUiState> = _uiState

    /**
     * Results of the last goods query, shown again when switching back to the goods tab.
     */
    private val goodsTabSearchResultCache: MutableList<WMSGoodsShelfInventorySearchResponse> =
        ArrayList<WMSGoodsShelfInventorySearchResponse>()

    private val shelfTabSearchResultCache: MutableList<WMSGoodsShelfInventorySearchResponse> =
        ArrayList<WMSGoodsShelfInventorySearchResponse>()

    /**
     * The default store may be null; queries are then refused until replaceBranch sets a branch.
     */
    private var branch: WMSStoreInfo? = getDefaultBranch()

    /** Increased on every replaceBranch so queries started earlier can tell they are stale. */
    private var branchVersion = 0

    /**
     * This runs after the branch initializer above, so the initial state already carries the
     * default store name.
     */
    init {
        _uiState.update { currentState ->
            currentState.copy(branchName = branch?.storeName)
        }
    }

    private fun getDefaultBranch(): WMSStoreInfo? {
        return WMSConfig.defaultStoreBean
    }

    fun getBranch(): WMSStoreInfo? {
        return branch
    }

    private suspend fun loadGoodsData(
        detailBean: DetailBean?,
        shelfNo: String?,
        locationId: String?
    ): List<WMSGoodsShelfInventorySearchResponse> {
        // Only a goods query sets itemId and only a shelf query sets locationCode; store fields
        // are read from branch when the load runs.
        val request = WMSGoodsShelfInventorySearchRequest(
            itemId = detailBean?.itemId,
            locationCode = shelfNo,
            storeId = branch?.storeId,
            storeCode = branch?.storeCode,
            requestSource = "1",
            locationId = locationId
        )
        return repository.inventoryQuery(request)
    }

    private fun queryShelfGoodsInventory(
        detailBean: DetailBean? = null, shelfNo: String? = null, locationId: String? = null
    ) {
        if (branch == null) {
            showToast("请先选择仓库")
            return
        }
        // The version is captured before the suspend load. For example, a query started at version
        // 2 finishes after replaceBranch raised it to 3, so its result is dropped.
        val queryVersion = branchVersion
        launch {
            val goodsList = loadGoodsData(detailBean, shelfNo, locationId)
            if (queryVersion != branchVersion) return@launch
            // A non-null detailBean only comes from a goods query, so it decides which cache and
            // tab receive the result.
            if (detailBean != null) {
                goodsTabSearchResultCache.clear()
                goodsTabSearchResultCache.addAll(goodsList)
            } else {
                shelfTabSearchResultCache.clear()
                shelfTabSearchResultCache.addAll(goodsList)
            }
            _uiState.update { currentState ->
                currentState.copy(
                    tabCheckIndex = if (detailBean != null) ShelfInventoryQueryUiState.TAB_GOODS else ShelfInventoryQueryUiState.TAB_SHELF,
                    branchName = getBranch()?.storeName ?: "",
                    itemName = detailBean?.itemName,
                    shelfNo = shelfNo,
                    goodsList = goodsList
                )
            }
        }
    }

    /**
     * Re-queries with the cached goods or shelf of the tab now shown; other tab values do nothing.
     */
    fun freshData() {
        val currentState = uiState.value
        when (currentState.tabCheckIndex) {
            ShelfInventoryQueryUiState.TAB_GOODS -> {
                queryShelfGoodsInventory(detailBeanCache)
            }

            ShelfInventoryQueryUiState.TAB_SHELF -> {
                queryShelfGoodsInventory(shelfNo = shelfCache)
            }

            else -> {
            }
        }
    }

    /**
     * The version is bumped before the caches are cleared, so any query still in flight is
     * discarded instead of refilling them.
     */
    fun replaceBranch(branchInfo: WMSStoreInfo) {
        branch = branchInfo
        branchVersion++
        goodsTabSearchResultCache.clear()
        shelfTabSearchResultCache.clear()
        shelfCache = null
        detailBeanCache = null
        _uiState.update { currentState ->
            currentState.copy(
                tabCheckIndex = ShelfInventoryQueryUiState.TAB_GOODS,
                branchName = branchInfo.storeName,
                itemName = null,
                shelfNo = null,
                goodsList = null,
            )
        }
    }

    fun replaceGoods(detailBean: DetailBean) {
        detailBeanCache = detailBean
        queryShelfGoodsInventory(detailBean)
    }

    /**
     * The shelf number is cached, but locationId is passed only to this query, so freshData later
     * queries by shelf number alone.
     */
    fun replaceShelf(shelfNo: String, locationId: String? = null) {
        shelfCache = shelfNo
        queryShelfGoodsInventory(shelfNo = shelfNo, locationId = locationId)
    }

    fun tabSwitch(tabIndex: Int) {
        // Selecting the tab that is already shown keeps the current state.
        if (tabIndex == uiState.value.tabCheckIndex) {
            return
        }
        // No query is made here; the list comes from the chosen tab's cache, and an unknown index
        // gets an empty list.
        _uiState.update { currentState ->
            currentState.copy(
                tabCheckIndex = tabIndex,
                branchName = branch?.storeName,
                itemName = detailBeanCache?.itemName,
                shelfNo = shelfCache,
                goodsList = when (tabIndex) {
                    ShelfInventoryQueryUiState.TAB_GOODS -> goodsTabSearchResultCache
                    ShelfInventoryQueryUiState.TAB_SHELF -> shelfTabSearchResultCache
                    else -> listOf()
                },
            )
        }
    }
}
