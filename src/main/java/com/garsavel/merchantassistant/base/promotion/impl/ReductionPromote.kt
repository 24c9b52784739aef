/*
 * Works out cash-reduction promotions for a list of sale lines and writes the result back onto
 * those lines. getReductionPromotePrice is the entry point. It clears every line's sharingAmt,
 * then runs the quantity-threshold promotions and after them the amount-threshold ones. Each
 * loader reads matching PromoteMaster rows, filters them by customer, sorts them, and attaches
 * class or brand codes, item lists, tier rows and a reductionType tag. Two dispatchers switch on
 * that tag. Each handler picks the eligible lines, sums their subAmt (and their quantity for
 * quantity promotions), and asks PromoteUtil for the reduction. It stamps specFlag with the
 * master's promoteType and has PromoteUtil spread the amount over the chosen lines. The order of
 * application matters because the goods, brand and class amount matchers skip lines that already
 * hold a non-zero sharingAmt.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import android.text.TextUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.base.promotion.ReductionType
import com.garsavel.merchantassistant.base.promotion.ReductionType.ReductionFullAmt
import com.garsavel.merchantassistant.base.promotion.ReductionType.ReductionFullAmtWithGood
import com.garsavel.merchantassistant.base.promotion.ReductionType.ReductionFullAmtWithItemBrand
import com.garsavel.merchantassistant.base.promotion.ReductionType.ReductionFullAmtWithItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItem
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog

/**
 * Holds no state of its own apart from the sort comparator. Every query goes through
 * GlobeUtil.dbManager, and every result is written into the DetailBean objects the caller passes
 * in.
 */
class ReductionPromote {

