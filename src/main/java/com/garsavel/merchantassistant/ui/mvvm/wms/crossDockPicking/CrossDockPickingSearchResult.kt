/*
 * Checks an optional search date range. Both strings must have an exact digit layout, parse
 * strictly as UTC times, and the start must not come after the end. The original strings are
 * returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the range only when both values are strict UTC timestamps
 * and the start is not after the end.
 */
internal fun crossDockSearchDateRange(startDate: String?, endDate: String?): Pair<String, String>? {
    if (startDate == null || endDate == null) {
        return null
    }
    // The regex fixes the number of digits in each field, which the parser's pattern letters do
    // not.
    if (!startDate.matches(crossDockSearchDatePattern) ||
        !endDate.matches(crossDockSearchDatePattern)
    ) {
        return null
    }
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
        // Strict parsing rejects out-of-range fields, such as month 13, that the regex lets
        // through.
        isLenient = false
        // With UTC, the device time zone cannot change the result of the comparison.
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val start = parseSearchDate(format, startDate) ?: return null
    val end = parseSearchDate(format, endDate) ?: return null
    // Equal times are accepted. A start one second after the end gives null.
    return (startDate to endDate).takeIf { start <= end }
}

private val crossDockSearchDatePattern =
    Regex("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}")

private fun parseSearchDate(format: SimpleDateFormat, value: String): Long? {
    val position = ParsePosition(0)
    val parsed = format.parse(value, position) ?: return null
    // The parse must consume the whole string, or the value is rejected.
    return parsed.time.takeIf { position.index == value.length }
}
