/*
 * A Gson-mapped price-tag discount detail that keeps nearly every value as a string and answers
 * three yes/no questions by comparing its flag strings with fixed codes.
 */
package com.garsavel.merchantassistant.net.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Gson reads PrintNumber from either the "PrintNumber" or the "printNumber" key and writes it as
 * "PrintNumber".
 */
open class PriceTagDiscountDetailRes(
    var ItemId: String = "",
    var ItemName: String = "",
    var ItemSubNo: String = "",

    //原零售售价
    var SalePrice: String = "",

    //标签售价
    var OriginalPrice: String = "",
    var OriginalQty: String? = "",
    @SerializedName(value = "PrintNumber", alternate = ["printNumber"])
    var PrintNumber: String? = "1",

    //标签金额
    var OriginalAmount: String = "",

    var DiscountPrice: String? = "",

    //折扣类型
    var DiscountType: String = "0",

    //折率
    var Discount: String? = "",
    var Amount: String = "",
    var DisAmount: String = "",

    //保质期截止时间
    var PrintDate: String = "",

    //是否生鲜
    var FreshFlag: String = "",
    var LocalFreshFlag: String = "",
    var UnitNo: String = "",

    //生产日期 选修
    var ProductDate: String? = "",
    var ItemMemo: String? = "",

    var TimeslotList: List<PriceTagDiscountTime>? = null,

    var detailId: String = "",
    var DiscountCode: String? = null
) {

    //判断是否折率
    fun isDiscount(): Boolean {
        // True for an empty DiscountType, for "0", or for the fixed escaped text. Since the
        // default is "0", a newly built object reports true.
        return TextUtils.isEmpty(DiscountType) || (DiscountType == "0") || (DiscountType == "\u6298\u6263")
    }

    //判断是否是生鲜
    fun isFresh(): Boolean {
        // Only "0" counts as not fresh, so the empty default FreshFlag reports true.
        return (FreshFlag != "0")
    }

    fun isFreshJJ(): Boolean {
        // A non-empty LocalFreshFlag takes priority and must equal "J". FreshFlag "2" decides only
        // when LocalFreshFlag is empty. For example, LocalFreshFlag "X" with FreshFlag "2" gives
        // false.
        return if (TextUtils.isEmpty(LocalFreshFlag)) ("2" == FreshFlag) else LocalFreshFlag == "J"
    }
}
