/*
 * Turns a preset range index into a two-element list of start and end dates, formatted as
 * yyyy-MM-dd in the default locale. getDate computes both ends with Calendar, using private
 * helpers for today, the first of the month and the Monday of the current week. Only the date part
 * is formatted, so the times set on these Calendars do not appear in the output.
 */
package com.garsavel.merchantassistant.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object KMDateHelper {

    private val defaultSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * index    0.今天   1.最近三天   2.最近一周    3.最近一个月   4.本月   5.本周    6.上一天
     */
    fun getDate(index: Int): List<String> {
        val endTime:Date
        val stateTime:Date
        when (index) {
            0 -> {
                stateTime = getToday()
                endTime = getToday()
            }
            1 -> {
                // 开始日期
                val calendar = Calendar.getInstance()
                // Subtracting 2 gives three days counting today. Calendar is lenient, so a day
                // below 1 rolls into the previous month: on the 1st, day -1 resolves to the
                // second-to-last day of the previous month.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 2)
                calendar.time
                stateTime = calendar.time
                endTime = getToday()
            }
            2 -> {
                // 开始日期
                val calendar = Calendar.getInstance()
                // Minus 6 spans seven days including today, and minus 29 below spans thirty.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6)
                stateTime = calendar.time
                endTime = getToday()
            }
            3 -> {
                // 开始日期
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 29)
                stateTime = calendar.time
                endTime = getToday()
            }
            4 -> {
                stateTime = getFirstDayOnMonth()
                endTime = getToday()
            }
            5 -> {
                stateTime = getWeekStart()
                endTime = getToday()
            }
            6 -> {
                // 开始日期
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
                stateTime = calendar.time
                // 结束日期
                endTime = calendar.time
            }
            else -> {
                stateTime = getToday()
                endTime = getToday()
            }
        }
        return listOf(
            defaultSdf.format(stateTime),
            defaultSdf.format(endTime)
        )
    }

    private fun getToday(): Date {
        return Date()
    }

    //获取本月的开始时间
    private fun getFirstDayOnMonth(): Date {
        val calendar = Calendar.getInstance()
        // The indexed assignment calls set(year, month, day, 0, 0, 0), clearing hour, minute and
        // second before the day is moved to the month's minimum, 1.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }


    //获取本月的结束时间
    private fun getLastDayOnMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // Same steps as above, but the day becomes the month's last, for example 29 in a leap-year
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }

    private fun getWeekEnd(): Date {
        val calendar = Calendar.getInstance()
        // The actual maximum of DAY_OF_WEEK is 7, Saturday; setting it and then adding one day
        // gives the following Sunday, and the time is then set to 23:59:59.
        calendar.set(
            Calendar.DAY_OF_WEEK,
            calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
        )
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }

    //获取每周的开始，即周一的时间
    private fun getWeekStart(): Date {
        val calendar = Calendar.getInstance()
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY resolves within
        // a Monday-to-Sunday week. On a Sunday, this gives the Monday six days earlier rather than
        // the next day.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.WEEK_OF_MONTH, 0)
        calendar.set(
            Calendar.DAY_OF_WEEK,
            Calendar.MONDAY
        )
        calendar.set(
            Calendar.HOUR_OF_DAY,
            0
        )
        calendar.set(
            Calendar.MINUTE,
            0
        )
        calendar.set(
            Calendar.SECOND,
            0
        )
        return calendar.time
    }
}
