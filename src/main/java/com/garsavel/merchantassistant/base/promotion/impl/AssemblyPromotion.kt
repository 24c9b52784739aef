/*
 * Applies mixed special-price promotions to a mutable list of sale lines. getAssemblyPromotePrice
 * loads the matching promotions through getAssemblyPromote, then runs dealAssemblyPromotePrice
 * once for each promotion in that order. Every run edits the same goodItems list in place. A
 * promotion applies only when every detail condition is met by some sale line. Each eligible line
 * is then split into a part at the special price and a remainder at the normal price, and the
 * special part is scaled by the number of complete sets the cart holds.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import com.garsavel.merchantassistant.app.ErpVersionType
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
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import logging.AppLog

class AssemblyPromotion {

    private fun dealAssemblyPromotePrice(goodItems: MutableList<DetailBean>, promote: PromoteMaster) {
        AppLog.log("======>组合特价")

        //打印优惠类符合优惠的商品条件
        AppLog.log("促销商品范围：")
        val conditions = promote.detailList
        for (cup in conditions
        ) {
            val itemId = cup.itemId
            val itemSubNo = cup.itemSubNo
            val requireBuyQty = cup.requireBuyQty
            val newSalePrice = cup.newSalePrice
            AppLog.log("ItemId：$itemId，ItemSubNo：$itemSubNo，满数量：$requireBuyQty, 特价：$newSalePrice")
        }
        // Keyed by itemId, so when itemIds repeat in the details or in the sale lines, only the
        // last entry is used for lookup.
        val conditionMap = conditions.associateBy { it.itemId }
        val saleMap = goodItems.associateBy { it.itemId }
        // All-or-nothing check: each detail row needs a sale line of its item with at least the
        // required quantity, a normal price above the special price, and both PromoteUtil checks
        // passing. An empty detail list makes all() true.
        val match = conditions.all { condition ->
            val sale = saleMap[condition.itemId]
            sale != null && PriceNumberHelper.getPrice2(sale.acturalQty) >= PriceNumberHelper.getPrice2(condition.requireBuyQty) //所有商品都不小于 满数量
                    && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, sale) //参与整单折扣单
                    && PriceNumberHelper.getPrice2(sale.retailPrice) > PriceNumberHelper.getPrice2(condition.newSalePrice) //正常价格比特价大
                    && !PromoteUtil.isParticipatingSameTypePromotion(promote, sale) //没有参加订单同类型的促销活动
        }
        //打印输入
        AppLog.log("输入----------------------------------------------------------------------------------------")
        for (cup in goodItems
        ) {
            val itemId = cup.itemId
            val itemSubno = cup.itemSubno
            val actualQty = cup.acturalQty
            val retailPrice = cup.retailPrice
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$actualQty，retailPrice:$retailPrice")
        }
        if (!match) { //不符合组合特价
            AppLog.log("不符合组合特价")
            return
        }

        val newGoods = mutableListOf<DetailBean>()
        val specialGoods = mutableListOf<DetailBean>()
        // times holds the number of complete sets that all eligible lines can supply. The value -1
        // means no line has been seen yet, and each later line can only lower it through
        // coerceAtMost.
        var times = -1
        goodItems.forEach {
            val condition = conditionMap[it.itemId]
            if (condition != null && PriceNumberHelper.getPrice2(it.retailPrice) > PriceNumberHelper.getPrice2(condition.newSalePrice) //正常价格比特价大
                && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, it) //非正价参与整单折扣
                && !PromoteUtil.isParticipatingSameTypePromotion(promote, it) //没有参加订单同类型的促销活动
            ) {
                val actualQty = PriceNumberHelper.getQty2(it.acturalQty) //实际购买数量
                var specialQty = PriceNumberHelper.getQty2(condition.requireBuyQty) //满数量
                val remainQty: Double //剩余数量
                if (actualQty > specialQty) {
                    remainQty = actualQty - specialQty //剩余数量
                    if (times != -1) {
                        times = (actualQty / specialQty).toInt().coerceAtMost(times)
                    } else {
                        times = (actualQty / specialQty).toInt()
                    }
                } else {
                    // A line with no surplus buys exactly one set, so times is forced to 0 and
                    // stays 0 for every later line, which skips the scaling step below. specialQty
                    // is capped at the bought quantity.
                    remainQty = 0.0
                    times = 0
                    specialQty = actualQty
                }

                // The surplus becomes a cloned line kept at the normal retail price.
                if (remainQty > 0) {
                    val copy = it.clone().apply {
                        acturalQty = PriceNumberHelper.getQty(remainQty)
                        subAmt = PriceNumberHelper.amt(retailPrice, acturalQty)
                    }
                    newGoods.add(copy)
                }

                // The original line now holds a single set at the special price and is tagged with
                // the promotion type, the sheet number and the detail's flowId.
                it.apply {
                    acturalQty = PriceNumberHelper.getQty(specialQty)
                    retailPrice = condition.newSalePrice
                    subAmt = PriceNumberHelper.amt(retailPrice, acturalQty)

                    specFlag = promote.erpPromoteType // 附加促销类型
                    promotionSheet = promote.sheetNo // 促销单号 存 promoteMaster 的 sheetNo
                    specFlowId = condition.flowId //促销活动代号，存flowId，取自 promoteDetail 的 flowId
                }

                specialGoods.add(it)
            }
        }

        AppLog.log("输出----------------------------------------------------------------------------------------")
        if (newGoods.isNotEmpty()) {
            val newGoodMap = newGoods.associateBy { it.itemId }
            // Example: detail A needs 2 at price 5 and detail B needs 1 at price 3, with a cart of
            // 5 A and 3 B. A leaves a surplus of 3 and sets times to 2. B leaves a surplus of 2
            // and sets times to min(3,2)=2. Scaling gives 4 A at 5 with 1 left at retail, and 2 B
            // at 3 with 1 left at retail.
            if (times > 1) {
                specialGoods.forEach {
                    val qty = it.acturalQty
                    it.apply {
                        acturalQty = PriceNumberHelper.mulQty(it.acturalQty, times.toDouble())
                        subAmt = PriceNumberHelper.amt(retailPrice, acturalQty)
                    }

                    val newGood = newGoodMap[it.itemId] ?: return@forEach

                    newGood.apply {
                        // One set was already taken out of the remainder, so it loses a further
                        // qty times (times - 1) units.
                        acturalQty = PriceNumberHelper.subQty(acturalQty, PriceNumberHelper.mulQty(qty, (times - 1).toDouble()).toDouble())
                        subAmt = PriceNumberHelper.amt(retailPrice, acturalQty)
                    }

                    // A remainder used up entirely is dropped, so no zero-quantity line is added.
                    if (PriceNumberHelper.getQty2(newGood.acturalQty) <= 0) {
                        newGoods.remove(newGood)
                    }
                }
            }
            // Remainder lines join the shared list, so promotions applied later in the loop see
            // them as ordinary sale lines.
            goodItems.addAll(newGoods)
        }
        //打印输出
        for (cup in goodItems
        ) {
            val itemId = cup.itemId
            val itemSubno = cup.itemSubno
            val actualQty = cup.acturalQty
            val retailPrice = cup.retailPrice
            val subAmt = cup.subAmt
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$actualQty，retailPrice:$retailPrice. subAmt：$subAmt")
        }
        AppLog.log("<======")
    }

    private fun getAssemblyPromote(param: PromoteParam): List<PromoteMaster> {
        val queryBuilder = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()

        val condition =
                PromoteMasterDao.Properties.PromoteType.eq(PromoteType.SPECIAL_PRICE_MIX.code) //组合特价
        queryBuilder.where(condition)

        val dayModeConditions = PromoteUtil.dayModeCondition(param)
        queryBuilder.where(dayModeConditions)

        val statusCondition = PromoteMasterDao.Properties.ValidStatus.eq("1")
        queryBuilder.where(statusCondition)

        // The join only decides which masters qualify, using the date condition on the joined
        // detail rows. distinct removes the duplicate masters that several matching details would
        // produce.
        queryBuilder.join(PromoteMasterDao.Properties.SheetNo, PromoteDetail::class.java, PromoteDetailDao.Properties.SheetNo)
                .where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        queryBuilder.distinct()

        val queryList = queryBuilder.list()
        // Filters by customer range, then sorts by higher buyAmount first and, on ties, by later
        // approveTime first. This is the order in which the promotions are applied.
        val assemblyPromotions =   //是否适用此客户
                queryList.filter { PromoteUtil.checkRangeCust(it, param) }
                        .sortedWith(compareByDescending<PromoteMaster> { it.buyAmount }
                                .thenByDescending { it.approveTime })

        assemblyPromotions.forEach {
            val detailQueryBuilder = GlobeUtil.dbManager.session.promoteDetailDao.queryBuilder()
            val sheetNoCondition = PromoteDetailDao.Properties.SheetNo.eq(it.sheetNo)
            detailQueryBuilder.where(sheetNoCondition)
            // Details are reloaded by sheetNo alone, so detailList holds every detail of the
            // sheet, including rows that failed the date condition.
            it.detailList = detailQueryBuilder.list()
        }


        return assemblyPromotions
    }

    fun getAssemblyPromotePrice(goodItems: MutableList<DetailBean>, param: PromoteParam) {
        // The whole feature depends on the ErpVersionType check; when it fails, goodItems is left
        // unchanged.
        if (!ErpVersionType.erpIsXiaoWa()) {
            return
        }

        val assemblyPromote = getAssemblyPromote(param) //获得所有组合特价的数据
        if (assemblyPromote.isEmpty()) { //没有特价的直接返回
            return
        }
        assemblyPromote.forEach { promote -> dealAssemblyPromotePrice(goodItems, promote) }
    }


}