    private fun getPromoteReduction(type: ReductionType, param: PromoteParam): List<PromoteMaster> {
        val queryBuilder = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()
        //优惠类型：满金额减现
        queryBuilder.where(PromoteMasterDao.Properties.PromoteType.eq(PromoteType.REDUCTION_FULL_AMT.code))
        //有效状态
        queryBuilder.where(PromoteMasterDao.Properties.ValidStatus.eq("1"))

        //适用范围
        if (type is ReductionFullAmtWithItemCls) {
            // Class scope means the class flag is on and the brand flag is off. Under XiaoWaSaas
            // the RangeItem value expected for class and brand scope is "1" rather than "0".
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(true)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq(if (ErpVersionType.isXiaoWaSaas()) "1" else "0"))
        } else if (type is ReductionFullAmtWithItemBrand) {
            // Brand scope mirrors class scope with the two flags swapped. In both cases supplier
            // scope must be "0".
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(true)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq(if (ErpVersionType.isXiaoWaSaas()) "1" else "0"))
        } else {
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            // With both class and brand flags off, RangeItem alone separates whole-order from
            // goods scope. The two branches reach the same split by different tests, because they
            // check for different types: ReductionFullAmt against anything else, versus
            // ReductionFullAmtWithGood against anything else.
            if (ErpVersionType.isXiaoWaSaas()) {
                queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq(if (type is ReductionFullAmt) "0" else "1"))
            } else {
                queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq(if (type is ReductionFullAmtWithGood) "1" else "0"))
            }
        }
        //比较当前时间
        queryBuilder.where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        //日期模式条件
        queryBuilder.where(PromoteUtil.dayModeCondition(param))
        // This database order is only a starting point, because sortedWith below reorders by
        // buyAmount and then approveTime. sortedWith is stable, so this ordering only survives
        // among masters that tie on both keys.
        queryBuilder.orderDesc(
            PromoteMasterDao.Properties.ApproveTime
        )
        //        过滤客户
        val resultList = queryBuilder.list().filter {
            PromoteUtil.checkRangeCust(it, param)
        }
        // Highest buyAmount comes first, and ties go to the most recently approved master. Within
        // each scope this decides which master is applied first and therefore which one claims
        // shared lines.
        val sortedList = resultList.sortedWith(
            sort
        )
        // Runs three extra queries per master, keyed on sheetNo. A master with no child rows gets
        // empty lists, which the handlers either log and skip or treat as "whole store", depending
        // on the handler.
        sortedList.forEach {
            val dbManager = GlobeUtil.dbManager
            //获取品牌类别
            val itemClsQueryBuilder = dbManager.session.promoteItemClsNoDao.queryBuilder()
            itemClsQueryBuilder.where(PromoteItemClsNoDao.Properties.SheetNo.eq(it.sheetNo))
            val itemClsList = itemClsQueryBuilder.list()
            it.itemClsNoList = itemClsList
            //          获取指定商品
            val detailItemQueryBuilder = dbManager.session.promoteDetailItemDao.queryBuilder()
            detailItemQueryBuilder.where(PromoteDetailItemDao.Properties.SheetNo.eq(it.sheetNo))
            val detailItem = detailItemQueryBuilder.list()
            it.detailItemList = detailItem
            //        获取阶梯
            val reduceAmountQueryBuilder = dbManager.session.promoteReduceAmountDao.queryBuilder()
            reduceAmountQueryBuilder.where(PromoteReduceAmountDao.Properties.SheetNo.eq(it.sheetNo))
            // Tiers are stored with the largest FullAmt first. That is the order in which they are
            // logged and handed to PromoteUtil.getReductionShareAmt.
            reduceAmountQueryBuilder.orderDesc(PromoteReduceAmountDao.Properties.FullAmt)
            val reduceAmountList = reduceAmountQueryBuilder.list()
            it.reduceAmountList = reduceAmountList
            // The tag is the type that was asked for, not something read from the row. The
            // dispatchers rely on it to pick a handler, so a master loaded without this step would
            // match no branch.
            it.reductionType = type
        }
        return sortedList
    }

    /**
     * Encodes the range flags as "1" for true and "0" for false, which is the string form the
     * range columns are compared against.
     */
    private fun getBooleanValue(b: Boolean): String {
        return if (b) {
            "1"
        } else {
            "0"
        }
    }


    /**
     * 查询满数量减现
     */
    private fun getPromoteReductionQuantity(type: ReductionType, param: PromoteParam): List<PromoteMaster> {
        // Quantity-threshold counterpart of getPromoteReduction. There is no XiaoWaSaas branch
        // here. Goods, brand and class scope all require RangeItem "2", and only the whole-order
        // type requires "0". Customer filtering, sorting and child loading are the same as in
        // getPromoteReduction.
        val queryBuilder = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()
        //优惠类型：满数量减现
        queryBuilder.where(PromoteMasterDao.Properties.PromoteType.eq(PromoteType.REDUCTION_FULL_QTY.code))

        //有效状态
        queryBuilder.where(PromoteMasterDao.Properties.ValidStatus.eq("1"))

        //适用范围
        if (type is ReductionFullAmtWithItemCls) {
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(true)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            // In this query RangeItem "2" marks quantity promotions for class and brand scope
            // alike.
            queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq("2"))
        } else if (type is ReductionFullAmtWithItemBrand) {
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(true)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq("2"))
        } else {
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemClsNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemBrandNo.eq(getBooleanValue(false)))
            queryBuilder.where(PromoteMasterDao.Properties.RangeItemSupNo.eq("0"))
            // Example: ReductionFullAmtWithGood gives class "0", brand "0", supplier "0",
            // RangeItem "2". ReductionFullAmt gives the same flags with RangeItem "0".
            queryBuilder.where(PromoteMasterDao.Properties.RangeItem.eq(if (type is ReductionFullAmt) "0" else "2"))
        }
        //比较当前时间
        queryBuilder.where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
        //日期模式条件
        queryBuilder.where(PromoteUtil.dayModeCondition(param))
        queryBuilder.orderDesc(
            PromoteMasterDao.Properties.ApproveTime
        )
