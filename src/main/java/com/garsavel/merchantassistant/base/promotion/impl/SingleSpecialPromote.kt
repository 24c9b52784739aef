/*
 * Prices one sales line under single-item promotions. getPromoteDetailList loads the item's
 * candidate rows, one per promotion type. getPromotePrice tries each row, taking the covered
 * quantity from getPromoteQty and the unit price from getUnitPrice, and skips rows where either is
 * missing. It keeps the lowest line total, which splitLine turns into a promoted line plus a
 * remainder at the normal price.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import app.util.CommonUtils
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog

/**
 * 单品促销：指定商品特价、买满数量特价、买指定数量特价、逢倍数个特价、指定商品折扣。
 * The line is priced by the promotion that gives the lowest line total; the quantity a promotion
 * does not cover stays at the line's own price as a second line.
 */
class SingleSpecialPromote {

    /**
     * Valid detail rows of the item, in date, day mode and customer range, newest approved per
     * promotion type.
     */
    fun getPromoteDetailList(goodItem: DetailBean, param: PromoteParam): List<PromoteDetail> {
        val session = GlobeUtil.dbManager.session
        val queryBuilder = session.promoteDetailDao.queryBuilder()
            .where(
                PromoteDetailDao.Properties.ItemId.eq(goodItem.itemId),
                PromoteDetailDao.Properties.ItemSubNo.eq(goodItem.itemSubno)
            )
            .where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        // The join lets the query filter on master fields: valid status "1", a single-item type
        // and a matching day mode.
        queryBuilder.join(PromoteDetailDao.Properties.SheetNo, PromoteMaster::class.java,
            PromoteMasterDao.Properties.SheetNo)
            .where(PromoteMasterDao.Properties.ValidStatus.eq("1"))
            .where(PromoteMasterDao.Properties.PromoteType.`in`(*SINGLE_TYPES))
            .where(PromoteUtil.dayModeCondition(param))
        val details = queryBuilder.list()
        // Each row's master is fetched again by sheet number and attached, because everything
        // below reads it through it.master.
        details.forEach {
            it.master = session.promoteMasterDao.queryBuilder()
                .where(PromoteMasterDao.Properties.SheetNo.eq(it.sheetNo))
                .unique()
        }
        // Rows without a master or outside the customer range drop out. For each promotion type
        // only the row with the latest approveTime survives, so two sheets of one type never both
        // compete.
        return details
            .filter { it.master != null && PromoteUtil.checkRangeCust(it.master!!, param) }
            .groupBy { it.master!!.promoteType }
            .values
            .mapNotNull { list -> list.maxByOrNull { it.master!!.approveTime } }
    }

    /**
     * The lines the item becomes: the promoted quantity at the promotion price and, when the
     * promotion covers only part of it, the rest at the line's price. No promotion gives the line
     * itself.
     */
    fun getPromotePrice(goodItem: DetailBean, promoteList: List<PromoteDetail>): MutableList<DetailBean> {
        val qty = PriceNumberHelper.getQty2(goodItem.acturalQty)
        val price = PriceNumberHelper.getPrice2(goodItem.retailPrice)
        var best: MutableList<DetailBean>? = null
        // Full price is the bar to beat, and the comparison is strict, so a tie never replaces an
        // earlier choice.
        var bestAmt = qty * price

        promoteList.forEach { promote ->
            val promoteQty = getPromoteQty(promote, qty)
            if (promoteQty <= 0.0) return@forEach
            val promotePrice = getUnitPrice(goodItem, promote) ?: return@forEach
            // For example 5 units at 10 with 3 units promoted at 8 gives 3*8 + 2*10 = 44, which
            // beats 50 and becomes the split 3 at 8 plus 2 at 10.
            val amt = promoteQty * PriceNumberHelper.getPrice2(promotePrice) + (qty - promoteQty) * price
            AppLog.debug("单品促销：${promote.sheetNo}，类型：${promote.master!!.promoteType}，数量：$promoteQty，促销价：$promotePrice")
            if (amt < bestAmt) {
                bestAmt = amt
                best = splitLine(goodItem, promote, promoteQty, promotePrice)
            }
        }

        // Without a winning promotion the incoming line itself is returned, with its subtotal
        // recomputed in place.
        return best ?: mutableListOf(goodItem.also {
            it.subAmt = PriceNumberHelper.amt(it.acturalQty, it.retailPrice)
        })
    }

