/*
 * Drives the warehouse procurement-receiving detail screen: each action runs a coroutine through
 * the base launch, calls WmsService, unwraps the reply with handlerResultValue and emits a
 * WmsProcurementStorageState for the UI. Saving is two-step: saveOrder runs a receive check first,
 * and realSaveOrder performs the save either straight away or only when the UI invokes the
 * callback carried by ReceiveCheck. The attachment methods return Rx Observables to the caller
 * instead of emitting state.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import androidx.lifecycle.asLiveData
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetAttachmentDetailReq
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import kotlinx.coroutines.flow.MutableSharedFlow
import io.reactivex.Observable
import okhttp3.ResponseBody

class WmsProcurementStorageDetailViewModel(val mApi: Api) : BaseViewModel() {
    /**
     * No replay is configured, so a state emitted while asLiveData is not collecting is dropped;
     * states behave as one-shot events.
     */
    private val _state = MutableSharedFlow<WmsProcurementStorageState>()
    val state = _state.asLiveData()


    /**
     * 加载数据
     */
    fun loadWMSReceiveDetails(sheetId: String?, sheetNo: String?, sheetType: String?) {
        launch(
            block = {
                val req = WMSReceiveDetailReq(sheetId, sheetNo, sheetType)
                val res = WmsService.service.getWMSReceiveDetails(req = req).handlerResultValue().toList()
                _state.emit(WmsProcurementStorageState.GetOrderDetail(res))
            }
        )
    }

    /**
     * 重新打印容器码
     */
    fun reprintContainerCode(sheetId: String?, sheetType: String?) {
        launch(
            loadingMsg = getKMString(R.string.wms_receive_reprinting_container_code),
            block = {
                val res = WmsService.service.reprintContainerCode(req = WMSReceiveDetailReq(sheetId, SheetType = sheetType))
                    .handlerResultValue()
                _state.emit(WmsProcurementStorageState.ReprintContainerCode(res.ContainerCode))
            }
        )
    }

    /**
     * 保存订单
     */
    fun saveOrder(request: WMSReceiveSaveOrderReq, finish: Boolean) {
        launch(
            block = {
                val res = WmsService.service.receiveCheck(req = request).handlerResultValue()
                if (res.isEmpty()) {
                    realSaveOrder(request, finish)
                } else {
                    // Otherwise the UI gets the check result plus a callback, and the order is
                    // saved only if that callback is invoked.
                    _state.emit(WmsProcurementStorageState.ReceiveCheck(res) {
                        realSaveOrder(request, finish)
                    })
                }
            }
        )
    }

    private fun realSaveOrder(request: WMSReceiveSaveOrderReq, finish: Boolean) {
        // The toast is suppressed because errorBlock emits SaveOrder with the error and a null
        // code, keeping finish, so the screen handles failure itself.
        launch(
            showErrorToast = false,
            loadingMsg = getKMString(R.string.order_saving),
            errorBlock = {
                _state.emit(WmsProcurementStorageState.SaveOrder(null, it, finish))
            },
            block = {
                val res = WmsService.service.saveWMSReceiveOrder(req = request).handlerResultValue()
                _state.emit(WmsProcurementStorageState.SaveOrder(res.ContainerCode, null, finish))
            }
        )
    }

    fun getAttachmentDetail(id: String?): Observable<TemplateBean> {
        return mApi.getAttachmentDetailByHttpResult(GetAttachmentDetailReq(id)).compose(RxNetUtils.ioMainMap())
    }

    fun downloadAttachment(url: String?): Observable<ResponseBody> {
        // Unlike getAttachmentDetail, no schedulers are composed here, so threading is left to the
        // subscriber.
        return mApi.downloadFile(url)
    }

    fun checkContainerCodeStatus(containerCode: String) {
        launch(
            block = {
                val res = WmsService.service.checkContainerCodeStatus(req = CheckContainerCodeReq(containerCode))
                    .handlerResultValue()
                _state.emit(WmsProcurementStorageState.CheckContainerCodeStatus(containerCode, res.Status))
            }
        )
    }
}
