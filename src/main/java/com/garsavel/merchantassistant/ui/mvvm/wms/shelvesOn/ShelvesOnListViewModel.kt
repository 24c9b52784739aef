/*
 * Holds the filters for a shelving list screen and turns them into paged results. The three update
 * methods zero the shared total counter, then replace the state with a copy whose refresh flag is
 * set by the caller or defaults to true. The data getter builds a new Pager whose source factory
 * reads the business order, goods detail and container code from the state at the moment a source
 * is created.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelvesOnListViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(ShelvesOnListState())
    val uiState: StateFlow<ShelvesOnListState> = _uiState

    /**
     * Passed into every source that data creates, so the source can write to it; each filter
     * change zeroes it first.
     */
    private val _totalCount = MutableStateFlow<Int>(0)

    val totalCount: StateFlow<Int> = _totalCount

    // A new pager is built on each access, reading the current filter state
    val data: Flow<PagingData<ShelvesOnListItem>>
        get() = Pager(
            config = PagingConfig(
                pageSize = 50,
                initialLoadSize = 100
            )
        ) {
            ShelvesOnListSource(
                uiState.value.businessOrder,
                uiState.value.detailBean,
                uiState.value.containerCode,
                _totalCount
            )
        }.flow

    /**
     * Scanning starts a new search: it clears the business order and replaces both goods detail
     * and container code, so passing only one sets the other to null.
     */
    fun scanGoodOrCode(detailBean: DetailBean? = null, containerCode: String? = null) {
        _totalCount.value = 0
        _uiState.value = uiState.value.copy(
            refresh = true, businessOrder = null, detailBean =
            detailBean, containerCode = containerCode
        )
    }

    fun updateBOrderState(item: BOrderItem?) {
        _totalCount.value = 0
        _uiState.value =
            uiState.value.copy(refresh = true, businessOrder = item)
    }

    /**
     * With refresh false, the goods filter and count change without raising the refresh flag.
     */
    fun updateGoodState(item: DetailBean?, refresh: Boolean = true) {
        _totalCount.value = 0
        _uiState.value =
            uiState.value.copy(refresh = refresh, detailBean = item)
    }

    /**
     * Changes only the flag; the filters and the count stay as they are.
     */
    fun updateRefreshState(refresh: Boolean) {
        _uiState.value =
            uiState.value.copy(refresh = refresh)
    }

}
