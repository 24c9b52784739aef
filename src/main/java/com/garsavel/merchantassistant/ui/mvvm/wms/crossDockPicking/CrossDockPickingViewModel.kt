/*
 * Runs the cross-dock picking screens: a task list with unfinished and finished tabs, sheet or
 * barcode scans that focus a row or open a product, and a detail view where picked quantities per
 * store are edited, then saved or completed. All UI data lives in one StateFlow. Raw tasks, group
 * expansion, and the open detail's item and loaded quantities are kept in private fields, and
 * buildList turns them into the list. initialize must run first, because refresh and openDetail
 * need the warehouse context. queries tokens drop stale task loads, and submits blocks double
 * submission and unconfirmed shortages.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.SowingSubmitItemDto
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 越库拣货：任务列表（未完成/已完成）、扫码定位与品项详情的分店拣货数量提交。
 */
@HiltViewModel
class CrossDockPickingViewModel @Inject internal constructor(
    private val repository: CrossDockPickingRepository,
    private val inventorySource: CrossDockPickingInventorySource,
    private val scanSource: CrossDockPickingScanSource,
) : ViewModel() {

    private val _state = MutableStateFlow(CrossDockPickingRuntimeUiState())
    val state: StateFlow<CrossDockPickingRuntimeUiState> = _state.asStateFlow()

    /**
     * Hands out tokens for task loads and chooses scan results. A token that is no longer owned
     * means a newer refresh has started, so its result is dropped.
     */
    private val queries = CrossDockPickingQueryController()
    /**
     * Decides whether a submit may go ahead (busy, shortage to confirm, or ready). It is reset
     * when a detail opens and told when each request ends.
     */
    private val submits = CrossDockPickingSubmitController()
    /**
     * Null until initialize runs. refresh and openDetail return early while it is null.
     */
    private var warehouse: CrossDockWarehouseContext? = null
    private var tasks: List<SowingTaskDto> = emptyList()
    /**
     * Becomes true after the first successful task load and is passed to the scan selectors.
     */
    private var tasksLoaded = false
    /**
     * Barcodes from the last search filter. focusSearchedProduct uses them after each load.
     */
    private var itemBarcodes: Set<String> = emptySet()

    // Group header state kept across list rebuilds, keyed by "sheetId/groupId".
    private val expandedGroups = mutableMapOf<String, Boolean>()
    /**
     * Keys of groups whose items are being fetched. buildList marks those groups as loading, and a
     * successful refresh clears the set.
     */
    private val loadingGroups = mutableSetOf<String>()

    // The open detail: its sheet, item, the quantities as loaded and whether anything was saved.
    private var detailSheetId = 0L
    private var detailItem: SowingItemDto? = null
    /**
     * Picked quantities as first shown. Back compares against them to decide whether to ask about
     * saving.
     */
    private var loadedQuantities: List<String> = emptyList()
    /**
     * Starts at zero for each detail and is replaced when the inventory query answers. submit
     * passes it to the shortage check.
     */
    private var inventoryQty: BigDecimal = BigDecimal.ZERO
    /**
     * The running inventory query. It is cancelled when another one starts or the detail closes.
     */
    private var inventoryJob: Job? = null
    /**
     * Grows with every message, so two notices with the same text still differ and consumeNotice
     * clears only the one it was given.
     */
    private var messageId = 0L

    fun initialize(context: CrossDockWarehouseContext) {
        // Only the first call takes effect. Later calls keep the first warehouse and do not
        // reload.
        if (warehouse != null) return
        warehouse = context
        // The default date range is set once here, and refresh then reads it from the state.
        val (begin, end) = defaultCrossDockDateRange()
        _state.update { it.copy(beginDate = begin, endDate = end) }
        refresh()
    }

    fun applySearchFilters(
        begin: String,
        end: String,
        sheetNo: String?,
        itemCode: String?,
        itemName: String?,
        itemBarcodes: Set<String>,
    ) {
        // Barcodes are held outside the state because only focusSearchedProduct reads them.
        this.itemBarcodes = itemBarcodes
        _state.update {
            it.copy(
                beginDate = begin,
                endDate = end,
                sheetNo = sheetNo.orEmpty(),
                itemCode = itemCode.orEmpty(),
                itemName = itemName.orEmpty(),
            )
        }
        refresh()
    }

    fun refresh() {
        val context = warehouse ?: return
        // Filters are captured before launching, so edits made during the load apply to the next
        // refresh, not this one.
        val current = _state.value
        // Taking a new token makes any earlier task load stale.
        val token = queries.begin("tasks")
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                val loaded = repository.loadTasks(
                    context,
                    current.beginDate.orEmpty(),
                    current.endDate.orEmpty(),
                    current.sheetNo.trim().ifEmpty { null },
                    current.itemCode.trim().ifEmpty { null },
                )
                // A newer refresh owns the results now, so this one is discarded without touching
                // the state.
                if (!queries.owns(token)) return@launch
                tasks = loaded
                tasksLoaded = true
                // The new tasks replace any group items fetched earlier, so pending loading marks
                // are dropped with them.
                loadingGroups.clear()
                // The list is rebuilt from the new tasks while the current tab and focus are kept.
                _state.update { it.copy(loading = false, list = buildList(it.list)) }
                focusSearchedProduct()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (!queries.owns(token)) return@launch
                _state.update {
                    it.copy(loading = false, error = message(R.string.cross_dock_load_failed, e.message))
                }
            }
        }
    }

    fun scan(barcode: String) {
        val value = barcode.trim()
        val current = _state.value
        // Scans are ignored when blank, while loading, while a detail is open, or on the finished
        // tab.
        if (value.isEmpty() || current.loading || current.detail != null ||
            current.list.tab != CrossDockTaskTab.Unfinished
        ) return
        val unfinished = tasks.filter { it.status == "0" }
        // A scanned sheet number focuses that order; anything else is looked up as a product.
        val sheets = unfinished.filter { it.sheetNo == value }
            .map { CrossDockScanCandidate(it.sheetId, 0L, CrossDockPickingStatus.Waiting) }
        // A matching sheet number is settled locally without a request, and bySheet keeps the
        // product focus empty.
        if (sheets.isNotEmpty()) {
            applyScanDecision(queries.selectOrder(sheets, tasksLoaded), bySheet = true)
            return
        }
        _state.update { it.copy(loading = true) }
        viewModelScope.launch {
            val decision = try {
                val product = scanSource.resolve(value)
                // The product code must parse as a number to serve as the item id. Otherwise the
                // scan counts as no match.
                val itemId = product?.itemCode?.toLongOrNull()
                if (product == null || itemId == null || unfinished.isEmpty()) {
                    CrossDockScanDecision.NoMatch
                } else {
                    val sheetIds = unfinished.map { it.sheetId }
                    // One request asks for the item's status in every unfinished sheet. Sheets
                    // missing from the answer drop out of the candidates.
                    val statuses = repository.loadItemStatuses(product.itemCode, sheetIds)
                        .associateBy { it.sheetId }
                    // Candidates keep the order of the unfinished tasks, not the order of the
                    // response.
                    val candidates = sheetIds.mapNotNull { sheetId ->
                        statuses[sheetId]?.let {
                            CrossDockScanCandidate(sheetId, itemId, groupStatus(it.crossDockPickingStatus))
                        }
                    }
                    // queries picks one of four outcomes: open the detail, focus the list,
                    // incomplete match, or no match.
                    queries.selectProduct(candidates, tasksLoaded)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(loading = false, error = message(R.string.cross_dock_load_failed, e.message))
                }
                // On error, no decision is applied, so the error is the only feedback.
                return@launch
            }
            // Loading is cleared before the decision is applied, because openDetail returns early
            // while loading is set.
            _state.update { it.copy(loading = false) }
            applyScanDecision(decision, bySheet = false)
        }
    }

    fun onListEvent(event: CrossDockPickingListEvent) {
        when (event) {
            is CrossDockPickingListEvent.SearchChanged -> _state.update { it.copy(sheetNo = event.value) }
            is CrossDockPickingListEvent.TabSelected -> _state.update {
                // Switching tabs clears order and product focus and rebuilds the orders for the
                // new tab from the tasks already loaded, without a request.
                it.copy(list = buildList(it.list.copy(tab = event.tab, focusedOrderId = null, focusedProductId = null)))
            }
            is CrossDockPickingListEvent.OrderSelected -> _state.update {
                it.copy(list = it.list.copy(focusedOrderId = event.orderId, focusedBySheetScan = false))
            }
            is CrossDockPickingListEvent.GroupToggled -> toggleGroup(event.orderId, event.groupId)
            is CrossDockPickingListEvent.ProductSelected -> {
                // Order or product ids that are not numbers are ignored.
                val sheetId = event.orderId.toLongOrNull() ?: return
                val itemId = event.productId.toLongOrNull() ?: return
                openDetail(sheetId, itemId)
            }
            // Back and Search are handled by the activity.
            CrossDockPickingListEvent.Back, CrossDockPickingListEvent.Search -> Unit
        }
    }

    fun onDetailEvent(event: CrossDockPickingDetailEvent) {
        // Detail events are dropped when no detail is open.
        val detail = _state.value.detail ?: return
        when (event) {
            CrossDockPickingDetailEvent.Back -> {
                // Back does nothing while a submit is running.
                if (_state.value.submitting) return
                // The comparison is on the text, so "1" changed to "1.0" counts as an unsaved
                // change. Read-only details close without asking.
                if (detail.quantityEditable && detail.stores.map { it.pickedQuantity } != loadedQuantities) {
                    _state.update { it.copy(dialog = CrossDockDialog.SaveChanges) }
                } else {
                    closeDetail(reload = false)
                }
            }
            is CrossDockPickingDetailEvent.StoreSelected -> updateDetail { it.copy(selectedStoreId = event.storeId) }
            is CrossDockPickingDetailEvent.QuantityChanged -> {
                // Rejected text leaves the field unchanged, and acceptsQuantity decides which
                // input is allowed.
                if (!detail.quantityEditable || !CrossDockPickingRules.acceptsQuantity(event.value)) return
                updateDetail { current ->
                    val stores = current.stores.map {
                        if (it.id == event.storeId) it.copy(pickedQuantity = event.value) else it
                    }
                    // Totals are recomputed from all rows after each edit, so the allocated and
                    // pending figures always match the fields shown.
                    val totals = CrossDockPickingRules.totals(rows(stores))
                    current.copy(
                        stores = stores,
                        allocatedQuantity = totals.picked.plain(),
                        pendingQuantity = totals.pending.plain(),
                    )
                }
            }
            CrossDockPickingDetailEvent.Finish -> submit(CrossDockSubmitAction.COMPLETE)
            CrossDockPickingDetailEvent.Save -> submit(CrossDockSubmitAction.SAVE)
        }
    }

    fun confirmShortage() {
        _state.update { it.copy(dialog = null) }
        // Repeats the completion with the shortage check marked as confirmed.
        submit(CrossDockSubmitAction.COMPLETE, shortageConfirmed = true)
    }

    fun confirmSaveOnBack() {
        _state.update { it.copy(dialog = null) }
        // Saving from the back dialog closes the detail only when the save succeeds, through
        // submit's success path.
        submit(CrossDockSubmitAction.SAVE)
    }

    fun confirmDiscardOnBack() {
        _state.update { it.copy(dialog = null) }
        closeDetail(reload = false)
    }

    fun dismissDialog() {
        _state.update { it.copy(dialog = null) }
    }

    fun dismissError() {
        _state.update { it.copy(error = null) }
    }

    fun consumeNotice(notice: CrossDockMessage) {
        _state.update { if (it.notice == notice) it.copy(notice = null) else it }
    }

    private fun openDetail(sheetId: Long, itemId: Long) {
        val context = warehouse ?: return
        // A second tap while a load is running is ignored.
        if (_state.value.loading) return
        // Details opened from the finished tab are read-only, whatever the mapper allows.
        val editable = _state.value.list.tab == CrossDockTaskTab.Unfinished
        _state.update { it.copy(loading = true) }
        viewModelScope.launch {
            try {
                val item = repository.loadDetail(sheetId, itemId)
                val detail = CrossDockPickingMapper.detail(item).let {
                    // inventoryLoading starts true so the placeholders show until loadInventory
                    // answers.
                    it.copy(quantityEditable = it.quantityEditable && editable, inventoryLoading = true)
                }
                detailSheetId = sheetId
                detailItem = item
                loadedQuantities = detail.stores.map { it.pickedQuantity }
                inventoryQty = BigDecimal.ZERO
                // Clears any submit state left from a previous detail.
                submits.reset()
                _state.update { it.copy(loading = false, detail = detail) }
                // Inventory loads after the detail is shown, so the screen opens without waiting
                // for it.
                loadInventory(context, item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(loading = false, error = message(R.string.cross_dock_load_failed, e.message))
                }
            }
        }
    }

    private fun loadInventory(context: CrossDockWarehouseContext, item: SowingItemDto) {
        inventoryJob?.cancel()
        inventoryJob = viewModelScope.launch {
            // A failed inventory query leaves the placeholders in place.
            val snapshot = try {
                inventorySource.load(context, item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            snapshot?.let { inventoryQty = it.quantity }
            // The item is mapped again with the snapshot, but only the inventory fields are copied
            // over, so quantity edits made in the meantime stay.
            val mapped = snapshot?.let { CrossDockPickingMapper.detail(item, it) }
            updateDetail { current ->
                if (mapped == null) {
                    current.copy(inventoryLoading = false)
                } else {
                    current.copy(
                        inventoryLoading = false,
                        inventoryQuantity = mapped.inventoryQuantity,
                        inventoryUnit = mapped.inventoryUnit,
                        cargoLocation = mapped.cargoLocation,
                    )
                }
            }
        }
    }

    private fun submit(action: CrossDockSubmitAction, shortageConfirmed: Boolean = false) {
        val detail = _state.value.detail ?: return
        val item = detailItem ?: return
        // Read-only details never submit, including from the dialogs.
        if (!detail.quantityEditable) return
        // prepare checks the current rows against the inventory quantity, and it returns both a
        // gate and the items to send.
        val check = submits.prepare(action, rows(detail.stores), inventoryQty, shortageConfirmed)
        when (check.gate) {
            // A request is already running, so this call is dropped.
            CrossDockSubmissionGate.BUSY -> return
            CrossDockSubmissionGate.SHORTAGE_CONFIRMATION -> {
                // Nothing is sent here. confirmShortage repeats the submit with shortageConfirmed
                // set to true.
                _state.update { it.copy(dialog = CrossDockDialog.Shortage) }
                return
            }
            CrossDockSubmissionGate.READY -> Unit
        }
        // Submitting is marked both at the top level, which Back checks, and on the detail itself.
        _state.update { it.copy(submitting = true, detail = detail.copy(submitting = true)) }
        viewModelScope.launch {
            try {
                repository.save(
                    detailSheetId,
                    item.itemId,
                    action.wireStatus,
                    check.items.map { SowingSubmitItemDto(it.detailId, it.qty) },
                )
                _state.update { it.copy(submitting = false, notice = message(R.string.cross_dock_submit_success)) }
                // Success closes the detail and reloads the tasks, so counts and groups show the
                // new quantities.
                closeDetail(reload = true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the detail stays open with its edits, so the user can retry.
                _state.update {
                    it.copy(
                        submitting = false,
                        detail = it.detail?.copy(submitting = false),
                        error = message(R.string.cross_dock_submit_failed, e.message),
                    )
                }
            } finally {
                // Runs on every outcome, cancellation included, so the busy gate reopens.
                submits.finishRequest()
            }
        }
    }

    private fun closeDetail(reload: Boolean) {
        // Stops the inventory query of the closing detail.
        inventoryJob?.cancel()
        detailItem = null
        // Any open dialog is cleared along with the detail.
        _state.update { it.copy(detail = null, dialog = null) }
        if (reload) refresh()
    }

    private fun toggleGroup(orderId: String, groupId: String) {
        val sheetId = orderId.toLongOrNull() ?: return
        val group = _state.value.list.orders.firstOrNull { it.id == orderId }
            ?.groups?.firstOrNull { it.id == groupId } ?: return
        val key = "$orderId/$groupId"
        // A group that is already fetching its items ignores further taps.
        if (group.loading) return
        val expand = !group.expanded
        // Stored before the fetch so the rebuild shows the group expanded while it loads.
        expandedGroups[key] = expand
        // The task list may carry only part of a group; its items are fetched when it is opened.
        if (expand && group.products.size < group.productCount) {
            loadingGroups += key
            _state.update { it.copy(list = buildList(it.list)) }
            viewModelScope.launch {
                try {
                    val items = repository.loadGroupItems(sheetId, groupId)
                    // Fetched items replace the list and count of the matching group in the task:
                    // "1" is picking, "0" is waiting, and any other id is picked.
                    tasks = tasks.map { task ->
                        if (task.sheetId != sheetId) task else when (groupId) {
                            "1" -> task.copy(pickingItemList = items, pickingItemCount = items.size)
                            "0" -> task.copy(waitPickItemList = items, waitPickItemCount = items.size)
                            else -> task.copy(pickedItemList = items, pickedItemCount = items.size)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On failure the group collapses again.
                    expandedGroups[key] = false
                    _state.update { it.copy(error = message(R.string.cross_dock_load_failed, e.message)) }
                } finally {
                    loadingGroups -= key
                    // Runs after both outcomes, clearing the loading mark and showing either the
                    // fetched items or the collapse.
                    _state.update { it.copy(list = buildList(it.list)) }
                }
            }
        } else {
            _state.update { it.copy(list = buildList(it.list)) }
        }
    }

    /** Rebuilds the orders of the list's tab from the loaded tasks, keeping focus and group state. */
    private fun buildList(list: CrossDockPickingListUiState): CrossDockPickingListUiState {
        // The unfinished tab shows tasks with status "0" and the finished tab those with "1". The
        // two counts come from all tasks, not only the tab's.
        val status = if (list.tab == CrossDockTaskTab.Unfinished) "0" else "1"
        val orders = tasks.filter { it.status == status }.map { task ->
            val order = CrossDockPickingMapper.order(task)
            // Remembered expansion wins over the mapper's default, and groups never toggled keep
            // that default.
            order.copy(groups = order.groups.map { group ->
                val key = "${order.id}/${group.id}"
                group.copy(
                    expanded = expandedGroups[key] ?: group.expanded,
                    loading = key in loadingGroups,
                )
            })
        }
        return list.copy(
            orders = orders,
            unfinishedCount = tasks.count { it.status == "0" },
            finishedCount = tasks.count { it.status == "1" },
        )
    }

    private fun applyScanDecision(decision: CrossDockScanDecision, bySheet: Boolean) {
        when (decision) {
            is CrossDockScanDecision.OpenDetail ->
                openDetail(decision.candidate.sheetId, decision.candidate.itemId)
            is CrossDockScanDecision.FocusList -> focus(decision.candidate, bySheet)
            // Incomplete and no-match both show the same not-found notice.
            CrossDockScanDecision.Incomplete, CrossDockScanDecision.NoMatch ->
                _state.update { it.copy(notice = message(R.string.cross_dock_scan_not_found)) }
        }
    }

    private fun focus(candidate: CrossDockScanCandidate, bySheet: Boolean) {
        val orderId = candidate.sheetId.toString()
        if (!bySheet) {
            // Group ids match those used in toggleGroup: Picking "1", Waiting "0", Picked "2".
            val groupId = when (candidate.status) {
                CrossDockPickingStatus.Picking -> "1"
                CrossDockPickingStatus.Waiting -> "0"
                CrossDockPickingStatus.Picked -> "2"
            }
            // The product's group is forced open so the focused row is visible. A sheet scan
            // leaves the groups as they were.
            expandedGroups["$orderId/$groupId"] = true
        }
        // focusRequestId is incremented on every focus, so the screen can react again even when
        // the same row is focused twice.
        _state.update {
            it.copy(
                list = buildList(it.list).copy(
                    focusedOrderId = orderId,
                    focusedProductId = if (bySheet) null else candidate.itemId.toString(),
                    focusedBySheetScan = bySheet,
                    focusRequestId = it.list.focusRequestId + 1,
                )
            )
        }
    }

    /** After a search by product, the first listed row of that product is focused. */
    private fun focusSearchedProduct() {
        // Without searched barcodes there is nothing to focus.
        if (itemBarcodes.isEmpty()) return
        val status = if (_state.value.list.tab == CrossDockTaskTab.Unfinished) "0" else "1"
        // The search covers the current tab's tasks in order, and within each task the picking,
        // waiting and picked lists. The first match wins, and return ends the whole search.
        tasks.filter { it.status == status }.forEach { task ->
            listOf(
                CrossDockPickingStatus.Picking to task.pickingItemList,
                CrossDockPickingStatus.Waiting to task.waitPickItemList,
                CrossDockPickingStatus.Picked to task.pickedItemList,
            ).forEach { (groupStatus, items) ->
                items.orEmpty().firstOrNull { it.itemSubno in itemBarcodes }?.let {
                    focus(CrossDockScanCandidate(task.sheetId, it.itemId, groupStatus), bySheet = false)
                    return
                }
            }
        }
    }

    private fun updateDetail(change: (CrossDockPickingDetailUiState) -> CrossDockPickingDetailUiState) {
        // Does nothing when no detail is open, so callbacks that arrive after close change
        // nothing.
        _state.update { state -> state.detail?.let { state.copy(detail = change(it)) } ?: state }
    }

    private fun rows(stores: List<CrossDockStoreAllocationUi>): List<CrossDockAllocationInput> =
        stores.map {
            // Row ids must be numeric for toLong. A required quantity that is not a number counts
            // as zero.
            CrossDockAllocationInput(
                it.id.toLong(),
                it.requiredQuantity.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                it.pickedQuantity,
            )
        }

    /**
     * Null or unknown wire values count as Waiting.
     */
    private fun groupStatus(wire: String?): CrossDockPickingStatus = when (wire) {
        "1" -> CrossDockPickingStatus.Picking
        "2" -> CrossDockPickingStatus.Picked
        else -> CrossDockPickingStatus.Waiting
    }

    /**
     * Every message gets a new id, even for the same resource and detail.
     */
    private fun message(resource: Int, detail: String? = null) =
        CrossDockMessage(resource, detail, ++messageId)

    /**
     * Prints without an exponent or trailing zeros: 2.500 gives 2.5, 1E+2 gives 100, and any zero
     * gives 0.
     */
    private fun BigDecimal.plain(): String =
        (if (signum() == 0) BigDecimal.ZERO else stripTrailingZeros()).toPlainString()
}
