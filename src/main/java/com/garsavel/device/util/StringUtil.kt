/*
 * Measures and pads text by display width, with characters from U+0391 to U+FFE5 counting two and
 * all others one. Also formats bytes as hex for logs.
 */
package com.garsavel.device.util

import kotlin.text.Regex

fun length(value: String): Int {
    var valueLength: Int = 0
    var chinese: String = "[\u0391-\uFFE5]"

    // Counts UTF-16 units, so "ab中" gives 1+1+2 = 4.
    for (i in 0 ..  (value ?: "").length - 1) {
        val temp = value.substring(i, i + 1)
        if (Regex(chinese).matches(temp)) {
            valueLength += 2
        } else {
            valueLength += 1
        }
    }
    return valueLength
}

// 内容支持中英混合 panelWidth 面板宽度
fun String?.printFormat(panelWidth: Int): String {
    var formatText = this ?: ""
    val chlen = length(formatText)
    // Pads with spaces up to panelWidth. Longer text is returned unchanged, and "ab中" at width 6
    // gets two spaces.
    if (chlen < panelWidth) {
        val times = panelWidth - chlen
        for (index in 0 ..  times - 1) {
            formatText += " "
        }
    }
    return formatText
}

// 字符串转中英字串长度
fun String.stringOrChineseLength(): Int {
    return length(this)
}

// 字节转十六进制文本（日志用），如 "3C 54 4B 3E"
fun ByteArray.bytesToText(): String = joinToString(" ") { "%02X".format(it) }
