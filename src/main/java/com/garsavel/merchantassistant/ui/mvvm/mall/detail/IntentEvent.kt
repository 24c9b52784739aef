/*
 * Defines the requests the mall promotion screens post to their view model: load column details,
 * load area2 columns, insert a promotion from a key/value map, or approve one.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest

sealed class IntentEvent {
    /**
     * Carries no data and asks for no load.
     */
    object Default : IntentEvent()

    /**
     * 加载栏位详情
     */
    class LoadPromotionColumn(val request: PromotionColumnRequest) : IntentEvent()
    /**
     * 加载栏位area2
     */
    class LoadPromotionColumnArea2(val request: PromotionColumnRequest) : IntentEvent()
    /**
     * 新增营销活动
     */
    class InsertMallPromotion(val map: HashMap<String, String>) : IntentEvent()

    /**
     * 审核营销活动
     */
    class ApproveMallPromotion(val request: ApprovePromotionRequest) : IntentEvent()
}
