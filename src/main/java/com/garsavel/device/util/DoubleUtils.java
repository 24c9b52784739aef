/*
 * Does decimal arithmetic for prices and quantities: every entry point first turns its arguments
 * into a BigDecimal through decimal(), works on those, and converts back to double or to a plain
 * string only at the end. Because a number enters through its string form, 0.1 is exactly 0.1, so
 * sum(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.garsavel.device.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、数量的精确计算（BigDecimal）。参数可为数值或数字字符串；null、空串或不是数字时按 0 计。
 */
public class DoubleUtils {

    private static BigDecimal decimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            // NaN and the infinities have no BigDecimal form and would throw, so they count as 0.
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                return BigDecimal.ZERO;
            }
            // Built from toString, not from the double: 2.345 becomes exactly 2.345, whereas new
            // BigDecimal(2.345) would carry the binary error into every later rounding.
            return new BigDecimal(value.toString());
        }
        // Any other object is read from its trimmed text; text such as "1,2" is not a BigDecimal
        // number and gives 0.
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double valueOf(Object value) {
        return decimal(value).doubleValue();
    }

    public static double mul(Object a, Object b) {
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    public static double sub(Object a, Object b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    public static double sum(Object a, Object b) {
        return decimal(a).add(decimal(b)).doubleValue();
    }

    /**
     * 除法，保留 10 位小数（四舍五入）；除数为 0 时为 0
     */
    public static double div(Object a, Object b) {
        return div(a, b, 10);
    }

    /**
     * 除法，保留 scale 位小数（四舍五入）；除数为 0 时为 0
     */
    public static double div(Object a, Object b, int scale) {
        BigDecimal divisor = decimal(b);
        if (divisor.signum() == 0) {
            return 0;
        }
        // HALF_UP at the given scale: div(2, 3, 2) is 0.666… rounded to 0.67, and div(1, 3) keeps
        // ten places, 0.3333333333.
        return decimal(a).divide(divisor, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 除法，不做保留位数的舍入（除不尽时按 double 精度）；除数为 0 时为 0
     */
    public static double divNotRound(Object a, Object b) {
        BigDecimal divisor = decimal(b);
        if (divisor.signum() == 0) {
            return 0;
        }
        // Plain double division once the divisor is known to be non-zero: divNotRound(1, 3) is
        // 0.3333333333333333.
        return decimal(a).doubleValue() / divisor.doubleValue();
    }

    /**
     * 保留 scale 位小数（四舍五入）的字符串，如 scale 3 时 "1.500"
     */
    public static String round(Object value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double round(Object value) {
        return round_d(value);
    }

    public static double round_d(Object value) {
        // The rounding works on the exact decimal, so round_d(2.345) is 2.35 and round_d(-2.345)
        // is -2.35, because HALF_UP moves ties away from zero.
        return decimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundTwo(Object value) {
        return round_d(value);
    }

    public static double D2D(Object value) {
        return round_d(value);
    }

    /**
     * 保留三位小数的字符串，如 "1.500"
     */
    public static String round_3f_s(Object value) {
        return decimal(value).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数的字符串（四舍五入）
     */
    public static String roundString2Up(Object value) {
        return decimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两位小数的字符串，如 "12.50"
     */
    public static String D2S_2f(Object value) {
        return decimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉末尾 0 的字符串，如 12.50 为 "12.5"，3.0 为 "3"
     */
    public static String D2S(Object value) {
        BigDecimal stripped = decimal(value).stripTrailingZeros();
        // stripTrailingZeros followed by toPlainString: 12.50 gives "12.5", and 100 gives "100"
        // rather than "1E+2". A zero of any scale is answered as "0" directly.
        return stripped.signum() == 0 ? "0" : stripped.toPlainString();
    }

    /**
     * 不用科学计数法的字符串
     */
    public static String toString(Object value) {
        return D2S(value);
    }

    /**
     * 按取整方式处理金额：1 保留一位小数（四舍五入），2 取整（四舍五入），3 舍去到一位小数，4 舍去到两位小数；
     * 其它方式原样返回
     */
    public static double getRoundingPrice(Object price, String method) {
        BigDecimal value = decimal(price);
        // A null method leaves the price unrounded, the same as an unknown method.
        if (method == null) {
            return value.doubleValue();
        }
        switch (method) {
            case "1":
                return value.setScale(1, RoundingMode.HALF_UP).doubleValue();
            case "2":
                return value.setScale(0, RoundingMode.HALF_UP).doubleValue();
            case "3":
                // FLOOR rounds toward negative infinity, so 1.29 becomes 1.2 but -1.21 becomes
                // -1.3.
                return value.setScale(1, RoundingMode.FLOOR).doubleValue();
            case "4":
                return value.setScale(2, RoundingMode.FLOOR).doubleValue();
            default:
                return value.doubleValue();
        }
    }
}