//        过滤客户
        val resultList = queryBuilder.list().filter {
            PromoteUtil.checkRangeCust(it, param)
        }
        // Same ordering rule as the amount query: buyAmount descending, then approveTime
        // descending.
        var sortedList = resultList.sortedWith(
            sort
        )
        // Child lists are loaded into the returned masters in place. The tier rows here carry
        // quantity thresholds in FullAmt, and the quantity handlers log them as quantities.
        sortedList.forEach {
            val dbManager = GlobeUtil.dbManager
            //获取品牌类别
            val itemClsQueryBuilder = dbManager.session.promoteItemClsNoDao.queryBuilder()
            itemClsQueryBuilder.where(PromoteItemClsNoDao.Properties.SheetNo.eq(it.sheetNo))
            val itemClsList = itemClsQueryBuilder.list()
            it.itemClsNoList = itemClsList
            //          获取指定商品
            val detailItemQueryBuilder = dbManager.session.promoteDetailItemDao.queryBuilder()
            detailItemQueryBuilder.where(PromoteDetailItemDao.Properties.SheetNo.eq(it.sheetNo))
            val detailItem = detailItemQueryBuilder.list()
            it.detailItemList = detailItem
            //        获取阶梯
            val reduceAmountQueryBuilder = dbManager.session.promoteReduceAmountDao.queryBuilder()
            reduceAmountQueryBuilder.where(PromoteReduceAmountDao.Properties.SheetNo.eq(it.sheetNo))
            reduceAmountQueryBuilder.orderDesc(PromoteReduceAmountDao.Properties.FullAmt)
            val reduceAmountList = reduceAmountQueryBuilder.list()
            it.reduceAmountList = reduceAmountList
            it.reductionType = type
        }
        return sortedList
    }

    /**
     * Applies amount masters in list order. The caller builds that order as goods, brand, class,
     * then whole order, each group sorted. A master whose reductionType is none of the four listed
     * types falls through the when without any effect.
     */
    private fun getReductionAmt(promoteList: List<PromoteMaster>, goodItems: List<DetailBean>) {
        promoteList.forEach {
            val reductionType = it.reductionType
            when (reductionType) {
                is ReductionFullAmtWithGood -> {
                    AppLog.log("======>商品满金额减现")
                    getReductionFullAmtWithGood(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmtWithItemBrand -> {
                    AppLog.log("======>品牌满金额减现")
                    getReductionByBrand(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmtWithItemCls -> {
                    AppLog.log("======>类别满金额减现")
                    getReductionByItemCls(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmt -> {
                    AppLog.log("======>单笔满金额减现")
                    getReductionFullAmt(it, goodItems)
                    AppLog.log("<======")
                }
            }
        }
    }


    /**
     * Brand-scope amount reduction. In this scope itemClsNoList holds brand codes, which are
     * compared against each line's itemBrandId. The sum of matched subAmt goes to
     * PromoteUtil.getReductionShareAmt, which returns the amount to share. Lines are changed only
     * if that amount is positive.
     */
    private fun getReductionByBrand(master: PromoteMaster, goodItems: List<DetailBean>
    ) {
        val sheetNo =
            master.sheetNo
        val specItemFlag =
            master.specItemFlag
        val jxMode =
            master.jxMode
        AppLog.log(
            "单号：" + sheetNo +
                    "，特价参与金额结算：" + specItemFlag + "，减现模式：" + jxMode
        )
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log(
                "满金额：" +
                        fullAmt +
                        "，减现：" +
                        deductAmt
            )
        }
        AppLog.log("促销品牌范围：")
        val itemClsNoList =
            master.itemClsNoList
        // Used only for the log. Matching below iterates the list entries directly.
        val brandJoinToString =
            itemClsNoList.joinToString(",") { it.itemClsNo }
        AppLog.log(brandJoinToString)
        val promoteItemBrandList =
            ArrayList<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")

        // Running total of matched subAmt. Both operands go through PriceNumberHelper, so the
        // total follows its amount handling rather than plain Double addition.
        var totalBrandPrice = 0.0
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val specFlag =
                bean.specFlag
            val itemBrandId =
                bean.itemBrandId
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt
            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" + itemSubno +
                        "，specFlag：" + specFlag +
                        "，itemBrandId：" + itemBrandId +
                        "，actualQty:" + acturalQty +
                        "，retailPrice:" + retailPrice +
                        "，subAmt：" + subAmt +
                        "，shareAmt：" + sharingAmt


            )
            // any() makes this a yes/no test per line. A line whose brand appears in several
            // entries is still counted and added only once.
            val filter =
                itemClsNoList.any {
                    matchBrandItem(master, it, bean)
                }
            if (filter) {
                totalBrandPrice = PriceNumberHelper.sumAmt2(
                    PriceNumberHelper.getAmt2(
                        bean.subAmt
                    ), totalBrandPrice
                )
                promoteItemBrandList.add(bean)
            }
        }

        // When no line qualifies, the method returns before anything is written, so sharingAmt and
        // specFlag stay as they were.
        if (promoteItemBrandList.isEmpty()) {
            AppLog.log("不满足品牌满金额减现条件")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalBrandPrice
        )
        // A zero or negative share, for example when the total reaches no tier, also leaves every
        // line untouched.
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足品牌满金额减现条件，分摊金额为0")
            return
        }
        // Lines are stamped with the master's promoteType only once a positive amount is known.
        // Lines of a promotion that fails therefore keep their previous specFlag.
        promoteItemBrandList.forEach {
            it.specFlag = master.promoteType
        }
        // Hands PromoteUtil the chosen lines, their summed subAmt and the amount to share, so the
        // reduction is split across only the lines that qualified.
        PromoteUtil.shareReductionAmt(
            promoteItemBrandList, totalBrandPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        // Logs every input line, not just the matched ones, so the log shows which lines received
        // a share.
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt

            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt:" +
                        sharingAmt
            )
        }
    }

    /**
     * Four checks in order: the brand id must equal the entry code, the special-price rule must
     * admit the line, the line must not already hold a share, and it must not be in the same type
     * of promotion. TextUtils.equals treats two nulls as equal, so a line with no brand would
     * match an entry whose code is also null.
     */
    private fun matchBrandItem(master: PromoteMaster, no: PromoteItemClsNo, bean: DetailBean): Boolean {
        if (TextUtils.equals(bean.itemBrandId, no.itemClsNo)) {
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                // A line already holding a non-zero sharingAmt is left to the promotion that
                // claimed it first.
                if (PriceNumberHelper.getAmt2(bean.sharingAmt) == 0.0) { // 已有分摊金额的商品不再参与
                    if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Class-scope amount reduction. Each configured class code is expanded through
     * ItemClsHepler.getSubItemCls, and lines are then matched on itemClsId against the expanded
     * list. Summing, the zero checks and sharing work as in the brand variant.
     */
    private fun getReductionByItemCls(master: PromoteMaster, goodItems: List<DetailBean>) {
        // 把子类别添加进去查询
        val itemClsNoList = master.itemClsNoList
        val itemClsList = ArrayList<String>()
        for (itemCls in itemClsNoList) {
            val subItemCls = ItemClsHepler.getSubItemCls(itemCls.itemClsNo)
            itemClsList.addAll(subItemCls.map { it.itemClsNo })
        }
        // Removes codes that several configured classes expand to. That shortens the per-line
        // any() scan; it does not change which lines match.
        val distinctItemClsList = itemClsList.distinct()

        val sheetNo =
            master.sheetNo
        val specItemFlag =
            master.specItemFlag
        val jxMode =
            master.jxMode
        AppLog.log(
            "单号：" + sheetNo +
                    "，特价参与金额结算：" + specItemFlag + "，减现模式：" + jxMode
        )
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log(
                "满金额：" +
                        fullAmt +
                        "，减现：" +
                        deductAmt
            )
        }
        AppLog.log("促销类别范围：")
        // Logs the configured codes only, not the expanded list that matching actually uses.
        val promoteItemClsList =
            master.itemClsNoList.joinToString(",") { it.itemClsNo }
        AppLog.log(promoteItemClsList)
        val promoteItemClsNoList = ArrayList<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var totalClsPrice = 0.0
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val specFlag =
                bean.specFlag
            val itemClsId =
                bean.itemClsId
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt
            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" + itemSubno +
                        "，specFlag：" + specFlag +
                        "，itemClsId：" + itemClsId +
                        "，actualQty:" + acturalQty +
                        "，retailPrice:" + retailPrice +
                        "，subAmt：" + subAmt +
                        "，sharingAmt:" + sharingAmt


            )
            // Tests each line against the expanded list. A line in any listed subclass is included
            // once.
            val filter =
                distinctItemClsList.any {
                    matchClsItem(master, it, bean)
                }
            if (filter) {
                totalClsPrice =
                    PriceNumberHelper.sumAmt2(
                        PriceNumberHelper.getAmt2(
                            bean.subAmt
                        ), totalClsPrice
                    )
                promoteItemClsNoList.add(bean)
            }
        }
        if (promoteItemClsNoList.isEmpty()) {
            AppLog.log("不满足类别满金额减现条件")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalClsPrice
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足类别满金额减现条件，分摊金额为0")
            return
        }
        promoteItemClsNoList.forEach {
            it.specFlag = master.promoteType
        }
        // 执行金额分摊
        PromoteUtil.shareReductionAmt(
            promoteItemClsNoList, totalClsPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt

            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt:" +
                        sharingAmt
            )
        }
    }

    /**
     * Same four-step test as matchBrandItem, but keyed on itemClsId against one expanded class
     * code, with the same null-equals-null behaviour of TextUtils.equals.
     */
    private fun matchClsItem(master: PromoteMaster, s: String, bean: DetailBean): Boolean {
        if (TextUtils.equals(bean.itemClsId, s)) {
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                if (PriceNumberHelper.getAmt2(bean.sharingAmt) == 0.0) { // 已有分摊金额的商品不再参与
                    if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Whole-order amount reduction. No scope list applies, and unlike the goods, brand and class
     * matchers there is no sharingAmt check. A line that already received a share can still count
     * toward the threshold and receive another share.
     */
    private fun getReductionFullAmt(master: PromoteMaster, goodItems: List<DetailBean>) {
        val sheetNo =
            master.sheetNo
        val specItemFlag =
            master.specItemFlag
        val jxMode =
            master.jxMode
        AppLog.log(
            "单号：" + sheetNo +
                    "，特价参与金额结算：" + specItemFlag + "，减现模式：" + jxMode
        )
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log(
                "满金额：" +
                        fullAmt +
                        "，减现：" +
                        deductAmt
            )
        }
        val promoteItemList =
            ArrayList<DetailBean>()
        var totalPrice = 0.0
        AppLog.log("输入----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val specFlag =
                bean.specFlag
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt

            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，specFlag：" +
                        specFlag +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt:" +
                        sharingAmt
            )

            // Example: lines with subAmt 30 and 50 that both pass these checks give a totalPrice
            // of 80, which PromoteUtil.getReductionShareAmt then matches against the tiers.
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                    totalPrice =
                        PriceNumberHelper.sumAmt2(
                            PriceNumberHelper.getAmt2(
                                bean.subAmt
                            ), totalPrice
                        )
                    promoteItemList.add(bean)
                }
            }
        }
        // This is empty only if every line failed the special-price or same-type check, or if
        // goodItems itself was empty.
        if (promoteItemList.isEmpty()) {
            AppLog.log("不满足单笔满金额减现条件")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalPrice
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满单笔满金额减现条件，分摊金额为0")
            return
        }
        promoteItemList.forEach {
            it.specFlag = master.promoteType
        }
        // 执行金额分摊
        PromoteUtil.shareReductionAmt(
            promoteItemList, totalPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt

            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt:" +
                        sharingAmt
            )
        }
    }

    /**
     * Goods-scope amount reduction. Lines qualify when their itemId appears in the master's
     * detailItemList and they pass the usual eligibility checks. An empty detailItemList matches
     * nothing, so a goods master with no items never applies.
     */
    private fun getReductionFullAmtWithGood(master: PromoteMaster, goodItems: List<DetailBean>) {
        val sheetNo =
            master.sheetNo
        val specItemFlag =
            master.specItemFlag
        val jxMode =
            master.jxMode
        AppLog.log(
            "单号：" + sheetNo +
                    "，特价参与金额结算：" + specItemFlag + "，减现模式：" + jxMode
        )
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log(
                "满金额：" +
                        fullAmt +
                        "，减现：" +
                        deductAmt
            )
        }
        AppLog.log("促销商品范围：")
        // Both itemId and itemSubNo are logged here, but matchGoodItem compares itemId only.
        val detailItemList =
            master.detailItemList
        for (detailItem in detailItemList) {
            val itemId =
                detailItem.itemId
            val itemSubNo =
                detailItem.itemSubNo
            AppLog.log(
                "ItemId：" +
                        itemId +
                        "，ItemSubNo：" +
                        itemSubNo
            )
        }
        val promoteItemList =
            ArrayList<DetailBean>()
        var totalPrice = 0.0
        AppLog.log("输入----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val specFlag =
                bean.specFlag
            val itemBrandId =
                bean.itemBrandId
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt
            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，specFlag：" +
                        specFlag +
                        "，itemBrandId：" +
                        itemBrandId +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt：" +
                        sharingAmt
            )
            // any() keeps each line from being counted twice when its itemId appears in several
            // detail rows.
            val filter =
                detailItemList.any {
                    matchGoodItem(master, it, bean)
                }
            if (filter) {
                totalPrice =
                    PriceNumberHelper.sumAmt2(
                        PriceNumberHelper.getAmt2(
                            bean.subAmt
                        ), totalPrice
                    )
                promoteItemList.add(bean)
            }
        }
        if (promoteItemList.isEmpty()) {
            AppLog.log("不满足商品满金额减现促销条件")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalPrice
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足商品满金额减现促销条件，分摊金额为0")
            return
        }
        promoteItemList.forEach {
            it.specFlag = master.promoteType
        }
        PromoteUtil.shareReductionAmt(
            promoteItemList, totalPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val subAmt =
                bean.subAmt
            val sharingAmt =
                bean.sharingAmt

            AppLog.log(
                "商品：ItemId:" +
                        itemId +
                        "，ItemSuNo:" +
                        itemSubno +
                        "，actualQty:" +
                        acturalQty +
                        "，retailPrice:" +
                        retailPrice +
                        "，subAmt：" +
                        subAmt +
                        "，shareAmt:" +
                        sharingAmt
            )
        }
    }

    private fun matchGoodItem(master: PromoteMaster, item: PromoteDetailItem, bean: DetailBean): Boolean {
        if (item.itemId == bean.itemId) {
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                if (PriceNumberHelper.getAmt2(bean.sharingAmt) == 0.0) { // 已有分摊金额的商品不再参与
                    if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Quantity reduction for both goods scope and whole-order scope. An empty detailItemList means
     * every line is in scope; otherwise a line needs matching itemId and itemSubNo. The tier is
     * chosen from the summed quantity, but the split uses the summed subAmt. Example: qty 2 and 3
     * with subAmt 20 and 45 give totalQty 5 for the tier and totalPrice 65 for sharing.
     */
    private fun getReductionPriceWithQty(master: PromoteMaster, goodItems: List<DetailBean>) {
        AppLog.log("======>商品满数量减现")
        val sheetNo =
            master.sheetNo
        val jxMode =
            master.jxMode
        AppLog.log("单号：$sheetNo，减现模式：$jxMode")
        AppLog.log("减现阶梯：")
        val detailItemList =
            master.detailItemList
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log("满数量：$fullAmt，减现：$deductAmt")
        }
        AppLog.log("促销商品范围：")
        if (detailItemList.isEmpty()) {
            AppLog.log("全场")
        } else {
            AppLog.log("指定商品")
            for (detailItem in detailItemList) {
                val itemId =
                    detailItem.itemId
                val itemSubNo =
                    detailItem.itemSubNo
                AppLog.log("ItemId：$itemId，ItemSubNo：$itemSubNo")
            }
        }
        val promoteItemList =
            ArrayList<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var totalQty = 0.0
        var totalPrice = 0.0
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice")
            // No sharingAmt check here, so a line already holding a share can still join a
            // quantity promotion.
            if (detailItemList.isNotEmpty()) {
                val filter =
                    detailItemList.any {
                        it.itemId == bean.itemId && it.itemSubNo == bean.itemSubno
                    }
                if (!filter) {
                    // A labelled return inside forEach skips only the current line and continues
                    // with the next one.
                    return@forEach
                }
            }
            if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                    totalPrice =
                        PriceNumberHelper.sumAmt2(
                            PriceNumberHelper.getAmt2(
                                bean.subAmt
                            ), totalPrice
                        )
                    // The quantity is summed alongside the amount.
                    // PromoteUtil.getReductionShareAmt receives totalQty, while
                    // PromoteUtil.shareReductionAmt receives totalPrice.
                    totalQty =
                        PriceNumberHelper.sumQty2(
                            PriceNumberHelper.getQty2(
                                bean.acturalQty
                            ), totalQty
                        )
                    promoteItemList.add(bean)
                }
            }
        }
        if (promoteItemList.isEmpty()) {
            AppLog.log("不满足商品满数量减现或单笔促销条件")
            AppLog.log("<======")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalQty
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足商品满数量减现或单笔促销条件，分摊金额为0")
            AppLog.log("<======")
            return
        }
        promoteItemList.forEach {
            it.specFlag = master.promoteType
        }
        PromoteUtil.shareReductionAmt(
            promoteItemList, totalPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val sharingAmt =
                bean.sharingAmt
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice，shareAmt:$sharingAmt")
        }
        AppLog.log("<======")
    }

    /**
     * Brand-scope quantity reduction. Unlike the goods variant, an empty brand list makes the
     * method log "全场" and return without applying anything. Lines match on itemBrandId against
     * itemClsNo, and the tier is chosen by quantity as in getReductionPriceWithQty.
     */
    private fun getReductionPriceWithQtyByBrand(master: PromoteMaster, goodItems: List<DetailBean>) {
        AppLog.log("======>品牌满数量减现")
        val sheetNo =
            master.sheetNo
        val jxMode =
            master.jxMode
        AppLog.log("单号：$sheetNo，减现模式：$jxMode")
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log("满数量：$fullAmt，减现：$deductAmt")
        }
        AppLog.log("促销品牌范围：")
        if (master.itemClsNoList.isEmpty()) {
            AppLog.log("全场")
            return
        }
        AppLog.log("指定商品")
        for (detailItem in master.itemClsNoList) {
            AppLog.log("ItemBrandNo：" + detailItem.itemClsNo)
        }
        val promoteItemList =
            ArrayList<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var totalQty = 0.0
        var totalPrice = 0.0
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice")
            val promoteItemBrandList = master.itemClsNoList
            if (promoteItemBrandList.isNotEmpty()) {
                // The break fires only after a line has been added, so each line joins at most
                // once even if several entries share its brand. If eligibility fails, the
                // remaining entries are still scanned, but the same checks give the same result
                // for that line.
                for (detailBrand in promoteItemBrandList) {
                    if (TextUtils.equals(bean.itemBrandId, detailBrand.itemClsNo)) {
                        if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                            if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                                totalPrice =
                                    PriceNumberHelper.sumAmt2(PriceNumberHelper.getAmt2(bean.subAmt), totalPrice)
                                totalQty =
                                    PriceNumberHelper.sumQty2(PriceNumberHelper.getQty2(bean.acturalQty), totalQty)
                                promoteItemList.add(bean)
                                break
                            }
                        }
                    }
                }
            }
        }
        if (promoteItemList.isEmpty()) {
            AppLog.log("不满足品牌满数量减现促销条件")
            AppLog.log("<======")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalQty
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足品牌满数量减现促销条件，分摊金额为0")
            AppLog.log("<======")
            return
        }
        promoteItemList.forEach {
            it.specFlag = master.promoteType
        }
        // 执行金额分摊
        PromoteUtil.shareReductionAmt(
            promoteItemList, totalPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val sharingAmt =
                bean.sharingAmt
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice，shareAmt:$sharingAmt")
        }
        AppLog.log("<======")
    }

    /**
     * Class-scope quantity reduction. It returns early when no class codes are configured, expands
     * each code to its subclasses, and matches lines on itemClsId. distinct applies per configured
     * class only, so the combined list may repeat codes when two classes overlap.
     */
    private fun getReductionPriceWithQtyByCls(master: PromoteMaster, goodItems: List<DetailBean>) {
        AppLog.log("======>类别满数量减现")
        val sheetNo =
            master.sheetNo
        val jxMode =
            master.jxMode
        AppLog.log("单号：$sheetNo，减现模式：$jxMode")
        AppLog.log("减现阶梯：")
        val reduceAmountList =
            master.reduceAmountList
        for (reduceAmount in reduceAmountList) {
            val fullAmt =
                reduceAmount.fullAmt
            val deductAmt =
                reduceAmount.deductAmt
            AppLog.log("满数量：$fullAmt，减现：$deductAmt")
        }
        val promoteItemClsList = ArrayList<String>()
        AppLog.log("促销商品范围：")
        if (master.itemClsNoList.isEmpty()) {
            AppLog.log("无类别详情")
            return
        }
        for (detailItem in master.itemClsNoList) {
            // Deduplicates only within one class's expansion. Repeats across classes are harmless
            // because the break below adds each line at most once.
            val subItemCls =
                ItemClsHepler.getSubItemCls(detailItem.itemClsNo).map { it.itemClsNo }.distinct()
            promoteItemClsList.addAll(subItemCls)
            AppLog.log("ItemId：" + detailItem.itemClsNo)
        }
        val promoteItemBrandList =
            ArrayList<DetailBean>()
        AppLog.log("输入----------------------------------------------------------------------------------------")
        var totalQty = 0.0
        var totalPrice = 0.0
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice")
            if (promoteItemClsList.isNotEmpty()) {
                for (detailBrand in promoteItemClsList) {
                    if (TextUtils.equals(bean.itemClsId, detailBrand)) {
                        if (PromoteUtil.isSpecialPriceIncludedInDiscount(master, bean)) {
                            if (!PromoteUtil.isParticipatingSameTypePromotion(master, bean)) {
                                totalPrice =
                                    PriceNumberHelper.sumAmt2(PriceNumberHelper.getAmt2(bean.subAmt), totalPrice)
                                totalQty =
                                    PriceNumberHelper.sumQty2(PriceNumberHelper.getQty2(bean.acturalQty), totalQty)
                                // After this add and break, the inner loop ends for this line.
                                // Further matching codes cannot add it again or double its
                                // quantity.
                                promoteItemBrandList.add(bean)
                                break
                            }
                        }
                    }
                }
            }
        }
        if (promoteItemBrandList.isEmpty()) {
            AppLog.log("不满足类别满数量减现促销条件")
            AppLog.log("<======")
            return
        }
        //获取分摊金额
        val amt = PromoteUtil.getReductionShareAmt(
            master, totalQty
        )
        if (amt.toDouble() <= 0.0) {
            AppLog.log("不满足类别满数量减现促销条件，分摊金额为0")
            AppLog.log("<======")
            return
        }
        promoteItemBrandList.forEach {
            it.specFlag = master.promoteType
        }
        // 执行金额分摊
        PromoteUtil.shareReductionAmt(
            promoteItemBrandList, totalPrice, amt
        )
        AppLog.log("输出----------------------------------------------------------------------------------------")
        goodItems.forEach { bean ->
            val itemId =
                bean.itemId
            val itemSubno =
                bean.itemSubno
            val acturalQty =
                bean.acturalQty
            val retailPrice =
                bean.retailPrice
            val sharingAmt =
                bean.sharingAmt
            AppLog.log("商品：ItemId:$itemId，ItemSuNo:$itemSubno，actualQty:$acturalQty，retailPrice:$retailPrice，shareAmt:$sharingAmt")
        }
        AppLog.log("<======")
    }

    /**
     * Routes quantity masters by tag. ReductionFullAmtWithGood and ReductionFullAmt both go to
     * getReductionPriceWithQty, which relies on detailItemList to tell item scope from whole-store
     * scope.
     */
    private fun getReductionQuantityAmt(promoteList: List<PromoteMaster>,
                                        goodItems: List<DetailBean>
    ) {
        promoteList.forEach {
            when (val reductionType = it.reductionType) {
                is ReductionFullAmtWithGood -> {
                    AppLog.log("======>商品满数量减现")
                    getReductionPriceWithQty(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmtWithItemBrand -> {
                    AppLog.log("======>品牌满数量减现")
                    getReductionPriceWithQtyByBrand(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmtWithItemCls -> {
                    AppLog.log("======>类别满数量减现")
                    getReductionPriceWithQtyByCls(it, goodItems)
                    AppLog.log("<======")
                }
                is ReductionFullAmt -> {
                    AppLog.log("======>单笔满数量减现")
                    getReductionPriceWithQty(it, goodItems)
                    AppLog.log("<======")
                }
            }
        }

    }

    /**
     * Public entry. It mutates the given lines in place and returns nothing. param drives the
     * date, day-mode and customer filters of every query. Quantity promotions are applied before
     * amount promotions are even queried.
     */
    fun getReductionPromotePrice(goodItems: List<DetailBean>,
                                 param: PromoteParam) {

        // Clears shares left on these lines by an earlier run. Without this, the sharingAmt checks
        // in the amount matchers would treat those lines as already claimed.
        goodItems.forEach {
            it.sharingAmt = null
        }
        //满数量减现优惠方式
        val promoteListQty = java.util.ArrayList<PromoteMaster>()
        //商品满数量减现
        promoteListQty.addAll(
            getPromoteReductionQuantity(
                ReductionFullAmtWithGood,
                param
            )
        )
        //品牌满数量减现
        promoteListQty.addAll(
            getPromoteReductionQuantity(
                ReductionFullAmtWithItemBrand,
                param
            )
        )
        //类别满数量减现
        promoteListQty.addAll(
            getPromoteReductionQuantity(
                ReductionFullAmtWithItemCls,
                param
            )
        )
        // 全场满数量减现
        promoteListQty.addAll(
            getPromoteReductionQuantity(
                ReductionFullAmt,
                param
            )
        )
        // The quantity pass runs to completion first. The shares it writes are then visible to the
        // amount matchers, which skip lines that already hold a share.
        getReductionQuantityAmt(promoteListQty, goodItems)

        /**
         * 满金额减现优惠方式
         */
        val promoteList = java.util.ArrayList<PromoteMaster>()
        //商品满金额减现
        AppLog.logStart("开始查询商品满金额减现促销")
        // Goods masters are added first, so they are applied before brand, class and whole-order
        // masters and get first claim on the lines they match.
        promoteList.addAll(
            getPromoteReduction(
                ReductionFullAmtWithGood,
                param
            )
        )
        // logStart calls only mark query phases in the log and have no effect on the result.
        AppLog.logStart("开始查询商品品牌满金额减现促销")
        //品牌满金额减现
        promoteList.addAll(
            getPromoteReduction(
                ReductionFullAmtWithItemBrand,
                param
            )
        )
        AppLog.logStart("开始查询商品类别满金额减现促销")
        //类别满金额减现
        promoteList.addAll(
            getPromoteReduction(
                ReductionFullAmtWithItemCls,
                param
            )
        )
        AppLog.logStart("开始查询全场满金额减现促销")
        // 全场满金额减现
        promoteList.addAll(
            getPromoteReduction(
                ReductionFullAmt,
                param
            )
        )
        // Applies the amount masters in the order they were appended: goods, brand, class, then
        // whole order.
        getReductionAmt(promoteList, goodItems)


    }

    // 按满额降序，相同时按审核时间降序
    private val sort = compareByDescending<PromoteMaster> { it.buyAmount }
        .thenByDescending { it.approveTime }
}
