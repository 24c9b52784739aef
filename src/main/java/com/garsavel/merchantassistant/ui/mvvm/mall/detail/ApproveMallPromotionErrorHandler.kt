/*
 * Emits to a result collector a Failure carrying the message ApiResultUtils builds from the caught
 * throwable.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.FlowCollector

/** 提交审核异常接管 */
suspend fun FlowCollector<PromotionColumnResult>.emitApproveError(e: Throwable) {
    emit(PromotionColumnResult.Failure(ApiResultUtils.getHttpErrorMsg(e)))
}
