/*
 * Backs the screen that generates a fresh-produce purchase order by loading the sheet, its goods
 * and its cost, and publishing each result as its own state flow for the UI to collect. Goods,
 * insert and cost loads run as coroutines through launch, while sheet status and generation
 * polling use Rx subscriptions with a progress subscriber. After an order is submitted,
 * pollingCheckGenerateSheet calls itself again and again, sharing the pollingTimes counter across
 * calls. It reports each round through generateSuccess until a final status arrives or the attempt
 * limit is passed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import androidx.lifecycle.LifecycleOwner

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.util.concurrent.TimeUnit

class GenerateFreshPurchaseViewModel(
    private val freshPurchaseModel: FreshPurchaseModel,
    private val generateFreshPurchase: GenerateFreshPurchaseModel,
    private val freshPurchaseSheetCostModel: FreshPurchaseSheetCostModel,
    private var model: GenerateFreshPurchaseInStorageModel
) : BaseViewModel() {
    val sheetState: MutableStateFlow<GenerateFreshPurchaseUiState.SheetState> =
        MutableStateFlow(GenerateFreshPurchaseUiState.SheetState())
    val purchaseSheetState =
        MutableStateFlow(GenerateFreshPurchaseUiState.PurchaseSheetState())
    /**
     * Starts as null, so collectors can tell "no insert attempted yet" apart from a finished
     * insert.
     */
    val insertSheetState = MutableStateFlow<GenerateFreshPurchaseUiState.InsertSheetState?>(null)
    val purchaseState = MutableStateFlow(GenerateFreshPurchaseUiState.PurchaseState())
    val exceptionListModel = MutableStateFlow(GenerateFreshPurchaseUiState.ExceptionListState())
    private val _subAmtCost =
        MutableStateFlow(GenerateFreshPurchaseUiState.ShowSubAmtCost())
    val subAmtCost: StateFlow<GenerateFreshPurchaseUiState.ShowSubAmtCost> = _subAmtCost
    private val _generateSuccess =
        MutableStateFlow<GenerateLoadingDialogUiEvent?>(null)
    val generateSuccess: StateFlow<GenerateLoadingDialogUiEvent?> = _generateSuccess
    /**
     * Counts polling rounds across recursive calls; every path that ends a run sets it back to 0
     * so the next run starts fresh.
     */
    private var pollingTimes = 0

    /**
     * Coroutine variant of the insert: a null result counts as failure with an empty error
     * message, and a non-null result succeeds only if ApiResultUtils accepts it.
     */
    fun insertFreshPrBillPr(
        sheetNo: String,
        waveNo: String?,
    ) {
        launch {
            val result = generateFreshPurchase.insertFreshPrBillPr(sheetNo, waveNo)
            val isSuccessful = result != null && ApiResultUtils.isSucceeded(result)
            val handleCode = result?.message ?: ""
            insertSheetState.value =
                GenerateFreshPurchaseUiState.InsertSheetState(
                    success = isSuccessful,
                    errorMsg = handleCode
                )
        }
    }

    /**
     * Publishes three states from one detail request: the sheet summary, per-state goods counts
     * and grouped exception lists.
     */
    fun loadGoods(sheetNo: String, waveNo: String?) {

        launch {
            val result = generateFreshPurchase.getOrderDetail(sheetNo, waveNo)
            val subAmt = result.getTotalSubAmt()
            val billCount = result.realSheet()?.BillCount ?: ""
            val sheetNos = result.realSheet()?.SheetNos ?: ""
            val details = result.purchaseDetails ?: emptyList()
            purchaseSheetState.value = GenerateFreshPurchaseUiState.PurchaseSheetState(
                subAmt = subAmt,
                BillCount = billCount,
                SheetNos = sheetNos,
                purchaseDetailList = details,
                purchaseSheetNo = sheetNo,
                waveNo = waveNo
            )
            val goods = result.goodsList
            // These counters feed PurchaseState as strings. For example, five goods with two
            // waiting, one partly bought and two bought give "2", "1", "2".
            var wait = 0
            var part = 0
            var finish = 0

            // The when stops at the first matching check, so each item is counted at most once,
            // and an item matching none of the three checks is not counted.
            result.goodsList?.forEach { goods ->
                when {
                    goods.isWaitPurchaseState() -> {
                        wait++
                    }

                    goods.isPartPurchaseState() -> {
                        part++
                    }

                    goods.isPurchase() -> {
                        finish++
                    }
                }
            }
            purchaseState.value = GenerateFreshPurchaseUiState.PurchaseState(
                wait.toString(),
                part.toString(),
                finish.toString(),
                result.goodsList ?: emptyList()
            )

            // When goodsList is null this block is skipped and exceptionListModel keeps its
            // previous value instead of being cleared.
            goods?.let {
                // Groups are added in a fixed order (receive, negative inventory, purchase price),
                // and empty groups are left out, so the list may hold zero to three entries.
                val list = mutableListOf<ExceptionModel>()
                val receiveList = it.filterReceiveException()
                if (receiveList.isNotEmpty()) {
                    list.add(
                        ReceiveException(receiveList)
                    )
                }

                val negativeList = it.filterNegativeInventoryException()
                if (negativeList.isNotEmpty()) {
                    list.add(
                        NegativeInventoryException(negativeList)
                    )
                }

                val purchasePriceList = it.filterPurchasePriceException()
                if (purchasePriceList.isNotEmpty()) {
                    list.add(
                        PurchasePriceException(purchasePriceList)
                    )
                }
                exceptionListModel.value =
                    GenerateFreshPurchaseUiState.ExceptionListState(sheetNo, list)
            }

        }
    }

    /**
     * Only the statuses "2", "3", "4" and "9" mark the sheet as done; any other value, including
     * null, sets sheetDone to false. This subscription is not bound to a lifecycle.
     */
    fun loadSheetInfo(branchNo: String, waveNo: String?) {
        freshPurchaseModel.getFreashPrBillStatus(branchNo, waveNo)
            .subscribe(ProgressSubscriber<GetFreashPrBillStatusResp>().ktCallback {
                val state = when (status) {
                    "2", "3", "4", "9" ->
                        true

                    else ->
                        false
                }
                sheetState.value = GenerateFreshPurchaseUiState.SheetState(
                    sheetDone = state
                )
            })

    }

    fun loadSubAmtCost(sheetNo: String, waveNo: String?) {
        // When not logged in nothing is loaded and _subAmtCost keeps its current value.
        if (!app.config.AppSettings.isLogin()) {
            return
        }
        launch {
            val result = freshPurchaseSheetCostModel.loadSheetCost(sheetNo, waveNo)
            // Falls back to "0" when there is no single sheet cost or no Expense value; otherwise
            // the expense is formatted by round2Zero.
            val expense = result.singleSheetCost()?.Expense?.round2Zero() ?: "0"
            _subAmtCost.value = GenerateFreshPurchaseUiState.ShowSubAmtCost(expense)
        }
    }

    /**
     * Lets the caller overwrite the displayed cost directly; a later loadSubAmtCost result
     * replaces it again.
     */
    fun updateSubAmtCost(subAmt: String) {
        _subAmtCost.value = GenerateFreshPurchaseUiState.ShowSubAmtCost(subAmt)
    }

    /**
     * Each call makes one status request bound to lifeCycle, so polling stops once that owner's
     * lifecycle ends the subscription.
     */
    fun pollingCheckGenerateSheet(lifeCycle: LifecycleOwner, sheetNo: String) {
        // Counted before the request, so the 251st call is the first one that can hit the limit,
        // after about 250 seconds of one-second waits plus request time.
        pollingTimes++
        app.util.CommonUtils.bindToLifecycle(model.pollingCheckGenerateSheet("1", sheetNo, null), lifeCycle)
            .subscribe(ProgressSubscriber<PollingCheckGenerateSheetResponse>().ktCallback {
                // "0" keeps the dialog showing progress and schedules another check one second
                // later until the attempt limit is passed; "1" and "2" end the run.
                if (generateStatus == "0" && pollingTimes > 250) {
                    // Still in progress past the limit: the run is stopped and reported to the
                    // dialog as status "2".
                    pollingTimes = 0
                    showToast("生成采购订单的耗时过长，请重试！")
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                } else if (generateStatus == "0") {
                    // Sent on every in-progress round, so the dialog receives a "0" event once per
                    // poll.
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("0", msgList)
                    // Poll again after one second
                    app.util.CommonUtils.bindToLifecycle(
                        io.reactivex.Observable.timer(1000, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                        lifeCycle
                    )
                        .subscribe({
                            // The re-poll runs on the main thread after the computation-scheduler
                            // timer. If the timer fails, the counter is reset and no further poll
                            // is made.
                            pollingCheckGenerateSheet(lifeCycle, sheetNo)
                        }, { err ->
                            pollingTimes = 0
                        })
                } else if (generateStatus == "1") {
                    // Statuses "1" and "2" are passed to the dialog unchanged with the server's
                    // msgList.
                    pollingTimes = 0
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("1", msgList)
                } else if (generateStatus == "2") {
                    pollingTimes = 0
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                } else {
                    // Any status other than "0", "1" or "2" also ends the run as "2"; only the
                    // toast text depends on whether the limit was passed.
                    if (pollingTimes > 250) {
                        pollingTimes = 0
                        showToast("生成采购订单的耗时过长，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    } else {
                        pollingTimes = 0
                        showToast("生成失败，请重试！")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    }
                }
            })
    }

    /**
     * Rx variant of the insert that builds nothing itself; it returns the model's Observable, and
     * the caller subscribes and handles the result.
     */
    fun insertFreshPrBillPr(orderDetailReq: InsertFreashPrBillPrRequest): io.reactivex.Observable<Unit> {
        return model.insertFreshPrBillPrNew(orderDetailReq)
    }
}
