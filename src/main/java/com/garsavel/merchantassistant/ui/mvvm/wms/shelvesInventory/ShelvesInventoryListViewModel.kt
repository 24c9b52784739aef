/*
 * Loads the shelf-inventory sheets once per query and derives the visible list and the three tab
 * counts from that copy in memory. refreshList fetches with listParam, stores totalList, and then
 * calls switchTab to filter by the remembered tab and only-mine flag. search replaces listParam
 * before refreshing, and deleteOrder removes one sheet locally after the server call. Because
 * tabIndex and onlyViewMine are kept here, every reload or delete reapplies the last chosen
 * filter.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.text.TextUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryAuditReq
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 货位盘点单列表：按查询条件加载，按 Tab（全部/未审核/已审核）与“只看我的”在内存中过滤。
 */
class ShelvesInventoryListViewModel : BaseViewModel() {

    private var listParam = ShelvesInventoryListReq()
    private var tabIndex = 0
    private var onlyViewMine = WMSConfig.onlyViewMine

    private val _tabState = MutableStateFlow(TabState())
    val tabState: StateFlow<TabState> = _tabState

    init {
        // The first load runs on creation with the default request, before any search.
        refreshList()
    }

    /** 按当前查询条件重新加载。 */
    fun refreshList() {
        launch {
            val masters = WmsService.service.queryLocationCheckList(req = listParam).handlerResultValue()
            _tabState.value = _tabState.value.copy(totalList = masters.toMutableList())
            // Counts and the visible list come from the same fetch.
            switchTab(tabIndex, onlyViewMine)
        }
    }

    /** 搜索页返回的条件：日期补全为整天后重新加载。 */
    fun search(param: ShelvesInventoryListReq) {
        // Each date gains a time part so that the range covers whole days: the begin date is sent
        // with 00:00:00 and the end date with 23:59:59.
        listParam = param.copy(
            beginDate = param.beginDate + " 00:00:00",
            endDate = param.endDate + " 23:59:59"
        )
        refreshList()
    }

    /**
     * 切换 Tab：仅过滤数据，不触发网络请求。0 全部，1 未审核（status 不为 "1"），其他为已审核。
     */
    fun switchTab(index: Int, onlyMine: Boolean) {
        tabIndex = index
        onlyViewMine = onlyMine
        val state = _tabState.value
        val mine = if (onlyMine) {
            // Both names are trimmed before comparing, so leading or trailing spaces on either
            // side do not hide a sheet.
            state.totalList.filter { it.creatorName.trim() == UserSession.getOperName().trim() }
        } else {
            state.totalList
        }
        val filterList = when (index) {
            0 -> mine
            1 -> mine.filter { it.status != "1" }
            else -> mine.filter { it.status == "1" }
        }
        // All counts use the only-mine list. With 5 own sheets, 2 of them with status "1", the
        // badges read 5, 3 and 2, and tab 1 shows the other 3.
        _tabState.value = state.copy(
            totalCount = mine.size,
            noAuditedCount = mine.count { it.status != "1" },
            auditedCount = mine.count { it.status == "1" },
            filterList = filterList.toMutableList()
        )
    }

    /** 删除盘点单，成功后从本地列表移除并刷新当前 Tab。 */
    fun deleteOrder(sheetId: String?, sheetNo: String) {
        launch {
            WmsService.service.deleteLocationCheckOrder(req = ShelvesInventoryAuditReq(sheetId, sheetNo))
                .handlerResultValue()
            // A row is removed only when both sheetId and sheetNo match; TextUtils.equals treats
            // two nulls as equal.
            val list = _tabState.value.totalList.filterNot {
                TextUtils.equals(sheetId, it.sheetId) && TextUtils.equals(sheetNo, it.sheetNo)
            }
            _tabState.value = _tabState.value.copy(totalList = list.toMutableList())
            switchTab(tabIndex, onlyViewMine)
        }
    }
}
