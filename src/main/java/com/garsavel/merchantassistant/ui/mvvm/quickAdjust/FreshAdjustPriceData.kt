/*
 * Holds the Gson-mapped shapes for quick price adjustment of fresh goods: a per-branch request
 * with item numbers and in-prices as strings, a detail row, and a posted sheet result. The detail
 * row keeps every price and rate as a string and parses it only when it is shown or checked. Its
 * formatters turn blank, null or zero values into "--", and its two warning flags mark sale or
 * member margins that move more than five points from their reference rates.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import app.util.CommonUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.abs

/**
 * 生鲜快速调价
 * */
object FreshAdjustPriceData {
    data class BranchDetailRequest(
        val BranchNo: String,
        val ItemNos: String,
        val LastInPrices: String,
        val InPrices: String,
    )
    //获取 生鲜调价详情
    data class GetDetail(
        @SerializedName("ItemId") val itemId: String = "",
        @SerializedName("ItemName") val itemName: String = "",
        @SerializedName("ItemSubNo") val itemSubNo: String = "",
        @SerializedName("UnitNo") val unitNo: String = "",
        @SerializedName("UnitFactor") val unitFactor: String = "",
        @SerializedName("VipPrice") var vipPrice: String?,
        @SerializedName("SaleProfitRate") var saleProfitRate: String?,
        @SerializedName("LastVipPrice") var lastVipPrice: String?,
        @SerializedName("VipProfitRate") var vipProfitRate: String?,
        @SerializedName("OldSaleProfitRate") var oldSaleProfitRate: String?,
        @SerializedName("LastInPrice") var lastInPrice: String?,
        @SerializedName("SalePrice") var salePrice: String?,
        @SerializedName("OldVipProfitRate") var oldVipProfitRate: String?,
        @SerializedName("InPrice") var inPrice: String?,
        @SerializedName("LastSalePrice") var lastSalePrice: String?,
        @SerializedName("SaleAddRate") var saleAddRate: String?,
        @SerializedName("SaleAddPrice") var saleAddPrice: String?,
        @SerializedName("VipAddRate") var vipAddRate: String?,
        @SerializedName("VipAddPrice") var vipAddPrice: String?,
        @SerializedName("LastPsPrice") var lastPsPrice: String? = null,
        @SerializedName("PsPrice") var psPrice: String? = null,
        @SerializedName("OldPsProfitRate") var oldPsProfitRate: String? = null,
        @SerializedName("PsProfitRate") var psProfitRate: String? = null,
        @SerializedName("PsAddRate") var psAddRate: String? = null,
    ) : Serializable {

        // Parses only to test for zero; the original string, not the parsed number, is passed to
        // formatToTwoDecimals, and "%" is appended after it.
        fun getFormatRateValue(value: String?): String {
            if (value == null || value.isBlank()) return "--"
            val safeVal = CommonUtils.parseDoubleSafe(value)

            return if (safeVal == 0.0) "--" else CommonUtils.formatToTwoDecimals(value) + "%"
        }

        // Same rules as getFormatRateValue but without the "%" suffix, so "0" and "" both give
        // "--".
        fun getFormatValue(value: String?): String {
            if (value == null || value.isBlank()) return "--"
            val safeVal = CommonUtils.parseDoubleSafe(value)

            val realVal = if (safeVal == 0.0) "--" else {
                val real = CommonUtils.formatToTwoDecimals(value)
                real
            }
            return realVal
        }

        // Compares the current saleProfitRate with two references, oldSaleProfitRate and
        // saleAddRate, and treats a reference of zero or less as absent. With one reference
        // present, the gap must exceed 5 to warn: old 20, add 0, current 26 gives 6, so true,
        // while current 25 gives exactly 5, so false. If both references are absent, the result is
        // false.
        val warnSaleTip: Boolean get() {
            val oldRate = CommonUtils.parseDoubleSafe(oldSaleProfitRate)
            val newRate = CommonUtils.parseDoubleSafe(saleAddRate)
            val changeRate = CommonUtils.parseDoubleSafe(saleProfitRate)
            // 1. 绝对警告条件：最新毛利率 < 0
            if (changeRate < 0) return true

            // 2. 只有一边有效时，对比有效那边
            if (oldRate > 0 && newRate <= 0) {
                return abs(changeRate - oldRate) > 5
            } else if (oldRate <= 0 && newRate > 0) {
                return abs(changeRate - newRate) > 5
            }
            // 3. 两边都有效时，任意一边变化>5就警告
            else if (oldRate > 0 && newRate > 0) {
                val diffOld = abs(changeRate - oldRate)
                val diffNew = abs(changeRate - newRate)
                return diffOld > 5 || diffNew > 5
            }

            return false
        }

        // Mirrors warnSaleTip but has no negative-rate check, so a negative vipProfitRate with
        // both references absent still returns false.
        val warnVipTip: Boolean get() {
            val oldRate = CommonUtils.parseDoubleSafe(oldVipProfitRate)
            val newRate = CommonUtils.parseDoubleSafe(vipAddRate)
            val changeRate = CommonUtils.parseDoubleSafe(vipProfitRate)
            // 1. 只有一边有效时，对比有效那边
            if (oldRate > 0 && newRate <= 0) {
                return abs(changeRate - oldRate) > 5
            } else if (oldRate <= 0 && newRate > 0) {
                return abs(changeRate - newRate) > 5
            }
            // 2. 两边都有效时，任意一边变化>5就警告
            else if (oldRate > 0 && newRate > 0) {
                val diffOld = abs(changeRate - oldRate)
                val diffNew = abs(changeRate - newRate)
                return diffOld > 5 || diffNew > 5
            }

            return false
        }
    }

    /**
     * sheetNo and branchNos default to empty strings, while branchNo and waveNo are nullable and
     * have no default.
     */
    data class PostDetail(
        @SerializedName("SheetNo") val sheetNo: String = "",
        @SerializedName("BranchNo") val branchNo: String?,
        @SerializedName("WaveNo") val waveNo: String?,
        @SerializedName("BranchNos") val branchNos: String = ""
    ) : Serializable
}
