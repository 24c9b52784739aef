/*
 * Backs the fresh purchase report screen as a view model. getOrderDetail caches the fetched sheet
 * and publishes its receive, negative-inventory and purchase-price exception groups. updateStatus
 * approves the sheet along one of three request chains chosen by ERP version. The staged chain
 * runs purchase, warehouse and then delivery approval, the last in batches of up to five bill
 * numbers read from the cached sheet, so getOrderDetail must have emitted first. The other chains
 * send one update, then either report success at once or poll generation status every second,
 * publishing status codes through generateSuccess.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.request.PostSearchDate
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillStatusRequest
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.NegativeInventoryException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.PurchasePriceException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ReceiveException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterNegativeInventoryException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterPurchasePriceException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterReceiveException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel
import app.util.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.TimeUnit

/**
 * The four models only issue requests; mutable state lives in sheetDetails, pollingTimes,
 * auditDeliveryList and the two state flows, which the approval chains read and write from their
 * callbacks.
 */
class FreshPurchaseReportPresenter(
    private val mModel: FreshPurchaseReportModel,
    private val freshPurchaseModel: FreshPurchaseModel,
    private val freshPurchaseListModel: FreshPurchaseListModel,
    private val purchaseInStorageBatchModel: PurchaseInStorageBatchModel
) : BaseViewModel() {
    /**
     * Set by getOrderDetail on each emitted detail and read by auditWareHouse, so reading it
     * before any detail has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var sheetDetails: FreashPrBillCpReportRespNew
    /**
     * Counts polls in the current generation check; the timer-error handler and every terminal
     * branch set it back to 0, so the next check counts from 1 again.
     */
    private var pollingTimes = 0
    /**
     * Starts as a ShowExceptionList built with its default arguments and is replaced each time
     * getOrderDetail emits a detail.
     */
    val exceptionListModel = MutableStateFlow<FreshPurchaseReportUiState>(
        FreshPurchaseReportUiState.ShowExceptionList()
    )

    /**
     * Queue of delivery and wholesale bill numbers still awaiting approval; realAuditDelivery
     * removes each batch before sending it.
     */
    private val auditDeliveryList = mutableListOf<String>()

    private fun audioAll(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // Sends the update with no ApproveBill and no bill numbers; only the YunFan and YuYun
        // versions then poll, while every other version gets success "1" as soon as the request
        // succeeds.
        mModel.UpdateStatus(createUpdateRequest(sheetNo, null, null))
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<HttpResult<Unit>>(activity) {
                if (!ErpVersionType.isYunFan() && !ErpVersionType.isYuYun()) {
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("1")
                } else {
                    pollingCheckGenerateSheet(activity, sheetNo)
                }
            })
    }

    private fun audioAllYs(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // Uses UpdateFreashPrBillStatus instead of UpdateStatus, and polls after every successful
        // request.
        mModel.UpdateFreashPrBillStatus(createUpdateRequest(sheetNo, null, null))
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<HttpResult<Unit>>(activity) {
                pollingCheckGenerateSheet(activity, sheetNo)
            })
    }

    private fun auditWareHouse(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // Second step of the staged approval, with ApproveBill "1"; on success it refills the
        // queue from the first element of deliveryList and, when present, the first element of
        // wholesaleList.
        mModel.UpdateStatus(createUpdateRequest(sheetNo, "1", null))
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<HttpResult<Unit>> {
                auditDeliveryList.clear()
                auditDeliveryList.addAll(sheetDetails.deliveryList[0].toList())
                val wholesaleList = sheetDetails.wholesaleList
                if (!wholesaleList.isNullOrEmpty()) {
                    auditDeliveryList.addAll(sheetDetails.wholesaleList!![0].toList())
                }
                // With nothing queued, realAuditDelivery still sends one delivery-stage request
                // with BillNos null; its callback then finds the queue empty and reports success.
                if (auditDeliveryList.isEmpty()) {
                    realAuditDelivery(activity, sheetNo)
                } else {
                    auditDelivery(activity, sheetNo)
                }
            })
    }

    private fun auditPurchase(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // First step of the staged approval, with ApproveBill "0"; the warehouse step starts only
        // after this request succeeds.
        mModel.UpdateStatus(createUpdateRequest(sheetNo, "0", null))
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<HttpResult<Unit>> {
                auditWareHouse(activity, sheetNo)
            })
    }

    private fun auditDelivery(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // Runs after every successful delivery batch, so the chain ends here with success "1" once
        // the queue is drained.
        if (auditDeliveryList.isEmpty()) {
            _generateSuccess.value = GenerateLoadingDialogUiEvent("1")
            return
        }
        realAuditDelivery(activity, sheetNo)
    }

    private fun realAuditDelivery(activity: FreshPurchaseReportActivity, sheetNo: String) {
        // Takes up to five numbers from the head of the queue, each followed by a comma. With
        // seven queued, the first request carries five numbers and a trailing comma, the second
        // carries the remaining two, and auditDelivery then sees an empty queue.
        val sb = StringBuilder()
        var num = minOf(auditDeliveryList.size, 5) // 每次最多提交5个单号
        val iterator = auditDeliveryList.iterator()
        while (num-- > 0) {
            sb.append(iterator.next()).append(",")
            iterator.remove()
        }
        // An empty builder means nothing was taken, so BillNos goes out as null instead of an
        // empty string.
        val deliverySheetNos = if (TextUtils.isEmpty(sb)) null else sb.toString()
        mModel.UpdateStatus(createUpdateRequest(sheetNo, "2", deliverySheetNos))
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<HttpResult<Unit>>(activity) {
                auditDelivery(activity, sheetNo)
            })
    }

    private fun createUpdateRequest(sheetNo: String?, approveBill: String?, billNos: String?): UpdateFreashPrBillStatusRequest {
        // A null sheetNo becomes empty in both sheet fields; the operator id is read from
        // UserSession on every call.
        return UpdateFreashPrBillStatusRequest(sheetNo.orEmpty(), io.reactivex.exceptions.UserSession.getOperId(), sheetNo.orEmpty()).apply {
            this.ApproveBill = approveBill
            this.BillNos = billNos
        }
    }

    /**
     * Stays null until an approval chain publishes; this class publishes "0" while polling
     * continues, "1" on success and "2" on failure or timeout.
     */
    private val _generateSuccess = MutableStateFlow<GenerateLoadingDialogUiEvent?>(null)
    val generateSuccess: StateFlow<GenerateLoadingDialogUiEvent?> = _generateSuccess

    private fun pollingCheckGenerateSheet(lifeCycle: LifecycleOwner, sheetNo: String?) {
        // Each call counts one poll before asking for status "4" of the sheet. A sheet stuck at
        // "0" is polled 251 times, with a one-second wait between polls, so the timeout is reached
        // only after at least about four minutes.
        pollingTimes++
        freshPurchaseModel.pollingCheckGenerateSheet("4", sheetNo, null)
            .bindToLifecycle(lifeCycle)
            .subscribe(ProgressSubscriber<PollingCheckGenerateSheetResponse>().ktCallback {
                // For YuShang, the message list sent with each event is rebuilt from the
                // comma-separated erpList, and becomes null when erpList is null.
                if (ErpVersionType.isYuShang()) {
                    msgList = erpList?.split(',')?.toMutableList()
                }
                when {
                    generateStatus == "0" && pollingTimes <= 250 -> {
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("0", msgList)
                        // The next poll is scheduled on the main thread and bound to the same
                        // lifecycle, so it is not delivered once that lifecycle has ended.
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindToLifecycle(lifeCycle)
                            .subscribe(
                                {
                                    pollingCheckGenerateSheet(lifeCycle, sheetNo)
                                },
                                {
                                    // A timer error ends the loop, so the counter is cleared here
                                    // to keep the next check from starting part-way to the limit.
                                    pollingTimes = 0
                                }
                            )
                    }
                    generateStatus == "1" -> {
                        pollingTimes = 0
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("1", msgList)
                    }
                    generateStatus == "2" -> {
                        pollingTimes = 0
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    }
                    // This check is reached when the status is none of "0", "1" or "2", or is
                    // "0" after more than 250 polls. A count above 250 then shows the timeout
                    // message instead of the generic failure.
                    pollingTimes > 250 -> {
                        pollingTimes = 0
                        showToast("生成采配的耗时过长，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    }
                    else -> {
                        pollingTimes = 0
                        showToast("生成失败，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    }
                }
            })
    }

    /**
     * The side effects run only when the caller subscribes: sheetDetails is cached first, then the
     * exception groups are built in the fixed order receive, negative inventory, purchase price.
     * Empty groups are left out, so a clean sheet publishes an empty list.
     */
    fun getOrderDetail(orderDetaiReq: OrderDetaiReq?): Observable<FreashPrBillCpReportRespNew> {
        return mModel.getOrderDetailNew(orderDetaiReq)
            .doOnNext { detailBeans ->
                sheetDetails = detailBeans
            }
            .doOnNext {
                // 根据明细筛选收货、负库存、采购价异常
                val purchaseDeliveryList = it.purchaseDeliveryList
                val exceptionList = buildList<ExceptionModel> {
                    val receiveList = purchaseDeliveryList.filterReceiveException()
                    if (receiveList.isNotEmpty()) {
                        add(ReceiveException(receiveList))
                    }
                    val negativeInventoryList = purchaseDeliveryList.filterNegativeInventoryException()
                    if (negativeInventoryList.isNotEmpty()) {
                        add(NegativeInventoryException(negativeInventoryList))
                    }
                    val purchasePriceList = purchaseDeliveryList.filterPurchasePriceException()
                    if (purchasePriceList.isNotEmpty()) {
                        add(PurchasePriceException(purchasePriceList))
                    }
                }
                // The published state pairs the exception list with the sheet number taken from
                // the request.
                exceptionListModel.value = FreshPurchaseReportUiState.ShowExceptionList(
                    orderDetaiReq?.sheet_no ?: "",
                    exceptionList
                )
            }
    }

    fun loadWaveStatus(sheetNo: String?): Observable<MutableList<GetFreashPrBillWaveStatusResponse>> {
        return mModel.getWaveStatut(sheetNo)
    }

    fun getPurchaseBillForExport(sheetNo: String): Observable<GetFreashPrBillPurchaseBillResp> {
        val getFreashPrBillPurchaseBillReq = GetFreashPrBillPurchaseBillReq(sheet_no = sheetNo)
        return freshPurchaseListModel.getFreashPrBillPurchaseBill(getFreashPrBillPurchaseBillReq)
    }

    /**
     * Keeps only the first record of the returned list; on an empty list first() throws, and the
     * map operator passes that exception downstream as an error.
     */
    fun getReportInfoBySheetNo(sheetNo: String): Observable<FreshPrBillCPrePort> {
        val searchDate = PostSearchDate(SheetNo = sheetNo)
        return purchaseInStorageBatchModel.getOrderDetai(searchDate)
            .map {
                it.first()
            }
    }

    /**
     * Picks the approval chain by ERP version. isZhiHaiJingOrYunJing is checked first, so a
     * version matching both it and isYuShang takes the staged chain.
     */
    fun updateStatus(activity: FreshPurchaseReportActivity, sheetNo: String) {
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            auditPurchase(activity, sheetNo)
        } else {
            if (ErpVersionType.isYuShang()) {
                audioAllYs(activity, sheetNo)
            } else {
                audioAll(activity, sheetNo)
            }
        }
    }
}
