/*
 * Exposes the packing timing and two print-box-code switches to the UI through a StateFlow seeded
 * from SysSettingUtil. Each change is sent to the server with updateSystemSet, then mirrored into
 * SysSettingHelper, SpHelper and the UI state. updatePackingTiming is the combined change: it
 * refuses timing 1 while either recheck flag is on, saves the timing, then starts both print-box
 * updates so they follow the chosen timing.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import prefs.SpHelper
import app.settings.SysSettingUtil

class SettingViewModel(private val api: Api) : BaseViewModel() {

    /**
     * Read once at construction from the stored settings; after that it changes only through the
     * update methods below.
     */
    private val _sortSettingUiState = MutableStateFlow(
        SortSettingUiState(
            packingTimingText = loadPackingTimingText(),
            printBoxOpen = SysSettingUtil.isPrintBoxCode(),
            wholePrintBoxOpen = SysSettingUtil.isWholePrintBoxCode()
        )
    )
    val sortSettingUiState: StateFlow<SortSettingUiState> = _sortSettingUiState

    fun loadSettings(): Observable<GetSystemSetResponse> {
        return api.systemSet
    }

    fun getCurPackingTiming(): Int {
        return SysSettingUtil.getItemCollectInCarton()
    }

    /**
     * The Observable is cold, so nothing is sent until the caller subscribes. If the filter
     * rejects the value, the stream completes without emitting, and none of the local writes in
     * doOnNext run.
     */
    fun updatePackingTiming(packingTiming: Int): Observable<Any> {
        return Observable.just(packingTiming)
            .filter {
                if (1 == it && recheckOpen()) { // 拣货时装箱 存在复核开启
                    showToast("已开启复核，不能拣货时装箱")
                    return@filter false
                }
                true
            }
            .flatMap {
                updateSetting("ItemCollectInCarton", packingTiming.toString())
            }
            .doOnNext {
                // Timing 0 turns both switches off, and 1 or 2 turns both on; any other value
                // leaves them as they are. Each call starts its own request, separate from the
                // caller's subscription.
                when (packingTiming) {
                    0 -> {
                        updatePrintBoxCode(false)
                        updateWholePrintBoxCode(false)
                    }
                    1, 2 -> {
                        updatePrintBoxCode(true)
                        updateWholePrintBoxCode(true)
                    }
                }
                SysSettingHelper.updateSetting("ItemCollectInCarton", packingTiming.toString())
                SpHelper.getInstance("").putInt(packingTiming, "ItemCollectInCarton")
                // The label is read again through SysSettingUtil instead of being built from
                // packingTiming, so it shows whatever that source now reports.
                _sortSettingUiState.update { oldState ->
                    oldState.copy(packingTimingText = loadPackingTimingText())
                }
            }
    }

    /**
     * The server key is RcPrintCode, while the local setting and preference key is IsPrintBoxCode.
     * The local copies and the UI flag change only inside the ktCallback block.
     */
    fun updatePrintBoxCode(open: Boolean) {
        updateSetting("RcPrintCode", if (open) "1" else "0")
            .subscribe(ProgressSubscriber<Any>().ktCallback {
                showToast("修改设置成功")
                SysSettingHelper.updateSetting("IsPrintBoxCode", with(SysSettingHelper) { open.toSysValueString() })
                SpHelper.getInstance("").put("IsPrintBoxCode", open)
                _sortSettingUiState.update { it.copy(printBoxOpen = open) }
            })
    }

    fun updateWholePrintBoxCode(open: Boolean) {
        updateSetting("IsWholePrintBoxCode", if (open) "1" else "0")
            .subscribe(ProgressSubscriber<Any>().ktCallback {
                showToast("修改设置成功")
                SysSettingHelper.updateSetting("IsWholePrintBoxCode", with(SysSettingHelper) { open.toSysValueString() })
                SpHelper.getInstance("").put("IsWholePrintBoxCode", open)
                _sortSettingUiState.update { it.copy(wholePrintBoxOpen = open) }
            })
    }

    fun updateSetting(sysId: String, sysValue: String): Observable<Any> {
        return api.updateSystemSet(UpdateSystemSetRequest(sysId, sysValue))
    }

    /**
     * 0 maps to no packing and 1 to packing at pick time; every other value, including 2, falls
     * through to packing at recheck.
     */
    private fun loadPackingTimingText(): String {
        return when (SysSettingUtil.getItemCollectInCarton()) {
            0 -> "不装箱"
            1 -> "拣货时装箱"
            else -> "复核时装箱"
        }
    }

    private fun recheckOpen(): Boolean {
        return SysSettingHelper.isPsMustReCheck() || SysSettingHelper.isSoMustReCheck()
    }
}
