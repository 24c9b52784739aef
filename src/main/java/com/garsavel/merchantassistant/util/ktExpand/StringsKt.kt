/*
 * String helpers. erpTrim turns null or empty input into "" and otherwise trims, trimIsEmpty tests
 * that result, and length counts characters with a weight for each.
 */
@file:JvmName("StringsKt")

package com.garsavel.merchantassistant.util.ktExpand

import android.text.TextUtils

/**
 *
 * @Description: 字符串扩展
 */
fun CharSequence?.trimIsEmpty(): Boolean = TextUtils.isEmpty(this.erpTrim())

fun CharSequence?.erpTrim(): String = if (this != null && isNotEmpty()) this.trim().toString() else ""

/**
 * 格式化购物车等小红点数字
 */
fun Int.formatBadgeQty(maxInt: Int = 1000): String {
    // Any count at or above maxInt shows the fixed text "999+"; with the default, 999 gives "999"
    // and 1000 gives "999+".
    return if (this >= maxInt) "999+" else "$this"
}

fun length(value: CharSequence): Int {

    var length = 0
    for (i in 0 until value.length) {
        val subStr = value.subSequence(i, i + 1).toString()
        length += if (subStr.matches(Regex("[\\u0391-\\uffe5]"))) {
            2 // 中文字符串长度为2
        } else {
            1 // 其他字符串长度为1
        }
    }
    return length
}

/**
 * 字符串快速求长度（如果有中文是,中文求长度为2）
 *
 */
fun CharSequence?.stringOrChineseLength(): Int {
    if (this == null) {
        return 0
    }
    return length(this)
}

/**
 * 函数写法：erpTrim(text)、trimIsEmpty(text)
 */
@JvmName("erpTrimOf")
fun erpTrim(value: CharSequence?): String = value.erpTrim()

@JvmName("trimIsEmptyOf")
fun trimIsEmpty(value: CharSequence?): Boolean = value.trimIsEmpty()

/**
 * 不为 null 且不为空串
 */
fun isNotEmpty(value: CharSequence?): Boolean = !TextUtils.isEmpty(value)
