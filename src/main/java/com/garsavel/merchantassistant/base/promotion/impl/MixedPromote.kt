/*
 * Applies a mixed special-price promotion to a list of goods by finding one applicable promotion
 * sheet in the local database and spreading its reduction over the goods it covers, in proportion
 * to quantity. getMixedPromote filters sheets by type, day mode, valid status, a date condition on
 * the joined reduce-amount rows and the customer range check, then keeps the sheet with the latest
 * approveTime. It attaches that sheet's reduce-amount rules and detail items to it.
 * getMixedPromotePrice uses them to pick the matching goods, gets the share amount from
 * PromoteUtil, and rewrites subAmt and retailPrice on those goods in place.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmount
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 混合促销
 */
class MixedPromote {

    /**
     * 获取混合促销信息
     */
    private fun getMixedPromote(param: PromoteParam): PromoteMaster? {
        // The same builder gathers the type, day, status and joined date conditions, so they all
        // apply to the single list() call below.
        val promoteMasterList = GlobeUtil.dbManager
                .session
                .promoteMasterDao
                .queryBuilder()
        //1.根据促销单据类型
        promoteMasterList.where(
                PromoteMasterDao.Properties.PromoteType.eq(PromoteType.SPECIAL_PRICE_MIX.code))
                //2.判断是否在活动时间内
                .where(
                        PromoteUtil.dayModeCondition(param))
                //3.满足业务单据状态：有效
                .where(PromoteMasterDao.Properties.ValidStatus.eq("1"))
        //4.在满足条件的前提下，判断日期是否在有效期内
        promoteMasterList.join(PromoteMasterDao.Properties.SheetNo, PromoteReduceAmount::class.java, PromoteReduceAmountDao.Properties.SheetNo)
                .where(
                        PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        // If several sheets pass, the greatest approveTime wins. If none pass, maxByOrNull gives
        // null, run is skipped and the method returns null.
        promoteMasterList.list()
                //5.区域限制
                .filter { item ->
                    PromoteUtil.checkRangeCust(item, param)
                }//6.取生效时间最大的促销单生效
                .maxByOrNull { item ->
                    item.approveTime
                }?.run {
                    // This return leaves getMixedPromote with the chosen master. Sorting by
                    // FullAmt descending puts the largest threshold at index 0, which the logging
                    // and specFlowId read.
                    return this.apply {
                        //设置满减规则
                        val reduceAmountList = GlobeUtil.dbManager.session.promoteReduceAmountDao.queryBuilder()
                                .where(PromoteReduceAmountDao.Properties.SheetNo.eq(this.sheetNo))
                                .orderDesc(PromoteReduceAmountDao.Properties.FullAmt)
                                .list()
                        this.reduceAmountList = reduceAmountList
                        val detailItemList = GlobeUtil.dbManager.session.promoteDetailItemDao.queryBuilder()
                                .where(PromoteDetailItemDao.Properties.SheetNo.eq(this.sheetNo))
                                .list()
                        this.detailItemList = detailItemList
                    }
                }

        return null
    }

    /**
     * 获取混合促销价
     */
    fun getMixedPromotePrice(goodItems: List<DetailBean>, param: PromoteParam) {
        // With no applicable sheet, goodItems are left unchanged.
        val master = getMixedPromote(param)
        if (master == null) {
            return
        }
        AppLog.log("======>混合促销")
        AppLog.log("单号：${master.sheetNo}，满数量：${master.reduceAmountList.firstOrNull()?.fullAmt}, 金额：${master.reduceAmountList.firstOrNull()?.deductAmt}")
        AppLog.log("促销商品范围：")
        master.detailItemList.forEach { item ->
            AppLog.log("ItemId：${item.itemId}，ItemSubNo：${item.itemSubNo}")
        }
        val targetItems = arrayListOf<DetailBean>()
        var sum = 0.0
        AppLog.log("输入----------------------------------------------------------------------------------------")
        // A good matches only when both itemId and itemSubno are equal. The break counts it once
        // even if the sheet lists it twice, so sum is the total acturalQty of the matched goods.
        goodItems.forEach { item ->
            AppLog.log("商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，actualQty:${item.acturalQty}，retailPrice:${item.retailPrice}")
            //判断商品是否满足条件
            if (master.detailItemList.isEmpty()) {
                // This skips only the current good, but because the list stays empty, every good
                // is skipped and targetItems ends up empty.
                return@forEach
            }
            //获取满足条件的商品集合
            for (dbItem in master.detailItemList) {
                if (dbItem.itemId == item.itemId && dbItem.itemSubNo == item.itemSubno) {
                    sum = PriceNumberHelper.sumQty2(item.acturalQty, sum)
                    targetItems.add(item)
                    break
                }
            }
        }
        if (targetItems.isEmpty()) {
            AppLog.log("不满足混合促销条件")
            AppLog.log("<======")
            return
        }
        //促销分摊金额
        val promoteGetAmt = PromoteUtil.getReductionShareAmt(master, sum)
        if (promoteGetAmt.toDouble() <= 0) {
            AppLog.log("不满足混合促销条件，分摊金额为0")
            AppLog.log("<======")
            return
        }
        //分摊
        var balance = promoteGetAmt
        val sumBigDecimal = BigDecimal(sum)
        targetItems.forEach { item ->
            //计算使用的优惠
            val share = promoteGetAmt.multiply(BigDecimal(item.acturalQty).divide(sumBigDecimal, 10, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP)
            item.subAmt = PriceNumberHelper.getAmt(share.toDouble())
            item.retailPrice = PriceNumberHelper.divQty(item.subAmt, item.acturalQty)
            item.specFlag = master.erpPromoteType//折扣方式
            if (master.reduceAmountList.isNotEmpty()) {
                item.specFlowId = master.reduceAmountList[0].flowId//自定义流水
            }
            // When detail items exist, their first flowId overwrites the one taken from the
            // reduce-amount rules.
            if (master.detailItemList.isNotEmpty()) {
                item.specFlowId = master.detailItemList[0].flowId//自定义流水
            }
            balance = balance.subtract(share)
        }
        // Rounding leftovers go to the first matched good. With an amount of 10 and three goods of
        // quantity 1, each share is 3.33 and the balance is 0.01, so the first subAmt becomes 3.34
        // and its retailPrice is recomputed.
        if (balance.compareTo(BigDecimal.ZERO) != 0) {
            val item = targetItems.firstOrNull()
            item?.run {
                item.subAmt = PriceNumberHelper.getAmt(BigDecimal(item.subAmt).add(balance).toDouble())
                item.retailPrice = PriceNumberHelper.divQty(item.subAmt, item.acturalQty)
            }
        }
        AppLog.log("输出----------------------------------------------------------------------------------------")
        // This logs every input good, including unmatched ones, whose prices were not changed.
        goodItems.forEach {
            AppLog.log("商品：ItemId:${it.itemId}，ItemSuNo:${it.itemSubno}，actualQty:${it.acturalQty}，retailPrice:${it.retailPrice}. subAmt：${it.subAmt}")
        }
        AppLog.log("<======")
    }
}
