/*
 * Applies full-amount discount promotions to a list of sale lines by lowering each qualifying
 * line's retailPrice in place. getReductionPromotePrice loads the active promotions of four scopes
 * (single items, brands, categories, whole sale) through getPromoteDiscount. That method filters
 * them by type, status, scope flags, date, day mode and customer range, and attaches the tier,
 * item, category and detail rows read by sheetNo. getReductionAmt then walks the combined list and
 * hands each promotion to the handler that matches its reductionType. Each of those four handlers
 * totals the qualifying lines' subAmt and picks the highest tier whose fullAmt the total reaches.
 * It then writes the new price, the tier's flowId and the sheetNo onto every line whose rounded
 * price drops.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import android.text.TextUtils

import app.util.CommonUtils

import ext.appendRetailPrice

import logging.AppLog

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

/**
 * Has no fields of its own. Promotions are read from the session on GlobeUtil.dbManager on every
 * call, and results are written into the DetailBean objects the caller passes in, so the caller
 * sees the new prices in its own list.
 */
class DiscountByFullAmtPromote {

    /**
     * Loads the promotions of each scope and applies them to goodItems in place. Nothing is
     * returned: callers read the changed retailPrice, specFlag, specFlowId and promotionSheet from
     * the same beans. The elvis to emptyList lets a scope contribute nothing.
     */
    fun getReductionPromotePrice(
        goodItems: List<DetailBean>,
        param: PromoteParam,
    ) {
        // Each scope's list arrives sorted by buyAmount, then approveTime, both descending.
        // Appending item, brand, category and whole-sale lists and then reversing puts whole-sale
        // promotions first and also flips each scope's inner order to ascending buyAmount.
        // Example: item promotions A (500) and B (200) plus whole-sale C (300) append as [A, B, C]
        // and reverse to [C, B, A].
        val promoteList = mutableListOf<PromoteMaster>()
        // 指定单品满金额优惠
        promoteList += getPromoteDiscount(ReductionType.ReductionFullAmtWithGood, param) ?: emptyList()
        // 指定品牌满金额优惠
        promoteList += getPromoteDiscount(ReductionType.ReductionFullAmtWithItemBrand, param) ?: emptyList()
        // 指定品类满金额优惠
        promoteList += getPromoteDiscount(ReductionType.ReductionFullAmtWithItemCls, param) ?: emptyList()
        // 单笔满金额优惠
        promoteList += getPromoteDiscount(ReductionType.ReductionFullAmt, param) ?: emptyList()
        // 执行顺序 单笔满金额优惠->指定品类满金额优惠->指定品牌满金额优惠->指定单品满金额优惠
        promoteList.reverse()
        // Runs only after all four scopes are loaded, so the reversed list is exactly the order in
        // which prices are changed.
        getReductionAmt(promoteList,goodItems)
    }

