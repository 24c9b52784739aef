/*
 * Null-safe parsing and zero-safe division; @file:JvmName lets Java call these as static methods
 * of CalcExt.
 */
@file:JvmName("CalcExt")

package calc

import app.util.CommonUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 安全转换：null 或无法解析时为 0.0
 */
fun String?.parseDoubleSafe(): Double = CommonUtils.parseDoubleSafe(this)

/**
 * 安全除法：除数为 0 时结果为 0.0，否则按 BigDecimal 保留 4 位小数
 */
fun divideSafe(dividend: Double, divisor: Double): Double {
    if (divisor == 0.0) return 0.0
    // toString keeps the short decimal text before dividing, so 2.0 / 3.0 rounds to 0.6667.
    return BigDecimal(dividend.toString()).divide(BigDecimal(divisor.toString()), 4, RoundingMode.HALF_UP).toDouble()
}
