/*
 * Stateless helpers for quick price adjustment. They pick the price range from the order kind,
 * filter items by profit-rate movement, decide whether an item needs an adjustment detail, and
 * copy an item into a DetailBean. Numeric string fields are parsed with
 * CommonUtils.parseDoubleSafe before any comparison.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.response.DetailBean
import app.util.CommonUtils

object QuickAdjustPriceHelper {
    fun shouldShowPriceRange(orderKind: OrderKind): Boolean {
        // Every order kind except the two listed here offers the price-type choice.
        return orderKind != OrderKind.CAIGOURUKU && orderKind != OrderKind.PEISONGSHOUHUO
    }


    /**
     * 显示价格类型时使用用户所选；不显示时固定为零售 + 会员。
     */
    fun effectivePriceRange(
        showPriceRange: Boolean,
        selected: QuickAdjustPriceRange
    ): QuickAdjustPriceRange {
        return if (showPriceRange) {
            selected
        } else {
            // Sale and VIP are on, so hasAnySelected is true for this fallback.
            QuickAdjustPriceRange(sale = true, vip = true, ps = false)
        }
    }

    /** 三种价格是否至少选中一种。 */
    fun hasAnySelected(range: QuickAdjustPriceRange): Boolean {
        return range.sale || range.vip || range.ps
    }


    fun convertToDetailBean(
        item: FreshAdjustPriceData.GetDetail,
        range: QuickAdjustPriceRange,
        isYunFan: Boolean
    ): DetailBean {
        return DetailBean().also { d ->
            d.itemId = item.itemId
            d.itemName = item.itemName
            d.itemSubno = item.itemSubNo
            d.unitNo = item.unitNo
            d.unitFactor = CommonUtils.parseDoubleSafe(item.unitFactor)

            d.oldPurchasePrice = item.inPrice
            // Old and new purchase price both take inPrice, so the purchase price is carried over
            // unchanged.
            d.newPurchasePrice = item.inPrice
            d.oldRetailPrice = item.lastSalePrice
            d.newRetailPrice = item.salePrice
            d.oldVipPrice = item.lastVipPrice
            d.newVipPrice = item.vipPrice
            // 会员价 2/3 统一写入上次零售价
            d.oldVipPrice2 = item.lastSalePrice
            d.oldVipPrice3 = item.lastSalePrice
            d.newVipPrice2 = item.lastSalePrice
            d.newVipPrice3 = item.lastSalePrice

            if (isYunFan) {
                // Only in YunFan mode are the sales price fields set here, both to "0".
                d.oldSalesPrice = "0"
                d.newSalesPrice = "0"
            }

            d.oldDeliveryPrice = item.lastPsPrice
            d.newDeliveryPrice = item.psPrice
        }
    }


    /**
     * 切换价格类型后是否需要清空机构：仅云帆模式下切到 0 普通价时清空。
     */
    fun shouldClearBranchForPriceType(priceType: String?, isYunFan: Boolean): Boolean {
        // A null price type gives false, as does any type other than "0".
        return isYunFan && priceType == "0"
    }

    /**
     * 利润率过滤：阈值 ≤ 0 时直接放行。
     * 否则对选中的价格，利润率相对旧利润率的变化超过阈值，
     * 或（加价率非 0 时）利润率与加价率之差超过阈值，即命中。
     */
    fun matchesProfitRateFilter(
        item: FreshAdjustPriceData.GetDetail,
        range: QuickAdjustPriceRange,
        threshold: Double
    ): Boolean {
        // A zero or negative threshold disables the filter, so every item passes.
        if (threshold <= 0) return true

        fun exceeds(oldRate: String?, rate: String?, addRate: String?): Boolean {
            val rateDiff = Math.abs(CommonUtils.parseDoubleSafe(rate) - CommonUtils.parseDoubleSafe(oldRate))
            // An add rate of 0 skips the second comparison. For example, with threshold 4, rate 30
            // and old rate 25 give a diff of 5, which is a hit. Rate 30, old rate 29 and add rate
            // 35 give diffs of 1 and 5, which is also a hit.
            val addRateDiff = if (CommonUtils.parseDoubleSafe(addRate) != 0.0) {
                Math.abs(CommonUtils.parseDoubleSafe(rate) - CommonUtils.parseDoubleSafe(addRate))
            } else {
                0.0
            }
            return rateDiff > threshold || addRateDiff > threshold
        }

        // An unselected price type counts as no hit, so with nothing selected a positive threshold
        // rejects every item.
        val saleOk = range.sale && exceeds(item.oldSaleProfitRate, item.saleProfitRate, item.saleAddRate)
        val vipOk = range.vip && exceeds(item.oldVipProfitRate, item.vipProfitRate, item.vipAddRate)
        val psOk = range.ps && exceeds(item.oldPsProfitRate, item.psProfitRate, item.psAddRate)
        return saleOk || vipOk || psOk
    }


    /**
     * 选中的价格中任一项与上次价格不同时才生成调价明细。
     */
    fun shouldCreateAdjustDetail(item: FreshAdjustPriceData.GetDetail, range: QuickAdjustPriceRange): Boolean {
        // Prices are compared as parsed Doubles, not as strings, and unselected types never count
        // as changed.
        val saleChanged = range.sale && CommonUtils.parseDoubleSafe(item.salePrice) != CommonUtils.parseDoubleSafe(item.lastSalePrice)
        val vipChanged = range.vip && CommonUtils.parseDoubleSafe(item.vipPrice) != CommonUtils.parseDoubleSafe(item.lastVipPrice)
        val psChanged = range.ps && CommonUtils.parseDoubleSafe(item.psPrice) != CommonUtils.parseDoubleSafe(item.lastPsPrice)
        return saleChanged || vipChanged || psChanged
    }

}
