/*
 * Sealed set of intents: a Default with no data, and a request to load promotion types.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type

import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest

// 支持多意图的事件类
sealed class IntentEvent {
    object Default  : IntentEvent()
    class LoadPromotionTypeList(val request: PromotionSheetTypeRequest) : IntentEvent()
}
