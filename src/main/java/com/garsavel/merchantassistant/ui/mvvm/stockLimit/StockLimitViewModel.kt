/*
 * Backs the stock limit screen. It holds the selected branch, the item class list, the current
 * page of goods and a save flag as observable state. loadGoodsList builds a paged request from the
 * branch, the chosen class and the search text, and publishes the result with its LoadType.
 * Changing the branch resets paging and search, then reloads classes and goods. Nothing is queried
 * until the branch has a non-empty branchId.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PriceStrategyTitleBarState
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData.StockListListReq
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData.StockListListResp
import com.garsavel.merchantassistant.util.filter.Filter
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import app.defaults.AppHelper
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * 库存限制
 */
class StockLimitViewModel(
    private val stockLimitRepository: StockLimitRepository,
    private val mGoodsModel: GoodsQueryModel
): BaseViewModel() {
    /**
     * Shop code and name are copied in only when yunfanLoginHead() is false; otherwise the branch
     * keeps BranchInfo() defaults, and goods loading waits for updateBranch to supply an id.
     */
    private val _branch = MutableStateFlow(BranchInfo().apply {
        if (!BranchInfoHelper.yunfanLoginHead())  {
            branchId = AppHelper.getShopCode()
            branchName = AppHelper.getShopName()
        }
    })
    val branch: StateFlow<BranchInfo> = _branch

    private val _classList = MutableStateFlow<List<ItemCls>>(emptyList())
    val classList: StateFlow<List<ItemCls>> = _classList

    private val _uiState = MutableStateFlow(PriceStrategyTitleBarState())
    val uiState: StateFlow<PriceStrategyTitleBarState> = _uiState

    private val _goodsList = MutableLiveData(GoodsListState())
    private val _searchItem = MutableStateFlow(StockListListResp())
    val goodsList: LiveData<GoodsListState> = _goodsList
    val searchItem: StateFlow<StockListListResp> = _searchItem

    private val _updateState = MutableStateFlow(GoodsUpdateState())
    val updateState: StateFlow<GoodsUpdateState> = _updateState

    /**
     * A null class means no class filter is sent.
     */
    private var curItemCls: ItemCls? = null
    var searchContentCache: String? = null
    /**
     * One-based page number: Reload and Scan reset it to 1, and NextPage adds one, so page 3
     * followed by NextPage requests page 4.
     */
    private var curPageIndex = 1
    /**
     * Holds only the latest load, so an older request that is still running cannot overwrite a
     * newer result.
     */
    private var searchJob: Job? = null
    var searchContentBar = MutableStateFlow<String>("请输入商品名称/助记码")

    suspend fun <T> getBranchListQuery(
        filter: Filter<T>?, itemName: String?,
        itemBarCode: String?,
        itemClsNo: String?,
        branchNo: String?,
        customerNo: String?
    ): List<BranchInfo> {
        return stockLimitRepository.getBranchListQuery(filter, itemName, itemBarCode, itemClsNo, branchNo, customerNo)
    }

    fun getReportItemSale(
        itemId: String,
        itemBarCode: String
    ): Observable<GetReportItemSaleResponseDATA1> {
        // Sales are reported for whichever branch is selected when this is called.
        return mGoodsModel.getReportItemSale(itemId, itemBarCode, _branch.value.branchId)
    }

    fun loadClsList() {
        val classList = stockLimitRepository.getClassList()
        _classList.value = classList
    }

    /**
     * Without a branch id it returns before storing the search text or moving the page counter, so
     * a NextPage call here does not skip a page.
     */
    fun loadGoodsList(loadType: LoadType = LoadType.Reload, searchContentCache: String = "") {
        val searchContentCacheNew = searchContentCache.trim()
        if (TextUtils.isEmpty(_branch.value.branchId)) {
            return
        }
        this.searchContentCache = searchContentCacheNew

        var isScan = false
        when(loadType) {
            LoadType.Reload -> curPageIndex = 1
            LoadType.NextPage -> curPageIndex++
            LoadType.Scan -> {
                curPageIndex = 1
                isScan = true
            }
        }
        // Cancelled before the page request is built, so rapid typing or scrolling leaves only the
        // last request able to publish.
        searchJob?.cancel()
        searchJob = launch {
            val listReq = StockListListReq().apply {
                this.BranchNo = _branch.value.branchId
            }
            // With class "01" selected, an empty search sends "01", while a search for "milk"
            // sends "" and ignores the class.
            var clsId = ""
            // A scan or a text search ignores the selected class
            if (!isScan) {
                if (!searchContentCacheNew.isNotEmpty()) {
                    clsId = curItemCls?.itemClsNo ?: ""
                }
            }
            listReq.ItemClsNo = clsId
            listReq.PageIndex = curPageIndex
            // Fixed page size; NextPage relies on it to fetch the following block of 20.
            listReq.PageSize = 20
            listReq.ItemName = searchContentCacheNew
            listReq.OperId = UserSession.getOperId()
            val curPageGoodsList = stockLimitRepository.queryStockList(listReq)
            if (isScan){
                _goodsList.value = if(curPageGoodsList.isEmpty()){
                    GoodsListState(emptyList(), loadType)
                }else{
                    GoodsListState(curPageGoodsList, loadType)
                }
            }else{
                // loadType is published with the page, so an observer can tell a next page apart
                // from a fresh list.
                _goodsList.value = GoodsListState(curPageGoodsList, loadType)
            }
        }
    }

    /**
     * Selecting the current branch again does nothing. A new branch resets page and search, shows
     * the new branch name while clearing the other two title fields, and then reloads classes and
     * the first unfiltered-by-text goods page.
     */
    fun updateBranch(branchInfo: BranchInfo) {
        if (branchInfo.branchId == _branch.value.branchId) return
        launch {
            curPageIndex = 1
            searchContentCache = ""
            _branch.update { branchInfo }
            _uiState.update { it.copy(_branch.value.branchName, null, null) }
            loadClsList()
            loadGoodsList()
        }
    }

    /**
     * Swaps the branch only, with no reset or reload, so the list shown may still belong to the
     * previous branch.
     */
    fun updateBranchInfo(branchInfo: BranchInfo) {
        if (branchInfo.branchId == _branch.value.branchId) return
        launch {
            _branch.update { branchInfo }
        }
    }

    /**
     * Clears the search so the default empty text in loadGoodsList lets the new class filter apply
     * on page 1.
     */
    fun updateSelectItemCls(itemCls: ItemCls) {
        curItemCls = itemCls
        searchContentCache = null
        _uiState.update { it.copy(itemClsName = itemCls.itemClsName, defaultSearchContent = searchContentCache) }
        loadGoodsList()
    }

    fun updateStockLimit(stockLimitReq: StockLimitData.StockUpdateReq) {
        // Cleared before each save, so a screen waiting for isUpdate sees true only once this save
        // has succeeded.
        _updateState.update { it.copy(false) }
        launch {
            val result = stockLimitRepository.updateStockLimit(stockLimitReq)
            // On failure isUpdate stays false and only the server message is shown.
            if (ApiResultUtils.isSucceeded(result)) {
                _updateState.update { it.copy(true) }
            } else {
                showToast(result.message)
            }
        }
    }

    data class GoodsListState(
        val curPageGoodsList: List<StockListListResp> = emptyList(),
        val loadType: LoadType = LoadType.Reload
    )

    data class GoodsUpdateState(
        val isUpdate: Boolean = false
    )

    /**
     * Chooses how loadGoodsList moves curPageIndex and whether it sends the selected class.
     */
    sealed interface LoadType {
        data object Reload: LoadType
        data object Scan: LoadType
        data object NextPage: LoadType
    }
}
