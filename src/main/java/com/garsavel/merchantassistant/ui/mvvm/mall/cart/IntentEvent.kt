/*
 * Closed set of events: Default carries nothing, and LoadList carries a PromotionShopCartReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import com.garsavel.merchantassistant.net.request.PromotionShopCartReq

sealed class IntentEvent {
    class Default : IntentEvent()
    class LoadList(val request: PromotionShopCartReq) : IntentEvent()
}
