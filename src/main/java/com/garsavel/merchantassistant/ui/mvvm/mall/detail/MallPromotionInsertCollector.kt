/*
 * Turns each HTTP result of a promotion insert request into one PromotionColumnResult, chosen
 * through the repository's dealResponse callbacks. The collector emits that result downstream
 * after dealResponse returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import kotlinx.coroutines.flow.FlowCollector

/** Maps each promotion insert response to a [PromotionColumnResult] and passes it downstream. */
class MallPromotionInsertCollector(
    private val downstream: FlowCollector<PromotionColumnResult>,
    private val repository: MallPromotionListRepository
) : FlowCollector<HttpResult<BaseData1<SheetNoInfo>>> {
    override suspend fun emit(value: HttpResult<BaseData1<SheetNoInfo>>) {
        // Stays null unless a callback sets it, and the !! below then throws.
        var result: PromotionColumnResult? = null
        repository.dealResponse(value, {
            // On failure the result holds false, nulls for the sheet number, the third field and
            // the version, and the repository's message for the callback argument.
            result = PromotionColumnResult.InsertPromotionResult(
                false,
                null,
                null,
                repository.getMessage(it),
                null
            )
        }, {
            result = it
        }, {
            // On success the sheet number and version come from value.data.single, so both are
            // null when single is null. The message is empty.
            result = PromotionColumnResult.InsertPromotionResult(
                true,
                value.data.single?.SheetNo,
                null,
                "",
                value.data.single?.Version
            )
        })
        downstream.emit(result!!)
    }
}
