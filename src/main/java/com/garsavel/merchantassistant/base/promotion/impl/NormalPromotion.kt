/*
 * Works out the sale price of goods from promotion and membership rules stored in the local
 * database. Single-item pricing checks the member card type, its branch permission and the branch
 * price table, and falls back to the item's retail price whenever a check fails. Scale pricing
 * picks the cheapest of the newest valid promotions for one item. Settlement pricing runs seven
 * promotion passes over the same cart list in a fixed order, each pass changing the DetailBean
 * objects the next pass reads. PromoteUtil.mparam is set as shared state before the single-item
 * and settlement paths run.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.promotion.IPromotionService
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfoDao
import com.garsavel.merchantassistant.db.bean.VipTypeInfoDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.db.promotion.PromoteDetail
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils
import logging.AppLog
import com.blankj.utilcode.util.Utils

class NormalPromotion : IPromotionService {
    override fun getBasicSalePrice(goodItem: DetailBean, param: PromoteParam): String {
        val vipCardType = param.vipCardType

        // With no card type no member pricing applies. The retail price is returned as is, and the
        // !! throws if retailPrice is null.
        if (vipCardType.isNullOrBlank()) {
            return goodItem.retailPrice!!
        }
        val dbManager = GlobeUtil.dbManager
        // 查询VIP卡表
        val vipTypeInfo = dbManager.session.vipTypeInfoDao.queryBuilder()
            .where(VipTypeInfoDao.Properties.VipType.eq(param.vipCardType))
            .unique()

        // unique() gives null when no card type row matches, so an unknown card type also falls
        // back to retail.
        if (vipTypeInfo == null) {
            return goodItem.retailPrice!!
        }
        if ("1" != vipTypeInfo.yhFlag)//判断该VIP是否参与单品促销
        {
            return goodItem.retailPrice!!
        }

        // A branchRange of "1" limits the card to the branches listed for it. A row count of zero
        // means this branch is not allowed, so retail is used.
        if ("1" == vipTypeInfo.branchRange)//判断是否允许当前门店使用该VIP卡
        {
            val branchCount = dbManager.session.vipTypeBranchInfoDao.queryBuilder()
                .where(VipTypeBranchInfoDao.Properties.VipType.eq(vipTypeInfo.vipType))
                .where(VipTypeBranchInfoDao.Properties.BranchNo.eq(param.branchNo))
                .count()

            if (branchCount <= 0) {
                return goodItem.retailPrice!!
            }
        }

        // This may be null; each field below then falls back to the item's own price fields.
        val price = ProductFactory.instance(Utils.getApp()).createBasePriceGet()
            .getBranchPrice(goodItem.itemId, goodItem.itemSubno, param.branchNo)

        // The lower of the category discount and the card's discount is used; for example, 0.9 and
        // 0.85 give 0.85.
        if ("0" == vipTypeInfo.priceType) {
            val discount = minOf(
                VipDisCountPromote.getPriceByCategoryDiscount(goodItem, param),
                CommonUtils.parseDoubleSafe(vipTypeInfo.discount)
            )

            // Without the repeat-discount setting, the discount applies to the original price but
            // may not exceed the current retail price. With original 10, retail 8 and discount
            // 0.9, 9 > 8, so 8 is returned. With retail 9.5 instead, 9 ≤ 9.5, so discountPrice(10,
            // 0.9) is returned.
            if (!SysSettingHelper.posVipAgainDct) {
                // 原价*折扣
                val retailPrice = price?.retailPrice ?: goodItem.retailPrice

                val getPrice = CommonUtils.parseDoubleSafe(retailPrice)


                // Falls back from the branch original price to the item's original price and then
                // to the item's retail price.
                val originalPrice = price?.originalPrice ?: goodItem.originalPrice
                    ?: goodItem.retailPrice

                val getPrice22 = CommonUtils.parseDoubleSafe(originalPrice)

                if ((getPrice22) * discount > getPrice) {
                    return PriceNumberHelper.getPrice(getPrice)!!
                }

                return PriceNumberHelper.discountPrice(
                    PriceNumberHelper.getPrice(getPrice22),
                    discount
                )!!
            }
        }

        // Reached for price types "1" to "3" and other values. It is also reached for "0" when
        // posVipAgainDct is set, and that case lands in the else branch, so no discount is
        // applied.
        return when (vipTypeInfo.priceType) {
            //查VIP价
            "1" -> {
                // The branch VIP price wins over the item's own. The !! throws when both are null.
                getFinalPrice(goodItem, (price?.vipPrice ?: goodItem.vipPrice)!!)
            }

            "2" -> {
                getFinalPrice(goodItem, (price?.vipPrice2 ?: goodItem.vipPrice2)!!)
            }

            "3" -> {
                getFinalPrice(goodItem, (price?.vipPrice3 ?: goodItem.vipPrice3)!!)
            }
            // 查零售价
            else -> {
                getFinalPrice(goodItem, (price?.retailPrice ?: goodItem.retailPrice)!!)
            }

        }
    }

    override fun getPromotionPrice(goodItem: DetailBean, param: PromoteParam): MutableList<DetailBean> {
        AppLog.debug("单品促销，实时获取param: $param")
        AppLog.debug("单品促销，实时获取goodItem: $goodItem")
        // Stored in shared static state before SingleSpecialPromote runs, so a later call replaces
        // it.
        PromoteUtil.mparam = param

        val promote = SingleSpecialPromote()
        val promoteList = promote.getPromoteDetailList(goodItem, param)
        AppLog.debug("单品促销，实时获取promoteList: $promoteList")
        val promotePrice = promote.getPromotePrice(goodItem, promoteList)
        return promotePrice
    }

    /**
     * A price that parses to 0.0, such as "0.00", is treated as unset and replaced by the retail
     * price.
     */
    private fun getFinalPrice(goodItem: DetailBean, price: String): String {
        // 价格为 0 时取零售价
        if (PriceNumberHelper.getPrice2(price) == 0.0) {
            return goodItem.retailPrice!!
        } else {
            return price
        }
    }

    // 取量贩促销价
    override fun getScalePromote(detailItem: DetailBean): String {

        // Two current-time values in different formats; both feed the date-window condition below.
        var mTime = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss");

        // 当前时间
        val time = DateUtil.getDateToTimeMillis(DateUtil.FORMAT_HMS)

        val dbManager = GlobeUtil.dbManager
        val queryBuilder = dbManager.session.promoteDetailDao.queryBuilder()
            .where(
                PromoteDetailDao.Properties.ItemId.eq(detailItem.itemId),
                PromoteDetailDao.Properties.ItemSubNo.eq(detailItem.itemSubno)
            )
            .where(PromoteUtil.dateCondition("T", mTime!!, time!!))
        // The join only filters: details must belong to a master that is valid ("1"), whose type
        // is listed in SysSettingHelper.scalePromote, and that passes the day-mode condition.
        queryBuilder.join(PromoteDetailDao.Properties.SheetNo, PromoteMaster::class.java,
            PromoteMasterDao.Properties.SheetNo)
            .where(PromoteMasterDao.Properties.ValidStatus.eq("1"))
            .where(PromoteMasterDao.Properties.ErpPromoteType.`in`(SysSettingHelper.scalePromote))
            .where(PromoteUtil.dayModeCondition())
        val promoteDetailList = queryBuilder.list()

        val sheetNos = promoteDetailList!!.map { it.sheetNo }

        // The masters are loaded again by sheet number so each detail can carry its master object
        // below.
        val list = dbManager.session.promoteMasterDao.queryBuilder()
            .where(PromoteMasterDao.Properties.SheetNo.`in`(*(sheetNos.toTypedArray())))
            .list()!!

        var promotePrice = detailItem.retailPrice
        val map = mutableMapOf<String?, PromoteMaster>()

        list.forEach {
            val sheetNo = it.sheetNo
            map[sheetNo] = it
        }

        promoteDetailList.forEach {
            it.master = map[it.sheetNo]

            if (it.master != null) {
                // Only "BA" promotions get a new price computed here, as retail × the detail's
                // discount, rounded by the master's discountType. Other types keep the
                // newSalePrice stored on the detail.
                if ("BA" == (it.master!!.erpPromoteType)) {
                    val itemPriceCur = PriceNumberHelper.discountPrice(
                        detailItem.retailPrice,
                        CommonUtils.parseDoubleSafe(it.discount)
                    )
                    it.newSalePrice = PromoteUtil.roundAmt(itemPriceCur!!, it.master!!.discountType)
                }
            }
        }

        // 取审批日期最新版本
        val filterNewestMasterList = promoteDetailList.filter {
            it.master != null
        }.groupBy { it.master!!.erpPromoteType }.map {
            // Within each promote type, keeps the detail whose master has the latest approveTime.
            // Times 01, 03, 02 give the second one. Because the comparison is strict, on equal
            // times the earlier entry in the list stays. Index 0 compares with itself without
            // effect.
            val ratio = it.value.map { pm -> pm }
            var mRatio: PromoteDetail? = null
            if (ratio.isNotEmpty()) {
                mRatio = ratio[0]
                if (ratio.size > 1) {
                    var approveTime = ratio[0].master!!.approveTime
                    for (i in ratio.indices) {
                        val curApproveTime = ratio[i].master!!.approveTime
                        if (approveTime.compareTo(curApproveTime) < 0) {
                            mRatio = ratio[i]
                            approveTime = ratio[i].master!!.approveTime
                        }
                    }
                }
            }
            mRatio
        }.filterNotNull()

        filterNewestMasterList.forEach {
            val sheetNo = it.sheetNo
            val erpPromoteType = it.master!!.erpPromoteType
            val newSalePrice = it.newSalePrice
            val discount = it.discount
            AppLog.info("传称促销单号：$sheetNo，促销类型：$erpPromoteType，促销价：$newSalePrice， 折扣：$discount")

            // Starts from retail and keeps the lowest candidate. With retail 20 and type prices 18
            // and 17.5, the result is 17.5.
            if (PriceNumberHelper.getPrice2(promotePrice) > PriceNumberHelper.getPrice2(it.newSalePrice)) {
                promotePrice = it.newSalePrice
            }
        }

        return promotePrice

    }

    /**
     * Gathers the latest eligible category-discount promotions for every item, removes repeats,
     * and applies them to the whole list in one call.
     */
    private fun getDiscountPriceByCategory(
        goodItems: MutableList<DetailBean>,
        param: PromoteParam,
    ) {
        val discountPrice = DiscountPromotion()

        val discountDetail = mutableListOf<PromoteItemClsNo>()

        val disPromotes = mutableListOf<PromoteItemClsNo>()

        goodItems.forEach {
            disPromotes.addAll(discountPrice.getLatestEligiblePromotions(it, param))
        }

        val discountList = disPromotes.map {
            "sheetNo:${it.sheetNo} + itemClsNo:${it.itemClsNo} + discount:${it.discount} + requireBuyQty:${it.requireBuyQty}"
        }

        AppLog.info("查询促销结果：$discountList")

        // 去重逻辑：根据 sheetNo + itemClsNo + discount 一致就去重
        val uniqueSet = HashSet<String>()
        // requireBuyQty is not in the key, so entries that differ only in it collapse into the
        // first one seen.
        disPromotes.forEach { promote ->
            val key =
                "${promote.sheetNo},${promote.itemClsNo},${promote.discount}"
            if (uniqueSet.add(key)) {
                discountDetail.add(promote)
            }
        }

        discountPrice.getPromotePriceByDiscountCategory(goodItems, discountDetail)

    }

    /**
     * The order matters because each pass changes goodItems in place for the next one. The same
     * list instance is returned.
     */
    override fun getSettlementPromote(goodItems: MutableList<DetailBean>, param: PromoteParam): MutableList<DetailBean> {
        PromoteUtil.mparam = param

        // 1、搭配套餐促销
        AssemblyPromotion().getAssemblyPromotePrice(goodItems, param)

        // 2、取商品分类折扣
        getDiscountPriceByCategory(goodItems, param)

        // 3、整单折扣
        DiscountByFullAmtPromote().getReductionPromotePrice(goodItems, param)

        // 4、换购促销
        FullFieldPromotion().getDiscountPromotePrice(goodItems, param)

        // 5、组合促销
        MixedPromote().getMixedPromotePrice(goodItems, param)

        // 6、现金券/优惠券促销
        ReductionPromote().getReductionPromotePrice(goodItems, param)

        // 7、VIP卡商品分类折扣
        VipDisCountPromote.getDiscountPriceByCategory(goodItems, param)

        return goodItems

    }


}
