/*
 * Converts between numbers and strings without throwing, and checks number formats with regexes.
 * Blank or unparseable input converts to 0, and every check fails on blank input.
 */
package com.garsavel.merchantassistant.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数值与字符串之间的转换和校验。无法转换时数值为 0，字符串为 ""。
 */
public class FilterBean {

    public static double stringToDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN".
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int stringToInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Decimal text is cut toward zero: "12.9" gives 12 and "-3.7" gives -3. Text beyond
            // the int range, such as "3000000000", clamps to 2147483647.
            return (int) stringToDouble(value);
        }
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /**
     * 不用科学计数法，去掉末尾的 0：12.50 为 "12.5"，3.0 为 "3"
     */
    public static String doubleToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // BigDecimal.valueOf cannot take NaN or infinity, so those map to "0" first.
            return "0";
        }
        // valueOf goes through Double.toString, so 0.1 stays "0.1". toPlainString shows 100.0,
        // which strips to 1E+2, as "100".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * null 为 ""
     */
    public static String nullOfString(String value) {
        return value == null ? "" : value;
    }

    /**
     * 只由数字组成（不含小数点和符号）
     */
    public static boolean isNumeric(String value) {
        // Not trimmed, unlike the checks below, so " 12" is false.
        return !TextUtils.isEmpty(value) && value.matches("[0-9]+");
    }

    /**
     * 整数或小数，可带负号
     */
    public static boolean isNumber(String value) {
        // Accepts "5", "-5", "5." and ".5"; a plus sign or an exponent is rejected.
        return !TextUtils.isEmpty(value) && value.trim().matches("-?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
    }

    /**
     * 整数，可带负号
     */
    public static boolean checkIntNumber(String value) {
        return !TextUtils.isEmpty(value) && value.trim().matches("-?[0-9]+");
    }

    /**
     * 折扣：大于 0、小于 10，最多两位小数（如 8、8.5、9.25）
     */
    public static boolean isDiscount(String value) {
        // Allows one integer digit only, so "10" fails the pattern. The > 0 check then rejects "0"
        // and "0.00".
        if (TextUtils.isEmpty(value) || !value.trim().matches("[0-9](\\.[0-9]{1,2})?")) {
            return false;
        }
        return stringToDouble(value) > 0;
    }
}
