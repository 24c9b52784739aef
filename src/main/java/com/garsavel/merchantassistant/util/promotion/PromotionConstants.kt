/*
 * Holds the field-name strings used for promotion data. Most names are fixed, but the branch,
 * brand and supplier names depend on ErpVersionType.isYunFan(). That check runs once, when the
 * object is first initialized, so a later change in version is not picked up.
 */
package com.garsavel.merchantassistant.util.promotion

import com.garsavel.merchantassistant.app.ErpVersionType

/***
 * 优惠活动相关字段
 * 旧版本字段和新版本字段存在差异
 * 字段使用类型为String
 */
object PromotionConstants {

    /**
     * 分店权限
     */
    val branchRangeFlag = "branchRangeFlag"
    val branchNos = if (ErpVersionType.isYunFan()) "branchCodes" else "BranchNos"

    // 商品字段
    val inPrice = "InPrice"
    val newInPrice = "NewInPrice"
    val salesPrice = "SalesPrice"
    val groupNo = "Gn"
    val itemName = "ItemName"
    val detailId = "DetailId"
    val itemNo = "ItemNo"
    val itemSubNo = "ItemSubNo"
    val specPrice = "SpecPrice"
    val unitNo = "UnitNo"
    val salePrice = "SalePrice"
    val buyQty = "BuyQty"
    val discount = "Discount"
    val itemClsNo = "ItemClsNo"
    val itemClsName = "ItemClsName"
    /**
     * Z-prefixed keys form a second set of item fields beside the plain ones, such as ZBuyQty
     * beside BuyQty.
     */
    val zItemName = "ZItemName"
    val unitFactor = "UnitFactor"
    val itemSize = "ItemSize"

    val ItemDeptNo = "ItemDeptNos"
    val zItemClsName = "ZItemClsName"
    val zDetailId = "ZDetailId"
    val zItemNo = "ZItemNo"
    val zItemSubNo = "ZItemSubNo"
    val zSpecPrice = "ZSpecPrice"
    val zSalePrice = "ZSalePrice"
    val zUnitNo = "ZUnitNo"
    val zBuyQty = "ZBuyQty"
    val zDiscount = "ZDiscount"
    val zUnitFactor = "ZUnitFactor"
    val giftType = "GiftType"
    val giftNum = "GiftNum"
    val giftDate = "GiftDate"
    val operId = "OperId"
    val operDate = "OperDate"
    val promotionDateDet = "PromotionDateDet"
    val promotionDateDet1 = "PromotionDateDet1"
    val promotionDateDets = "PromotionDateDets"
    val promotionTimeDet = "PromotionTimeDet"
    val totalBuyQty = "TotalBuyQty"
    val giftTotalAmt = "GiftTotalAmt"
    val giftAmt = "GiftAmt"
    val giftSinNum = "GiftSinNum"
    val giftTotNum = "GiftTotNum"
    val addAmt = "AddAmt"
    val UseFlag = "UseFlag"

    /**
     * When isYunFan() is false, the brand and supplier fields reuse the item-category keys.
     * brandNo, supNo and itemClsNo are then the same string ItemClsNo, and the two names likewise
     * share ItemClsName.
     */
    val brandNo = if (ErpVersionType.isYunFan()) "ItemBrand" else itemClsNo
    val brandName = if (ErpVersionType.isYunFan()) "ItemBrandName" else itemClsName
    val supNo = if (ErpVersionType.isYunFan()) "SupId" else itemClsNo
    val supName = if (ErpVersionType.isYunFan()) "SupName" else itemClsName

}
