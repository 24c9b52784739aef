/*
 * Results the view model delivers to the activity: UnknownRequest marks any non-load event, and
 * Logout's message may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type

import com.garsavel.merchantassistant.bean.PromotionTypeSection

sealed class PromotionTypeResult {
    class UnknownRequest(val description: String): PromotionTypeResult()
    class Success(val entityList:List<PromotionTypeSection>): PromotionTypeResult()
    class Failure(val message:String): PromotionTypeResult()
    class Logout(val message:String? = null): PromotionTypeResult()
}
