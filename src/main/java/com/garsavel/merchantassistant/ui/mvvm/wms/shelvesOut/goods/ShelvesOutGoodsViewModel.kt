/*
 * Drives a shelves-out goods page: getTabList loads a sheet's put-off task details, initTabState
 * splits them into a full list, a tab-filtered list and status counts, and the page reads tab,
 * dialog, navigation and batch-progress state from StateFlows. batchPutOff walks every status "0"
 * item, validates it, calls itemPutOff one at a time, marks successes locally and hands skips and
 * failures to handleBatchResult. That method shows a summary dialog or finishes the page, after
 * first running up to three refresh-and-retry rounds when failures exist. setEnableSwipe and
 * setIsPutOff only take effect at the next state rebuild, printing needs setListItem and a loaded
 * list, and the page must reset each event after handling it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsPrintUtil
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShelvesOutGoodsViewModel : BaseViewModel() {

    // ======================================================
    //  页面状态 & 事件
    // ======================================================

    private val _tabIndex = MutableStateFlow(0)
    /**
     * Selected tab, read by filterTabData: 0 shows every item, 1 shows items whose status is not
     * "0", and any other value shows items whose status is "0". Setting the index alone does not
     * refilter; switchTab does both.
     */
    val tabIndex: StateFlow<Int> = _tabIndex

    private val _tabState = MutableStateFlow<ShelvesOutData.TabState?>(null)
    val tabState: StateFlow<ShelvesOutData.TabState?> = _tabState

    /**
     * Copied into TabState only when initTabState builds a fresh state, because switchTab keeps
     * the value already in the state, so it must be set before getTabList to show up.
     */
    private var enableSwipe = false

    private var isPutOff = false

    /**
     * Needed by toPrintLabel; printing is skipped without feedback until setListItem has been
     * called.
     */
    private var listItem: ShelvesOutData.ListItem? = null

    /** 页面内一次性 UI 事件（如弹窗） */
    private val _uiEvent = MutableStateFlow<ShelvesOutGoodsUIEvent>(ShelvesOutGoodsUIEvent.None)
    /**
     * Holds the last event until resetUiEvent puts None back, so the page must reset after
     * handling it or an observer that collects again will see the same dialog again.
     */
    val uiEvent: StateFlow<ShelvesOutGoodsUIEvent> = _uiEvent

    /** 页面跳转事件（返回上一页/退出页面） */
    private val _navigationEvent =
        MutableStateFlow<ShelvesOutGoodsNavigationEvent>(ShelvesOutGoodsNavigationEvent.None)
    val navigationEvent: StateFlow<ShelvesOutGoodsNavigationEvent> = _navigationEvent

    /**
     * Remembered by getTabList so the retry rounds can re-query the same sheet; while it is still
     * 0, retryFailedWithRefreshAndPutOff returns the failed items untouched.
     */
    private var currentSheetId: Long = 0L

    /**
     * 详情列表缓存：每次初始化 TabState 时保存最新列表，打印标签时使用。
     */
    private var itemListCache: List<ShelvesOutData.Detail>? = null

    /** 持有当前批量任务 Job，作为互斥：任务仍在执行时忽略新的入口 */
    private var batchJob: Job? = null

    /** 批量下架运行状态 */
    private val _batchState = MutableStateFlow(BatchPutOffState())
    /**
     * Together with batchJob, isRunning guards runBatchPutOff against a second start, and the
     * processed, success and skipped counts are pushed after every item so the page can show
     * progress.
     */
    val batchState: StateFlow<BatchPutOffState> = _batchState

    // ======================================================
    //  视图数据选择
    // ======================================================

    private fun initTabState(list: List<ShelvesOutData.Detail>) {
        // Refreshed on every rebuild, including the rebuilds after a successful put-off and during
        // retry rounds, so printing uses the latest list.
        itemListCache = list;

        val unFinishedList: MutableList<ShelvesOutData.Detail> = mutableListOf()
        val finishedList: MutableList<ShelvesOutData.Detail> = mutableListOf()

        var total = 0
        var yes = 0
        var no = 0

        // Every item goes into the full list and the status counters, and only items matching the
        // current tab go into the filtered list. Example: statuses 0, 1, 0 on tab 2 give a total
        // of 3, two status "0" items in the filtered list, and counts of 2 and 1.
        for (item in list) {
            unFinishedList.add(item)

            total++
            if (filterTabData(tabIndex.value, item)) {
                finishedList.add(item)
            }

            // Status "0" is counted into yes, which is stored as noAuditedCount, and any other
            // status goes to no and auditedCount. Status "0" is also what the batch path treats as
            // still pending.
            if (item.status == "0") yes++ else no++
        }

        val _tabList = ShelvesOutData.TabState(
            totalCount = total,
            noAuditedCount = yes,
            auditedCount = no,
            enableSwipe = enableSwipe,
            isPutOff = isPutOff,
            totalList = unFinishedList,
            filterList = finishedList
        )

        _tabState.value = _tabList
    }

    private fun filterTabData(
        tabState: Int,
        item: ShelvesOutData.Detail
    ): Boolean {
        return when (tabState) {
            0 -> true
            1 -> (item.status != "0")
            else -> (item.status == "0")
        }
    }

    // ======================================================
    //  业务方法
    // ======================================================

    fun setEnableSwipe(enable: Boolean) {
        enableSwipe = enable
    }

    fun setIsPutOff(isPutOff: Boolean) {
        this.isPutOff = isPutOff
    }

    fun setListItem(item: ShelvesOutData.ListItem) {
        listItem = item
    }

    fun finishPage() {
        _navigationEvent.value = ShelvesOutGoodsNavigationEvent.Finish
    }

    /**
     * 初始化并获取 部分下架/下架 Tab 页面 数据
     * @param sheetId 接口参数 sheetId
     */
    fun getTabList(
        sheetId: Long
    ) {
        // Stored before launching so the retry path queries the same sheet even if the request
        // below fails.
        currentSheetId = sheetId
        launch {
            // 查询货架任务详情
            val tabList: List<ShelvesOutData.Detail> = WmsService
                .service
                .queryPutOffTaskDetail(
                    req = ShelvesOutData.GetDetail(sheetId)
                ).handlerResultValue() as List<ShelvesOutData.Detail>

            // Replaces the whole tab state, and the cache used for printing, with the server list.
            initTabState(tabList);
        }
    }

    fun batchPutOff() {
        // Passing null means every pending item is processed rather than a subset.
        runBatchPutOff(null)
    }

    /**
     * 重置导航事件
     * 在页面处理完导航事件后调用，避免重复状态
     */
    fun resetNavigation() {
        _navigationEvent.value = ShelvesOutGoodsNavigationEvent.None
    }

    /**
     * 重置 UI 事件
     * 在页面消费完一次性事件后调用，避免重复弹窗或重复滚动
     */
    fun resetUiEvent() {
        _uiEvent.value = ShelvesOutGoodsUIEvent.None
    }

    fun switchTab(
        index: Int
    ) {
        _tabIndex.value = index
        val unFinishedList: MutableList<ShelvesOutData.Detail> = mutableListOf()
        val finishedList: MutableList<ShelvesOutData.Detail> = mutableListOf()

        var total = 0
        var yes = 0
        var no = 0

        // Rebuilds from the list already in state instead of querying. Before the first load
        // tabState is null, so the copy below yields null and the state stays empty.
        val tabList = tabState.value?.totalList
        if (tabList != null) {
            tabList.forEach { item ->
                unFinishedList.add(item)

                total++
                if (filterTabData((tabIndex.value), item)) finishedList.add(item)

                if (item.status == "0") yes++ else no++
            }
        }

        // copy keeps totalList, enableSwipe and isPutOff from the existing state; only the counts
        // and the filtered list change.
        val _tabList = tabState.value?.copy(
            totalCount = total,
            noAuditedCount = yes,
            auditedCount = no,
            filterList = finishedList
        )

        _tabState.value = _tabList
    }

    fun toUpTabIndex(index: Int) {
        // Only stores the index; the filtered list stays as built for the previous tab until
        // switchTab or a rebuild runs.
        _tabIndex.value = index
    }

    fun toPrintLabel(
        context: BaseActivity,
        item: ShelvesOutData.Detail,
    ) {
        val list = itemListCache
        // Without a chosen list item or a loaded list there is nothing to print, and the call
        // returns without feedback.
        val li = listItem ?: return
        if (list == null) return
        // The whole cached list is passed along with the item being reprinted.
        WmsPrintUtil.printSpecifiedPieceBox(
            context = context,
            rePrintItem = item,
            shelvesOutList = list,
            listItem = li,
        )
    }

    // ======================================================
    //  消息累积
    // ======================================================

    private fun buildSkippedLines(
        skipped: List<BatchSkippedItem>
    ): String {
        if (skipped.isEmpty()) return ""
        // A null or empty name falls back to the id. Example: itemName null, itemId "12" and
        // reason "r" give the line "12 r".
        return skipped.joinToString("\n") { item ->
            val displayName = item.itemName.takeIf { !it.isNullOrEmpty() } ?: item.itemId
            "$displayName ${item.reason}"
        }
    }

    /**
     * 把失败项拼成多行文本：每行“商品名 网络异常”，以换行分隔
     * @return 多行文本；空列表返回空串
     */
    private fun buildFailedMessage(
        failed: List<BatchFailedItem>
    ): String {
        if (failed.isEmpty()) return ""
        // The message stored on each failed item is not used; every line ends with the same fixed
        // text.
        return failed.joinToString("\n") { item ->
            val displayName = item.itemName.takeIf { !it.isNullOrEmpty() } ?: item.itemId
            "$displayName 网络异常"
        }
    }

    /**
     * 将下架成功的项在本地列表中标记为已下架（status = "1"），并重新计算 [tabState]。
     *
     * 该方法只更新本地列表与计数，不请求接口。
     */
    private fun updateLocalTabStateAfterSuccessPutOff(
        successItemIdSet: Set<String>
    ) {
        // With no loaded state there is no local list to update, so the call does nothing.
        val tabState = _tabState.value ?: return
        val updatedTotalList = tabState.totalList.map { detail ->
            if (detail.id.toString() in successItemIdSet) {
                // Marks the item as put off and sets qty to its full sourceQty, which is the
                // quantity the put-off request sent.
                detail.copy(qty = detail.sourceQty, status = "1")
            } else {
                detail
            }
        }
        // Rebuilding through initTabState recomputes the counts and the filtered list for the
        // current tab and refreshes the print cache.
        initTabState(updatedTotalList.toMutableList())
    }

    /**
     * 根据批量下架的结果弹出最终提示，或在存在失败项时触发内层重试。
     * 这里决定的是最终文案与 UI 状态，而不是具体某条 item 的单次下架结果。
     */
    private suspend fun handleBatchResult(
        skipped: List<BatchSkippedItem>,
        failed: List<BatchFailedItem>
    ) {
        val hasSkipped = skipped.isNotEmpty()
        val hasFailed = failed.isNotEmpty()

        if (hasSkipped && !hasFailed) {
            // 只有跳过项：不重试，直接提示
            _batchState.value = _batchState.value.copy(isRunning = false)
            val state = _batchState.value
            // Example: totalCount 5 with 2 skipped shows 成功3个，失败2个, and coerceAtLeast keeps the
            // figure from going negative.
            val success = (state.totalCount - skipped.size).coerceAtLeast(0)
            val msg = buildString {
                append("批量下架完成:成功")
                append(success)
                append("个，失败")
                append(skipped.size)
                append("个\n失败明细：\n")
                append(buildSkippedLines(skipped))
                append("。")
            }
            _uiEvent.value = ShelvesOutGoodsUIEvent.ShowPromptDialog(msg, true)
        } else if (!hasSkipped && !hasFailed) {
            // 全部成功：若列表中已无待下架项，则退出页面
            _batchState.value = _batchState.value.copy(isRunning = false)
            // Counts items still at status "0" after the local update made just before this call.
            // If any remain, the page stays open and no dialog is shown.
            val count = _tabState.value?.totalList?.count { it.status == "0" } ?: 0
            if (count <= 0) {
                _navigationEvent.value = ShelvesOutGoodsNavigationEvent.Finish
            }
        } else {
            // 存在失败项：内层重试（最多 3 轮）。重试期间对话框不重渲染，直到成功/耗尽
            val remaining = retryFailedWithRefreshAndPutOff(failed, 3)
            // When every retried item eventually succeeds, skipped items are still reported, and
            // otherwise the page finishes only if no pending items remain.
            if (remaining.isEmpty()) {
                // isRunning stayed true through all retry rounds, because they run inside the same
                // job; it is cleared only here, once the outcome is known.
                _batchState.value = _batchState.value.copy(isRunning = false)
                if (hasSkipped) {
                    // Every retried item succeeded, so only the skipped items count as failures
                    // here.
                    val success = (_batchState.value.totalCount - skipped.size).coerceAtLeast(0)
                    val msg = "批量下架完成:成功${success}个，失败${skipped.size}个\n失败明细：\n${buildSkippedLines(skipped)}。"
                    _uiEvent.value = ShelvesOutGoodsUIEvent.ShowPromptDialog(msg, true)
                } else if ((_tabState.value?.totalList?.count { it.status == "0" } ?: 0) <= 0) {
                    _navigationEvent.value = ShelvesOutGoodsNavigationEvent.Finish
                }
            } else {
                // 耗尽仍有失败，最终渲染一次
                _batchState.value = _batchState.value.copy(isRunning = false)
                // 跳过项与最终失败项都需要折叠到最终文案中，统计口径要减去跳过与最终失败两部分。
                val state = _batchState.value
                // Example: totalCount 10, 2 skipped and 1 still failing after the retries gives
                // 成功7个，失败3个, with the skipped lines listed before the failed ones.
                val success = (state.totalCount - skipped.size - remaining.size).coerceAtLeast(0)
                val msg = buildString {
                    append("批量下架完成:成功")
                    append(success)
                    append("个，失败")
                    append(skipped.size + remaining.size)
                    append("个\n失败明细：\n")
                    append(
                        listOf(
                            buildSkippedLines(skipped),
                            buildFailedMessage(remaining)
                        ).filter { it.isNotBlank() }.joinToString("\n")
                    )
                    append("。")
                }
                _uiEvent.value = ShelvesOutGoodsUIEvent.ShowPromptDialog(msg, true)
            }
        }
    }

    /**
     * 内层重试（不重新弹对话框）：
     *  1. 最多执行 [maxRound] 轮
     *  2. 每轮开始前重新查询详情列表，只保留当前 `status == "0"` 的失败项继续重试
     *  3. 对这些项逐条调用 putOff，成功即移出重试名单
     *  4. 每轮之后间隔 300ms
     *  5. 返回最终失败列表（为空即全部成功）
     *
     * 重试过程只记录日志，不弹 toast
     */
    private suspend fun retryFailedWithRefreshAndPutOff(
        initialFailedItems: List<BatchFailedItem>,
        maxRound: Int
    ): List<BatchFailedItem> {
        if (initialFailedItems.isEmpty()) return emptyList()
        // Without a sheet id no refresh is possible, so nothing is retried and every item is
        // reported as still failing.
        if (currentSheetId <= 0L) return initialFailedItems

        // Names are taken from the first failure list because the returned items are rebuilt from
        // ids only.
        val nameById = initialFailedItems.associate { it.itemId to it.itemName }
        // 待重试名单：下架成功或已不再待下架的项会被移出
        val retryableItemIds = initialFailedItems.map { it.itemId }.toMutableSet()

        // Each round refreshes the list, drops ids that are no longer pending, tries each
        // remaining item once, and then waits 300ms if any ids are left.
        repeat(maxRound) { roundIndex ->
            val currentRound = roundIndex + 1
            AppLog.log("批量下架失败重试：第${currentRound}轮开始，当前失败数=${retryableItemIds.size}")

            // 先重新拉详情，避免本地仍认为是待下架、但实际已被别的流程处理完的项继续打接口。
            val refreshedDetailList = withContext(Dispatchers.IO) {
                runCatching {
                    WmsService.service
                        .queryPutOffTaskDetail(
                            req = ShelvesOutData.GetDetail(currentSheetId)
                        ).handlerResultValue() as List<ShelvesOutData.Detail>
                }.getOrNull()
            }

            if (refreshedDetailList == null) {
                AppLog.log("批量下架失败重试：第${currentRound}轮查询失败")
                // A failed query ends this round early, skipping the 300ms wait and going straight
                // to the next round, and every failed id stays in the set.
                return@repeat
            }

            // The server list replaces local state here, so items another flow has already put off
            // now show as non-pending.
            initTabState(refreshedDetailList)
            val currentList = _tabState.value?.totalList.orEmpty()
            val currentListMap = currentList.associateBy { it.id.toString() }

            // 只保留“当前仍为待下架”的 itemId 参与本轮重试。
            retryableItemIds.retainAll { itemId -> currentListMap[itemId]?.status == "0" }
            // Every id left the pending list or disappeared from the server list, so they are all
            // treated as done.
            if (retryableItemIds.isEmpty()) {
                return emptyList()
            }

            // Iterates over the refreshed map rather than the original failure list, so ids
            // missing from the server list are never attempted.
            val retryTargetList = currentListMap.values.filter { item ->
                item.id.toString() in retryableItemIds && item.status == "0"
            }

            for (item in retryTargetList) {
                AppLog.log("${item.itemName ?: item.id.toString()} 重试第${currentRound}次")

                // 校验未通过的项本轮不调用接口
                val validate = validateForBatchPutOff(item)
                // A rejected item is not sent but its id stays in the set, so if it remains
                // pending it is reported as failed after the last round.
                if (!validate.pass) {
                    continue
                }

                // Puts off the full sourceQty read from the refreshed detail.
                val currentSourceQty = item.sourceQty

                val apiResult = withContext(Dispatchers.IO) {
                    runCatching {
                        val params = ShelvesOutData.PutOff(
                            id = item.id,
                            sheetId = item.sheetId,
                            putOffQty = currentSourceQty
                        )
                        WmsService.service.itemPutOff(req = params)
                    }.getOrNull()
                }

                // An exception or an unsuccessful result leaves the id in the set for the next
                // round, and each success updates local state at once.
                if (apiResult != null && ApiResultUtils.isSucceeded(apiResult)) {
                    retryableItemIds.remove(item.id.toString())
                    updateLocalTabStateAfterSuccessPutOff(setOf(item.id.toString()))
                }
            }

            if (retryableItemIds.isEmpty()) {
                return emptyList()
            }

            // 每轮之间间隔 300ms
            delay(300L)
        }

        // Ids left after the last round become failures with an empty message, which
        // buildFailedMessage replaces with its fixed text.
        return retryableItemIds.map { itemId ->
            BatchFailedItem(
                itemId = itemId,
                itemName = nameById[itemId],
                message = ""
            )
        }
    }

    // ======================================================
    //  共用引擎
    // ======================================================

    /**
     * 批量下架共用引擎。
     *
     * 阶段 1：初始化状态（totalCount = 待下架条目数）
     * 阶段 2：逐条校验前置条件，未通过的项计入跳过清单
     * 阶段 3：逐条调用下架接口；接口返回成功计为 success，失败或异常（网络/接口）→ failed
     *          每条处理后实时更新 currentIndex / success / 跳过数与明细
     * 阶段 4：同步本地列表，交给 [handleBatchResult] 汇总提示或重试
     *
     * 异常不抛出：每条异常转入 failed 清单，下一条继续
     *
     * @param onlyRetryItemIdSet null 或空表示全量；否则只处理这些 itemId
     */
    private fun runBatchPutOff(
        onlyRetryItemIdSet: Set<String>?
    ) {
        // A call made while a batch is running or its job is still active is ignored, so two
        // batches never walk the list in parallel.
        if (_batchState.value.isRunning) return
        if (batchJob?.isActive == true) return

        batchJob = launch(false, false) {
            // 阶段 1：取数据 + 种子对话状态
            val byStatus = tabState.value?.totalList
            // An empty or not yet loaded list resets the counters, shows a toast and ends before
            // isRunning is ever set.
            if (byStatus.isNullOrEmpty()) {
                showToast("数据加载中，请稍后再试")
                _batchState.value = _batchState.value.copy(
                    isRunning = false,
                    totalCount = 0,
                    processedCount = 0,
                    successCount = 0,
                    skippedCount = 0,
                    skippedItems = emptyList(),
                    failedItems = emptyList()
                )
                return@launch
            }

            _batchState.value = _batchState.value.copy(
                isRunning = true,
                totalCount = 0,
                processedCount = 0,
                successCount = 0,
                skippedCount = 0,
                skippedItems = emptyList(),
                failedItems = emptyList()
            )

            // Only status "0" items are pending, and an optional id set narrows them further.
            // Example: items 1, 2 and 3 with statuses 0, 1 and 0 and the set {"3"} leave only item
            // 3.
            var range = byStatus.filter { it.status == "0" }
            if (onlyRetryItemIdSet != null && onlyRetryItemIdSet.isNotEmpty()) {
                range = range.filter { it.id.toString() in onlyRetryItemIdSet }
            }
            if (range.isEmpty()) {
                // 无待下架项时直接结束
                _batchState.value = _batchState.value.copy(
                    isRunning = false,
                    totalCount = 0,
                    processedCount = 0,
                    successCount = 0,
                    skippedCount = 0,
                    skippedItems = emptyList(),
                    failedItems = emptyList()
                )
                return@launch
            }

            // totalCount is the size of this range, and every later success figure is derived from
            // it.
            _batchState.value = _batchState.value.copy(
                isRunning = true,
                totalCount = range.size,
                processedCount = 0,
                successCount = 0,
                skippedCount = 0,
                skippedItems = emptyList(),
                failedItems = emptyList()
            )

            val skippedAccum = mutableListOf<BatchSkippedItem>()
            val failedAccum = mutableListOf<BatchFailedItem>()
            // 记录下架成功的 itemId，用于更新本地列表。
            val successItemIdSet = linkedSetOf<String>()
            var currentIndex = 0
            var success = 0
            var skipped = 0

            // 阶段 2 + 3：逐条校验 + 下货
            for (item in range) {
                val validate = validateForBatchPutOff(item)

                // Items that fail validation are not sent. They are counted as skipped with the
                // validator's reason and, unlike sent items, are not followed by the 50ms delay.
                if (!validate.pass) {
                    skipped++
                    skippedAccum += BatchSkippedItem(
                        itemId = item.id.toString(),
                        itemName = item.itemName,
                        reason = validate.reason
                    )
                    currentIndex++
                    _batchState.value = _batchState.value.copy(
                        processedCount = currentIndex,
                        successCount = success,
                        skippedCount = skipped,
                        skippedItems = skippedAccum.toList(),
                        failedItems = failedAccum.toList()
                    )
                    continue
                }

                // The full sourceQty is always used as the put-off quantity.
                val currentSourceQty = item.sourceQty

                // IO 线程跑网络；异常捕获转入 failed 清单 + 回前台刷计数，循环不被打断
                val (apiResult, errorMessage) = withContext(Dispatchers.IO) {
                    // A thrown exception becomes a null result with its message, so one bad
                    // request does not stop the loop.
                    runCatching {
                        val params = ShelvesOutData.PutOff(
                            id = item.id,
                            sheetId = item.sheetId,
                            putOffQty = currentSourceQty
                        )
                        WmsService.service.itemPutOff(req = params)
                    }.fold(
                        onSuccess = { it to null },
                        onFailure = { it ->
                            null to (it.message ?: "网络异常")
                        }
                    )
                }

                // A null result means the request threw; its message, or the fixed fallback text,
                // becomes the failure message.
                if (apiResult == null) {
                    failedAccum += BatchFailedItem(
                        itemId = item.id.toString(),
                        itemName = item.itemName,
                        message = errorMessage ?: "下架失败"
                    )
                } else if (ApiResultUtils.isSucceeded(apiResult)) {
                    success++
                    // 只有真正成功后的项才记入 successItemIdSet，供后续更新本地列表。
                    successItemIdSet += item.id.toString()
                } else {
                    // A result that came back but did not succeed keeps the server's message as
                    // the failure reason.
                    val reason = apiResult.message ?: "下架失败"
                    failedAccum += BatchFailedItem(
                        itemId = item.id.toString(),
                        itemName = item.itemName,
                        message = reason
                    )
                }

                // Progress is published after every item, so processedCount runs from 1 up to
                // totalCount.
                currentIndex++
                _batchState.value = _batchState.value.copy(
                    processedCount = currentIndex,
                    successCount = success,
                    skippedCount = skipped,
                    skippedItems = skippedAccum.toList(),
                    failedItems = failedAccum.toList()
                )

                // 每条下架之间间隔 50ms
                delay(50L)
            }

            // 将成功项同步到本地列表。
            if (successItemIdSet.isNotEmpty()) {
                // Local statuses are updated before the summary, so its pending count and the
                // retry filter see these items as put off.
                updateLocalTabStateAfterSuccessPutOff(successItemIdSet)
            }

            // Runs inside the same job, so the retries finish before isRunning is cleared and
            // before another batch can start.
            handleBatchResult(
                skipped = skippedAccum,
                failed = failedAccum
            )
        }
    }
}
