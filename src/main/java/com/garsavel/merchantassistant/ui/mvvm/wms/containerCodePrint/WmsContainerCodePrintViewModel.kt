/*
 * Serves the container code print screen by wrapping Api calls. Attachment detail and download
 * requests are returned directly from the Api for the caller to consume. Container code generation
 * instead runs inside the base class's launch block, unwraps the response through
 * handlerResultValue and hands the resulting list to the caller's callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetAttachmentDetailReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSGenerateContainerCodeReq
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveSaveResp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class WmsContainerCodePrintViewModel @Inject constructor(private val api: Api) : BaseViewModel() {
    fun getAttachmentDetail(id: String) = api.getAttachmentDetail(GetAttachmentDetailReq(id))
    fun downloadAttachment(url: String) = api.downloadFile(url)
    /**
     * The number is sent as a WMSGenerateContainerCodeReq; if the request or handlerResultValue
     * throws, the success callback is never reached.
     */
    fun getContainerCodeList(num: String, success: (List<WMSReceiveSaveResp>) -> Unit) {
        launch {
            val req = WMSGenerateContainerCodeReq(num)
            val result: List<WMSReceiveSaveResp> = api.wmsService.generateContainerCode(req = req).handlerResultValue()
            // Deliver the result on the main thread
            withContext(Dispatchers.Main) { success(result) }
        }
    }
}
