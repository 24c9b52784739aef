/*
 * Runs a location picker for one goods item. The item bean from saved state seeds the UI state,
 * and an init coroutine loads that item's shelf list into it. Keyword search feeds a paged list
 * from LocationListSource. updateSearchText records text but clears search mode, so
 * loadLocationList yields empty data until search() runs with non-empty text, which saves the
 * keyword and builds a new source. Each returnResult overload hands the chosen entry back under
 * "intent_key" and finishes the activity with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.LocationListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.LocationListSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

class CargoLocationListViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: CargoLocationListRepository,
    private val shelfInventoryQueryRepository: ShelfInventoryQueryRepository,
) : BaseViewModel() {
    private var searchKeyword: String = ""
    /**
     * The `!!` throws if no bean was stored under "intent_key", so the view model cannot be built
     * without it.
     */
    private val goods = savedStateHandle.get<CargoLocationListAtyBean>("intent_key")!!

    private val _uiState = MutableStateFlow(
        CargoLocationUiState(
            itemId = goods.itemId,
            itemSubno = goods.itemSubno,
            itemName = goods.itemName,
        ),
    )

    private val storeCode = goods.storeCode
    private val storeId = goods.storeId

    /**
     * The pager's factory reads this property when paging asks for a source, so search() can swap
     * in a source for the new keyword.
     */
    private var source = createLocationListSource()

    /**
     * 货位列表响应式数据流
     */
    fun loadLocationList(): Flow<PagingData<GoodsLocation>> {
        // The mode is read once per call, so a flow taken earlier does not follow later mode
        // changes. For example, after typing "A1" and calling search(), pages of 20 come from
        // source; after further edits, an empty PagingData is returned.
        return if (uiState.value.isSearchMode) {
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = { source },
            ).flow
        } else {
            flowOf(PagingData.empty())
        }
    }

    /**
     * UI 状态
     */
    val uiState: StateFlow<CargoLocationUiState> = _uiState.asStateFlow()

    init {
        // The response replaces only shelfList, so search text or mode set while the request runs
        // is kept.
        launch {
            val response = repository.goodsShelfInventorySearch(
                itemId = uiState.value.itemId,
                locationType = goods.locationType,
                requestSource = goods.requestSource,
            )
            // A null shelf list becomes an empty list.
            _uiState.update { it.copy(shelfList = response.shelfList.orEmpty()) }
        }
    }

    /**
     * 搜索模式数据源
     */
    private fun createLocationListSource(): LocationListSource {
        return LocationListSource(
            shelfInventoryQueryRepository,
            {},
            {
                // The source builds the request when it needs one, so the current searchKeyword is
                // used; an empty keyword is sent as null.
                LocationListRequest(
                    storeId = storeId, storeCode = storeCode,
                    keyword = searchKeyword.ifEmpty { null },
                    locationType = goods.locationType,
                )
            },
        )
    }

    /**
     * 用户更新搜索文本（输入框内容变化）
     * @param text 用户输入的新文本
     */
    fun updateSearchText(text: String) {
        // Editing leaves search mode, so the list stays empty until search() is called again.
        _uiState.update { currentState ->
            currentState.copy(
                searchText = text,
                isSearchMode = false,
            )
        }
    }

    /**
     * 用户执行搜索操作
     *
     * 如果当前搜索文本不为空，则切换到搜索模式并触发搜索效果
     */
    fun search() {
        // With empty text, the mode stays off and the source is unchanged; for example, search()
        // with "" shows no results.
        _uiState.update { currentState ->
            currentState.copy(
                isSearchMode = currentState.searchText.isNotEmpty(),
            )
        }
        if (uiState.value.isSearchMode) {
            // The keyword is copied from state only here, so typed but unsearched text never
            // reaches requests.
            searchKeyword = uiState.value.searchText
            source = createLocationListSource()
        }
    }

    /**
     * A ShelfItem goes back as a Parcelable and a GoodsLocation as a Serializable, both under
     * "intent_key", so the receiver must read the matching type.
     */
    fun returnResult(activity: CargoLocationListAty, shelfItem: ShelfItem) {
        val bundle = Bundle()
        bundle.putParcelable("intent_key", shelfItem)
        val intent = Intent()
        intent.putExtras(bundle)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    fun returnResult(activity: CargoLocationListAty, shelfItem: GoodsLocation) {
        val bundle = Bundle()
        bundle.putSerializable("intent_key", shelfItem)
        val intent = Intent()
        intent.putExtras(bundle)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }
}
