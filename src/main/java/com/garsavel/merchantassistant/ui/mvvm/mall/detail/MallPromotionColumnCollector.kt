/*
 * Converts each column-info HTTP result into one PromotionColumnResult for the downstream
 * collector; the repository's dealResponse picks which callback sets it.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import kotlinx.coroutines.flow.FlowCollector

class MallPromotionColumnCollector(
    private val downstream: FlowCollector<PromotionColumnResult>,
    private val repository: MallPromotionListRepository
) : FlowCollector<HttpResult<PromotionColumnResponse>> {
    override suspend fun emit(value: HttpResult<PromotionColumnResponse>) {
        // Filled by whichever callback dealResponse runs; the assertion below throws if none did.
        var r: PromotionColumnResult? = null
        repository.dealResponse(
            value,
            { rd -> r = PromotionColumnResult.Failure(repository.getMessage(rd)) },
            { e -> r = e },
            {
                r = PromotionColumnResult.LoadColumnSuccess(
                    value.data.DATA_1.toMutableList(),
                    value.data.DATA_2?.firstOrNull()?.toMutableMap()
                )
            }
        )
        downstream.emit(r!!)
    }
}
