/*
 * Wraps NormalPromotion behind IPromotionService and forwards every call to it unchanged. The
 * private constructor makes create() the only way to build one.
 */
package com.garsavel.merchantassistant.base.promotion

import com.garsavel.merchantassistant.base.promotion.impl.NormalPromotion
import com.garsavel.merchantassistant.net.response.DetailBean

class PromotionFactory private constructor(private val delegate: IPromotionService) :
    IPromotionService {
    companion object {
        @JvmStatic
        fun create() = PromotionFactory(NormalPromotion())
    }

    override fun getBasicSalePrice(goodItem: DetailBean, param: PromoteParam): String {
        return delegate.getBasicSalePrice(goodItem, param)
    }

    override fun getPromotionPrice(
        goodItem: DetailBean,
        param: PromoteParam
    ): MutableList<DetailBean> {
        return delegate.getPromotionPrice(goodItem, param)
    }

    override fun getScalePromote(detailItem: DetailBean): String {
        return delegate.getScalePromote(detailItem)
    }

    override fun getSettlementPromote(
        goodItems: MutableList<DetailBean>,
        param: PromoteParam
    ): MutableList<DetailBean> {
        return delegate.getSettlementPromote(goodItems, param)
    }
}
