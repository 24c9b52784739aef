/*
 * Arithmetic and formatting helpers for numbers held as Double or String, built on CommonUtils
 * parsing, rounding and formatting. Names read input to output: mulS2D takes Strings and returns a
 * Double, and divD2S takes a Double divisor and returns a String. The String forms parse first and
 * then delegate to the Double forms, so all division ends in divD2D. The round helpers map null to
 * "" or "0" before formatting.
 */
@file:JvmName("CalcUtilKt")

package com.garsavel.merchantassistant.util.ktExpand

import app.util.CommonUtils

fun mulD2D(vararg s: Double): Double{

    // An empty argument list yields 0.0 rather than 1.0; otherwise mulD2D(2.0, 3.5) gives 7.0.
    var result = if (s.isEmpty()) 0.0 else 1.0
    s.forEach {
        result *= it
    }
    return result

}

fun mulD2S(vararg s: Double): String = mulD2D(*s).toString()


fun mulS2D(vararg s: String): Double{

    val s1 = s.map {
        CommonUtils.parseDoubleSafe(it)
    }.toDoubleArray()

    return mulD2D(* s1)
}

fun mulS2S(vararg s: String): String = mulS2D(* s).toString()


fun String.divD2D(d: Double): Double{

    val positive = CommonUtils.parseDoubleSafe(this)

    // A zero on either side short-circuits to 0.0, so 5.0 divided by 0.0 returns 0.0 instead of
    // Infinity, and 0.0 over 0.0 returns 0.0 instead of NaN.
    return if (positive == 0.0 || d == 0.0) 0.0 else CommonUtils.roundDouble(positive / d, 4)
}

fun Double.divD2D(d: Double): Double{

    return if (this == 0.0 || d == 0.0) 0.0 else CommonUtils.roundDouble(this / d, 4)
}

fun Double.divD2S(d: Double): String {
    return CommonUtils.formatDecimal(this.divD2D(d), 4)
}

fun String.divD2S(d: Double): String = CommonUtils.formatDecimal(this.divD2D(d), 4)

fun Double.divS2D(d: String): Double = this.divD2D(CommonUtils.parseDoubleSafe(d))

fun String.divS2D(d: String): Double = this.divD2D(CommonUtils.parseDoubleSafe(d))

fun Double.divS2S(d: String): String = CommonUtils.formatDecimal(this.divD2D(CommonUtils.parseDoubleSafe(d)), 4)

fun String.divS2S(d: String): String = CommonUtils.formatDecimal(this.divD2D(CommonUtils.parseDoubleSafe(d)), 4)


fun Double?.round2(): String =
    if (this == null) ""
    else CommonUtils.formatDecimal(this, 2)


fun String?.round2(): String = if (this == null) "" else CommonUtils.parseDoubleSafe(this).round2()


fun Double?.round2Zero(): String =
    if (this == null) "0"
    else CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatDecimal(this, 2)))

fun String?.round2Zero(): String =
    if (this == null) "0" else CommonUtils.parseDoubleSafe(this).round2Zero()

fun Double?.round3Zero(): String =
    if (this == null) "0"
    else CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatDecimal(this, 3)))

fun String?.round3Zero(): String =
    if (this == null) "0" else CommonUtils.parseDoubleSafe(this).round3Zero()


fun Double?.round3(): String {
    if (this == null) return ""
    val toPlainString = this.toString()
    // The digits after the point choose the scale: 1.5 leaves "5" and formats to two places, while
    // 1.2345 leaves "2345" and formats to three.
    val decimals = toPlainString.substring(toPlainString.indexOf(".") + 1)
    return if (decimals.length > 2) CommonUtils.formatDecimal(this, 3)
    else CommonUtils.formatDecimal(this, 2)
}

fun String?.round3(): String {
    return if (this==null) "" else CommonUtils.parseDoubleSafe(this).round3()
}


fun Double?.round4Zero(): String =
    if (this == null) "0"
    else CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatDecimal(this, 4)))

fun String?.round4Zero(): String =
    if (this == null) "0" else CommonUtils.parseDoubleSafe(this).round4Zero()


fun String?.toDouble(): Double {
    // A null receiver gives 0.0 without calling the parser.
    return if(this!=null) CommonUtils.parseDoubleSafe(this) else 0.0
}
