/*
 * Turns each HTTP result of a promotion detail request into one PromotionColumnResult. The
 * repository's dealResponse picks which callback runs, that callback stores the result, and the
 * collector then emits it downstream.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/** Maps each promotion detail response to a [PromotionColumnResult] and passes it downstream. */
class MallPromotionDetailCollector(
    private val downstream: FlowCollector<PromotionColumnResult>,
    private val repository: MallPromotionListRepository
) : FlowCollector<HttpResult<PromotionDetailResponse>> {
    override suspend fun emit(value: HttpResult<PromotionDetailResponse>) {
        // Holds whatever result the callback chosen by dealResponse stores, and stays null if no
        // callback runs.
        var result: PromotionColumnResult? = null
        repository.dealResponse(value, {
            result = PromotionColumnResult.Failure(repository.getMessage(it))
        }, {
            result = it
        }, {
            // The converted list built from value.data is copied into a mutable list for the
            // success case.
            result = PromotionColumnResult.LoadColumnDetailSuccess(repository.convertList(value.data).toMutableList())
        })
        // Emission happens only after dealResponse returns. If no callback ran by then, the !!
        // throws a NullPointerException.
        downstream.emit(result!!)
    }
}
