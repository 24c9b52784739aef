/*
 * Holds the filters and paging for the delivery task history screen and exposes the results as
 * state flows. getDeliveryTaskHistoryList takes the date range and operator from getRequestData,
 * fetches pages from TmsService, appends each page to deliveryTaskHistory and replaces the totals.
 * The date setters and cleanRequestOtherData change this shared request state, so they should run
 * before a fresh load. The other helpers reformat date strings, keep the chosen delivery branch
 * and publish the search-time label.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.service.TmsService
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryReq
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryTotal
import com.garsavel.merchantassistant.util.DateUtil
import io.reactivex.exceptions.UserSession
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.config.AppSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DeliveryTaskHistoryModel : BaseViewModel() {

    /**
     * The day bounds make the request cover whole days. These must be declared above
     * mDeliveryTaskHistoryReq, which reads them during initialization.
     */
    private var mStartDate: String = DateUtil.getCurDateStrWithoutMill() + " 00:00:00"

    private var mEndDate: String = DateUtil.getCurDateStrWithoutMill() + " 23:59:59"

    private var pageIndex = 1
    private var pageSize = 20

    private val _deliveryTaskHistory = MutableStateFlow(emptyList<DeliveryTaskHistoryResult>())
    var deliveryTaskHistory: StateFlow<List<DeliveryTaskHistoryResult>> = _deliveryTaskHistory

    private val _deliveryTaskHistoryTotal = MutableStateFlow(DeliveryTaskHistoryTotal("", "", "", ""))
    var deliveryTaskHistoryTotal: StateFlow<DeliveryTaskHistoryTotal> = _deliveryTaskHistoryTotal


    private var mDeliveryTaskHistoryReq = DeliveryTaskHistoryReq().apply {
        beginDate = mStartDate
        endDate = mEndDate
        operId = UserSession.getOperId()
    }

    private var mDeliveryBranch = AppSettings.getDeliveryBranch()

    /**
     * Resets the list, the request object and the page number so the next load starts at page one.
     * Without this, new results would be appended to the old list and paging would carry on from
     * the last page.
     */
    fun cleanRequestOtherData() {
        _deliveryTaskHistory.value = emptyList()
        mDeliveryTaskHistoryReq = DeliveryTaskHistoryReq().apply {
            beginDate = mStartDate
            endDate = mEndDate
            operId = UserSession.getOperId()
        }
        pageIndex = 1
    }


    fun getDeliveryTaskHistoryList() {
        launch {
            val data = TmsService.create().getDeliveryTasksHistory(
                request = getRequestData().apply {
                    this.pageIndex = this@DeliveryTaskHistoryModel.pageIndex
                    this.pageSize = this@DeliveryTaskHistoryModel.pageSize
                }
            ).handlerResultValue()

            val historyTaskList = data.historyTaskList
            val historyTotal = data.totalData
            // Each page is appended to the list, while the totals are overwritten by the latest
            // page's.
            _deliveryTaskHistory.value += data.historyTaskList
            _deliveryTaskHistoryTotal.value = historyTotal

            // A full page means there may be more; load the next one
            if (historyTaskList.isNotEmpty() && historyTaskList.size >= pageSize) {
                pageIndex += 1
                getDeliveryTaskHistoryList()
            }
        }
    }

    /**
     * Refreshes the date bounds and operator on the stored request, so values from putStartDate
     * and putEndDate take effect at the next fetch.
     */
    fun getRequestData(): DeliveryTaskHistoryReq {
        mDeliveryTaskHistoryReq.beginDate = mStartDate
        mDeliveryTaskHistoryReq.endDate = mEndDate
        mDeliveryTaskHistoryReq.operId = UserSession.getOperId()
        return mDeliveryTaskHistoryReq
    }

    fun putStartDate(startDate: String) {
        mStartDate = startDate + " 00:00:00"
    }

    fun putEndDate(endDate: String) {
        mEndDate = endDate + " 23:59:59"
    }


    fun clearDateCheck() {
        dateCheckPosition.value = -1
    }

    /**
     * Parses the leading yyyy-MM-dd part and formats it back, which drops any trailing time and
     * zero-pads the month and day.
     */
    fun convertDate(dateTime: String): String {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTime)
        return date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) } ?: ""
    }

    fun convertDateShowType(start: String, end: String): List<String> {
        // If either side is empty, returns two empty strings without parsing.
        if (start.isEmpty() || end.isEmpty()) return arrayOf("", "").toMutableList()
        val show: Array<String> = arrayOf("", "")
        val sFormat = SimpleDateFormat("yyyy-MM-dd")
        val starts = TimeUtils.string2Date(start, sFormat)
        val ends = TimeUtils.string2Date(end, sFormat)
        val showFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
        show[0] = showFormat.format(starts)
        show[1] = showFormat.format(ends)
        return show.toMutableList()
    }


    fun freshPurchaseDeliveryCenter(branch: GetFreashPrBillPsBranchResp) {
        mDeliveryBranch = branch
    }

    fun freshPurchaseDeliveryCenter(): GetFreashPrBillPsBranchResp {
        return mDeliveryBranch
    }

    val date = MutableStateFlow(DeliveryTaskHistorySearchTime("", 0))

    val dateCheckPosition = MutableLiveData(-1)

    /**
     * Incrementing trigger makes each update a distinct value, because the StateFlow would not
     * emit a copy equal to its current value.
     */
    fun upDataSearchTime(start: String, end: String) {
        date.update { value ->
            value.copy(date = "$start ～ $end", trigger = value.trigger + 1)
        }
    }
}