    /** Quantity of the line that gets the promotion price. */
    private fun getPromoteQty(promote: PromoteDetail, qty: Double): Double {
        val requireQty = PriceNumberHelper.getQty2(promote.requireBuyQty)
        val limitQty = PriceNumberHelper.getQty2(promote.oneBuyQty)
        // The plain special price and plain discount fall to else and cover the whole quantity. A
        // result of 0 means no promotion, and a positive oneBuyQty caps the result.
        val promoteQty = when (promote.master!!.promoteType) {
            // 买满数量特价：满足数量后整行特价
            PromoteType.SPECIAL_PRICE_OVER_QTY.code -> if (qty >= requireQty) qty else 0.0
            // 买指定数量特价：只有指定数量享受特价
            PromoteType.SPECIAL_PRICE_QTY.code -> if (requireQty > 0.0 && qty >= requireQty) requireQty else 0.0
            // 逢倍数个特价：整倍数部分享受特价
            PromoteType.SPECIAL_PRICE_DOUBLE.code -> {
                // The multiple falls back to requireBuyQty when doubles is unset. For example, 7
                // units with multiple 3 give floor(7/3)*3 = 6, and a limit of 4 cuts this to 4.
                val doubles = PriceNumberHelper.getQty2(promote.doubles).takeIf { it > 0.0 } ?: requireQty
                if (doubles > 0.0) Math.floor(qty / doubles) * doubles else 0.0
            }
            else -> qty
        }
        // 单次限购数量
        return if (limitQty > 0.0) minOf(promoteQty, limitQty) else promoteQty
    }

    /** Unit price under the promotion: the special price, or the discount on the line price. */
    private fun getUnitPrice(goodItem: DetailBean, promote: PromoteDetail): String? {
        // A null return, from a discount that cannot be computed or a missing special price, makes
        // getPromotePrice skip this promotion.
        val price = if (PromoteType.DISCOUNT_PRICE_NORMAL.code == promote.master!!.promoteType) {
            val discountPrice = PriceNumberHelper.discountPrice(goodItem.retailPrice, CommonUtils.parseDoubleSafe(promote.discount))
                ?: return null
            PromoteUtil.roundAmt(discountPrice, promote.master!!.discountType)
        } else {
            promote.newSalePrice ?: return null
        }
        return PromoteUtil.dealSingleVipDiscount(PriceNumberHelper.getPrice(price), goodItem, promote)
    }

    private fun splitLine(goodItem: DetailBean, promote: PromoteDetail, promoteQty: Double, promotePrice: String): MutableList<DetailBean> {
        val result = mutableListOf<DetailBean>()
        // Both parts are clones, so the incoming line stays unchanged, and only the promoted part
        // carries the promotion markers.
        val promoted = goodItem.clone()
        promoted.acturalQty = PriceNumberHelper.getQty(promoteQty)
        promoted.retailPrice = promotePrice
        promoted.subAmt = PriceNumberHelper.amt(promoted.acturalQty, promotePrice)
        promoted.specFlag = promote.master!!.erpPromoteType
        promoted.specFlowId = promote.flowId
        promoted.promotionSheet = promote.sheetNo
        result.add(promoted)

        // The remainder keeps the line's retail price. When the whole quantity is promoted, only
        // one line is returned.
        val restQty = PriceNumberHelper.getQty2(goodItem.acturalQty) - promoteQty
        if (restQty > 0.0) {
            val rest = goodItem.clone()
            rest.acturalQty = PriceNumberHelper.getQty(restQty)
            rest.subAmt = PriceNumberHelper.amt(rest.acturalQty, rest.retailPrice)
            result.add(rest)
        }
        return result
    }

    companion object {
        /**
         * Typed Array<Any> so it can be spread into the vararg of the in condition.
         */
        private val SINGLE_TYPES: Array<Any> = arrayOf(
            PromoteType.SPECIAL_PRICE_NORMAL.code,
            PromoteType.SPECIAL_PRICE_OVER_QTY.code,
            PromoteType.SPECIAL_PRICE_QTY.code,
            PromoteType.SPECIAL_PRICE_DOUBLE.code,
            PromoteType.DISCOUNT_PRICE_NORMAL.code
        )
    }
}
