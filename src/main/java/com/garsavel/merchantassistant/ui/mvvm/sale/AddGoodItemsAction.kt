/*
 * Adds a batch of goods to the sale list. Each good's prices are reset to its actual price, it is
 * merged with matching lines already in the list, and those lines are replaced by the
 * promotion-priced result. The bottom totals are refreshed once, after the whole batch.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

class AddGoodItemsAction(private val list: List<DetailBean>, private val model: SalePromoteViewModel) {

    operator fun invoke() {
        for (detail in list) {
            val goodsType = model.promoteParam
            detail.originalPrice = detail.acturalPrice
            detail.retailPrice = detail.originalPrice
            detail.specFlag = ""
            // Matches are looked up before removeAll, so their summed quantity is folded into this
            // detail.
            val sameGoodsListAndSumQty = model.getSameListAndQty(detail)
            val sameGoodsItemList = sameGoodsListAndSumQty.first
            val originalSumQty = sameGoodsListAndSumQty.second
            detail.acturalQty = PriceNumberHelper.sumQty(originalSumQty, detail.acturalQty)
            model.goodItems.removeAll(sameGoodsItemList)
            val promotionGoods = model.promotion.getPromotionPrice(detail, goodsType)
            for (itemGoods in promotionGoods) {
                model.addItemToList(itemGoods)
            }
        }
        model.updateBottom()
    }
}
