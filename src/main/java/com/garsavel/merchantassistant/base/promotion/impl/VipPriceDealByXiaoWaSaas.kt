/*
 * Works out member prices for XiaoWa/SaaS builds. Both dealVipPrice overloads read the card type
 * from the shared PromoteUtil.mparam and act only when the master's vipSpecItemFlag is "1". They
 * then take the lower of getVipDiscountPrice and the current retail price. getVipDiscountPrice
 * looks up the member type's settings, checks its discount flag and optional branch list, and then
 * either discounts the original price or uses a vip price column through getFinalPrice. Each
 * priced path also marks the item "VD", which the single-item overload later reads.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import com.blankj.utilcode.util.Utils
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfoDao
import com.garsavel.merchantassistant.db.bean.VipTypeInfo
import com.garsavel.merchantassistant.db.bean.VipTypeInfoDao
import com.garsavel.merchantassistant.db.promotion.PromoteMaster
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper

//个性化-小蛙SAAS处理会员价
object VipPriceDealByXiaoWaSaas {

    /**
     * Prices are written into the items in place. The mparam and card-type checks do not depend on
     * the item, so when either is missing the loop stops at the first item and nothing is changed.
     */
    fun dealVipPrice(goodItems: List<DetailBean>, master: PromoteMaster) {
        if (!ErpVersionType.isXiaoWaOrSaas()) {
            return
        }
        if ("1" != master.vipSpecItemFlag) {
            return
        }
        for (item in goodItems) {
            val mparam = PromoteUtil.mparam
            if (mparam == null) {
                return
            }
            val vipCardType = mparam.vipCardType
            if (CommonUtils.isNullOrBlank(vipCardType)) {
                return
            }
            val vipPrice = getVipDiscountPrice(vipCardType, item)

            // The minimum keeps a member price above retail from raising the item's price.
            item.setRetailPrice(
                PriceNumberHelper.getPrice(
                    Math.min(
                        PriceNumberHelper.getPrice2(vipPrice),
                        PriceNumberHelper.getPrice2(item.getRetailPrice())
                    )
                )
            )
        }
    }

    /**
     * 获取商品最终的会员价
     */
    fun dealVipPrice(goodItem: DetailBean, master: PromoteMaster): String {
        if (!ErpVersionType.isXiaoWaOrSaas()) {
            return goodItem.getRetailPrice()
        }
        val mparam = PromoteUtil.mparam
        if (mparam == null) {
            return goodItem.getRetailPrice()
        }

        val vipCardType = mparam.vipCardType
        if (CommonUtils.isNullOrBlank(vipCardType)) {
            return goodItem.getRetailPrice()
        }

        // With flag "1" the member price is computed here. Otherwise, an item already marked "VD"
        // gets its original price back, and other items keep their retail price.
        if ("1" == master.vipSpecItemFlag) {

            return PriceNumberHelper.getPrice(
                minOf(
                    PriceNumberHelper.getPrice2(getVipDiscountPrice(vipCardType, goodItem)),
                    PriceNumberHelper.getPrice2(goodItem.getRetailPrice())
                )
            )
        } else if ("VD" != goodItem.getSpecFlag()) {
            return goodItem.getRetailPrice()
        }
        return goodItem.getOriginalPrice()

    }

    /**
     * 通过会员类别最便宜的价格
     */
    private fun getFinalPrice(goodItem: DetailBean, price: String): String =
        if (PriceNumberHelper.getPrice2(price) == 0.0) {
            goodItem.getRetailPrice()!!
        } else {
            PriceNumberHelper.getPrice(
                Math.min(
                    PriceNumberHelper.getPrice2(price),
                    PriceNumberHelper.getPrice2(goodItem.getRetailPrice())
                )
            )!!
        }


    fun getVipDiscountPrice(vipCardType: String?, goodItem: DetailBean): String {
        val startPrice = goodItem.getRetailPrice()
        if (CommonUtils.isNullOrBlank(vipCardType)) {
            return startPrice!!
        }
        // Only vipCardType is set, so the branchNo used below is PromoteParam's default.
        val queryParam = PromoteParam(vipCardType = vipCardType)
        // The category rate is 1.0 when no discount row matches, which leaves the member type's
        // own rate to decide under priceType "0".
        val discount = VipDisCountPromote.getPriceByCategoryDiscount(
            goodItem,
            queryParam
        )//根据会员类别切商品大类算出最优折扣
        val finalPrice: String
        val dbManager = GlobeUtil.dbManager
        val vipManagerInfoQueryBuilder = dbManager.session.vipTypeInfoDao.queryBuilder()
        vipManagerInfoQueryBuilder.where(VipTypeInfoDao.Properties.VipType.eq(vipCardType))
        val vipTypeInfo: VipTypeInfo? = vipManagerInfoQueryBuilder.unique()
        if (vipTypeInfo == null) {
            return startPrice!!
        }
        // A member type whose yhFlag is not "1" gets no member price.
        if ("1" != vipTypeInfo.yhFlag) {
            //未享受优惠
            return goodItem.getRetailPrice()
        }
        // When branchRange is "1", the type applies only at branches listed for it. Having no row
        // for this type and branch means retail price.
        if ("1" == vipTypeInfo.branchRange) {
            //判断门店
            val vipTypeBranchInfoQueryBuilder = dbManager.session.vipTypeBranchInfoDao.queryBuilder()
            vipTypeBranchInfoQueryBuilder.where(VipTypeBranchInfoDao.Properties.VipType.eq(vipTypeInfo.vipType))
            vipTypeBranchInfoQueryBuilder.where(VipTypeBranchInfoDao.Properties.BranchNo.eq(queryParam.branchNo))
            //存在适用门店的VipType和branchNo
            if (vipTypeBranchInfoQueryBuilder.count() <= 0) {
                //不适用
                return goodItem.getRetailPrice()
            }
        }
        // The branch price may be null, in which case the item's own vip price fields are used.
        val branchPriceGet =
            ProductFactory.instance(Utils.getApp()).createBasePriceGet()//价格组件
        val branchPrice =
            branchPriceGet.getBranchPrice(goodItem.getItemId(), goodItem.getItemSubno(), queryParam.branchNo)

        // Under priceType "0", the original price is discounted by the smaller of the category
        // rate and the type rate. With rates 0.9 and 0.8, 0.8 is used, and the result is capped at
        // retail. The other types take a price column through getFinalPrice.
        when (vipTypeInfo.priceType) {
            //价格设置，0：原价打折，1：优惠价
            "0" -> {
                //自定义折扣
                finalPrice = PriceNumberHelper.getPrice(
                    Math.min(
                        PriceNumberHelper.discountPrice2(
                            PriceNumberHelper.getPrice2(goodItem.getOriginalPrice()),
                            Math.min(
                                discount, PriceNumberHelper.getPrice2(vipTypeInfo.discount)
                            )
                        ), PriceNumberHelper.getPrice2(goodItem.getRetailPrice())
                    )
                )
                // Every priceType path sets "VD", so any item priced past the checks above carries
                // that flag.
                goodItem.setSpecFlag("VD")
            }

            "1" -> {
                //vip价
                finalPrice = getFinalPrice(goodItem, branchPrice?.vipPrice ?: goodItem.getVipPrice())
                goodItem.setSpecFlag("VD")
            }

            "2" -> {
                //vip价2
                finalPrice =
                    getFinalPrice(goodItem, branchPrice?.vipPrice2 ?: goodItem.getVipPrice2())
                goodItem.setSpecFlag("VD")
            }

            "3" -> {
                //vip价3
                finalPrice =
                    getFinalPrice(goodItem, branchPrice?.vipPrice3 ?: goodItem.getVipPrice3())
                goodItem.setSpecFlag("VD")
            }

            else -> {
                //零售价
                finalPrice = getFinalPrice(goodItem, branchPrice?.retailPrice ?: goodItem.getRetailPrice())
                goodItem.setSpecFlag("VD")
            }
        }

        return finalPrice;
    }
}
