/*
 * Turns a column-loading error into a value: it prints the stack trace, then emits a new
 * HttpResult carrying the message ApiResultUtils derives from the throwable.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import kotlinx.coroutines.flow.FlowCollector

/** 专栏加载异常接管 */
suspend fun FlowCollector<HttpResult<PromotionColumnResponse>>.emitColumnError(e: Throwable) {
    e.printStackTrace()
    val result = HttpResult<PromotionColumnResponse>()
    result.setMessage(ApiResultUtils.getHttpErrorMsg(e))
    emit(result)
}
