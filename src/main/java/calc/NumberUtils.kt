/*
 * Decimal helpers exposed to Java as static methods through @JvmStatic.
 */
package calc

import app.util.CommonUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * subtract2 subtracts exact decimals and then rounds: 0.3 - 0.1 gives 0.2, not
 * 0.19999999999999998.
 */
object NumberUtils {
    /** 四舍五入保留 scale 位小数的文本 */
    @JvmStatic
    fun formatDecimal(value: Double, scale: Int): String = CommonUtils.formatDecimal(value, scale)

    /** a - b，按 BigDecimal 计算并保留 2 位小数 */
    @JvmStatic
    fun subtract2(a: Double, b: Double): Double =
        BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).setScale(2, RoundingMode.HALF_UP).toDouble()
}
