/*
 * Holds the replenishment task list and the current search filters for the restock screen. Each
 * search method replaces _queryParams with a new request, and posts turns every new request into a
 * fresh Pager over RestockListSource. flatMapLatest drops the previous pager, and cachedIn shares
 * the loaded pages within viewModelScope. The selected area, picking code and item are separate
 * state flows. isFromScan records whether the last search came from a scan until resetSearchSource
 * clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * WMS 补货任务VM
 */
class RestockViewModel(private val repository: RestockRepository) : BaseViewModel() {

    private val _queryParams = MutableStateFlow(QueryReplenishItemListRequest())
    /**
     * The first load asks for 50 items and later pages ask for 20. The next page is fetched once
     * the list is within 20 items of its end.
     */
    val posts: Flow<PagingData<QueryReplenishItemListResponse>> = _queryParams.map {
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                initialLoadSize = 50
            ),
            pagingSourceFactory = { RestockListSource(repository, it) }
        ).flow
    }.flatMapLatest { it }.cachedIn(viewModelScope)

    //当前拣货货位
    private val _pickingLocationCode = MutableStateFlow<String?>(null)
    val pickingLocationCode = _pickingLocationCode.asStateFlow()

    //当前选中货架
    private val _selectedArea = MutableStateFlow<String?>(null)
    val selectedArea = _selectedArea.asStateFlow()

    //当前选中商品
    private val _selectedItemId = MutableStateFlow<String?>(null)
    val selectedItemId = _selectedItemId.asStateFlow()

    suspend fun checkShelfExist(shelfNo: String?): Boolean {
        // Both checks use the repository's default branch and differ only in the checkType sent.
        return repository.checkShelf(shelfNo,checkType = "1")
    }

    suspend fun checkPickCodeExist(shelfNo: String?): Boolean {
        return repository.checkShelf(shelfNo,checkType = "2")
    }

    fun updatePickingLocationCode(code : String){
        _pickingLocationCode.value = code
    }

    fun updateSelectedArea(area : String){
        _selectedArea.value = area
    }
    fun updateSelectedItem(id : String){
        _selectedItemId.value = id
    }

    /**
     * Set by shelfSearch, goodsSearch and pickingLocationCodeSearch. It is cleared only by
     * resetSearchSource; refreshData leaves it as it is.
     */
    private var isFromScan = false


    fun refreshData(){
        // Keeps only the area filter, so item or picking-code filters from an earlier search are
        // dropped.
        _queryParams.value = QueryReplenishItemListRequest( locationCode = _selectedArea.value)
    }

    fun resetSearchSource(){
        isFromScan = false
    }

    fun isFromScanSearch() = isFromScan

    fun shelfSearch(area : String? = null, fromScan : Boolean = false){
        // Calling with no area clears the selected area, so the query has a null locationCode.
        _selectedArea.value = area
        this.isFromScan = fromScan

        _queryParams.value = QueryReplenishItemListRequest( locationCode = _selectedArea.value)
    }

    fun doShelfSearch(){
        // The default fromScan resets isFromScan to false.
        shelfSearch(_selectedArea.value)
    }

        fun goodsSearch(detailBean: DetailBean, fromScan : Boolean = false){
        this.isFromScan = fromScan
        // Combines the current area with the item. The item is not written to _selectedItemId.
        _queryParams.value = QueryReplenishItemListRequest(
            locationCode = _selectedArea.value,
            itemId = detailBean.itemId,
            itemSubno =  detailBean.itemSubno
        )
    }

    fun pickingLocationCodeSearch(code : String? = null, fromScan : Boolean = false) {
        _pickingLocationCode.value = code
        this.isFromScan = fromScan
        // The selected area is left out, so this query filters by picking code alone.
        _queryParams.value = QueryReplenishItemListRequest(
            pickingLocationCode = _pickingLocationCode.value
        )
    }

    fun doPickCodeSearch(){
        // Like doShelfSearch, this resets isFromScan to false.
        pickingLocationCodeSearch(_pickingLocationCode.value)
    }


}
