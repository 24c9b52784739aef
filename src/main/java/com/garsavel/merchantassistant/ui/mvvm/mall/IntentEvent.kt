/*
 * Sealed set of requested promotion list operations; the three request events carry their request
 * data and Default carries none, so a when over them can be exhaustive.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall

import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest

sealed class IntentEvent {
    class LoadList(val request: PromotionListRequest) : IntentEvent()
    class DeletePromotion(val request: ApprovePromotionRequest) : IntentEvent()
    class DiscardPromotion(val request: ApprovePromotionRequest) : IntentEvent()
    class Default() : IntentEvent()
}
