/*
 * Exposes the fresh-purchase generation calls of GenerateFreshPurchaseInStorageModel to the
 * delivery-out screen and polls a sheet's generation status. Most methods pass their arguments
 * straight to the model. pollingCheckGenerateSheet queries the status and, while generation is
 * still running, schedules itself again one second later. Each outcome is published through
 * generateSuccess as an event with code "0" (in progress), "1" (success) or "2" (failed or timed
 * out). The pollingTimes counter is shared across these recursive calls and is reset to 0 on every
 * terminal outcome, so a new generation starts counting from zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import app.util.CommonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.net.CommonUtils as LogUtils
import java.util.concurrent.TimeUnit

class GenerateDeliveryOutViewModel(
    private val model: GenerateFreshPurchaseInStorageModel
) : BaseViewModel() {

    //轮询次数
    private var pollingTimes = 0

    /**
     * Holds the latest generation event and is null until the first poll result; the UI collects
     * it through the read-only generateSuccess.
     */
    private val _generateSuccess = MutableStateFlow<GenerateLoadingDialogUiEvent?>(null)
    val generateSuccess: StateFlow<GenerateLoadingDialogUiEvent?> = _generateSuccess


    /**
     * Suspends until the model finishes adding the bill; no state in this class changes.
     */
    suspend fun addNewFreashBill(sheetNo: String?, branchNo: String?, waveNo: String?, custFlag: String?) {
        model.addNewFreashBill(sheetNo, branchNo, waveNo, custFlag)
    }



    /**
     * These calls return whatever the model returns, with no caching or transformation here.
     */
    fun getFreashPrBillPsorderList(sheetNo: String?, waveNo: String?) =
        model.getFreashPrBillPsorderList(sheetNo, waveNo)

    fun getFreshPrBillStatus(branchNo: String, waveNo: String?) =
        model.getFreshPrBillStatus(branchNo, waveNo)


    fun insertFreashPrBillPips(orderDetaiReq: InsertFreashPrBillPipsRequest) =
        model.insertFreashPrBillPips(orderDetaiReq)

    fun loadPrintData(
        sheetNo: String,
        waveNo: String?,
        data: MutableList<GetFreashPrBilPsorderResponse1DATA2>
    ) = model.loadPrintData(sheetNo, waveNo, data)

    /**
     * 查询生成的采购单状态
     */
    fun pollingCheckGenerateSheet(
        lifeCycle: LifecycleOwner,
        sheetNo: String,
        waveNo: String?
    ) {
        // Counted before the request, so the first poll is 1. With status "0", polls 1 to 250
        // reschedule and the 251st ends as a timeout.
        pollingTimes += 1
        LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询0")
        // The request is bound to the caller's lifecycle, and "3" is passed unchanged as the first
        // argument.
        CommonUtils.bindToLifecycle(model.pollingCheckGenerateSheet("3", sheetNo, waveNo), lifeCycle)
            .subscribe(ProgressSubscriber<PollingCheckGenerateSheetResponse>().ktCallback {
                // "0" means still generating: up to 250 polls, progress is emitted and the query repeats
                // after 1000 ms. The delay is bound to the same lifecycle, so the chain ends with it.
                if (generateStatus == "0" && pollingTimes <= 250) {
                    //STATE_0
                    //生成中
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("0", msgList)
                    //1秒后再次查询
                    CommonUtils.bindToLifecycle(
                        io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                        lifeCycle
                    )
                        .subscribe({
                            pollingCheckGenerateSheet(lifeCycle, sheetNo, waveNo)
                        }
                        ) {
                            // An error from the timer resets the counter, so a later polling run
                            // starts from zero.
                            pollingTimes = 0;
                        }
                    LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询STATE_0")
                } else if (generateStatus == "1") {
                    //STATE_1
                    //返回成功的；
                    pollingTimes = 0;
                    // Success passes the server's msgList on to the dialog.
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("1", msgList)
                    LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询STATE_1")
                } else if (generateStatus == "2") {
                    //STATE_2
                    pollingTimes = 0;
                    // Status "2" emits the failure event without a toast.
                    _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询STATE_2")
                } else {
                    // For an unrecognised status or "0", more than 250 polls shows the timeout toast and
                    // fewer shows the failure toast.
                    if (pollingTimes > 250) {
                        //STATE_3
                        //轮询次数过多
                        pollingTimes = 0;
                        showToast("生成采配的耗时过长，请重试！");
                        // The timeout reaches the dialog with the same code "2" as a failure.
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                        LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询STATE_3")
                    } else {
                        //STATE_4
                        //生成失败
                        pollingTimes = 0;
                        // The failure toast is shown before the "2" event is emitted below.
                        showToast("生成失败，请重试！");
                        LogUtils.logDebug(pollingTimes, "pollingCheckGenerateSheet: ", "轮询STATE_4")
                        _generateSuccess.value = GenerateLoadingDialogUiEvent("2", msgList)
                    }
                }
            })
    }


}
