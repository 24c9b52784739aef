/*
 * Applies quantity-threshold discount promotions to the goods lines of a sale, lowering each
 * qualifying line's retailPrice in place. getDiscountPromotePrice loads active promotion masters
 * in four groups (specific goods, brand, category, whole order), tags each with a ReductionType,
 * and getFullQtyReductionAmt sends every master to the matching pricing routine. Each routine
 * picks the lines in its scope, sums their actual quantity, takes the first ladder level whose
 * fullAmt that sum reaches, and changes a line only when the rounded discounted price is below its
 * current one. Because the DetailBean list is shared and mutated, later promotions compare against
 * prices set by earlier ones. getUpCountDiscountPrice is a separate entry point for a single
 * buy-N-items promotion.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import android.text.TextUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.base.promotion.ReductionType
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import ext.toDoubleSafe
import helper.ToStringBuilderHelper
import logging.AppLog

/**
 * Has no fields; every call reads promotions through GlobeUtil.dbManager.session and writes only
 * to the DetailBean objects passed in.
 */
class FullFieldPromotion {

    /**
     * 获取每个单据每个品牌的数量满足优惠的时候，需要打折的商品
     */
    private fun getDiscountByBrandFullQty(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // The quantities of every brand in itemClsNoList are pooled into one total, so three units
        // of brand A and two of brand B reach a level of 5 together; the per-brand discount is
        // only logged, and the ladder discount is used for all matched lines.
        AppLog.log("单号：${promote.sheetNo}，特价参与数量计算：${promote.specItemFlag}")
        AppLog.log("折扣阶梯：")
        for (reduceAmount in promote.reduceAmountList) {
            AppLog.log("满数量：${reduceAmount.fullAmt}，折扣：${reduceAmount.discount}")
        }
        AppLog.log("促销品牌范围：")
        AppLog.log(promote.itemClsNoList.joinToString(",") { it.itemClsNo })

        AppLog.log("输入----------------------------------------------------------------------------------------")
        // Gathers lines from all brands; a line is appended once for each brand entry it matches,
        // so a repeated brand code would add the line and its quantity again.
        val matchList = arrayListOf<DetailBean>()
        var curFullQty = 0.0
        for (itemClsNo in promote.itemClsNoList) {
            AppLog.log("当前品牌：${itemClsNo.itemClsNo}，折扣：${itemClsNo.discount}")
            val matchItemList = arrayListOf<DetailBean>()
            for (detailBean in goodItems) {
                // Skips lines whose itemBrandId differs, that fail the special-price check, or
                // that already take part in a promotion of the same type.
                if (!brandFullQtyMatchItem(promote, itemClsNo, detailBean)) continue
                matchItemList.add(detailBean)
            }
            if (matchItemList.isEmpty()) {
                AppLog.log("当前品牌：${itemClsNo.itemClsNo}，无满足条件商品")
                continue
            }
            var sumQty = .0
            for (item in matchItemList) {
                sumQty = sumQty.plus(PriceNumberHelper.getAmt2(item.acturalQty))
            }
            curFullQty = PriceNumberHelper.sumAmt2(sumQty, curFullQty)
            matchList.addAll(matchItemList)
        }
        // 满足数量的折扣阶梯
        val fitFullAmtLevel = promote.reduceAmountList.find { reduceAm ->
            PriceNumberHelper.getAmt2(reduceAm.fullAmt) <= curFullQty
        }
        // reduceAmountList is loaded ordered by FullAmt descending, so find yields the highest
        // level reached: with levels 5 at 0.8 and 3 at 0.9 and a pooled total of 4, level 5 fails
        // and level 3 gives 0.9.
        if (fitFullAmtLevel != null){
            val discount = fitFullAmtLevel.discount
            matchList.forEach { item ->
                var discountPrice = item.retailPrice
                // Lines passing the special-price check get the dealVipPrice result discounted
                // with the level's discount; otherwise the current retailPrice is kept and only
                // rounded.
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)) {
                    discountPrice =
                        PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(item, promote), discount.toDoubleSafe())
                }
                // roundAmt applies the promotion's discountType rounding first, so the comparison
                // below uses the price that would actually be charged.
                val roundPrice = PromoteUtil.roundAmt(discountPrice, promote.discountType)
                // 折扣后才改零售价格
                if (PriceNumberHelper.getPrice2(roundPrice) < PriceNumberHelper.getPrice2(item.retailPrice)) {
                    // Price, promotion type, ladder flowId and sheet number are set together so
                    // the line records which promotion and level priced it; updateSubAmt then
                    // receives the new price, and the output log shows the resulting subAmt.
                    item.retailPrice = roundPrice
                    item.specFlag = promote.promoteType
                    item.specFlowId = fitFullAmtLevel.flowId
                    item.promotionSheet = promote.sheetNo
                    ToStringBuilderHelper.updateSubAmt(item, item.retailPrice)
                }
            }
            AppLog.log("输出----------------------------------------------------------------------------------------")
            goodItems.forEach { outItem: DetailBean ->
                AppLog.log(
                    "商品：ItemId:${outItem.itemId}，ItemSuNo:${outItem.itemSubno}，actualQty:${outItem.acturalQty}，retailPrice:${outItem.retailPrice}，subAmt：${outItem.subAmt}，shareAmt:${outItem.sharingAmt}"
                )
            }
        }else{
            // No level reached: each ladder entry is logged with the pooled total and no line is
            // changed.
            promote.reduceAmountList.forEach { amount ->
                AppLog.log("当前促销：${amount.sheetNo}，满足数量条件：${amount.fullAmt}, 当前符合条件的品牌商品累计数量：${curFullQty}，不满足条件")
            }
        }

    }

    private fun brandFullQtyMatchItem(
        promote: PromoteMaster,
        itemClsNo: PromoteItemClsNo,
        detailBean: DetailBean
    ): Boolean {
        // TextUtils.equals treats two nulls as equal, so a line without a brand id matches a brand
        // entry whose code is also null.
        if (TextUtils.equals(detailBean.itemBrandId, itemClsNo.itemClsNo)
            && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, detailBean)
            && !PromoteUtil.isParticipatingSameTypePromotion(promote, detailBean)) {
            return true
        }
        return false
    }

    /**
     * 获取每个单据每个类别的数量满足优惠的时候，需要打折的商品
     */
    private fun getDiscountByItemClsNoFullQty(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // Each configured category is expanded through ItemClsHepler.getSubItemCls, and a line
        // qualifies when its itemClsId equals any returned code; unlike the brand path, quantities
        // are summed once over the flat matched list.
        AppLog.log("单号：${promote.sheetNo}，特价参与数量计算：${promote.specItemFlag}")
        AppLog.log("折扣阶梯：")
        for (reduceAmount in promote.reduceAmountList) {
            AppLog.log("满数量：${reduceAmount.fullAmt}，折扣：${reduceAmount.discount}")
        }
        AppLog.log("促销类别范围：")
        AppLog.log(promote.itemClsNoList.joinToString(",") { it.itemClsNo })

        AppLog.log("输入----------------------------------------------------------------------------------------")
        val itemClsIts = arrayListOf<String>()
        for (itemClsNo in promote.itemClsNoList) {
            AppLog.log("当前类别：${itemClsNo.itemClsNo}，折扣：${itemClsNo.discount}")
            // Codes from all categories go into one list, so overlapping categories can put a code
            // in twice; the break below still adds each line only once.
            val subItemCls = ItemClsHepler.getSubItemCls(itemClsNo.itemClsNo)
            val subItemsIts = subItemCls.map {
                it.itemClsNo
            }
            itemClsIts.addAll(subItemsIts)
        }

        val matchList = arrayListOf<DetailBean>()
        for (detailBean in goodItems) {
            // With no category codes no line can match, so the method ends at the empty-list check
            // below.
            if (itemClsIts.isEmpty()) {
                continue
            }
            for (itemClsId in itemClsIts) {
                if (itemClsNoFullQtyMatchItem(promote, itemClsId, detailBean)) {
                    matchList.add(detailBean)
                    // Stopping at the first matching code keeps a line from being added and
                    // counted more than once.
                    break
                }
            }
        }

        if (matchList.isEmpty()) {
            AppLog.log("当前类别：$itemClsIts，无满足条件商品")
            return
        }

        var sumQty = .0
        for (item in matchList) {
            sumQty = sumQty.plus(PriceNumberHelper.getAmt2(item.acturalQty))
        }
        // Same highest-level-first pick as the brand path: with levels 10 and 6 and a sumQty of 6,
        // level 6 is used.
        val discountLevel = promote.reduceAmountList.find { item ->
            PriceNumberHelper.getAmt2(item.fullAmt) <= sumQty
        }

        if (discountLevel != null) {
            val discount = discountLevel.discount
            matchList.forEach { item ->
                var discountPrice = item.retailPrice
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)) {
                    discountPrice =
                        PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(item, promote), discount.toDoubleSafe())
                }
                val roundPrice = PromoteUtil.roundAmt(discountPrice, promote.discountType)
                // 折扣后才改零售价格
                if (PriceNumberHelper.getPrice2(roundPrice) < PriceNumberHelper.getPrice2(item.retailPrice)) {
                    item.retailPrice = roundPrice
                    item.specFlag = promote.promoteType
                    item.specFlowId = discountLevel.flowId
                    item.promotionSheet = promote.sheetNo
                    ToStringBuilderHelper.updateSubAmt(item, item.retailPrice)
                }
            }
            AppLog.log("输出----------------------------------------------------------------------------------------")
            goodItems.forEach { outItem: DetailBean ->
                AppLog.log(
                    "商品：ItemId:${outItem.itemId}，ItemSuNo:${outItem.itemSubno}，actualQty:${outItem.acturalQty}，retailPrice:${outItem.retailPrice}，subAmt：${outItem.subAmt}，shareAmt:${outItem.sharingAmt}"
                )
            }
        } else {
            promote.reduceAmountList.forEach { amount ->
                AppLog.log("当前促销：${amount.sheetNo}，满足数量条件：${amount.fullAmt}, 当前符合条件的类别商品累计数量：${sumQty}，不满足条件")
            }
        }

    }

    private fun itemClsNoFullQtyMatchItem(
        promote: PromoteMaster,
        itemClsNo: String,
        detailBean: DetailBean
    ): Boolean {
        // Same three conditions as the brand match, with itemClsId compared against one expanded
        // category code.
        if (TextUtils.equals(detailBean.itemClsId, itemClsNo)
            && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, detailBean)
            && !PromoteUtil.isParticipatingSameTypePromotion(promote, detailBean)) {
            return true
        }
        return false
    }

    /**
     * 限定商品的数量满足所设数量时，计算折扣价
     */
    private fun getDiscountFullQtyWithGood(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // Only lines whose itemId and itemSubno both equal a PromoteDetail entry are counted and
        // discounted; an empty ladder ends the method before detailList is read.
        AppLog.log("======>商品满数量折扣")
        AppLog.log("单号：${promote.sheetNo}，特价参与数量结算：${promote.specItemFlag}，特价参与折扣：${promote.specItemCountFlag}")
        AppLog.log("折扣阶梯：")
        if (promote.reduceAmountList.isEmpty()) {
            AppLog.log("无折扣阶梯")
            return
        }
        for (reduceAmount in promote.reduceAmountList) {
            AppLog.log("满数量：${reduceAmount.fullAmt}，折扣：${reduceAmount.discount}")
        }
        AppLog.log("促销商品范围：")
        // detailList is asserted non-null here, so a null list throws before any line is touched.
        for (it in promote.detailList!!) {
            AppLog.log("ItemId：${it.itemId}，ItemSubNo：${it.itemSubNo}")
        }
        val matchDetailList = arrayListOf<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var curFullQty = 0.0
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，specFlag：${item.specFlag}，" +
                        "itemBrandId：${item.itemBrandId}，actualQty:${item.acturalQty}，retailPrice:${item.retailPrice}，subAmt：${item.subAmt}，shareAmt：${item.sharingAmt}"
            )
            // With an empty detailList each line is only logged, nothing matches and the method
            // returns at the empty-match check; whole-order masters reach this path too, since
            // getFullQtyDiscountPromotion loads the same masters for both goods and whole-order
            // types.
            if (promote.detailList.isEmpty()) {
                return@forEach
            }

            for (it in promote.detailList) {
                if (!fullQtyWithGoodMatchItem(promote, it, item)) continue
                // Quantity is added only for matched lines, and the break keeps a line from being
                // added twice when detailList lists it more than once.
                curFullQty = PriceNumberHelper.sumQty2(PriceNumberHelper.getQty2(item.acturalQty), curFullQty)
                matchDetailList.add(item)
                break
            }

        }

        if (matchDetailList.isEmpty()) {
            AppLog.log("不满足商品满数量折扣条件")
            AppLog.log("<======")
            return
        }

        // 满足数量，折扣
        val fitFullAmtLevel = promote.reduceAmountList.find {
            // Both sides go through getAmt2 before comparing; with levels 3 and 2 and a total of
            // 2.5, level 2 is chosen. If no level is reached the run block logs and returns from
            // the whole method.
            PriceNumberHelper.getAmt2(it.fullAmt) <= PriceNumberHelper.getAmt2(curFullQty)
        } ?: run {
            AppLog.log("没有当前满足的折扣阶梯，符合条件的总数量为：$curFullQty")
            return
        }
        val discountAmt = fitFullAmtLevel.discount

        matchDetailList.forEach { item ->
            var sellPrice =
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)) {
                    PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(item, promote), discountAmt.toDoubleSafe())
                } else {
                    item.retailPrice
                }
            // Rounding happens before the comparison so an unchanged price after rounding leaves
            // the line alone.
            sellPrice = PromoteUtil.roundAmt(sellPrice, promote.discountType)
            // 折扣后才改零售价格
            if (PriceNumberHelper.getPrice2(sellPrice) < PriceNumberHelper.getPrice2(item.retailPrice)) {
                // A line already priced lower by an earlier promotion keeps that price, sheet and
                // flowId.
                item.retailPrice = sellPrice
                item.specFlag = promote.promoteType
                item.specFlowId = fitFullAmtLevel.flowId
                item.promotionSheet = promote.sheetNo
                ToStringBuilderHelper.updateSubAmt(item, item.retailPrice)
            }
        }

        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，" +
                        "actualQty:${item.acturalQty}，retailPrice:${item.retailPrice}，subAmt：${item.subAmt}，shareAmt:${item.sharingAmt}"
            )
        }
    }

    private fun fullQtyWithGoodMatchItem(
        promote: PromoteMaster,
        it: PromoteDetail,
        item: DetailBean
    ): Boolean {
        // Kotlin == is null-safe, so a detail and a line that both lack itemSubNo still match on
        // that field.
        if (it.itemId == item.itemId && it.itemSubNo == item.itemSubno
            && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)
            && !PromoteUtil.isParticipatingSameTypePromotion(promote, item)) {
            return true

        }
        return false

    }

    /**
     * 获取满数量折扣价
     */
    private fun getDiscountPriceFullQty(
        promote: PromoteMaster,
        goodItems: List<DetailBean>
    ) {
        // Handles only masters without goods details; masters with details are left to
        // getDiscountFullQtyWithGood, so each master loaded by getFullQtyDiscountPromotion is
        // priced by at most one of the two paths.
        AppLog.log("======>满数量折扣促销")
        if (promote.detailList.isNotEmpty()) {
            AppLog.log("======>促销detailList不为空，为指定商品满数量折扣，直接返回")
            AppLog.log("======>满数量折扣促销")
            return
        }
        AppLog.log("单号：${promote.sheetNo}，特价参与数量计算：${promote.specItemFlag}")
        AppLog.log("折扣阶梯：")
        for (reduceAmount in promote.reduceAmountList) {
            AppLog.log("满数量：${reduceAmount.fullAmt}，折扣：${reduceAmount.discount}")
        }
        val matchDetailList = arrayListOf<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var curFullQty = 0.0
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，specFlag：${item.specFlag}，" +
                        "actualQty:${item.acturalQty}，originalPrice：${item.originalPrice}，retailPrice:${item.retailPrice}， subAmt：${item.subAmt}"
            )
            // 单笔折扣
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item) && !PromoteUtil.isParticipatingSameTypePromotion(promote, item)) {
                matchDetailList.add(item)
            }
            // Which lines are discounted and which quantities count toward the threshold are
            // decided by two different checks, so a line can add to curFullQty without being
            // discounted, or be discounted without counting.
            if (PromoteUtil.isSpecialPriceIncludedInFullTotal(promote, item) && !PromoteUtil.isParticipatingSameTypePromotion(promote, item)) {
                curFullQty = PriceNumberHelper.sumAmt2(curFullQty, item.acturalQty)
            }
        }
        AppLog.log("总数量：$curFullQty")
        if (matchDetailList.isEmpty()) {
            AppLog.log("无符合条件的商品，不满足满数量折扣促销条件")
            AppLog.log("<======")
            return
        }
        // 计算折扣
        val foldAmt = run {
            // The first level whose fullAmt, through getQty2, the total reaches gives the discount
            // text; when none is reached the run block yields "1.0".
            promote.reduceAmountList.forEach {
                if (curFullQty >= PriceNumberHelper.getQty2(it.fullAmt)) {
                    return@run it.discount
                }
            }
            return@run "1.0"
        }
        // 折扣须在 0 到 1 之间（不含）
        if (PriceNumberHelper.getQty2(foldAmt) <= 0.0 || PriceNumberHelper.getQty2(foldAmt) >= 1.0) {
            // A discount must lie strictly between 0 and 1, so the "1.0" fallback and any zero or
            // negative value stop here; an empty ladder or an unreached threshold therefore
            // changes nothing.
            AppLog.log("不满足满数量折扣促销条件，折扣异常")
            AppLog.log("<======")
            return
        }
        matchDetailList.forEach { item ->
            var sellPrice =
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)) {
                    PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(item, promote), foldAmt.toDoubleSafe())
                } else {
                    item.retailPrice
                }
            sellPrice = PromoteUtil.roundAmt(
                sellPrice,
                promote.discountType
            )
            // 折扣后才改零售价格
            if (PriceNumberHelper.getPrice2(sellPrice) < PriceNumberHelper.getPrice2(item.retailPrice)) {
                item.retailPrice = sellPrice
                item.specFlag = promote.promoteType
                // flowId is looked up with the same predicate used for foldAmt, so it names the
                // level that supplied the discount.
                promote.reduceAmountList.find { curFullQty >= PriceNumberHelper.getQty2(it.fullAmt) }?.let { level ->
                    item.specFlowId = level.flowId
                }
                item.promotionSheet = promote.sheetNo
                ToStringBuilderHelper.updateSubAmt(item, item.retailPrice)
            }
        }

        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，" +
                        "actualQty:${item.acturalQty}，originalPrice：${item.originalPrice}，retailPrice:${item.retailPrice}. subAmt：${item.subAmt}"
            )
        }
        AppLog.log("<======")
    }


    /**
     * 按促销的满数量折扣类型，计算商品折扣价
     */
    private fun getFullQtyReductionAmt(
        promoteList: List<PromoteMaster>,
        goodItems: List<DetailBean>
    ) {
        // Masters are handled in list order and each routine mutates goodItems, so a later master
        // only takes a line by going lower than the earlier price. A master whose reductionType
        // matches none of the four branches is skipped.
        for (master in promoteList) {
            when (master.reductionType) {
                is ReductionType.ReductionFullAmtWithGood -> {
                    AppLog.log("======>商品满数量折扣")
                    getDiscountFullQtyWithGood(master, goodItems)
                    AppLog.log("<======")
                }

                is ReductionType.ReductionFullAmtWithItemBrand -> {
                    AppLog.log("======>品牌满数量折扣")
                    getDiscountByBrandFullQty(master, goodItems)
                    AppLog.log("<======")
                }

                is ReductionType.ReductionFullAmtWithItemCls -> {
                    AppLog.log("======>类别满数量折扣")
                    getDiscountByItemClsNoFullQty(master, goodItems)
                    AppLog.log("<======")
                }

                is ReductionType.ReductionFullAmt -> {
                    AppLog.log("======>单笔满数量折扣")
                    getDiscountPriceFullQty(master, goodItems)
                    AppLog.log("<======")
                }

            }
        }
    }

    /**
     * Loads brand or category promotions: masters of type DISCOUNT_PRICE_CATEGORY with ValidStatus
     * "1", inside the date and day-mode window, whose range flags fit the type, that pass
     * checkRangeCust and have at least one reduce-amount row; each is then filled with its child
     * lists and tagged with type.
     */
    private fun getPromoteQtyDiscount(
        type: ReductionType,
        param: PromoteParam
    ): List<PromoteMaster>? {
        val galleryMasterDao =
            GlobeUtil.dbManager.session.promoteMasterDao
        val allPromoteMasterQuery =
            galleryMasterDao.queryBuilder()
        // a 为查询条件集合，向其追加条件
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.PromoteType.eq(PromoteType.DISCOUNT_PRICE_CATEGORY.code)
        )
        // 审核通过
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.ValidStatus.eq("1")
        )
        // Conditions in one where call are ANDed: RangeItemClsNo is "1" only for the category type
        // and RangeItemBrandNo only for the brand type, so a brand request needs RangeItemClsNo
        // "0", RangeItemBrandNo "1", RangeItemSupNo "0" and RangeItem "0".
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.RangeItemClsNo.eq(
                promoteQtyBooleanValue(
                    type is ReductionType.ReductionFullAmtWithItemCls
                )
            ),
            PromoteMasterDao.Properties.RangeItemBrandNo.eq(
                promoteQtyBooleanValue(
                    type is ReductionType.ReductionFullAmtWithItemBrand
                )
            ),
            PromoteMasterDao.Properties.RangeItemSupNo.eq("0"),
            PromoteMasterDao.Properties.RangeItem.eq(
                if (type is ReductionType.ReductionFullAmtWithGood) "2" else "0"
            )
        )
        allPromoteMasterQuery.where(
            PromoteUtil.dateCondition(
                "T",
                param.currentDate,
                param.currentTime
            )
        )
        allPromoteMasterQuery.where(PromoteUtil.dayModeCondition(param))
        allPromoteMasterQuery.orderDesc(PromoteMasterDao.Properties.ApproveTime)
        // checkRangeCust runs in memory after the query, dropping every master for which it
        // returns false with this param.
        val allList = allPromoteMasterQuery.list().filter {
            PromoteUtil.checkRangeCust(it, param)
        }

        val fitList = ArrayList<PromoteMaster>()
        allList.forEach { promote ->
            promote.let {
                val detailQuery = GlobeUtil.dbManager.session
                    .promoteReduceAmountDao.queryBuilder()
                detailQuery.where(PromoteReduceAmountDao.Properties.SheetNo.eq(promote.sheetNo))
                val detaillist = detailQuery.list()
                // A master without any PromoteReduceAmount rows has no ladder and is left out.
                if (detaillist.isNotEmpty()) {
                    fitList.add(promote)
                }
            }
        }

        // sortedWith makes a new list, but apply changes the PromoteMaster objects themselves, so
        // the list returned below, sorted the same way by buyAmount then approveTime, both
        // descending, carries the loaded children.
        fitList.sortedWith(compareByDescending<PromoteMaster> { it.buyAmount.toDouble() }.thenByDescending(PromoteMaster::getApproveTime)).forEach { promote ->
            promote.apply {
                val itemClsNoQuery = GlobeUtil.dbManager.session
                    .promoteItemClsNoDao.queryBuilder()
                itemClsNoQuery.where(PromoteItemClsNoDao.Properties.SheetNo.eq(promote.sheetNo))
                itemClsNoList = itemClsNoQuery.list()


                val detailItemQuery =
                    GlobeUtil.dbManager.session.promoteDetailItemDao.queryBuilder()
                detailItemQuery.where(PromoteDetailItemDao.Properties.SheetNo.eq(promote.sheetNo))
                detailItemList = detailItemQuery.list()

                val reduceAmountQuery = GlobeUtil.dbManager.session.promoteReduceAmountDao.queryBuilder()
                reduceAmountQuery.where(PromoteReduceAmountDao.Properties.SheetNo.eq(promote.sheetNo))
                // Descending FullAmt order is what lets the pricing routines treat the first level
                // reached as the highest one.
                reduceAmountQuery.orderDesc(PromoteReduceAmountDao.Properties.FullAmt)
                reduceAmountList = reduceAmountQuery.list()

                val detailQuery = GlobeUtil.dbManager.session
                    .promoteDetailDao.queryBuilder()
                detailQuery.where(PromoteDetailDao.Properties.SheetNo.eq(promote.sheetNo))
                detailList = detailQuery.list()
                // reductionType decides which routine getFullQtyReductionAmt calls for this
                // master.
                promote.reductionType = type
            }
        }
        return fitList.sortedWith(compareByDescending<PromoteMaster> { it.buyAmount.toDouble() }.thenByDescending(PromoteMaster::getApproveTime))
    }

    /**
     * Turns the range flag into the stored "1" or "0" text; the result is never null.
     */
    private fun promoteQtyBooleanValue(`is`: Boolean): String? {
        return if (`is`) "1" else "0"
    }


    /**
     * Finds the one DISCOUNT_PRICE_OVER_QTY_ALL master for getUpCountDiscountPrice: inside the
     * date and day-mode window, ValidStatus "1", passing checkRangeCust, with the latest
     * approveTime; only its detailList is loaded.
     */
    private fun getUpCountDiscountByItemPromotion(
        param: PromoteParam
    ): PromoteMaster? {
        val galleryMasterDao =
            GlobeUtil.dbManager.session.promoteMasterDao
        val allPromoteMasterQuery =
            galleryMasterDao.queryBuilder()
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.PromoteType.eq(PromoteType.DISCOUNT_PRICE_OVER_QTY_ALL.code)
        )
        allPromoteMasterQuery.where(PromoteUtil.dayModeCondition(param),
            PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        // 审核通过
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.ValidStatus.eq("1")
        )
        allPromoteMasterQuery.orderDesc(PromoteMasterDao.Properties.ApproveTime)
        val allList: List<PromoteMaster> =
            allPromoteMasterQuery.list()

        val fitList = allList.filter {
            PromoteUtil.checkRangeCust(it, param)
        }
        // maxByOrNull gives null for an empty list, and the method then returns null.
        val fitItem = fitList.maxByOrNull { it.approveTime }

        fitItem?.apply {
            // 详情
            val detailQuery = GlobeUtil.dbManager.session
                .promoteDetailDao.queryBuilder()
            detailQuery.where(PromoteDetailDao.Properties.SheetNo.eq(sheetNo))
            detailList = detailQuery.list()
            // return inside apply leaves the whole method with the loaded master.
            return this
        }
        return null
    }

    /**
     * Only the exact text "1" counts as true; anything else, including "true", gives false.
     */
    private fun String.toBoolean(): Boolean {
        return "1" == this
    }

    /**
     * 购买单品促销计算
     */
    fun getUpCountDiscountPrice(
        goodItems: List<DetailBean>,
        param: PromoteParam
    ) {
        // Once the summed quantity of lines listed in the master's detailList reaches buyAmount,
        // each such line is priced with discountPrice from its originalPrice and the detail
        // discount, rounded, if that is below its current retailPrice.
        val promoteMaster = getUpCountDiscountByItemPromotion(param)
        promoteMaster?: return

        AppLog.log("单号：${promoteMaster.sheetNo}，特价参与金额结算：${promoteMaster.specItemFlag}")
        AppLog.log("折扣阶梯：")
        AppLog.log("满件数：${promoteMaster.buyAmount}，折扣：${promoteMaster.discount}")

        val matchDetailList = arrayListOf<DetailBean>()
        // Without details there is no goods scope and no discount value, so nothing is changed.
        if (promoteMaster.detailList.isEmpty()) {
            AppLog.log("无指定折扣阶梯")
            return
        }
        AppLog.log("促销商品范围：")
        var discount = 1.0
        promoteMaster.detailList.forEach {
            AppLog.log("ItemId：${it.itemId}，ItemSubNo：${it.itemSubNo}")
            // Each detail overwrites discount, so the last one applies to every matched line:
            // details at 0.9 then 0.8 give 0.8; with no details the 1.0 start value would remain.
            discount = it.discount.toDoubleSafe()
        }

        AppLog.log("输入----------------------------------------------------------------------------------------")
        var curFullQty = 0.0
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，specFlag：${item.specFlag}，" +
                        "itemBrandId：${item.itemBrandId}，actualQty:${item.acturalQty}，retailPrice:${item.retailPrice}，subAmt：${item.subAmt}，shareAmt：${item.sharingAmt}"
            )
            if (promoteMaster.detailList.isEmpty()) {
                return@forEach
            }

            for (it in promoteMaster.detailList) {
                // Unlike the ladder paths, this match ignores whether a line already takes part in
                // a same-type promotion.
                if (!upCountDiscountMatchItem(promoteMaster, it, item)) continue
                curFullQty = PriceNumberHelper.sumAmt2(curFullQty, item.acturalQty)

                matchDetailList.add(item)
                break
            }

        }

        if (matchDetailList.isEmpty()) {
            AppLog.log("无符合的指定商品")
            return
        }

        // With buyAmount 3, matched quantities 2 and 1 give 3 and both lines are discounted; a
        // total of 2.5 discounts none.
        if (curFullQty >= PriceNumberHelper.getQty2(promoteMaster.buyAmount)) {
            matchDetailList.forEach { item ->
                val sellPrice = PriceNumberHelper.discountPrice(item.originalPrice, discount)
                // The base is originalPrice rather than the current retailPrice or a dealVipPrice
                // result, and no specFlowId is set because this promotion has no ladder.
                val roundPrice = PromoteUtil.roundAmt(sellPrice, promoteMaster.discountType)
                // 折扣后才改零售价格
                if (PriceNumberHelper.getPrice2(roundPrice) < PriceNumberHelper.getPrice2(item.retailPrice)) {
                    item.retailPrice = roundPrice
                    item.specFlag = promoteMaster.promoteType
                    item.promotionSheet = promoteMaster.sheetNo
                    ToStringBuilderHelper.updateSubAmt(item, item.retailPrice)
                }
            }
        } else {
            AppLog.log("未达到买满指定件数")
        }

        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { item ->
            AppLog.log(
                "商品：ItemId:${item.itemId}，ItemSuNo:${item.itemSubno}，" +
                        "actualQty:${item.acturalQty}，retailPrice:${item.retailPrice}，subAmt：${item.subAmt}，shareAmt:${item.sharingAmt}"
            )
        }
    }

    private fun upCountDiscountMatchItem(
        promote: PromoteMaster,
        it: PromoteDetail,
        item: DetailBean
    ): Boolean {
        if (it.itemId == item.itemId
            && it.itemSubNo == item.itemSubno
            && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, item)) {
            return true

        }
        return false

    }

    /**
     * 判断零售单中的促销
     */
    fun getDiscountPromotePrice(goodItems: List<DetailBean>, param: PromoteParam) {
        // Runs only when isXiaoWaOrSaas() returns true; otherwise goodItems stay as they are.
        if (!ErpVersionType.isXiaoWaOrSaas()){
            return
        }
        // List order sets priority: goods, brand, category, then whole order. Goods and
        // whole-order masters come from the same query, so getFullQtyDiscountPromotion is called
        // twice with different types.
        val promotionList = ArrayList<PromoteMaster>()
        // 获取商品满数量折扣特价
        promotionList.addAll(getFullQtyDiscountPromotion(ReductionType.ReductionFullAmtWithGood, param))
        // 获取品牌满数量折扣特价
        getPromoteQtyDiscount(ReductionType.ReductionFullAmtWithItemBrand, param)?.let {
            promotionList.addAll(it)
        }
        // 获取类别满数量折扣特价
        getPromoteQtyDiscount(ReductionType.ReductionFullAmtWithItemCls, param)?.let {
            promotionList.addAll(it)
        }

        // 单笔满数量折扣特价
        promotionList.addAll(getFullQtyDiscountPromotion(ReductionType.ReductionFullAmt, param))

        getFullQtyReductionAmt(promotionList, goodItems)
    }

    fun getFullQtyDiscountPromotion(
        type: ReductionType,
        param: PromoteParam
    ): List<PromoteMaster> {
        // Clearing the session makes the query build new PromoteMaster objects, so the two calls
        // from getDiscountPromotePrice do not share objects and each keeps the reductionType set
        // on it.
        GlobeUtil.dbManager.session.clear()
        val galleryMasterDao =
            GlobeUtil.dbManager.session.promoteMasterDao
        val allPromoteMasterQuery =
            galleryMasterDao.queryBuilder()
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.PromoteType.eq(PromoteType.DISCOUNT_PRICE_OVER_QTY_ALL.code)
        )
        allPromoteMasterQuery.where(PromoteUtil.dayModeCondition(param), PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        // 审核通过
        allPromoteMasterQuery.where(
            PromoteMasterDao.Properties.ValidStatus.eq("1")
        )
        allPromoteMasterQuery.orderDesc(PromoteMasterDao.Properties.ApproveTime)
        val allList: List<PromoteMaster> =
            allPromoteMasterQuery.list()

        val fitList = allList.filter {
            PromoteUtil.checkRangeCust(it, param)
        }
        // 所有满减金额的阶梯
        fitList.sortedWith(compareByDescending<PromoteMaster> { it.buyAmount.toDouble() }.thenByDescending(PromoteMaster::getApproveTime)).forEach { promote ->
            promote.apply {
                // Unlike getPromoteQtyDiscount, masters without ladder rows are kept; their empty
                // reduceAmountList makes both pricing routines return without changing any line.
                val reduceAmountQuery = GlobeUtil.dbManager.session.promoteReduceAmountDao.queryBuilder()
                reduceAmountQuery.where(PromoteReduceAmountDao.Properties.SheetNo.eq(sheetNo))
                reduceAmountQuery.orderDesc(PromoteReduceAmountDao.Properties.FullAmt)
                reduceAmountList = reduceAmountQuery.list()

                val detailQuery = GlobeUtil.dbManager.session
                    .promoteDetailDao.queryBuilder()
                detailQuery.where(PromoteDetailDao.Properties.SheetNo.eq(sheetNo))
                detailList = detailQuery.list()
                reductionType = type
            }
        }
        // Returns a fresh list in the same order, buyAmount then approveTime, both descending,
        // holding the objects filled above.
        return fitList.sortedWith(compareByDescending<PromoteMaster> { it.buyAmount.toDouble() }.thenByDescending(PromoteMaster::getApproveTime))
    }

}
