/*
 * Applies member-type discounts to cart items by product class, supplier or brand.
 * getDiscountPriceByCategory only acts on YuShang builds. It loads the discount rows for the card
 * type and branch through getVipDiscountPromotion, then has getBestDisCount pick the lowest-rate
 * matching row for each item. It rewrites an item's retail price, subtotal and spec flag only when
 * the discounted price is lower. getPriceByCategoryDiscount uses the same lookup and selection but
 * only returns the best rate (1.0 when none applies) and leaves the item unchanged.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import logging.AppLog
import app.defaults.AppHelper
import helper.ToStringBuilderHelper
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.db.bean.PosVipTypdDisc
import com.garsavel.merchantassistant.db.bean.PosVipTypdDiscDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper

object VipDisCountPromote {

    /**
     * 最优的会员优惠
     * 理论：优惠率越低，优惠力度越大
     */
    private fun getBestDisCount(promotes: List<PosVipTypdDisc>, item: DetailBean): PosVipTypdDisc? {
        // A row matches when its itemClsNo equals the item's class id, supplier number or brand
        // id, so that one column is compared against all three keys.
        val filter = promotes.filter {
            it.itemClsNo == item.getItemClsId() ||
                    it.itemClsNo == item.getSupNo() ||
                    it.itemClsNo == item.getItemBrandId()

        }
        var bestDiscount: PosVipTypdDisc? = null
        if (filter?.isNotEmpty() == true) {
            bestDiscount = filter.first()
            if (filter.size > 1) {
                //从第2个开始对比
                var disCount = PriceNumberHelper.getAmt(bestDiscount!!.discount)
                // The lowest rate wins, and the strict comparison keeps the earlier row on ties:
                // for rates 0.9, 0.8, 0.8 the row at index 1 is chosen.
                for (index in 1 until filter.size) {
                    val item = filter[index]
                    val otherDisCount = PriceNumberHelper.getAmt(item.discount)

                    if (disCount > otherDisCount) {
                        bestDiscount = item
                        disCount = otherDisCount
                    }

                }

            }
        }

        return bestDiscount
    }


    /**
     * 按商品类别享受会员优惠ItemClsNo
     */
    private fun getDiscountPriceByItemClsNo(goodItems: MutableList<DetailBean>, promotes: List<PosVipTypdDisc>) {
        //会员
        if (promotes.isEmpty()) {
            AppLog.log("无会员优惠")
            return
        }
        promotes.forEach { p ->
            AppLog.log("会员优惠：ItemClsNo：${p.itemClsNo}，BranchId：${p.branchId}，ItemClsNo：${p.itemClsNo}，Discount：${p.discount}")
        }

        AppLog.log("输入----------------------------------------------------------------------------------------")

        //购物车商品
        goodItems.forEach { item ->
            AppLog.log("商品：ItemId:${item.getItemId()}，ItemSuNo:${item.getItemSubno()}，ItemClsNo：${item.getItemClsId()}，specFlag：${item.getSpecFlag()}，actualQty:${item.getActuralQty()}，originalPrice：${item.getOriginalPrice()}，retailPrice：${item.getRetailPrice()}，subAmt：${item.getSubAmt()}")

            val disCountInfo = getBestDisCount(promotes, item)
            if (disCountInfo != null) {
                AppLog.log("符合条件的最优会员优惠：ItemClsNo：${disCountInfo.itemClsNo}，BranchId：${disCountInfo.branchId}，ItemClsNo：${disCountInfo.itemClsNo}，Discount：${disCountInfo.discount}")
                var vipDiscountPrc: String
                // The posVipAgainDct setting picks the base price. It is either the current retail
                // price, which earlier promotions may already have lowered, or the original price.
                if (SysSettingHelper.posVipAgainDct) {
                    AppLog.log("折上折优惠价格")
                    vipDiscountPrc = PriceNumberHelper.discountPrice(
                        item.getRetailPrice(), CommonUtils
                            .parseDoubleSafe(disCountInfo.discount)
                    )
                } else {
                    AppLog.log("原价打折优惠价格")
                    vipDiscountPrc = PriceNumberHelper.discountPrice(
                        item.getOriginalPrice(), CommonUtils
                            .parseDoubleSafe(disCountInfo.discount)
                    )
                }

                AppLog.log("vipDiscountPrc: $vipDiscountPrc")

                // The member price is applied only if it is strictly below the current retail
                // price. If discountPrice yields 9.00 while retail is already 8.00, the item is
                // left as it was.
                if (PriceNumberHelper.getPrice2(vipDiscountPrc) < PriceNumberHelper.getPrice2(item.getRetailPrice())) {
                    item.setRetailPrice(vipDiscountPrc)
                    // The subtotal is recomputed from the new price and the actual quantity so the
                    // two stay consistent, and the item is flagged VIPDISCOUNT.
                    item.setSubAmt(PriceNumberHelper.amt(item.getRetailPrice(), item.getActuralQty()))
                    item.setSpecFlag("VIPDISCOUNT")
                }
            } else {
                AppLog.log("无适合的会员优惠")
            }
        }
        AppLog.log("输出----------------------------------------------------------------------------------------")
        //购物车商品
        goodItems.forEach { item ->
            AppLog.log("商品：ItemId:${item.getItemId()}，ItemSuNo:${item.getItemSubno()}，actualQty:${item.getActuralQty()}，retailPrice:${item.getRetailPrice()}，subAmt：${item.getSubAmt()}")
        }

    }

    /**
     * 按商品类别享受会员优惠ItemClsNo，返回最优折扣
     */
    private fun getPriceByItemClsNoDiscount(goodItem: DetailBean, promotes: List<PosVipTypdDisc>): Double {
        //会员
        if (promotes.isEmpty()) {
            AppLog.log("无会员优惠")
            // A rate of 1.0 is the no-discount result, returned both here and when no row matches
            // the item.
            return 1.0
        }
        promotes.forEach { p ->
            AppLog.log("会员优惠：ItemClsNo：${p.itemClsNo}，BranchId：${p.branchId}，ItemClsNo：${p.itemClsNo}，Discount：${p.discount}")
        }
        AppLog.log("输入----------------------------------------------------------------------------------------")
        //购物车商品
        val item = goodItem
        AppLog.log("商品：ItemId:${item.getItemId()}，ItemSuNo:${item.getItemSubno()}，ItemClsNo：${item.getItemClsId()}，specFlag：${item.getSpecFlag()}，actualQty:${item.getActuralQty()}，originalPrice：${item.getOriginalPrice()}，retailPrice：${item.getRetailPrice()}，subAmt：${item.getSubAmt()}")
        var vipDiscountPrc = 1.0
        val disCountInfo = getBestDisCount(promotes, item)
        if (disCountInfo != null) {
            // Only the parsed rate of the chosen row is returned, and the item is not modified.
            vipDiscountPrc = PriceNumberHelper.getAmt2(disCountInfo.discount)

        } else {
            AppLog.log("无适合的会员优惠")
        }
        AppLog.log("输出----------------------------------------------------------------------------------------")

        return vipDiscountPrc

    }

    private fun getVipDiscountPromotion(param: PromoteParam): List<PosVipTypdDisc> {
        AppLog.log("-------------------------------------开始会员优惠查询-----------------------------------------")
        val promotion: List<PosVipTypdDisc>
        val vipType = param.vipCardType
        // Without a card type, no database query runs and the list comes from
        // ToStringBuilderHelper.
        if (vipType.isNullOrEmpty()) {
            promotion = ToStringBuilderHelper.resultList("-------------------------------------未登录会员-----------------------------------------")
        } else {
            //读取数据库
            val posVipTypdDiscQueryBuilder =
                GlobeUtil.dbManager.getSession().posVipTypdDiscDao.queryBuilder()
            // Rows are filtered by card type and by branch. The branch is "*" on XiaoWa/SaaS
            // builds and the shop code otherwise.
            posVipTypdDiscQueryBuilder.where(
                PosVipTypdDiscDao.Properties.VipType.eq(param.vipCardType),
                PosVipTypdDiscDao.Properties.BranchId.eq(
                    if (ErpVersionType.isXiaoWaOrSaas()) "*" else AppHelper.getShopCode()
                )
            )
            promotion = posVipTypdDiscQueryBuilder.list() as MutableList<PosVipTypdDisc>
        }

        return promotion;

    }

    /**
     * 促销接口ItemClsNo
     */
    fun getDiscountPriceByCategory(goodItems: MutableList<DetailBean>, param: PromoteParam) {
        // On any other build, the cart is returned untouched.
        if (!ErpVersionType.isYuShang()) {
            return
        }
        val promotes = getVipDiscountPromotion(param)//会员类
        //按商品ItemClsNo享受会员优惠
        getDiscountPriceByItemClsNo(goodItems, promotes)

    }

    /**
     * 获取商品按类别可享受的最优会员折扣，无优惠时为1.0
     */
    fun getPriceByCategoryDiscount(goodItems: DetailBean, param: PromoteParam): Double {
        // Unlike getDiscountPriceByCategory, this has no build check. getVipDiscountPrice calls it
        // to get the category rate.
        val promotes = getVipDiscountPromotion(param)//会员类
        //按商品ItemClsNo享受会员优惠
        val discount: Double = getPriceByItemClsNoDiscount(goodItems, promotes)
        return discount

    }

}
