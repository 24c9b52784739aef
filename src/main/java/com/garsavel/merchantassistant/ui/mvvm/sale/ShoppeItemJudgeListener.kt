/*
 * Checks a scanned good against a shoppe's goods before adding it. The response is converted to
 * items, and only when an item's no equals the good's itemId is the good merged with matching
 * lines, priced through the promotion and added. After that, addItemSuccess reports whether lines
 * were merged; otherwise a tip dialog says the barcode is not this shoppe's.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 判断商品是否属于此专柜
 * */
class ShoppeItemJudgeListener(
    private val detail: DetailBean,
    private val model: SalePromoteViewModel,
    private val activity: SalePromoteActivity,
    private val addItemSuccess: (Boolean) -> Unit
) : AbstractOnNextListener<ShoppeDetailResp?>() {

    override fun onNext(shoppeDetailResp: ShoppeDetailResp?) {
        val tip = "条码为" + detail.itemSubno + "不是此专柜商品！"
        // A null response is treated the same as no match.
        if (shoppeDetailResp == null) {
            model.toTipDialog(tip, activity)
            return
        }
        val itemList = model.shoppeModel.shoppeDetailRespConvertItem(shoppeDetailResp)
        val goodsCodeStr = detail.itemId
        for (itemBeanByShoppe in itemList) {
            if (itemBeanByShoppe.no == goodsCodeStr) {
                // The first match hands the add to model.launch, and the return below stops the
                // loop so the tip is not shown.
                model.launch {
                    // originalPrice falls back to retailPrice only when it was never set.
                    if (detail.originalPrice == null) {
                        detail.originalPrice = detail.retailPrice
                    }
                    val sameGoodsListAndSumQty = model.getSameListAndQty(detail)
                    val sameGoodsItemList = sameGoodsListAndSumQty.first
                    val originalSumQty = sameGoodsListAndSumQty.second
                    detail.acturalQty = PriceNumberHelper.sumQty(originalSumQty, detail.acturalQty)
                    // 删除已存在的商品
                    model.goodItems.removeAll(sameGoodsItemList)
                    // 促销后价格
                    val promotionGoods = model.promotion.getPromotionPrice(detail, model.promoteParam)
                    for (itemGoods in promotionGoods) {
                        model.addItemToList(itemGoods)
                    }
                    model.updateBottom()
                    // True means the good was already listed and its quantity was merged into this
                    // line.
                    addItemSuccess.invoke(sameGoodsItemList.isNotEmpty())
                }
                return
            }
        }
        model.toTipDialog(tip, activity)
    }
}
