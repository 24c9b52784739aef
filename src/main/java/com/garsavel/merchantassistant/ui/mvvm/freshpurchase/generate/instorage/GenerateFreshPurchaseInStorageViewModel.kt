/*
 * Loads and publishes the state for a generate-in-storage screen through StateFlows that the UI
 * observes. Each public method starts its own request, through either an Rx subscription wrapped
 * in a progress subscriber or a coroutine from launch, and writes its result into its own flow, so
 * the methods are independent of one another. The one sequence with shared state is the generate
 * poll, which calls itself once per second and counts its requests in pollingTimes until a final
 * status or the 250-poll limit ends the loop.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.bindToLifecycle
import app.config.AppSettings

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.InStorageSheetState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.InsertSheetState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.ReceiveState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.SheetState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.ShowExceptionList
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState.ShowSubAmtCost
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterNegativeInventoryException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterPurchasePriceException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterReceiveException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.NegativeInventoryException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.PurchasePriceException
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ReceiveException
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GenerateFreshPurchaseInStorageViewModel(
    private val mModel: GenerateFreshPurchaseInStorageModel,
    private val freshPurchaseSheetCostModel: FreshPurchaseSheetCostModel,
) : BaseViewModel() {
    /**
     * Counts poll requests in the current generate loop. Each final status, the timeout branch and
     * a timer error set it back to 0, so the next loop starts fresh.
     */
    private var pollingTimes = 0

    /**
     * Being lazy, it reads AppSettings once, on first access. A later change of fresh mode is not
     * reflected. The Boolean is false in fresh mode and true otherwise.
     */
    val sheetTitleAndMsg: Pair<String, Boolean> by lazy {
        if (AppSettings.isFreshMode()) ("生成生鲜入库" to false) else ("生成采购入库" to true)
    }

    val sheetState = MutableStateFlow(SheetState())

    val inStorageSheetState = MutableStateFlow(InStorageSheetState())

    val exceptionListModel = MutableStateFlow(ShowExceptionList())

    /**
     * Starts as null, so observers can tell "no insert yet" apart from a finished insert.
     */
    val insertSheetState = MutableStateFlow<InsertSheetState?>(null)

    val receiveState = MutableStateFlow(ReceiveState())

    /**
     * Written only here; the UI reads it through the read-only subAmtCost.
     */
    private val _subAmtCost = MutableStateFlow(ShowSubAmtCost())

    val subAmtCost: StateFlow<ShowSubAmtCost> = _subAmtCost

    /**
     * Stays null until the first poll result arrives.
     */
    private val _generateSuccess = MutableStateFlow<GenerateLoadingDialogUiEvent?>(null)

    val generateSuccess: StateFlow<GenerateLoadingDialogUiEvent?> = _generateSuccess

    /**
     * With an empty branchNo the method returns without a request and sheetState keeps its value.
     * A null waveNo is passed on unchanged.
     */
    fun checkStatus(waveNo: String?, branchNo: String) {
        if (TextUtils.isEmpty(branchNo)) return

        mModel.getFreshPrBillStatus(branchNo, waveNo)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<GetFreashPrBillStatusResp>() {
                override fun onNext(response: GetFreashPrBillStatusResp) {
                    // Only statuses "3", "4" and "9" map to true. For example, "4" gives
                    // SheetState(true), while "1" or a null status gives false.
                    val state = response.status == "3" || response.status == "4" || response.status == "9"
                    sheetState.value = SheetState(state)
                }
            }))

    }

    /**
     * Publishes up to three flows in order: the sheet summary, the receive counts, then the
     * grouped exceptions. Any of them is skipped when its source is missing.
     */
    fun getOrderDetail(orderDetaiReq: GetGenerateFreshPurchaseRequest) {
        launch {
            val resp = mModel.getOrderDetail(orderDetaiReq)
            // When the response has no sheet detail, inStorageSheetState keeps its previous value.
            resp.realSheetDetail()?.apply {
                inStorageSheetState.value = InStorageSheetState(
                    OperName ?: "",
                    PurchaseAmount.round2Zero(),
                    ReceiveAmount.round2Zero(),
                    resp.realSheetList()?.BillCount ?: "",
                    resp.realSheetList()?.SheetNos ?: ""
                )
            }
            var waitReceivedNum = 0
            var receivedNum = 0
            resp.goodsList?.forEach {
                // The first matching branch wins, so an item that passes both checks is counted
                // only as waiting. Items that match neither check are not counted, yet they stay
                // in the published list.
                when {
                    it.isWaitReceivedState() -> {
                        waitReceivedNum += 1
                    }

                    it.isReceived() -> {
                        receivedNum += 1
                    }
                }
            }
            // The counts are published as strings. With 3 waiting, 2 received and 1 other item,
            // the state holds "3", "2" and all 6 goods. A null goods list gives "0", "0" and an
            // empty list.
            this@GenerateFreshPurchaseInStorageViewModel.receiveState.value =
                ReceiveState(waitReceivedNum.toString(), receivedNum.toString(), resp.goodsList ?: emptyList())

            resp.goodsList?.let {
                // The groups are always added in a fixed order: receive, negative inventory, then
                // purchase price. Empty groups are left out, so the list may be empty, and it is
                // still published with sheet_no, or "" when sheet_no is null.
                val anyList = mutableListOf<ExceptionModel>()
                val receieList = it.filterReceiveException()
                if (receieList.isNotEmpty()) {
                    anyList.add(ReceiveException(receieList))
                }
                val inventoryList = it.filterNegativeInventoryException()
                if (inventoryList.isNotEmpty()) {
                    anyList.add(NegativeInventoryException(inventoryList))
                }
                val priceList = it.filterPurchasePriceException()
                if (priceList.isNotEmpty()) {
                    anyList.add(PurchasePriceException(priceList))
                }
                exceptionListModel.value = ShowExceptionList(orderDetaiReq.sheet_no ?: "", anyList)
            }
        }
    }

    /**
     * Sets insertSheetState to true only in the success callback. Nothing here changes it on
     * failure.
     */
    fun insertFreashPrBillPips(orderDetaiReq: InsertFreashPrBillPipsRequest) {
        mModel.insertFreashPrBillPips(orderDetaiReq)
            .subscribe(ProgressSubscriber(object : OnSuccessListener<Unit> {
                override fun onNext(response: Unit) {
                    insertSheetState.value = InsertSheetState(true)
                }
            }))
    }

    /**
     * Returns the model's stream without subscribing, leaving subscription and result handling to
     * the caller.
     */
    fun insertFreshPrBillPipsNew(orderDetaiReq: InsertFreashPrBillPipsRequest) =
        mModel.insertFreashPrBillPips(orderDetaiReq)

    /**
     * When cost display is off, no request is made and subAmtCost keeps its default.
     */
    fun loadSubAmtCost(sheetNo: String, waveNo: String?) {
        if (!AppSettings.isShowFreshCost()) return
        launch {
            val resp = freshPurchaseSheetCostModel.loadSheetCost(sheetNo, waveNo)
            // A missing sheet cost or Expense is shown as "0".
            _subAmtCost.value = ShowSubAmtCost(resp.singleSheetCost()?.Expense?.round2Zero() ?: "0")
        }
    }

    /**
     * The counter rises before every request, including the first one. Example: if the 251st
     * request still returns "0", pollingTimes is 251, so the first branch fails and the timeout
     * branch below runs.
     */
    fun pollingCheckGenerateSheet(lifeCycle: LifecycleOwner, sheetNo: String, waveNo: String?) {
        pollingTimes += 1
        mModel.pollingCheckGenerateSheet("2", sheetNo, waveNo).bindToLifecycle(lifeCycle)
            .subscribe(ProgressSubscriber<PollingCheckGenerateSheetResponse>().ktCallback {
                // Status "0" emits an in-progress event before scheduling the next poll, until the
                // poll limit is passed.
                if (generateStatus == "0" && pollingTimes <= 250) {
                    // Each in-progress result replaces the event, passing the latest msgList to
                    // the loading dialog.
                    _generateSuccess.value =
                            GenerateLoadingDialogUiEvent("0", msgList)
                    // Still generating: poll again after one second
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .bindToLifecycle(lifeCycle)
                        .subscribe(
                            { pollingCheckGenerateSheet(lifeCycle, sheetNo, waveNo) },
                            { pollingTimes = 0 })
                } else if (generateStatus == "1") {
                    // A status of "1" ends the loop: the counter is reset and no further poll is
                    // scheduled.
                    pollingTimes = 0
                    _generateSuccess.value = GenerateLoadingDialogUiEvent(
                        "1",
                        msgList
                    )
                } else if (generateStatus == "2") {
                    // A status of "2" ends the loop without a toast, unlike the fallback branch
                    // below.
                    pollingTimes = 0
                    _generateSuccess.value = GenerateLoadingDialogUiEvent(
                        "2",
                        msgList
                    )
                } else {
                    // Unknown status or poll limit passed: the toast depends on how many polls ran. Both paths emit
                    // status "2" and reset the counter.
                    if (pollingTimes > 250) {
                        // Only reached when the poll limit has passed, so it shows the timeout
                        // toast.
                        pollingTimes = 0
                        showToast("生成采配的耗时过长，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent(
                            "2",
                            msgList
                        )
                    } else {
                        // Any other status within the limit shows the generic failure toast.
                        pollingTimes = 0
                        showToast("生成失败，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent(
                            "2",
                            msgList
                        )
                    }
                }
            })
    }

}
