/*
 * Wraps SimpleDateFormat and Calendar for formatting, parsing and comparing time strings.
 * Formatting goes through date2Str or getDateToTimeMillis, which differ only in their default
 * pattern. Parsing goes through str2Date, and parseAny tries three patterns in turn, so strings
 * with or without seconds or time all work. The string-to-string, millisecond and comparison
 * helpers are built on parseAny. Failures come back as null, "", 0, false or the input, never as
 * exceptions from parsing.
 */
package com.garsavel.merchantassistant.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串之间的转换。未给格式时，日期为 yyyy-MM-dd，时间为 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtil {

    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";

    private static SimpleDateFormat format(String pattern, String defaultPattern) {
        // Creates a new formatter per call, so no SimpleDateFormat instance is shared between
        // threads. A null or empty pattern falls back to the given default.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? defaultPattern : pattern, Locale.getDefault());
    }

    // ---- 当前时间 ----

    /**
     * 当前时间按 format 格式化
     */
    public static String getDateToTimeMillis(String format) {
        return date2Str(new Date(), format);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDateStr() {
        return date2Str(new Date(), FORMAT_HMS);
    }

    public static String getCurDateStr(String format) {
        return date2Str(new Date(), format);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurDateStrWithoutMill() {
        return date2Str(new Date(), FORMAT_YMD);
    }

    /**
     * 当前时间加 hours 小时后按 format 格式化
     */
    public static String getNextHour(String format, int hours) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over into the day, month and year, so adding 3 hours at 23:00 gives
        // 02:00 on the next day.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return date2Str(calendar.getTime(), format);
    }

    /**
     * 今天是星期几：星期一为 1，星期日为 7
     */
    public static int getRealWeek() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 gives Monday = 1 and
        // Sunday = 0, and Sunday is then mapped to 7.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }

    /**
     * 几号（月中的第几天）
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        // date must not be null, since Calendar.setTime throws on it.
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 毫秒时间的日期，yyyy-MM-dd
     */
    public static String getDay(long timeMillis) {
        return date2Str(new Date(timeMillis), FORMAT_YMD);
    }

    // ---- Date / Calendar 转字符串 ----

    public static String date2Str(Date date) {
        return date2Str(date, FORMAT_HMS);
    }

    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        // Here a null or empty format means yyyy-MM-dd HH:mm:ss, unlike getDateToTimeMillis(Date,
        // String).
        return format(format, FORMAT_HMS).format(date);
    }

    public static String date2Str(Calendar calendar, String format) {
        return calendar == null ? "" : date2Str(calendar.getTime(), format);
    }

    /**
     * 日期按 format 格式化；format 为空时为 yyyy-MM-dd
     */
    public static String getDateToTimeMillis(Date date, String format) {
        if (date == null) {
            return "";
        }
        // Same as date2Str, except that a missing format gives the date only.
        return format(format, FORMAT_YMD).format(date);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss；不是数字时原样返回
     */
    public static String timeStamp2Date(String timeMillis) {
        if (TextUtils.isEmpty(timeMillis)) {
            return "";
        }
        try {
            // Only surrounding whitespace is trimmed, so text with a decimal point or a unit is
            // not a long and lands in the catch.
            return timeStamp2Date(Long.parseLong(timeMillis.trim()));
        } catch (NumberFormatException e) {
            return timeMillis;
        }
    }

    public static String timeStamp2Date(long timeMillis) {
        return date2Str(new Date(timeMillis), FORMAT_HMS);
    }

    // ---- 字符串转 Date / Calendar ----

    /**
     * 按 format 解析；失败时为 null
     */
    public static Date str2Date(String dateStr, String format) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        try {
            // DateFormat.parse(String) stops where the pattern ends and ignores what follows, so
            // yyyy-MM-dd also accepts a full date-time and drops the time. Parsing is lenient by
            // default, so month 13 rolls into the next year.
            return format(format, FORMAT_HMS).parse(dateStr.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String dateStr, String format) {
        return str2Date(dateStr, format);
    }

    /**
     * 按 format 解析为 Calendar；失败时为 null
     */
    public static Calendar str2Calendar(String dateStr, String format) {
        Date date = str2Date(dateStr, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 按 format 解析为 Calendar；失败时为当前时间
     */
    public static Calendar getDateToStr(String dateStr, String format) {
        Calendar calendar = str2Calendar(dateStr, format);
        // Callers always get a Calendar, because empty or unparseable input becomes the current
        // time.
        return calendar == null ? Calendar.getInstance() : calendar;
    }

    /**
     * 时间字符串转毫秒；依次按 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd 解析，失败时为 0
     */
    public static long dateToTimeStamp(String dateStr) {
        Date date = parseAny(dateStr);
        return date == null ? 0L : date.getTime();
    }

    private static Date parseAny(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        // Rewrites T separators and slashes, so a value in the form yyyy/MM/ddTHH:mm becomes
        // yyyy-MM-dd HH:mm before matching.
        String value = dateStr.trim().replace('T', ' ').replace('/', '-');
        // Tries the longest pattern first. yyyy-MM-dd would also accept a string with a time and
        // drop it, while the longer patterns reject strings that end early, so the first success
        // keeps the most detail.
        for (String pattern : new String[]{FORMAT_HMS, "yyyy-MM-dd HH:mm", FORMAT_YMD}) {
            Date date = str2Date(value, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    // ---- 字符串转字符串 ----

    /**
     * 时间字符串改为 format 格式；无法解析时原样返回
     */
    public static String getStrToStr(String dateStr, String format) {
        Date date = parseAny(dateStr);
        // Unparseable text is returned unchanged and null becomes "", so the result is never null.
        return date == null ? (dateStr == null ? "" : dateStr) : date2Str(date, format);
    }

    public static String Str2Str(String dateStr, String format) {
        return getStrToStr(dateStr, format);
    }

    /**
     * 时间字符串中的日期部分，yyyy-MM-dd
     */
    public static String dateTime2Date(String dateTime) {
        return getStrToStr(dateTime, FORMAT_YMD);
    }

    // ---- 计算与比较 ----

    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding days carries into the next month or year: one day after the 31st of a 31-day
        // month is the 1st.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addMinute(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * month 从 0 开始（Calendar.MONTH）
     */
    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's fields. Without it, a current day such as 31 combined with month 1
        // would roll the lenient calendar into March and report 31.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Month 1, February, gives 28 or 29 depending on the year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * first 不早于 second 时为 true（yyyy-MM-dd HH:mm:ss）
     */
    public static boolean timeCompare(String first, String second) {
        Date a = parseAny(first);
        Date b = parseAny(second);
        // If either side can't be parsed the result is false; equal times give true.
        if (a == null || b == null) {
            return false;
        }
        return !a.before(b);
    }

    /**
     * first 不早于 second 时为 true，两者按 pattern 解析
     */
    public static boolean timeCompare(String first, String second, String pattern) {
        Date a = str2Date(first, pattern);
        Date b = str2Date(second, pattern);
        if (a == null || b == null) {
            return false;
        }
        return !a.before(b);
    }

    /**
     * 日期（按天）晚于今天
     */
    public static boolean behindToday(String date) {
        String day = dateTime2Date(date);
        // Zero-padded yyyy-MM-dd strings sort as text in the same order as the days they name, so
        // compareTo works as a day comparison. Null input becomes "" and gives false.
        return day.compareTo(getCurDateStrWithoutMill()) > 0;
    }

    public static boolean afterToday(String date) {
        // Same result as behindToday.
        return behindToday(date);
    }

    public static boolean isToday(String date) {
        // Compares day strings only, so any time of day today counts. Null gives false.
        return getCurDateStrWithoutMill().equals(dateTime2Date(date));
    }
}
