/*
 * Numeric helpers: rounds half up through BigDecimal, so 2.345 at scale 2 gives 2.35, and reads
 * text as a number, with unparsable text giving 0.
 */
package number

import java.math.BigDecimal
import java.math.RoundingMode

/** 四舍五入保留 scale 位小数 */
fun getColumnRoundHalfUp(value: Double, scale: Int): Double =
    BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()

/** 不是数字（含空）时为 0 */
fun String?.toDoubleSafe(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * True only for null or "", so " " counts as text here.
 */
fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
