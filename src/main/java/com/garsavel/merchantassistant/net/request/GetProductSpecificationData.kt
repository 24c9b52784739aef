/*
 * Holds one product specification record and offers display strings for its price and spec values.
 * The formatted getters parse the raw string, round half-up with BigDecimal and then strip
 * trailing zeros.
 */
package com.garsavel.merchantassistant.net.request

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

data class GetProductSpecificationData(var BranchNo: String? = null,
                                       var PsSpecNo: String? = null,
                                       var PsUnitNo: String? = null,
                                       var PsSpec: String? = null,
                                       var GoodsGrade: String? = null,
                                       var InPrice: String? = null,
                                       var Memo: String? = null,
                                       var IsDefault: Boolean = false,
                                       var ItemId: String? = null) : Serializable {

    private fun formatNumberToTwoDecimals(number: Double, decimalPlaces: Int): String {
        return try {
            // 使用BigDecimal来处理四舍五入，避免浮点数精度问题
            val bigDecimal = BigDecimal.valueOf(number)
                .setScale(decimalPlaces, RoundingMode.HALF_UP)

            // 去除末尾的0
            val strippedDecimal = if (bigDecimal.signum() == 0) {
                // Zero is given scale 0 directly so that it prints as "0".
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                bigDecimal.stripTrailingZeros()
            }

            // 如果结果是整数，转为整数格式
            if (strippedDecimal.scale() <= 0) {
                // Stripping can leave a negative scale, for example 100.0000 becomes 1E+2. Whole
                // values therefore go through BigInteger so they print as "100" rather than in
                // exponent form.
                strippedDecimal.toBigInteger().toString()
            } else {
                strippedDecimal.toPlainString()
            }
        } catch (e: NumberFormatException) {
            "0"
        }
    }

    private fun formatToTwoDecimals(value: String?, decimalPlaces: Int): String {
        if (value.isNullOrEmpty()) return ""
        // The literal text "null" is treated the same as a missing value.
        if (value == "null") return ""

        return try {
            formatNumberToTwoDecimals(value.toDouble(), decimalPlaces)
        } catch (e: NumberFormatException) {
            // 如果转换失败，返回原始值
            value
        }
    }

    // 用于格式化InPrice
    val formattedInPrice: String
        get() = formatToTwoDecimals(InPrice, 4)

    // 用于格式化PsSpec
    val formattedPsSpec: String
        get() = formatToTwoDecimals(PsSpec, 3)
}
