/*
 * Builds the date strings for cross-dock queries and display: full-second day boundaries for
 * requests and date-only prefixes for showing a range.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun defaultCrossDockDateRange(now: Calendar = Calendar.getInstance()): Pair<String, String> {
    // Six days back plus today covers seven calendar days; on day 10, begin is day 4 at 00:00:00
    // and end is day 10 at 23:59:59.
    val begin = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -6) }
    return begin.queryDateBoundary(endOfDay = false) to now.queryDateBoundary(endOfDay = true)
}

fun crossDockDisplayDateRange(begin: String?, end: String?): Pair<String, String>? {
    if (begin.isNullOrBlank() || end.isNullOrBlank()) {
        return null
    }
    // The first ten characters keep the "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" value;
    // shorter strings are kept whole.
    return begin.take(10) to end.take(10)
}

fun Calendar.queryDateBoundary(endOfDay: Boolean): String {
    // Works on a clone, so the receiver is left unchanged.
    val boundary = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, if (endOfDay) 23 else 0)
        set(Calendar.MINUTE, if (endOfDay) 59 else 0)
        set(Calendar.SECOND, if (endOfDay) 59 else 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Locale.ROOT keeps the digit format fixed, and using the calendar's own time zone makes the
    // output show the hours set above.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        .apply { timeZone = boundary.timeZone }
        .format(boundary.time)
}