    /**
     * ------1.查询促销信息 -----------------------------------
     *
     * @return List<PromoteMaster> 满足条件的促销，按购买金额、审核时间倒序排列
     */
    private fun getPromoteDiscount(
        promoteType: ReductionType,
        param: PromoteParam,
    ): List<PromoteMaster>? {
        // Turns a scope test into the "1"/"0" text the range columns are compared against.
        fun getBooleanValue(value: Boolean): String = if (value) "1" else "0"

        // Only full-amount discount promotions with ValidStatus "1" are read. The four range flags
        // then pin one scope: for ReductionFullAmtWithItemBrand the query needs RangeItemClsNo
        // "0", RangeItemBrandNo "1", RangeItemSupNo "0" and RangeItem "0". For ReductionFullAmt
        // all four must be "0", so a promotion with RangeItemSupNo "1" matches none of the four
        // calls.
        val session = GlobeUtil.dbManager.session
        val qb = session.promoteMasterDao.queryBuilder().apply {
            where(PromoteMasterDao.Properties.PromoteType.eq(PromoteType.DISCOUNT_PRICE_FULL_AMT.code))
            where(PromoteMasterDao.Properties.ValidStatus.eq("1"))
            // 按促销类型限定范围
            where(
                PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(promoteType is ReductionType.ReductionFullAmtWithItemCls)),
                PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(promoteType is ReductionType.ReductionFullAmtWithItemBrand)),
                PromoteMasterDao.Properties.RangeItemSupNo.eq("0"),
                PromoteMasterDao.Properties.RangeItem.eq(if (promoteType is ReductionType.ReductionFullAmtWithGood) "1" else "0"),
            )
            // 日期条件
            where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
            // 日期模式条件
            where(PromoteUtil.dayModeCondition(param))
            // The database order by approval time is only a first pass; the stable sort below
            // keeps it for rows that tie on both buyAmount and approveTime.
            orderDesc(PromoteMasterDao.Properties.ApproveTime)
        }
        val promoteMasterList = mutableListOf<PromoteMaster>()
        // The customer range is checked row by row after the query; masters for which
        // PromoteUtil.checkRangeCust returns false are dropped.
        for (master in qb.list()) {
            if (PromoteUtil.checkRangeCust(master, param)) {
                promoteMasterList.add(master)
            }
        }
        // Puts larger buyAmount first, with newer approveTime breaking ties. Example: masters with
        // buyAmount 300 and 500 come out as [500, 300]; two at 500 come out newer approval first.
        val sortedList = promoteMasterList.sortedWith(
            compareByDescending<PromoteMaster> { it.buyAmount.toDouble() }.thenByDescending { it.approveTime }
        )
        // Each kept master costs four more queries, all keyed on its sheetNo, and the rows are
        // stored on the master object for the handlers to read.
        sortedList.forEach { pm ->
            val dbManager = GlobeUtil.dbManager
            pm.itemClsNoList = dbManager.session.promoteItemClsNoDao.queryBuilder().where(PromoteItemClsNoDao.Properties.SheetNo.eq(pm.sheetNo)).list()
            pm.detailItemList = dbManager.session.promoteDetailItemDao.queryBuilder().where(PromoteDetailItemDao.Properties.SheetNo.eq(pm.sheetNo)).list()
            // Tiers are ordered by FullAmt descending. Every handler relies on this: the first
            // tier its find or firstOrNull accepts is the highest threshold the total reaches.
            pm.reduceAmountList = dbManager.session.promoteReduceAmountDao.queryBuilder().where(PromoteReduceAmountDao.Properties.SheetNo.eq(pm.sheetNo)).orderDesc(PromoteReduceAmountDao.Properties.FullAmt).list()
            pm.detailList = dbManager.session.promoteDetailDao.queryBuilder().where(PromoteDetailDao.Properties.SheetNo.eq(pm.sheetNo)).list()
            // Records which scope query found the master, so getReductionAmt can dispatch on it.
            pm.reductionType = promoteType
        }
        return sortedList
    }

    /**
     * ----2.计算折扣
     *
     * [promoteList] 找到的满足条件的所有优惠
     * [goodItems]   要计算的商品
     */
    private fun getReductionAmt(
        promoteList: List<PromoteMaster>,
        goodItems: List<DetailBean>,
    ) {
        // Promotions run one after another on the same beans. A later one compares against the
        // retailPrice left by earlier ones and changes a bean only if its own rounded price is
        // lower still.
        for (promote in promoteList) {
            // A promotion whose reductionType is null or matches none of the four branches is
            // skipped without any log line.
            when (promote.reductionType) {
                is ReductionType.ReductionFullAmtWithGood -> {
                    AppLog.d("======>" + "商品满金额折扣")
                    getDiscountFullAmtWithGood(promote, goodItems)
                    AppLog.d("<======")
                }
                is ReductionType.ReductionFullAmtWithItemBrand -> {
                    AppLog.d("======>" + "品牌满金额折扣")
                    getDiscountByBrand(promote, goodItems)
                    AppLog.d("<======")
                }
                is ReductionType.ReductionFullAmtWithItemCls -> {
                    AppLog.d("======>" + "类别满金额折扣")
                    getDiscountByItemClsNo(promote, goodItems)
                    AppLog.d("<======")
                }
                is ReductionType.ReductionFullAmt -> {
                    AppLog.d("======>" + "单笔满金额折扣")
                    getDiscountPriceFullAmt(promote, goodItems)
                    AppLog.d("<======")
                }
            }

        }
    }


    /**
     * 单笔满金额折扣
     */
    private fun getDiscountPriceFullAmt(promote: PromoteMaster, goodItems: List<DetailBean>) {
        AppLog.d("======>" + "满金额折扣促销")
        AppLog.d("单号：" + promote.sheetNo + "，特价参与金额计算：" + promote.specItemFlag)
        AppLog.d("折扣阶梯：")
        for (pm in promote.reduceAmountList) {
            AppLog.d("满金额：" + pm.fullAmt + "，折扣：" + pm.discount)
        }

        // list holds lines whose price may change, while amtTotal sums lines that count toward the
        // threshold. The two are chosen by different PromoteUtil checks, so they need not be the
        // same lines.
        val list = mutableListOf<DetailBean>()

        // 金额总计
        var amtTotal = 0.0
        AppLog.d("输入----------------------------------------------------------------------------------------")
        for (detailBean in goodItems) {
            AppLog.d("商品：ItemId:" + detailBean.itemId + "，ItemSuNo:" + detailBean.itemSubno
                + "，specFlag：" + detailBean.specFlag + "，actualQty:" + detailBean.acturalQty + "，originalPrice："
                + detailBean.originalPrice + "，retailPrice:" + detailBean.retailPrice + "， subAmt："
                + detailBean.subAmt)
            // 参与折扣的商品
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, detailBean)
                && !PromoteUtil.isParticipatingSameTypePromotion(promote, detailBean)
            ) {
                list.add(detailBean)
            }

            // 合计总金额
            if (PromoteUtil.isSpecialPriceIncludedInFullTotal(promote, detailBean)
                && !PromoteUtil.isParticipatingSameTypePromotion(promote, detailBean)
            ) {
                // The total starts at 0.0; if no line counts, it stays 0.0 and only a tier whose
                // fullAmt is 0 or less could match.
                amtTotal = PriceNumberHelper.sumAmt2(amtTotal, detailBean.subAmt)
            }
        }

        AppLog.d("总金额：$amtTotal")

        // With nothing to discount, the method returns before the tier lookup and leaves every
        // bean untouched.
        if (list.isEmpty()) {
            AppLog.d("无符合条件的商品，不满足混合促销条件")
            AppLog.d("<======")
            return
        }

        // 满金额条件从高到低排列，取第一个满足的阶梯折扣，未找到时默认 1.0
        val foundPm = promote.reduceAmountList.firstOrNull { amtTotal >= PriceNumberHelper.getQty2(it.fullAmt) }
        // Worked case: with tiers [500 → "0.8", 200 → "0.9"], amtTotal 350 skips 500 and picks
        // 200, so discount is "0.9". With amtTotal 150 no tier matches and "1.0" is used, which
        // the range check below rejects, so no price changes.
        val discount: String = if (foundPm != null) foundPm.discount else "1.0"
        // 折扣需在 0 到 1 之间才进行折扣
        if (PriceNumberHelper.getQty2(discount) > 0 && PriceNumberHelper.getQty2(discount) < 1) {
            // 可以进行折扣
            for (bean in list) {
                // If the special-price check below fails, newPrice stays the current retailPrice,
                // so that line can change only if rounding alone lowers it.
                var newPrice = bean.retailPrice
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)) {
                    // The base price comes from VipPriceDealByXiaoWaSaas.dealVipPrice for this
                    // bean and promotion. The discount text is parsed with
                    // CommonUtils.parseDoubleSafe before PriceNumberHelper.discountPrice applies
                    // it.
                    newPrice = PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(bean, promote), CommonUtils.parseDoubleSafe(discount))
                }
                // Rounding follows the promotion's discountType and happens before the comparison,
                // so the lower-price test sees the rounded value.
                newPrice = PromoteUtil.roundAmt(newPrice, promote.discountType)
                // Prices only go down: an equal or higher rounded result leaves the price,
                // specFlag, specFlowId, promotionSheet and price history untouched.
                if (PriceNumberHelper.getPrice2(newPrice) < PriceNumberHelper.getPrice2(bean.retailPrice)) {
                    bean.retailPrice = newPrice
                    bean.specFlag = promote.promoteType
                    // specFlowId takes the chosen tier's flowId and keeps its old value when no
                    // tier was found.
                    if (foundPm != null) {
                        bean.specFlowId = foundPm.flowId
                    }
                    bean.promotionSheet = promote.sheetNo
                    // Called after retailPrice is assigned, so it receives the new price.
                    bean.appendRetailPrice(bean.retailPrice)
                }
            }
            AppLog.d("输出----------------------------------------------------------------------------------------")
            // Logs every input line, not only discounted ones, so unchanged lines show for
            // comparison.
            for (bean in goodItems) {
                AppLog.d("商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno
                    + "，actualQty:" + bean.acturalQty + "，originalPrice："
                    + bean.originalPrice + "，retailPrice:" + bean.retailPrice + ". subAmt："
                    + bean.subAmt)
            }
            AppLog.d("<======")
        } else {
            // Reached when no tier was found or the discount is not strictly between 0 and 1; the
            // beans keep their prices.
            AppLog.d("不满足混合促销条件，折扣异常")
            AppLog.d("<======")
        }
    }

    /**
     * 商品满金额折扣
     */
    private fun getDiscountFullAmtWithGood(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // 商品与促销明细一致且可参与折扣
        fun matchItem(detail: PromoteDetail, bean: DetailBean): Boolean {
            // A line qualifies only if its itemId and item sub number both equal the detail's and
            // both PromoteUtil checks pass.
            return detail.itemId == bean.itemId
                    && detail.itemSubNo == bean.itemSubno
                    &&
                    PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)
                    &&
                    !PromoteUtil.isParticipatingSameTypePromotion(promote, bean)
        }

        AppLog.d("单号：" + promote.sheetNo + "，特价参与金额结算：" + promote.specItemFlag)
        AppLog.d("折扣阶梯：")
        // Without tiers no discount can apply, so the handler returns before reading any line.
        if (promote.reduceAmountList.isEmpty()) {
            AppLog.d("无折扣阶梯")
            return
        }
        for (pm in promote.reduceAmountList) {
            AppLog.d("满金额：" + pm.fullAmt + "，折扣：" + pm.discount)
        }
        AppLog.d("促销商品范围：")
        for (bean in promote.detailList) {
            AppLog.d("ItemId：" + bean.itemId + "，ItemSubNo：" + bean.itemSubNo)
        }


        AppLog.d("输入----------------------------------------------------------------------------------------")
        val goods = mutableListOf<DetailBean>()

        // 生成商品id和详情
        val goodsMap = promote.detailList.groupBy { it.itemId }

        var amt2 = 0.0
        var qty2 = 0.0

        for (bean in goodItems) {
            AppLog.d("商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno
                + "，specFlag：" + bean.specFlag + "，itemBrandId：" + bean.itemBrandId
                + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，subAmt："
                + bean.subAmt + "，shareAmt：" + bean.sharingAmt)

            val detail = goodsMap[bean.itemId]?.firstOrNull { it.itemSubNo == bean.itemSubno }
            // 商品符合条件
            if (detail != null && matchItem(detail, bean)) {
                // amt2 totals getAmt2 of each matching line's subAmt and is the only value the
                // tier lookup below reads.
                amt2 = PriceNumberHelper.sumAmt2(PriceNumberHelper.getAmt2(bean.subAmt), amt2)
                qty2 = PriceNumberHelper.sumQty2(PriceNumberHelper.getQty2(bean.acturalQty), qty2)
                goods.add(bean)
            }
        }

        if (goods.isEmpty()) {
            AppLog.d("不满足商品满金额折扣条件")
            AppLog.d("<======")
            return
        }

        // Both sides go through getAmt2. Example: tiers [300, 100] with amt2 250 skip 300 and pick
        // 100.
        val find = promote.reduceAmountList.find { PriceNumberHelper.getAmt2(it.fullAmt) <= PriceNumberHelper.getAmt2(amt2) }
        if (find != null) {
            val newDiscount = find.discount
            for (bean in goods) {
                var newPrice = bean.retailPrice
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)) {
                    // Same price rule as the whole-sale handler, but the tier's discount is used
                    // as found, without the check that it lies between 0 and 1.
                    newPrice = PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(bean, promote), CommonUtils.parseDoubleSafe(newDiscount))
                }
                newPrice = PromoteUtil.roundAmt(newPrice, promote.discountType)
                if (PriceNumberHelper.getPrice2(newPrice) < PriceNumberHelper.getPrice2(bean.retailPrice)) {
                    bean.retailPrice = newPrice
                    bean.specFlag = promote.promoteType
                    bean.specFlowId = find.flowId
                    bean.promotionSheet = promote.sheetNo
                    bean.appendRetailPrice(bean.retailPrice)
                }
            }
            AppLog.d("输出----------------------------------------------------------------------------------------")
            for (bean in goodItems) {
                AppLog.d("商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno
                    + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，subAmt："
                    + bean.subAmt + "，shareAmt:" + bean.sharingAmt)
            }
        } else {
            // No tier reached: beans stay unchanged and only the qualifying total is logged.
            AppLog.d("没有当前满足的折扣阶梯，符合条件的总金额为：$amt2")
        }
    }

    /**
     * 品牌满金额折扣
     */
    private fun getDiscountByBrand(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // 判定条件，品牌满足&&特价商品含金额折扣
        fun matchItem(itemClsNo: PromoteItemClsNo, bean: DetailBean): Boolean {
            // Brand rows are read from itemClsNoList: a line matches when its itemBrandId equals
            // the row's itemClsNo by TextUtils.equals, which also treats two nulls as equal.
            if (TextUtils.equals(bean.itemBrandId, itemClsNo.itemClsNo)) {
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)
                    && !PromoteUtil.isParticipatingSameTypePromotion(promote, bean)
                ) {
                    return true
                }
            }
            return false
        }

        AppLog.d("单号：" + promote.sheetNo + "，特价参与金额结算：" + promote.specItemFlag)
        AppLog.d("折扣阶梯：")
        for (pm in promote.reduceAmountList) {
            AppLog.d("满金额：" + pm.fullAmt + "，折扣：" + pm.discount)
        }
        AppLog.d("促销品牌范围：")
        AppLog.d(promote.itemClsNoList.joinToString(",") { it.itemClsNo })

        AppLog.d("输入----------------------------------------------------------------------------------------")
        val goods = mutableListOf<DetailBean>()
        // 金额总计
        val promotionAmt = 0.0

        // Folds over the brand rows with a running total that starts at promotionAmt (0.0). Each
        // row adds the summed subAmt of its matching lines and appends those lines to goods; a row
        // with no match passes the total through. Example: rows X and Y, with lines of 120 and 80
        // under X and none under Y, give 200.
        promote.itemClsNoList.fold(promotionAmt) { acc, itemClsNo ->
            AppLog.d(
                "当前品牌：" + itemClsNo.itemClsNo
                    + "，折扣：" + itemClsNo.discount
            )
            val tmp = mutableListOf<DetailBean>()
            for (bean in goodItems) {
                if (matchItem(itemClsNo, bean)) {
                    tmp.add(bean)
                }
            }
            if (tmp.isNotEmpty()) {
                // The row sum is a plain addition of getAmt2 values; sumAmt2 then adds it to the
                // running total.
                val sumAmt = tmp.fold(0.0) { sum, bean -> PriceNumberHelper.getAmt2(bean.subAmt) + sum }
                val labAmt = PriceNumberHelper.sumAmt2(sumAmt, acc)
                goods.addAll(tmp)
                labAmt
            } else {
                AppLog.d("当前品牌：" + itemClsNo.itemClsNo + "，无满足条件商品")
                acc
            }
        }.let { totalAmount ->

            val findPm = promote.reduceAmountList.find { PriceNumberHelper.getAmt2(it.fullAmt) <= totalAmount }
            if (findPm != null) {
                // The row's own discount is only logged; the price change uses the matched tier's
                // discount, and the whole brand total picks one tier for every collected line.
                val newDiscount = findPm.discount
                goods.forEach { bean ->
                    var newPrice = bean.retailPrice
                    if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)) {
                        newPrice =
                            PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(bean, promote), CommonUtils.parseDoubleSafe(newDiscount))
                    }
                    newPrice = PromoteUtil.roundAmt(newPrice, promote.discountType)
                    if (PriceNumberHelper.getPrice2(newPrice) < PriceNumberHelper.getPrice2(bean.retailPrice)) {
                        bean.retailPrice = newPrice
                        bean.specFlag = promote.promoteType
                        bean.specFlowId = findPm.flowId
                        bean.promotionSheet = promote.sheetNo
                        bean.appendRetailPrice(bean.retailPrice)
                    }
                }
                AppLog.d("输出----------------------------------------------------------------------------------------")
                for (bean in goodItems) {
                    AppLog.d("商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno
                        + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，subAmt："
                        + bean.subAmt + "，shareAmt:" + bean.sharingAmt)
                }
            } else {
                // With no tier reached, one log line per tier shows its threshold next to the
                // brand total.
                promote.reduceAmountList.forEach { priceAmount ->
                    AppLog.d(
                        "当前促销：" + priceAmount.sheetNo + "，满足金额条件：" + priceAmount.fullAmt
                            + ", 当前符合条件的品牌商品累计金额：" + totalAmount + "，不满足条件"
                    )
                }
            }
        }
    }

    /**
     * 类别满金额折扣
     */
    private fun getDiscountByItemClsNo(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // 类别满足&& 特价商品含金额折扣
        fun matchItem(cls: String, bean: DetailBean): Boolean {
            // A line matches when its itemClsId equals the given category number and both
            // PromoteUtil checks pass.
            if (TextUtils.equals(bean.itemClsId, cls)) {
                if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)
                    && !PromoteUtil.isParticipatingSameTypePromotion(promote, bean)
                ) {
                    return true
                }
            }
            return false
        }

        AppLog.d("单号：" + promote.sheetNo + "，特价参与金额结算：" + promote.specItemFlag)
        AppLog.d("折扣阶梯：")
        for (pm in promote.reduceAmountList) {
            AppLog.d("满金额：" + pm.fullAmt + "，折扣：" + pm.discount)
        }
        AppLog.d("促销类别范围：")
        AppLog.d(promote.itemClsNoList.joinToString(",") { it.itemClsNo })

        AppLog.d("输入----------------------------------------------------------------------------------------")
        val cls = mutableListOf<String>()

        // Each category row expands to the numbers ItemClsHepler.getSubItemCls returns for it.
        // Duplicates are removed within one row's result but can remain across rows.
        for (bean in promote.itemClsNoList) {
            AppLog.d("当前类别：" + bean.itemClsNo + "，折扣：" + bean.discount)
            val c = ItemClsHepler.getSubItemCls(bean.itemClsNo)
            cls.let {
                it.addAll(c.map { item ->
                    item.itemClsNo
                }.distinct())
            }

        }

        val goods = mutableListOf<DetailBean>()

        for (bean in goodItems) {
            // With no category numbers no bean can match, so every bean is skipped.
            if (cls.isEmpty()) continue
            for (itemClsNo in cls) {
                // break stops at the first matching number, so a line enters goods at most once
                // even when cls holds the same number twice.
                if (matchItem(itemClsNo, bean)) {
                    goods.add(bean)
                    break
                }
            }
        }
        if (goods.isNotEmpty()) {
            // A plain sum of getAmt2(subAmt) over goods, starting at 0.0; goods is non-empty here,
            // so at least one line contributes.
            var totalAmount = goods.fold(0.0) { acc, bean ->
                acc + PriceNumberHelper.getAmt2(bean.subAmt)
            }

            // As in the other handlers, one tier is chosen from the category total and applied to
            // every collected line.
            val findPm = promote.reduceAmountList.find { PriceNumberHelper.getAmt2(it.fullAmt) <= totalAmount }
            if (findPm != null) {
                val newDiscount = findPm.discount
                for (bean in goods) {
                    var newPrice = bean.retailPrice
                    if (PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)) {
                        newPrice = PriceNumberHelper.discountPrice(VipPriceDealByXiaoWaSaas.dealVipPrice(bean, promote), CommonUtils.parseDoubleSafe(newDiscount))
                    }
                    newPrice = PromoteUtil.roundAmt(newPrice, promote.discountType)
                    if (PriceNumberHelper.getPrice2(newPrice) < PriceNumberHelper.getPrice2(bean.retailPrice)) {
                        bean.retailPrice = newPrice
                        bean.specFlag = promote.promoteType
                        bean.promotionSheet = promote.sheetNo
                        bean.specFlowId = findPm.flowId
                        bean.appendRetailPrice(bean.retailPrice)
                    }
                }
                AppLog.d("输出----------------------------------------------------------------------------------------")
                for (bean in goodItems) {
                    AppLog.d("商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno
                        + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，subAmt："
                        + bean.subAmt + "，shareAmt:" + bean.sharingAmt)
                }
            } else {
                // With no tier reached, each tier's threshold is logged beside the category total.
                promote.reduceAmountList.forEach { priceAmount ->
                    AppLog.d(
                        "当前促销：" + priceAmount.sheetNo + "，满足金额条件：" + priceAmount.fullAmt
                            + ", 当前符合条件的品牌商品累计金额：" + totalAmount + "，不满足条件"
                    )
                }
            }

        } else {
            // An empty list in this log means no category numbers were found; a non-empty one
            // means numbers existed but no line matched them.
            AppLog.d("当前类别：${cls}，无满足条件商品")
        }
    }

    /**
     * 供应商满金额折扣
     */
    private fun getDiscountBySupNo(promote: PromoteMaster, goodItems: List<DetailBean>) {
        // 供应商满足&& 特价商品含金额折扣
        fun matchItem(itemClsNo: PromoteItemClsNo, bean: DetailBean): Boolean {
            // Supplier rows match a line's supNo against the row's itemClsNo and test only
            // isSpecialPriceIncludedInDiscount, without the same-type check the other handlers
            // add.
            return TextUtils.equals(bean.supNo, itemClsNo.itemClsNo)
                    && PromoteUtil.isSpecialPriceIncludedInDiscount(promote, bean)
        }

        AppLog.d("单号：" + promote.sheetNo + "，特价参与金额结算：" + promote.specItemFlag)
        AppLog.d("折扣阶梯：")
        for (pm in promote.reduceAmountList) {
            AppLog.d("满金额：" + pm.fullAmt + "，折扣：" + pm.discount)
        }
        AppLog.d("促销供应商范围：")
        AppLog.d(promote.itemClsNoList.joinToString(",") { it.itemClsNo })


        AppLog.d("输入----------------------------------------------------------------------------------------")

        // 处理 找到当前符合条件的商品
        for (itemClsNo in promote.itemClsNoList) {
            var totalAmount = 0.0
            AppLog.d(
                "当前供应商：" + itemClsNo.itemClsNo +
                    "，折扣：" + itemClsNo.discount
            )
            val list = mutableListOf<DetailBean>()

            for (bean in goodItems) {
                if (matchItem(itemClsNo, bean)) {
                    list.add(bean)
                    totalAmount += PriceNumberHelper.getAmt2(bean.subAmt)
                }
            }
            if (list.isNotEmpty()) {

                // The tier only decides whether a threshold is reached and which flowId to record;
                // the price uses the row's own discount.
                val realPm = promote.reduceAmountList.find { PriceNumberHelper.getAmt2(it.fullAmt) <= totalAmount }
                if (realPm != null) {
                    val newDiscount = itemClsNo.discount
                    if (PriceNumberHelper.getAmt2(realPm.fullAmt) <= totalAmount) {
                        // 满足折扣条件，进行折扣
                        list.forEach { bean ->
                            var newPrice =
                                PriceNumberHelper.discountPrice(bean.originalPrice, CommonUtils.parseDoubleSafe(newDiscount))
                            // Unlike the other handlers, the base here is originalPrice rather
                            // than the result of dealVipPrice; rounding and the lower-price test
                            // follow as elsewhere.
                            newPrice = PromoteUtil.roundAmt(newPrice, promote.discountType)
                            if (PriceNumberHelper.getPrice2(newPrice) < PriceNumberHelper.getPrice2(bean.retailPrice)) {
                                bean.retailPrice = newPrice
                                bean.specFlag = promote.promoteType
                                bean.specFlowId = realPm.flowId
                                bean.promotionSheet = promote.sheetNo
                                bean.appendRetailPrice(bean.retailPrice)
                            }
                        }
                        // Skips the not-met log below once a supplier's tier has been applied.
                        continue
                    }
                    AppLog.d(
                        "当前供应商：" + itemClsNo.itemClsNo
                            + "，满足金额条件：" + realPm.fullAmt + ", "
                            + "当前供应商累计金额：" + totalAmount + "，不满足条件"
                    )
                }
            } else {
                // A supplier row with no matching line changes nothing and moves on to the next
                // row.
                AppLog.d("当前供应商：" + itemClsNo.itemClsNo + "，无满足条件商品")
            }
        }

        AppLog.d("输出----------------------------------------------------------------------------------------")
        for (bean in goodItems) {

            AppLog.d(
                "商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，subAmt：" + bean.subAmt + "，shareAmt:" + bean.sharingAmt
            )
        }
    }


    /**
     * ----------  商品满数量减现  ----------------------------
     */

    private fun getReductionPriceWithQty(promote: PromoteMaster, goodItems: List<DetailBean>) {
        AppLog.d("======>" + "商品满数量减现")
        AppLog.d("单号：" + promote.sheetNo + "，减现模式：" + promote.jxMode)
        AppLog.d("减现阶梯：")
        for (pm in promote.reduceAmountList) {
            AppLog.d("满数量：" + pm.fullAmt + "，减现：" + pm.deductAmt)
        }
        AppLog.d("促销商品范围：")
        // An empty item range means every line qualifies, which is what the whole-store log line
        // reports.
        if (promote.detailItemList.isEmpty()) {
            AppLog.d("全场")
        }
        for (bean in promote.detailItemList) {
            AppLog.d("ItemId：" + bean.itemId + "，ItemSubNo：" + bean.itemSubNo)
        }

        val list = mutableListOf<DetailBean>()

        // 总金额、总数量
        var amt2 = 0.0
        var qty2 = 0.0

        AppLog.d("输入----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.d(
                "商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice
            )
            // 商品符合条件
            if (promote.detailItemList.isEmpty() || promote.detailItemList.any {
                    it.itemId == bean.itemId && it.itemSubNo == bean.itemSubno
                }) {
                amt2 = PriceNumberHelper.sumAmt2(PriceNumberHelper.getAmt2(bean.subAmt), amt2)
                qty2 = PriceNumberHelper.sumQty2(PriceNumberHelper.getQty2(bean.acturalQty), qty2)
                list.add(bean)
            }
        }

        if (list.isEmpty()) {
            AppLog.d("不满足混合促销条件")
            AppLog.d("<======")
            return
        }

        // getReductionShareAmt receives the total quantity, not the amount, so the tiers logged
        // above as full quantities are checked against qty2.
        val shareAmt = PromoteUtil.getReductionShareAmt(promote, qty2)

        // A share amount of zero or less ends the handler with every bean unchanged.
        if (shareAmt.toDouble() <= 0.0) {
            AppLog.d("不满足混合促销条件，分摊金额为0")
            AppLog.d("<======")
            return
        }

        // Hands the matching lines, their amount total and the reduction to
        // PromoteUtil.shareReductionAmt; this handler writes no price fields itself.
        PromoteUtil.shareReductionAmt(list, amt2, shareAmt)
        AppLog.d("输出----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.d(
                "商品：ItemId:" + bean.itemId + "，ItemSuNo:" + bean.itemSubno + "，actualQty:" + bean.acturalQty + "，retailPrice:" + bean.retailPrice + "，shareAmt:" + bean.sharingAmt
            )
        }
        AppLog.d("<======")
    }

    /**
     * Inside this class the member extension takes precedence over the standard library's
     * String.toBoolean, so "1" maps to true and any other text, including "true", maps to false.
     */
    private fun String.toBoolean(): Boolean = "1" == this
}
