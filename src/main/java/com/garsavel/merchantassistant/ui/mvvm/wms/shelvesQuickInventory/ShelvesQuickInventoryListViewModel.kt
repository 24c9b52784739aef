/*
 * Holds a quick shelf inventory list screen's data. It fetches sheets for the current query, keeps
 * the full result in a private data state, derives the tab counts and publishes one filtered list
 * per tab. Loading starts on creation. refreshList swaps the query and reloads; deleteSheetOrder
 * removes one sheet after the server call and recounts locally; switchTab only re-filters the
 * cached list. A status of "1" means done, and any other status counts as pending.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import android.text.TextUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryAuditReq
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelvesQuickInventoryListViewModel : BaseViewModel() {

    /**
     * Query for getQuickCheckList, replaced as a whole by refreshList and read by each loadData
     * call.
     */
    private val _listParam = MutableStateFlow(ShelvesQuickInventoryReq())

    /**
     * Counts passed in the order total, pending, done.
     */
    private val _tabState = MutableStateFlow(ShelvesQuickInventoryTabState())
    val tabState: StateFlow<ShelvesQuickInventoryTabState> = _tabState

    // 聚合数据状态
    private val _dataState = MutableStateFlow(ShelvesQuickInventoryDataState())

    // 适配器数据流 (StateFlow)
    private val _list =
        MutableStateFlow<List<ShelvesQuickInventoryMaster>>(ArrayList())
    val list: StateFlow<List<ShelvesQuickInventoryMaster>> = _list

    /**
     * The first load uses a default request with no date or store filters.
     */
    init {
        loadData() // 初始化加载
    }


    private fun loadData() {
        launch {
            val res = WmsService.service.getQuickCheckList(params = _listParam.value)
            // Cashiers keep only sheets whose trimmed creatorName equals their trimmed operator
            // name, so 5 fetched sheets with 2 by the operator give counts of 2.
            val masters = res.handlerResultValue()
            // 按创建人过滤
            val filteredMasters = if (UserSession.isCashier()) masters.filter { it.creatorName.trim() == UserSession.getOperName().trim() } else masters

            // 2. 统一计算各种数量
            _tabState.value = ShelvesQuickInventoryTabState(
                filteredMasters.size,
                filteredMasters.count { "1" != it.status },
                filteredMasters.count { "1" == it.status }
            )

            // 3. 根据当前 Tab 过滤
            _dataState.value = _dataState.value.copy(list = filteredMasters as MutableList<ShelvesQuickInventoryMaster>)
            // Reapplies the stored tab index, so a reload keeps the selected tab.
            switchTab(_dataState.value.tabIndex) // 更新列表展示
        }

    }

    /**
     * A sheet matches only when both sheetId and sheetNo are equal.
     */
    private fun matchOrder(
        sheetNo: String,
        sheetId: String,
        order: ShelvesQuickInventoryMaster
    ): Boolean {
        return TextUtils.equals(sheetId, order.sheetId) && TextUtils.equals(
            sheetNo,
            order.sheetNo
        )
    }

    fun deleteSheetOrder(sheetNo: String, sheetId: String) {
        launch() {
            val res = WmsService.service.deleteQuickLocationCheckOrder(
                req = ShelvesInventoryAuditReq(
                    sheetId,
                    sheetNo
                )
            )
            // The local list is edited only after this result has been handled.
            res.handlerResultValue()
            // ✅ 3. 更新主数据 (List)
            val currentData = _dataState.value.list.toMutableList()
            val index = currentData.indexOfFirst { order -> matchOrder(sheetNo, sheetId, order) }
            // Only the first match is removed; with no match, the list and counts stay unchanged.
            if (index != -1) {
                currentData.removeAt(index)

                // ✅ A. 更新主仓库
                _dataState.value = _dataState.value.copy(list = currentData)

                // B. 重新计算各项数量
                val total = currentData.size
                val todoCount = currentData.count { "1" != it.status }
                val doneCount = currentData.count { "1" == it.status }

                _tabState.value = ShelvesQuickInventoryTabState(
                    total,
                    todoCount,
                    doneCount
                )

                // C. 刷新当前 Tab 显示
                switchTab(_dataState.value.tabIndex)
            }
        }

    }


    // =============== 公共方法 ===============
    fun refreshList(param: ShelvesInventoryListReq?) {
        // 组装参数
        val req = ShelvesQuickInventoryReq().apply {
            // A null param keeps the default request.
            param?.let {
                // The day-start and day-end time suffixes make the range cover whole days.
                beginDate = it.beginDate + " 00:00:00"
                endDate = it.endDate + " 23:59:59"
                storeCode = it.storeCode
                storeId = it.storeId
            }
        }
        this._listParam.value = req
        loadData()
    }

    /**
     * 切换 Tab：仅过滤数据，不触发网络请求
     */
    fun switchTab(index: Int) {
        // The index is stored before filtering so later loads and deletes reapply it.
        _dataState.value = _dataState.value.copy(tabIndex = index)

        // 内存过滤逻辑
        val rawData = _dataState.value.list
        // 0 shows all, 1 shows pending, and any other index, negative ones included, shows done.
        val filteredList = when (index) {
            0 -> rawData.toMutableList()
            // 待处理: status != 1
            1 -> rawData.filter { it.status != "1" }.toMutableList()
            // 已完成: status == 1
            else -> rawData.filter { it.status == "1" }.toMutableList()
        }

        _list.value = filteredList
    }

}
