/*
 * Emits a thrown error to the given collector as a Failure result, using ApiResultUtils for the
 * message text.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.utils.ApiResultUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 异常捕获：发出失败结果
 */
class InsertMallPromotionWithPicErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<PromotionColumnResult>, e: Throwable) {
        collector.emit(PromotionColumnResult.Failure(ApiResultUtils.getHttpErrorMsg(e)))
    }
}
