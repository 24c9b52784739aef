package ext

import app.util.CommonUtils
import java.math.BigDecimal

/**
 * Text and number helpers of the print converters.
 */

/** The string trimmed, or "" when it is null. */
fun String?.trimStr(): String = this?.trim() ?: ""

/** True when the string is null or holds only blanks. */
fun String?.isBlankStr(): Boolean = CommonUtils.isNullOrBlank(this)

/** The number in the string, or 0.0 when it is null, blank or not a number. */
fun String?.parseDouble(): Double = CommonUtils.parseDoubleSafe(this)

/** The sum of the two values, added in decimal so that 0.1 + 0.2 gives 0.3. */
fun Double.add2(other: Double): Double = BigDecimal.valueOf(this).add(BigDecimal.valueOf(other)).toDouble()

/** The value with at most three decimals and no trailing zeros: 2.500 gives "2.5", 3.0 gives "3". */
fun Double.formatOptionalThreeDecimals(): String =
    CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatDecimal(this, 3)))

/** The value with exactly scale decimals. */
fun Double.formatDecimal(scale: Int): String = CommonUtils.formatDecimal(this, scale)
