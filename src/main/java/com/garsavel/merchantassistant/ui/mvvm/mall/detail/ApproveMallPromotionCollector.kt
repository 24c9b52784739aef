/*
 * Turns each approval HTTP result into one PromotionColumnResult for the downstream collector; the
 * repository's dealResponse picks which callback sets that result.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import kotlinx.coroutines.flow.FlowCollector

class ApproveMallPromotionCollector(
    private val downstream: FlowCollector<PromotionColumnResult>,
    private val repository: MallPromotionListRepository
) : FlowCollector<HttpResult<BaseData1<ApprovePromotionResponse>>> {
    override suspend fun emit(value: HttpResult<BaseData1<ApprovePromotionResponse>>) {
        // Set by whichever callback dealResponse runs; the assertion below throws if none did.
        var r: PromotionColumnResult? = null
        repository.dealResponse(
            value,
            { rd -> r = PromotionColumnResult.ApproveResult(false, null, repository.getMessage(rd)) },
            { e -> r = e },
            {
                // A null or empty list gives a null sheet number.
                val sheetNo = value.data.list?.firstOrNull()?.SheetNos
                r = PromotionColumnResult.ApproveResult(true, sheetNo, "")
            }
        )
        downstream.emit(r!!)
    }
}
