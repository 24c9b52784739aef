/*
 * Adds one good to the sale list, merging its quantity with matching lines already listed and
 * replacing them. A good the model reports as discounted is added unchanged; any other good is
 * priced through the promotion.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

class AddItemAction(
    private val detail: DetailBean, private val model: SalePromoteViewModel, private val cleanSpec: Boolean
) {

    operator fun invoke() {
        // Unlike the batch add, retailPrice is left as it is.
        detail.originalPrice = detail.acturalPrice
        val sameGoodsListAndSumQty = model.getSameListAndQty(detail)
        val sameGoodsItemList = sameGoodsListAndSumQty.first
        val originalSumQty = sameGoodsListAndSumQty.second
        detail.acturalQty = PriceNumberHelper.sumQty(originalSumQty, detail.acturalQty)
        // The spec flag is cleared only when requested, after the quantity merge.
        if (cleanSpec) detail.specFlag = ""
        model.goodItems.removeAll(sameGoodsItemList)
        val isDiscounted = model.isDiscount(detail)
        if (isDiscounted) {
            model.addItemToList(detail)
        } else {
            val promotionGoods = model.promotion.getPromotionPrice(detail, model.promoteParam)
            for (itemGoods in promotionGoods) {
                model.addItemToList(itemGoods)
            }
        }
        model.updateBottom()
    }
}
