/*
 * Gives the weigh receipt screen its service calls: each method wraps its payload in a
 * CommonRequest that names a server procedure, sends it to that request's realUrl and unwraps the
 * reply.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.FreshPurchaseService

class FreshWeighPurchaseReceiptModel {
    private val service = FreshPurchaseService.create()

    suspend fun loadFreshWeighReceiptList(
        sheetNo: String,
        waveNo: String?,
        itemClsNo: String? = null,
        collectNo: String? = null,
        supNo: String? = null
    ): List<FreshPurchaseReceiptResponse> {
        val request = CommonRequest(
            "ma_pr_get_freashPrBill_pidetailweight",
            FreshPurchaseReceiptRequest(
                sheet_no = sheetNo,
                WaveNo = waveNo,
                itemclsno = itemClsNo,
                CollectNo = collectNo,
                SupNo = supNo
            )
        )
        // handlerResult turns the reply into the typed list; areaNo is never passed, so it stays
        // null.
        return service.loadFreshWeighReceiptList(request.realUrl(), request).handlerResult()
    }

    suspend fun saveFreshWeighReceipt(request: SaveFreshPurchaseReceiptRequest) {
        val commonRequest = CommonRequest("ma_pr_insert_freashPrBill_pidetailweight", request)
        // Returns nothing, and whatever handlerResultValue yields is discarded.
        service.saveFreshWeighReceipt(commonRequest.realUrl(), commonRequest).handlerResultValue()
    }
}
