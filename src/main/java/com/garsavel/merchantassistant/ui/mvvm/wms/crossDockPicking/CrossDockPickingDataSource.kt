/*
 * Declares the suspending operations behind cross-dock picking. It loads tasks for a warehouse and
 * date range with optional sheet and item filters, item statuses across several sheets, a single
 * item's detail, a sheet's items by status, and saves submitted items for a sheet item under a
 * status.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.net.request.SowingSubmitItemDto
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import com.garsavel.merchantassistant.net.response.SowingTaskItemStatusDto

interface CrossDockPickingDataSource {
    /**
     * The dates are strings; the helpers in CrossDockPickingDates produce "yyyy-MM-dd HH:mm:ss"
     * boundaries for them.
     */
    suspend fun loadTasks(
        warehouse: CrossDockWarehouseContext,
        beginDate: String,
        endDate: String,
        sheetNo: String? = null,
        itemCode: String? = null
    ): List<SowingTaskDto>

    suspend fun loadItemStatuses(wmsItemId: String, sheetIds: List<Long>): List<SowingTaskItemStatusDto>
    suspend fun loadDetail(sheetId: Long, itemId: Long): SowingItemDto
    suspend fun loadGroupItems(sheetId: Long, status: String): List<SowingItemDto>
    suspend fun save(
        sheetId: Long,
        itemId: Long,
        status: String,
        items: List<SowingSubmitItemDto>
    )
}
