/*
 * Finds the category, brand and supplier discount promotions that apply to one goods item, then
 * reprices a list of goods lines under those promotions. getLatestEligiblePromotions runs three
 * PromoteMaster queries joined to PromoteItemClsNo and concatenates their results. It drops sheets
 * that exclude the item, fail the customer range or have reduce-amount rows, and keeps the newest
 * approved master per erpPromoteType. It then resolves each kept master to one PromoteItemClsNo
 * row, with master and detailExcludeList attached. getPromotePriceByDiscountCategory takes those
 * rows and dispatches each one by its range flag to a routine that sums matching quantities,
 * checks the threshold and lowers retailPrice in place on the passed DetailBean objects.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import android.text.TextUtils
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExclude
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExcludeDao
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition
import app.util.CommonUtils

class DiscountPromotion {
    /**
     * The result depends on itemInfo's itemClsId, itemBrandId and supNo. Its order follows the
     * order in which each erpPromoteType is first seen, because groupBy keeps key insertion order.
     */
    fun getLatestEligiblePromotions(itemInfo: DetailBean, param: PromoteParam): List<PromoteItemClsNo> {
        // A master can appear more than once, for example when a sheet lists both "01" and "0102"
        // and the join matches both rows. Step 3 collapses such duplicates, since only one master
        // per erpPromoteType survives.
        val masterList = getDiscountByCategoryQueryList(param, itemInfo)
            .map { it.list() }
            .flatten()

        // Loads every exclusion row for the candidate sheets in one query. They are grouped by
        // sheetNo so that the filter below and the final rows can look them up without further
        // queries.
        val detailExcludeList = GlobeUtil.dbManager.session.promoteDetailExcludeDao.queryBuilder().apply {
            val sheets = masterList.map { it.sheetNo }
            where(PromoteDetailExcludeDao.Properties.SheetNo.`in`(*sheets.toTypedArray()))
        }.list()
            .groupBy { it.sheetNo }

        return masterList
            .asSequence()
            // 1. 过滤剔除项中的商品及不满足客户范围的促销
            .filter { filterGoodItem(it, param, detailExcludeList[it.sheetNo], itemInfo) }
            // 2. 过滤存在满减记录的促销单
            .filter {
                // Runs one query per remaining master. Any PromoteReduceAmount row with the same
                // sheetNo removes that master.
                val reduceAmountDao = GlobeUtil.dbManager.session.promoteReduceAmountDao
                val queryBuilder = reduceAmountDao.queryBuilder()
                queryBuilder.where(PromoteReduceAmountDao.Properties.SheetNo.eq(it.sheetNo))
                queryBuilder.list().isEmpty()
            }
            // 3. 过滤具有相同 erpPromoteType 的记录，取审核时间最新的
            .groupBy { it.erpPromoteType }
            .values
            .mapNotNull { list -> list.maxByOrNull { it.approveTime } }

            // 4.获取促销范围内的商品分类实体对象
            .mapNotNull {
                // Applies the same rule as goodEnableCalculate. When specItemFlag is "0" and the
                // item already has a non-blank specFlag other than "VD", the promotion is dropped,
                // so a blank specFlag or "VD" still passes.
                if ("0" == it.specItemFlag && CommonUtils.isNotBlank(itemInfo.specFlag) && "VD" != itemInfo.specFlag) {
                    return@mapNotNull null
                }

                // Starts from all PromoteItemClsNo rows of this sheet and narrows them by
                // whichever range flag is "1".
                GlobeUtil.dbManager.session.promoteItemClsNoDao.queryBuilder()
                    .apply {
                        where(
                            PromoteItemClsNoDao.Properties.SheetNo.eq(it.sheetNo)
                        )
                    }
                    .run {
                        // The flags are checked in the order category, brand, supplier, and the
                        // first flag set to "1" decides the branch. A master with none of them set
                        // yields null and is dropped by mapNotNull.
                        when {
                            "1" == it.rangeItemClsNo -> {
                                // 根据商品类别匹配一级分类编码
                                val maxLevelItemClsNo = ItemClsHepler.getMaxLevelItemCls(itemInfo.itemClsId)
                                // Loads rows under the top-level prefix in descending code order,
                                // so the first row that is a prefix of itemClsId is the deepest
                                // matching level. For itemClsId "010203" with rows "01", "0102"
                                // and "0104", the order is "0104", "0102", "01", and "0102" is
                                // returned.
                                if (maxLevelItemClsNo.isNotEmpty()) {
                                    this.where(
                                        PromoteItemClsNoDao.Properties.ItemClsNo.like("$maxLevelItemClsNo%")
                                    )
                                    // This builder has no join, so T here is the PromoteItemClsNo
                                    // table. Only this branch adds the date condition at this
                                    // step; the master query already applied it to the joined
                                    // rows.
                                    this.where(PromoteUtil.dateCondition("T", param.currentDate, param.currentTime))
                                    this.orderDesc(PromoteItemClsNoDao.Properties.ItemClsNo)
                                    var list = this.list()
                                    list.firstOrNull {
                                        itemInfo.itemClsId.startsWith(it.itemClsNo)
                                    }
                                } else {
                                    AppLog.log("没有找到商品一级类别")
                                    null
                                }
                            }

                            "1" == it.rangeItemBrandNo -> {
                                // 根据品牌id匹配品牌编码
                                this.where(
                                    PromoteItemClsNoDao.Properties.ItemClsNo.eq(
                                        itemInfo.itemBrandId
                                    )
                                )
                                // unique() returns the single matching row, or null when the brand
                                // has no row in this sheet.
                                this.limit(1)
                                this.unique()
                            }

                            "1" == it.rangeItemSupNo -> {
                                // 根据供应商id匹配编码
                                this.where(
                                    PromoteItemClsNoDao.Properties.ItemClsNo.eq(itemInfo.supNo)
                                )
                                this.limit(1)
                                this.unique()
                            }

                            else -> null
                        }
                    }
                    ?.apply {
                        // Attaches the master and its exclusions. The pricing routines read
                        // promote.master and promote.detailExcludeList from these rows, so rows
                        // built any other way need both set.
                        this.master = it
                        this.detailExcludeList = detailExcludeList[this.sheetNo]
                    }
            }
            .toList()
    }

    /**
     * 商品不在促销剔除项中且满足客户范围时返回 true。
     */
    private fun filterGoodItem(promoteMaster: PromoteMaster, param: PromoteParam, detailExcludeList: List<PromoteDetailExclude>?, itemInfo: DetailBean): Boolean {
        // Returns true only when no exclusion row has the same itemId together with an itemSubNo
        // equal to the item's main barcode or subno, and checkRangeCust also passes. A null list,
        // meaning a sheet without exclusions, counts as no match.
        return null == detailExcludeList?.find { it.itemId == itemInfo.itemId && judgeSubNo(it.itemSubNo, itemInfo) } &&
                PromoteUtil.checkRangeCust(promoteMaster, param)
    }

    /**
     * Null barcode or subno values are replaced with an empty string before comparing. A match on
     * either field is enough.
     */
    private fun judgeSubNo(itemSubNo: String, item: DetailBean) =
        TextUtils.equals(itemSubNo, item.itemMainBarcode ?: "") || TextUtils.equals(itemSubNo, item.itemSubno ?: "")

    /**
     * Builds the prefix at every two-character level. "010203" gives ["01", "0102", "010203"]; an
     * odd trailing character is ignored, so "01020" gives ["01", "0102"]; a code shorter than two
     * characters gives an empty list.
     */
    private fun generateCategoryHierarchy(categoryCode: String): List<String> {
        return (2..categoryCode.length step 2).map { categoryCode.substring(0, it) }
    }

    /**
     * Each raw condition names alias T for the master and J1 for the first join, which
     * getPromoteMasterQueryBuilder creates, so that join must stay the first one. A null brand id
     * or supNo becomes the string "null" through toString() and then matches no real code.
     */
    private fun getDiscountByCategoryQueryList(param: PromoteParam, itemInfo: DetailBean): List<QueryBuilder<PromoteMaster>> {
        // 品牌编码满足
        val byItemBrand = getPromoteMasterQueryBuilder(param)
        byItemBrand.where(
            WhereCondition.StringCondition(
                "T.\"RangeItemBrandNo\" = \"1\" AND J1.\"ItemClsNo\" = ?",
                itemInfo.itemBrandId.toString()
            )
        )
        // 供应商编码满足
        val bySupNo = getPromoteMasterQueryBuilder(param)
        bySupNo.where(
            WhereCondition.StringCondition(
                "T.\"RangeItemSupNo\" = \"1\" AND J1.\"ItemClsNo\" = ?",
                itemInfo.supNo.toString()
            )
        )

        // 分类编码满足
        val byItemCls = getPromoteMasterQueryBuilder(param)
        byItemCls.where(
            getItemClsSQL(itemInfo)
        )
        return listOf(byItemBrand, bySupNo, byItemCls)
    }

    /**
     * Produces the IN clause with one placeholder per value. A size of 3 gives " IN (?,?,?)" and a
     * size of 0 gives " IN ()".
     */
    private fun appendPlaceholders(size: Int) = StringBuilder(" IN (")
        .apply { repeat(size) { if (it < size - 1) append("?,") else append("?") } }
        .append(")")

    /**
     * Binds every ancestor code of the item's category, so a promotion defined at any level above
     * the item matches. For "010203", the bound values are "01", "0102" and "010203".
     */
    private fun getItemClsSQL(itemInfo: DetailBean): WhereCondition.StringCondition {
        val categories = generateCategoryHierarchy(itemInfo.itemClsId)
        val placeholders = appendPlaceholders(categories.size)
        return WhereCondition.StringCondition("T.\"RangeItemClsNo\" = \"1\" AND J1.\"ItemClsNo\"$placeholders", * categories.toTypedArray())
    }

    /**
     * 构建当前有效的类别折扣促销单据查询
     * @return
     */
    private fun getPromoteMasterQueryBuilder(param: PromoteParam): QueryBuilder<PromoteMaster> {
        val promoteMasterDao = GlobeUtil.dbManager.session.promoteMasterDao
        // Returns a new builder on each call, so the conditions each caller adds stay separate.
        // The base filters are the discount-category promote type, ValidStatus "1", the day-mode
        // condition, and a join to PromoteItemClsNo on SheetNo with the date condition applied to
        // J1.
        return promoteMasterDao.queryBuilder()
            .apply {
                where(PromoteMasterDao.Properties.PromoteType.eq(PromoteType.DISCOUNT_PRICE_CATEGORY.code))
                where(PromoteMasterDao.Properties.ValidStatus.eq("1"))
                where(PromoteUtil.dayModeCondition(param))
                join(
                    PromoteMasterDao.Properties.SheetNo,
                    PromoteItemClsNo::class.java,
                    PromoteItemClsNoDao.Properties.SheetNo
                ).where(
                    PromoteUtil.dateCondition("J1", param.currentDate, param.currentTime)
                )
            }
    }

    /**
     * Returns false only when specItemFlag is "0" and specFlag is non-blank and not "VD"; every
     * other combination is allowed.
     */
    private fun goodEnableCalculate(specItemFlag: String, specFlag: String?): Boolean {
        if ("0" == specItemFlag) {
            if (CommonUtils.isNotBlank(specFlag) && "VD" != specFlag) {
                return false
            }
        }
        return true
    }

    /**
     * 根据类别折扣促销计算商品价格
     */
    fun getPromotePriceByDiscountCategory(goodItems: List<DetailBean>, promoteList: List<PromoteItemClsNo>) {
        // Promotions are applied in list order, and each one compares against the retailPrice
        // current at that point. A later promotion can therefore only lower a price further. An
        // earlier promotion overwrites specFlag with its erpPromoteType, so a later promotion
        // whose specItemFlag is "0" skips that good unless the new value is "VD".
        for (promoteBean in promoteList) {
            if ("1" == promoteBean.master.rangeItemClsNo) {
                // 处理类别折扣
                AppLog.log("======>类别折扣")
                getDiscountPriceByItemClsNo(goodItems, promoteBean)
                AppLog.log("<======")
            } else if ("1" == promoteBean.master.rangeItemBrandNo) {
                AppLog.log("======>品牌折扣")
                getDiscountPriceByItemBrandId(goodItems, promoteBean)
                AppLog.log("<======")
            } else if ("1" == promoteBean.master.rangeItemSupNo) {
                AppLog.log("======>供应商折扣")
                // 供应商代码
                getDiscountPriceByItemSupNo(goodItems, promoteBean)
                AppLog.log("<======")
            }
        }
    }

    /**
     * 根据供应商编码计算折扣促销价格
     */
    private fun getDiscountPriceByItemSupNo(goodItems: List<DetailBean>, promote: PromoteItemClsNo) {
        //累计数量
        var totalMoney = 0.0
        // Holds the goods that pass every check; only these are repriced once the threshold is
        // met.
        val calculateGoods: MutableList<DetailBean> = arrayListOf()
        AppLog.log(
            "单号：" + promote.sheetNo + "，供应商编码：" + promote.itemClsNo + "，需购数量：" + promote.requireBuyQty + "，折扣：" + promote.discount +
                    ", 特价不参与折扣：" + promote.master.specItemFlag
        )

        AppLog.log("输入----------------------------------------------------------------------------------------")
        // A good qualifies when its supNo equals the row's itemClsNo, its specFlag is allowed and
        // it is not excluded. totalMoney accumulates the qualifying acturalQty values.
        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno+"，SupNo："+bean.supNo+"，specFlag："+bean.specFlag+
                "，actualQty:"+bean.acturalQty+"，originalPrice："+bean.originalPrice+"，retailPrice:"+bean.retailPrice+"，subAmt："+bean.subAmt)
            //判断能不能计算
            if (bean.supNo != promote.itemClsNo) {
                continue
            }
            if (!goodEnableCalculate(promote.master.specItemFlag, bean.specFlag)) {
                continue
            }

            // 过滤剔除项
            if (promote.detailExcludeList?.any { it.itemId == bean.itemId && judgeSubNo(it.itemSubNo, bean) } == true) {
                continue
            }

            //累加数量
            totalMoney = PriceNumberHelper.sumAmt2(PriceNumberHelper.getQty(bean.acturalQty), totalMoney)
            calculateGoods.add(bean)
        }
        //不满足条件
        if (totalMoney < PriceNumberHelper.getQty2(promote.requireBuyQty)) {
            // Below requireBuyQty nothing is changed. With a requireBuyQty of 3 and quantities of
            // 1 and 1.5, the total is 2.5 and the method returns.
            AppLog.log("不满足折扣促销条件，实际数量：$totalMoney")
            return
        }
        for (goodItem in calculateGoods) {
            // This routine always discounts from originalPrice, whereas the brand and category
            // routines choose between originalPrice and retailPrice.
            val targetPriceStr = PriceNumberHelper.discountPrice(goodItem.originalPrice, CommonUtils.parseDoubleSafe(promote.discount))

            // 按折扣类型取整
            val roundedPriceStr = PromoteUtil.roundAmt(targetPriceStr!!, promote.master.getDiscountType())
            val targetPrice = PriceNumberHelper.getPrice2(roundedPriceStr)
            val currentPrice = PriceNumberHelper.getPrice2(goodItem.retailPrice)
            // A price is applied only when it is strictly lower, so an equal result leaves the
            // good unchanged and unmarked.
            if (targetPrice < currentPrice) {
                // subAmt is recomputed from the new price. The specFlag, specFlowId and
                // promotionSheet fields record which promotion set it.
                goodItem.retailPrice = roundedPriceStr
                goodItem.subAmt = PriceNumberHelper.amt(goodItem.retailPrice, goodItem.acturalQty)
                goodItem.specFlag = promote.master.erpPromoteType
                goodItem.specFlowId = promote.flowId
                goodItem.promotionSheet = promote.sheetNo
            }
        }

        // Logs all goods, including the ones this promotion did not touch.
        AppLog.log("输出----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno
                +"，actualQty:"+bean.acturalQty+"，retailPrice:"+bean.retailPrice+"，subAmt："+bean.subAmt)
        }
    }

    /**
     * 根据品牌编码计算折扣促销价格
     */
    private fun getDiscountPriceByItemBrandId(goodItems: List<DetailBean>, promote: PromoteItemClsNo) {
        //累计数量
        var totalMoney = 0.0
        val calculateGoods: MutableList<DetailBean> = arrayListOf()
        AppLog.log(
            "单号：" + promote.sheetNo + "，品牌编码：" + promote.itemClsNo + "，需购数量：" + promote.requireBuyQty + "，折扣：" + promote.discount +
                    ", 特价不参与折扣：" + promote.master.specItemFlag
        )

        AppLog.log("输入----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno+"，BrandId："+bean.itemBrandId+"，specFlag："+bean.specFlag+
                    "，actualQty:"+bean.acturalQty+"，originalPrice："+bean.originalPrice+"，retailPrice:"+bean.retailPrice+"，subAmt："+bean.subAmt)
            //判断能不能计算
            if (bean.itemBrandId != promote.itemClsNo) {
                continue
            }
            if (!goodEnableCalculate(promote.master.specItemFlag, bean.specFlag)) {
                continue
            }

            // 过滤剔除项
            if (promote.detailExcludeList?.any { it.itemId == bean.itemId && judgeSubNo(it.itemSubNo, bean) } == true) {
                continue
            }

            //累加数量
            totalMoney = PriceNumberHelper.sumAmt2(PriceNumberHelper.getQty(bean.acturalQty), totalMoney)
            calculateGoods.add(bean)
        }
        //不满足条件
        if (totalMoney < PriceNumberHelper.getQty2(promote.requireBuyQty)) {
            AppLog.log("不满足折扣促销条件，实际数量：$totalMoney")
            return
        }
        for (goodItem in calculateGoods) {
            // originalPrice is used when vipSpecItemFlag is not "1" and the good has a blank or
            // "VD" specFlag. Otherwise the discount is applied to the current retailPrice, so it
            // compounds on a price that was already lowered.
            var targetPriceStr: String?
            // 非 VIP 价格参与计算 和 VD卡支持优惠特价
            if ("1" != promote.master.vipSpecItemFlag &&
                (!CommonUtils.isNotBlank(goodItem.specFlag) || "VD" == goodItem.specFlag)
            ) {
                targetPriceStr = PriceNumberHelper.discountPrice(goodItem.originalPrice, CommonUtils.parseDoubleSafe(promote.discount))
            } else {
                targetPriceStr = PriceNumberHelper.discountPrice(goodItem.retailPrice, CommonUtils.parseDoubleSafe(promote.discount))
            }
            // 按折扣类型取整
            val roundedPriceStr = PromoteUtil.roundAmt(targetPriceStr!!, promote.master.getDiscountType())
            val targetPrice = PriceNumberHelper.getPrice2(roundedPriceStr)
            val currentPrice = PriceNumberHelper.getPrice2(goodItem.retailPrice)
            // The comparison is against the possibly already lowered retailPrice, so this
            // promotion only takes effect when it improves on that price.
            if (targetPrice < currentPrice) {
                goodItem.retailPrice = roundedPriceStr
                goodItem.subAmt = PriceNumberHelper.amt(goodItem.retailPrice, goodItem.acturalQty)
                goodItem.specFlag = promote.master.erpPromoteType
                goodItem.specFlowId = promote.flowId
                goodItem.promotionSheet = promote.sheetNo
            }
        }

        AppLog.log("输出----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno
                    +"，actualQty:"+bean.acturalQty+"，retailPrice:"+bean.retailPrice+"，subAmt："+bean.subAmt)
        }
    }


    /**
     * 根据类别编码计算折扣促销价格
     */
    private fun getDiscountPriceByItemClsNo(goodItems: List<DetailBean>, promote: PromoteItemClsNo) {
        //累计数量
        var totalMoney = 0.0
        val calculateGoods: MutableList<DetailBean> = arrayListOf()
        AppLog.log(
            "单号：" + promote.sheetNo + "，类别编码：" + promote.itemClsNo + "，需购数量：" + promote.requireBuyQty + "，折扣：" + promote.discount +
                    ", 特价不参与折扣：" + promote.master.specItemFlag
        )

        AppLog.log("输入----------------------------------------------------------------------------------------")

        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno+"，ItemClsNo："+bean.itemClsId+"，specFlag："+bean.specFlag+
                    "，actualQty:"+bean.acturalQty+"，originalPrice："+bean.originalPrice+"，retailPrice："+bean.retailPrice+"，subAmt："+bean.subAmt)
            //判断能不能计算
            if (!bean.itemClsId.startsWith(promote.itemClsNo)) {
                // Category matching is by prefix, so itemClsId "010203" qualifies under a row code
                // of "01" or "0102".
                continue
            }
            if (!goodEnableCalculate(promote.master.specItemFlag, bean.specFlag)) {
                continue
            }

            // 过滤剔除项
            if (promote.detailExcludeList?.any { it.itemId == bean.itemId && judgeSubNo(it.itemSubNo, bean) } == true) {
                continue
            }
            //累加数量
            totalMoney = PriceNumberHelper.sumAmt2(PriceNumberHelper.getQty(bean.acturalQty), totalMoney)
            calculateGoods.add(bean)
        }
        //不满足条件
        if (totalMoney < PriceNumberHelper.getQty2(promote.requireBuyQty)) {
            AppLog.log("不满足折扣促销条件，实际数量：$totalMoney")
            return
        }
        // The threshold has been met at this point, and each collected good gets its own
        // discounted price from the same base-price rule as the brand routine.
        for (goodItem in calculateGoods) {
            var targetPriceStr: String?
            // 非 VIP 价格参与计算 和 VD卡支持优惠特价
            if ("1" != promote.master.vipSpecItemFlag &&
                (!CommonUtils.isNotBlank(goodItem.specFlag) || "VD" == goodItem.specFlag)
            ) {
                targetPriceStr = PriceNumberHelper.discountPrice(goodItem.originalPrice, CommonUtils.parseDoubleSafe(promote.discount))
            } else {
                targetPriceStr = PriceNumberHelper.discountPrice(goodItem.retailPrice, CommonUtils.parseDoubleSafe(promote.discount))
            }

            // 按折扣类型取整
            val roundedPriceStr = PromoteUtil.roundAmt(targetPriceStr!!, promote.master.getDiscountType())
            val targetPrice = PriceNumberHelper.getPrice2(roundedPriceStr)
            val currentPrice = PriceNumberHelper.getPrice2(goodItem.retailPrice)
            if (targetPrice < currentPrice) {
                // The updates match the other two routines: new price, recomputed subAmt, and the
                // promotion's type, flow id and sheet number.
                goodItem.retailPrice = roundedPriceStr
                goodItem.subAmt = PriceNumberHelper.amt(goodItem.retailPrice, goodItem.acturalQty)
                goodItem.specFlag = promote.master.erpPromoteType
                goodItem.promotionSheet = promote.sheetNo
                goodItem.specFlowId = promote.flowId
            }
        }

        // The output log shows the final state of every good after this one promotion.
        AppLog.log("输出----------------------------------------------------------------------------------------")
        for (bean in goodItems) {
            AppLog.log("商品：ItemId:"+bean.itemId+"，ItemSuNo:"+bean.itemSubno
                    +"，actualQty:"+bean.acturalQty+"，retailPrice:"+bean.retailPrice+"，subAmt："+bean.subAmt)
        }
    }
}
