/*
 * Works out one item's member price for a VIP card type. The retail price comes back unchanged
 * when the card type is blank, the item is flagged "SZ" or "ZD", the card type is unknown, the
 * card does not join single-item promotions, or the branch is not allowed. Otherwise the card's
 * priceType picks either a discount on the item's own prices or one of three VIP prices capped at
 * retail. A result below retail marks the item "VD", and the result is rounded through
 * PromoteUtil.roundAmt with an empty discount type.
 */
package com.garsavel.merchantassistant.base.promotion.impl

import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfoDao
import com.garsavel.merchantassistant.db.bean.VipTypeInfoDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils
import com.blankj.utilcode.util.Utils

object VipBasePriceDeal {

    fun getVipDiscountPrice(
        vipCardType: String?,
        goodItem: DetailBean,
    ): String {

        // vip 价默认为零售价
        var vipPrice = goodItem.retailPrice

        if (CommonUtils.isNullOrBlank(vipCardType)) {
            return vipPrice!!
        }

        // SZ、ZD 标记的商品直接返回零售价
        if (goodItem.specFlag == "SZ" || goodItem.specFlag == "ZD") {
            return goodItem.retailPrice!!
        }

        // Only vipCardType is set, so the branch check and branch price lookup below use
        // PromoteParam's default branchNo.
        val param = PromoteParam(vipCardType = vipCardType)

        // Computed before the card is looked up, so it runs even when the method then returns
        // retail.
        var vipTypeDiscount = VipDisCountPromote.getPriceByCategoryDiscount(goodItem, param)

        val dbManager = GlobeUtil.dbManager
        // 查询VIP卡表
        val vipTypeInfo = dbManager.session.vipTypeInfoDao.queryBuilder()
            .where(VipTypeInfoDao.Properties.VipType.eq(param.vipCardType))
            .unique()

        // vip 卡不存在，返回零售价
        if (vipTypeInfo == null) {
            return vipPrice!!
        }

        //判断该VIP是否参与单品促销
        if ("1" != vipTypeInfo.yhFlag) {
            return goodItem.retailPrice!!
        }

        //判断是否允许当前门店使用该VIP卡
        if ("1" == vipTypeInfo.branchRange) {
            val branchCount = dbManager.session.vipTypeBranchInfoDao.queryBuilder()
                .where(VipTypeBranchInfoDao.Properties.VipType.eq(vipTypeInfo.vipType))
                .where(VipTypeBranchInfoDao.Properties.BranchNo.eq(param.branchNo))
                .count()

            if (branchCount <= 0) {
                return goodItem.retailPrice!!
            }
        }

        val price = ProductFactory.instance(Utils.getApp()).createBasePriceGet()
            .getBranchPrice(goodItem.itemId, goodItem.itemSubno, param.branchNo)

        // VIP价格类别：0、折扣价 1、VIP价1 2、VIP价2 3、VIP价3
        vipPrice = when (vipTypeInfo.priceType) {
            "0" -> {
                // With the repeat-discount setting, retail × the lower discount is used. Otherwise
                // original × discount is used, capped at retail: original 10, retail 8 and
                // discount 0.9 give min(9, 8) = 8.
                if (SysSettingHelper.posVipAgainDct) {
                    PriceNumberHelper.getPrice(
                        PriceNumberHelper.discountPrice2(
                            PriceNumberHelper.getPrice2(goodItem.retailPrice),
                            minOf(vipTypeDiscount, PriceNumberHelper.getPrice2(vipTypeInfo.discount))
                        )
                    )
                } else {
                    PriceNumberHelper.getPrice(
                        minOf(
                            PriceNumberHelper.discountPrice2(
                                PriceNumberHelper.getPrice2(goodItem.originalPrice),
                                minOf(vipTypeDiscount, PriceNumberHelper.getPrice2(vipTypeInfo.discount))
                            ),
                            PriceNumberHelper.getPrice2(goodItem.retailPrice)
                        )
                    )
                }
            }
            //查VIP价
            "1" -> {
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

        // Changes the caller's item. The flag is only ever set here, never cleared.
        if (PriceNumberHelper.getPrice2(vipPrice) < PriceNumberHelper.getPrice2(goodItem.retailPrice)) {
            goodItem.specFlag = "VD"
        }

        return PromoteUtil.roundAmt(vipPrice!!, "")
    }

    private fun getFinalPrice(goodItem: DetailBean, vipPrice: String): String{

        // 价格为 0 时取零售价，否则不高于零售价
        if (PriceNumberHelper.getPrice2(vipPrice) == 0.0) {
            return goodItem.retailPrice!!
        } else {
            // A nonzero VIP price is capped at retail: VIP 12 with retail 10 gives 10.
            return PriceNumberHelper.getPrice(minOf(PriceNumberHelper.getPrice2(vipPrice), PriceNumberHelper.getPrice2(goodItem.retailPrice)))!!
        }
    }

}
