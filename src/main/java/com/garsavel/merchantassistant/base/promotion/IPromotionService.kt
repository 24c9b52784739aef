package com.garsavel.merchantassistant.base.promotion

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 *Describe: 以下是促销算哒哒合集，包括实时促销、结算促销
 */
interface IPromotionService {
    /**
     * 获取促销金额
     */
    fun getPromotionPrice(goodItem: DetailBean, param: PromoteParam): MutableList<DetailBean>

    /**
     * 获取原价金额
     */
    fun getBasicSalePrice(goodItem: DetailBean, param: PromoteParam): String

    /**
     * 获取促销率
     */
    fun getScalePromote(detailItem: DetailBean): String

    /**
     * 结算促销
     */
    fun getSettlementPromote(
        goodItems: MutableList<DetailBean>,
        param: PromoteParam
    ): MutableList<DetailBean>
}
