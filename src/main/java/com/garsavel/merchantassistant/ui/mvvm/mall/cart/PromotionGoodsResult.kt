/*
 * States a promotion cart request can end in: a goods list, a failure message, or UnknownRequest.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import com.garsavel.merchantassistant.net.response.DetailBean

sealed class PromotionGoodsResult {
    object UnknownRequest: PromotionGoodsResult()
    class PromotionGoodsList(val list: List<DetailBean>) : PromotionGoodsResult()
    class PromotionGoodsFailure(val message:String): PromotionGoodsResult()
}
