/*
 * Both methods build a new SimpleDateFormat per call, since instances are not thread-safe; both
 * use the device locale.
 */
package com.jalsafen.pay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates written to and read from the pay module's stored settings. */
public final class DateUtil {
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * The format comes from the caller; text that does not fit it throws ParseException.
     */
    public static Date str2Date(String text, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
    }

    public static String date2Str(Date date) {
        return new SimpleDateFormat(FORMAT_YMDHMS, Locale.getDefault()).format(date);
    }
}
