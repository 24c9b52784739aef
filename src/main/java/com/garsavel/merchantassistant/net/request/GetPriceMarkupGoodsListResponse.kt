/*
 * Holds one row of the price-markup goods list and turns its string fields into display text. Both
 * describer methods compare PriceType against the companion codes, and PriceType and PriceAdd are
 * mutable, so their output follows the current values.
 */
package com.garsavel.merchantassistant.net.request

import calc.parseDoubleSafe

import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

import java.io.Serializable

data class GetPriceMarkupGoodsListResponse(val ItemName: String,
                                           val ItemId: String,
                                           val ItemSubno: String,
                                           var PriceType: String,// 定价类型(0-定价比例，1-固定金额，2-不独立定价)
                                           var PriceAdd: String,
                                           var StockPcs: String? = "0",//库存数量
                                           var DoubleUnit: String = "0",//双单位
                                           var CalibrateItem: String = "0",//称重
                                           val PsSpec: String? = null,//包装规格
                                           val UintNo: String? = null,//配送单位
                                           val DoubleUnitNo: String? = null,//采购单位
                                           var ItemClsNo: String?,//类型id
                                           var ItemClsName: String?,//类型名称
):Serializable{
    /**
     * Codes are compared as strings; any PriceType outside these three makes both describers
     * return "".
     */
    companion object {
        val PriceType_0 = "0"
        val PriceType_1 = "1"
        val PriceType_2 = "2"
    }

    /**获取规格和单位数据*/
    fun getItemSize(): String {
        // Needs both PsSpec and UintNo, otherwise returns ""; DoubleUnitNo is added after "/" only
        // when present, e.g. UintNo "box", DoubleUnitNo "pc" ends in "box/pc".
        return if (!PsSpec.isNullOrEmpty() && !UintNo.isNullOrEmpty()) {
            "${PriceNumberHelper.displayQty(PsSpec)}${UintNo}${if (!DoubleUnitNo.isNullOrEmpty()) "/$DoubleUnitNo" else ""}"
        } else ""
    }

    fun getPriceTypeDescribe():String{
        // Gives the label for the pricing mode alone; getPriceAddDetail adds the amount.
        return if (PriceType == PriceType_0) {
            "价格百分比"
        } else if (PriceType == PriceType_1) {
            "固定金额"
        } else if (PriceType == PriceType_2) {
            "不独立定价"
        } else ""
    }

    /**
     * @return 返回详细的增价信息
     */
    fun getPriceAddDetail(): String {
        // PriceAdd is read as a percentage for code 0 and as a money amount for code 1.
        return if (PriceType == PriceType_0) {
            "上浮 ${PriceAdd.round2Zero()}%"
        } else if (PriceType == PriceType_1) {
            // A non-negative amount gets "+" and a space; a negative one gets only the space.
            val price = PriceAdd.parseDoubleSafe()
            "${if (price >= 0) "+" else ""} ${price.round2Zero()}元"
        } else if (PriceType == PriceType_2) {
            "不独立定价"
        } else ""
    }
}
