/*
 * Keeps a paged list of OCR recharge records and a summary of count and amount, and publishes all
 * three as one combined state flow. The search methods change the shared page request and then
 * call initData. initData copies the filters into a summary request and loads the first page and
 * the totals. Each reload raises a generation counter, and any load whose captured generation is
 * no longer current drops its results. The list ends in a footer item that tells whether more
 * pages remain; loadMore removes it, appends the next page and adds a new one.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.business.bean.LoadViewState
import com.garsavel.merchantassistant.net.business.bean.OCRRecordItem
import com.garsavel.merchantassistant.net.business.bean.QueryByPageReq
import com.garsavel.merchantassistant.net.business.bean.QueryStreamSummaryReq
import com.garsavel.merchantassistant.util.DateUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.Date

class OCRBillDetailViewModel(private val repository: OCRBillDetailRepository) : BaseViewModel() {
    var tabIndex = 0
        private set

    private val _ocrBillDetail = MutableStateFlow<MutableList<OCRRecordItem>>(arrayListOf())
    private val _totalCount = MutableStateFlow(0)
    private val _totalMoney = MutableStateFlow(0.0)
    val state = combine(_ocrBillDetail, _totalCount, _totalMoney) { a, b, c -> OCRBillDetailState(a, b, c) }
    val queryByPageReq = QueryByPageReq()
    /**
     * Raised only by initData; launched loads compare their captured copy against it to tell
     * whether a newer search has started.
     */
    private var loadGeneration = 0

    init {
        initData()
    }

    private fun initData() {
        val generation = ++loadGeneration
        // Built before the coroutine starts, so the summary uses the filters as they are at call
        // time, even if the request changes during the load.
        val summaryReq = initQueryStreamSummaryReq()
        launch {
            val billDetailState = repository.queryBillList(queryByPageReq)
            val resp = repository.queryStreamSummary(summaryReq)
            // A slower, older search returning after a newer one would otherwise overwrite the
            // newer results.
            if (generation != loadGeneration) return@launch
            val list = billDetailState.list.toMutableList()
            // The trailing item is the list footer telling whether more pages remain
            if (list.isNotEmpty()) {
                // For example, 20 rows with totalCount 20 get LoadEnd, and 20 rows with totalCount
                // 45 get LoadMore; an empty result gets no footer at all.
                if (list.size >= billDetailState.totalCount) {
                    list.add(OCRRecordItem(loadViewState = LoadViewState.LoadEnd))
                } else {
                    list.add(OCRRecordItem(loadViewState = LoadViewState.LoadMore))
                }
            }
            _ocrBillDetail.value = list
            // The header totals come from the summary call, not from the paged list's totalCount.
            _totalCount.value = resp.changeCount
            _totalMoney.value = resp.addMoney
        }
    }

    private fun initQueryStreamSummaryReq(): QueryStreamSummaryReq {
        val req = QueryStreamSummaryReq()
        req.startTime = queryByPageReq.startTime
        req.endTime = queryByPageReq.endTime
        req.merchantId = queryByPageReq.merchantId
        req.merchantType = queryByPageReq.merchantType
        req.accountType = queryByPageReq.accountType
        req.type = queryByPageReq.type
        return req
    }

    fun loadMore() {
        queryByPageReq.run {
            // The page is advanced before launch, so the request sent inside the coroutine carries
            // the new page number.
            page = page + 1
        }
        // Reads the generation without raising it, so a reload makes a pending loadMore give up,
        // but loadMore never stops a reload.
        val generation = loadGeneration
        launch {
            if (generation != loadGeneration) return@launch
            val tempList = arrayListOf<OCRRecordItem>()
            tempList.addAll(_ocrBillDetail.value)
            // Drop the footer item before appending the next page
            tempList.removeAt(tempList.lastIndex)
            val billDetailState = repository.queryBillList(queryByPageReq)
            if (generation != loadGeneration) return@launch
            tempList.addAll(billDetailState.list)
            // Counts rows from all loaded pages: after page 2 with 40 rows of 45 the footer stays
            // LoadMore.
            if (tempList.size >= billDetailState.totalCount) {
                tempList.add(OCRRecordItem(loadViewState = LoadViewState.LoadEnd))
            } else {
                tempList.add(OCRRecordItem(loadViewState = LoadViewState.LoadMore))
            }
            _ocrBillDetail.value = tempList
        }
    }

    fun resetSearchDate(index: Int) {
        tabIndex = index
        queryByPageReq.run {
            page = 1
            // Tab 0 queries type 1 over the last 90 days; every other tab queries type 2 over the
            // last 30 days.
            type = when (index) {
                0 -> 1
                else -> 2
            }
            endTime = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss")
            startTime = DateUtil.getDateToTimeMillis(
                DateUtil.addDay(
                    Date(),
                    when (index) {
                        0 -> -90
                        else -> -30
                    }
                ),
                "yyyy-MM-dd HH:mm:ss"
            )
        }
        // Clears rows and totals first, so the previous tab's data is not shown while the new load
        // runs.
        _ocrBillDetail.value = arrayListOf()
        _totalCount.value = 0
        _totalMoney.value = 0.0
        initData()
    }

    /**
     * Widens the picked dates to whole days. The current rows stay visible until the new load
     * replaces them.
     */
    fun updateSearchDate(start: String, end: String) {
        queryByPageReq.run {
            startTime = "$start 00:00:00"
            endTime = "$end 23:59:59"
            page = 1
        }
        initData()
    }
}
