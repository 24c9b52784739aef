/*
 * Holds the store, location type and search key that form each paged location request, and exposes
 * them as a Paging flow. triggerSearch drops the current paging source and creates a new one,
 * which the pager's factory hands out on the next refresh. After each load, onLocationsLoaded
 * publishes the only match to singleData if the search came from a scan.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository
import com.garsavel.merchantassistant.util.ButtonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelfSelectViewModel(private val repository: ShelfInventoryQueryRepository) :
    BaseViewModel() {
    private lateinit var storeInfo: WMSStoreInfo
    private var locationType: String? = null

    private var scanInput: Boolean = false

    var searchKey by mutableStateOf<String?>(null)
        private set

    private val _singleData = MutableStateFlow<GoodsLocation?>(null)
    val singleData: StateFlow<GoodsLocation?> = _singleData

    private var source = createLocationListSource()

    private fun createLocationListSource() =
        LocationListSource(repository, ::onLocationsLoaded, ::buildLocationRequest)

    private fun onLocationsLoaded(list: List<GoodsLocation>) {
        // For example, scanning "A01" that yields one location emits it. Typed input, an empty
        // key, or 0 or 2 results emit nothing and leave the list for manual picking.
        if (scanInput && !searchKey.isNullOrEmpty() && list.size == 1) {
            _singleData.value = list.first()
        }
    }

    private fun buildLocationRequest(): LocationListRequest {
        return LocationListRequest(
            storeId = storeInfo.storeId,
            storeCode = storeInfo.storeCode,
            keyword = searchKey,
            locationType = locationType
        )
    }

    fun init(storeInfo: WMSStoreInfo, locationType: String?) {
        this.storeInfo = storeInfo
        this.locationType = locationType
    }

    /**
     * The factory reads the current source field, so after triggerSearch replaces it, the
     * refreshed pager uses the new source.
     */
    fun loadLocationList() = Pager(
        PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
        pagingSourceFactory = { source }
    ).flow

    fun triggerSearch(newKey: String?, isScan: Boolean) {
        // When isLongFastClick is true, the call returns early and leaves the key, scan flag and
        // source untouched.
        if (ButtonUtils.isLongFastClick()) return
        scanInput = isScan
        updateSearchKey(newKey)
        // The old source is invalidated first so the pager refreshes, then a fresh source is
        // created, because an invalidated source cannot be reused.
        source.invalidate()
        source = createLocationListSource()
    }

    fun updateSearchKey(newKey: String?) {
        searchKey = newKey
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
