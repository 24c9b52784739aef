/*
 * Adapts detail lines from an original purchase sheet for a new return sheet by mutating each
 * passed item in place and returning the same list object. The price-query skip decision is
 * delegated unchanged to OriginalOrderGoodsRule.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.shopCart.OriginalOrderGoodsRule
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 将原单明细转换为退货明细。
 *
 * <p>源明细 ID 移入 sourceDetailId 并清空 detailId，同时写入新单号、原数量与原流水。</p>
 */
object PurchaseReturnOriginalItemRule {
    @JvmStatic
    fun prepare(items: List<DetailBean>, sheetNo: String): List<DetailBean> {
        // Order matters: detailId is copied into sourceDetailId before being nulled, or the link
        // to the source line would be lost. An empty list is returned as is.
        items.forEach { item ->
            item.sourceDetailId = item.detailId
            item.detailId = null
            item.sheetNo = sheetNo
            // originalQty is derived from acturalQty scaled by unitFactor through
            // PriceNumberHelper.multiPackagingQty.
            item.originalQty = PriceNumberHelper.multiPackagingQty(item.acturalQty, item.unitFactor)
            item.oldFlowId = item.flowId
        }
        return items
    }

    /**
     * 判断是否保留当前明细，不再查询服务端价格。
     *
     * @param item 退货明细
     * @return true 表示跳过服务端价格查询
     */
    @JvmStatic
    fun shouldKeepOriginalSourceLine(item: DetailBean?): Boolean =
        OriginalOrderGoodsRule.shouldSkipPriceQuery(item)
}
