package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.FlowCollector

/** Emits a failure result built from the HTTP error of the insert request. */
internal suspend fun FlowCollector<PromotionColumnResult>.emitInsertError(e: Throwable) {
    // The stack trace goes to standard error before the failure message is emitted downstream.
    e.printStackTrace()
    emit(PromotionColumnResult.Failure(ApiResultUtils.getHttpErrorMsg(e)))
}
