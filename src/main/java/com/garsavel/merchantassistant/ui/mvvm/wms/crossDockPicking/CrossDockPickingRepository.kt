/*
 * Wraps a remote cross-dock picking service and checks both what callers send and what the service
 * returns. Bad caller arguments fail through require with IllegalArgumentException before any
 * request is made. Responses that break the checks raise CrossDockPickingContractException through
 * contract. loadTasks walks pages until the reported page total, cross-checking totals and sheet
 * ids across pages. The other loads are single calls, and save normalizes quantities and raises a
 * rejection exception when the service returns false. No state is kept between calls, since each
 * loadTasks call builds its own accumulators.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.QuerySowingTaskParams
import com.garsavel.merchantassistant.net.request.SaveSowingTaskRequest
import com.garsavel.merchantassistant.net.request.SowingSubmitItemDto
import com.garsavel.merchantassistant.net.request.SowingTaskItemDetailRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemStatusRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemsRequest
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import com.garsavel.merchantassistant.net.response.SowingTaskItemStatusDto

/**
 * pageSize sets the rows requested per page in loadTasks and must also match the rows echoed in
 * each response; a non-positive value is rejected only when loadTasks runs.
 */
internal class CrossDockPickingRepository(
    private val remote: CrossDockPickingRemote,
    private val pageSize: Int = 1000
) : CrossDockPickingDataSource {

    constructor() : this(CrossDockWmsRemote())

    /**
     * Used for response checks, so a server inconsistency surfaces as
     * CrossDockPickingContractException rather than the IllegalArgumentException used for caller
     * mistakes.
     */
    private fun contract(condition: Boolean, message: String) {
        if (!condition) {
            throw CrossDockPickingContractException(message)
        }
    }

    /**
     * A null branchList counts as empty, and duplicates are found by comparing set size with list
     * size, e.g. detailIds [5, 7, 5] give 2 against 3 and throw.
     */
    private fun validateItem(item: SowingItemDto) {
        contract(item.itemId > 0, "Missing itemId")
        (item.branchList ?: emptyList()).forEach {
            contract(it.detailId > 0, "Missing detailId")
        }
        contract(
            (item.branchList ?: emptyList()).map { it.detailId }.toSet().size ==
                (item.branchList ?: emptyList()).size,
            "Duplicate detailId"
        )
    }

    private fun validateTask(task: SowingTaskDto) {
        contract(task.sheetId > 0, "Missing sheetId")
        // Tasks accept only statuses "0" and "1", while item statuses elsewhere also allow "2".
        contract(task.status in listOf("0", "1"), "Invalid task status")
        listOf(task.pickingItemList, task.waitPickItemList, task.pickedItemList).forEach { items ->
            (items ?: emptyList()).forEach { validateItem(it) }
        }
    }

    override suspend fun loadItemStatuses(
        wmsItemId: String,
        sheetIds: List<Long>
    ): List<SowingTaskItemStatusDto> {
        require(wmsItemId.isNotBlank() && sheetIds.isNotEmpty() && sheetIds.all { it > 0 } &&
            sheetIds.toSet().size == sheetIds.size) {
            "Invalid scan product or sheet identity"
        }
        val statuses = remote.statuses(
            SowingTaskItemStatusRequest(wmsItemId, sheetIds)
        ).handlerResultValue()
        // Each sheet may appear at most once, but the response may cover fewer sheets than were
        // requested; only membership in the requested list is checked.
        contract(
            statuses.map(SowingTaskItemStatusDto::sheetId).toSet().size == statuses.size,
            "Duplicate sheet status"
        )
        statuses.forEach {
            contract(it.sheetId in sheetIds, "Unexpected sheet status identity")
            contract(it.crossDockPickingStatus in listOf("0", "1", "2"), "Invalid product status")
        }
        return statuses
    }

    override suspend fun loadTasks(
        warehouse: CrossDockWarehouseContext,
        beginDate: String,
        endDate: String,
        sheetNo: String?,
        itemCode: String?
    ): List<SowingTaskDto> {
        require(warehouse.storeId > 0 && warehouse.deliveryBranchId > 0) {
            "Invalid warehouse identity"
        }
        require(pageSize > 0)
        val query = QuerySowingTaskParams(
            deliveryBranchId = warehouse.deliveryBranchId,
            storeId = warehouse.storeId,
            beginDate = beginDate,
            endDate = endDate,
            itemCode = itemCode,
            sheetNo = sheetNo
        )
        // ids collects sheetIds over all pages so a task repeated on a later page is caught.
        val tasks = mutableListOf<SowingTaskDto>()
        val ids = mutableSetOf<Long>()
        var page = 1
        var recordTotal: Int? = null
        var pageTotal: Int? = null
        while (true) {
            val result = remote.tasks(PagingData(page, pageSize, query)).handlerResultValue()
            // The server must echo the requested page number and page size exactly.
            contract(result.page == page && result.rows == pageSize, "Unexpected page metadata")
            contract(result.totalRecord >= 0 && result.totalPage >= 0, "Negative page totals")
            // Ceiling of totalRecord / pageSize; an empty dataset may also report a single page
            val expectedPages = (result.totalRecord.toLong() + pageSize - 1) / pageSize
            // With totalRecord 2500 and pageSize 1000, expectedPages is 3; with totalRecord 0 it
            // is 0, yet a reported totalPage of 1 is also accepted.
            contract(
                result.totalPage.toLong() == expectedPages ||
                    result.totalRecord == 0 && result.totalPage == 1,
                "Inconsistent page totals"
            )
            contract(
                recordTotal == null || recordTotal == result.totalRecord,
                "Record total changed during query"
            )
            contract(
                pageTotal == null || pageTotal == result.totalPage,
                "Page total changed during query"
            )
            // Stored only after the checks pass, so the first page sets the baseline that later
            // pages must match.
            recordTotal = result.totalRecord
            pageTotal = result.totalPage
            val results = result.results
            contract(
                results != null && results.size <= pageSize,
                "Missing or oversized page results"
            )
            // results cannot be null here because the contract above throws otherwise.
            results!!.forEach { task ->
                validateTask(task)
                contract(ids.add(task.sheetId), "Duplicate sheetId across pages")
                tasks += task
            }
            contract(tasks.size <= result.totalRecord, "Result count exceeds totalRecord")
            // A reported totalPage of 0 or 1 means only one request is made.
            if (page >= result.totalPage) break
            // An empty page before the last would leave records missing, so it is rejected here
            // rather than only at the final count.
            contract(results.isNotEmpty(), "Empty page before dataset is complete")
            page += 1
        }
        // The gathered count must equal the reported total, e.g. 2400 tasks against a totalRecord
        // of 2500 throws.
        contract(tasks.size == recordTotal, "Incomplete task dataset")
        return tasks
    }

    override suspend fun loadDetail(
        sheetId: Long,
        itemId: Long
    ): SowingItemDto {
        require(sheetId > 0 && itemId > 0) { "Invalid detail identity" }
        // The requested itemId replaces whatever the response carried before validation, so the
        // itemId check always sees the caller's positive id.
        return remote.detail(SowingTaskItemDetailRequest(sheetId, itemId)).handlerResultValue()
            .copy(itemId = itemId)
            .also { validateItem(it) }
    }

    override suspend fun loadGroupItems(
        sheetId: Long,
        status: String
    ): List<SowingItemDto> {
        // Groups may be loaded with status "2", which save does not accept.
        require(sheetId > 0 && status in listOf("0", "1", "2")) {
            "Invalid group identity or status"
        }
        val items = remote.items(SowingTaskItemsRequest(sheetId, status)).handlerResultValue()
        items.forEach { validateItem(it) }
        contract(
            items.map(SowingItemDto::itemId).toSet().size == items.size,
            "Duplicate itemId in group"
        )
        return items
    }

    override suspend fun save(
        sheetId: Long,
        itemId: Long,
        status: String,
        items: List<SowingSubmitItemDto>
    ) {
        require(sheetId > 0 && itemId > 0 && status in listOf("0", "1")) {
            "Invalid save identity or status"
        }
        require(items.map(SowingSubmitItemDto::detailId).toSet().size == items.size) {
            "Duplicate detailId"
        }
        val normalizedItems = items.map { item ->
            require(item.detailId > 0) { "Invalid detailId" }
            // A blank qty becomes "0". The pattern then allows digits with at most three decimals,
            // so "12.5" passes, while "1.2345", "-1" and ".5" fail.
            val qty = item.qty.ifBlank { "0" }
            require(qty.matches(Regex("[0-9]+(?:\\.[0-9]{1,3})?"))) { "Invalid save qty" }
            item.copy(qty = qty)
        }
        val result = remote.save(
            SaveSowingTaskRequest(sheetId, itemId, status, normalizedItems)
        )
        // A false result raises the rejection exception carrying the service's Message.
        if (result.handlerResultValue()) return
        throw CrossDockPickingSaveRejectedException(result.Message)
    }

}
