package com.garsavel.merchantassistant.util;

import android.text.TextUtils;

import app.util.CommonUtils;
import app.db.ToStringBuilderHelper;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import logging.AppLog;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 价格数字计算类
 * </p>
 */
public class PriceNumberHelper {

    /**
     * Each quantity sum or difference in this group ends in getQty or getQty2, so its result is
     * held to 3 decimal places whichever argument types are mixed.
     */
    public static String sumQty(double qty, String addQty) {
        double q = CommonUtils.toDouble(addQty);
        return getQty(CommonUtils.add2(qty, q));
    }
    public static String sumQty(String qty, double addQty) {
        double q = CommonUtils.toDouble(qty);
        return getQty(CommonUtils.add2(q, addQty));
    }
    public static String sumQty(double qty, double addQty) {
        return getQty(CommonUtils.add2(qty, addQty));
    }
    public static double sumQty2(double qty, double addQty) {
        return getQty2(CommonUtils.add2(qty, addQty));
    }
    public static String sumQty(String qty, String addQty) {
        double q = CommonUtils.toDouble(qty);
        double a = CommonUtils.toDouble(addQty);
        return getQty(CommonUtils.add2(q, a));
    }
    public static double sumQty2(String qty, String addQty) {
        double q = CommonUtils.toDouble(qty);
        double a = CommonUtils.toDouble(addQty);
        return getQty2(CommonUtils.add2(q, a));
    }
    public static double sumQty2(String qty, double addQty) {
        double q = CommonUtils.toDouble(qty);
        return getQty2(CommonUtils.add2(q, addQty));
    }
    public static String subQty(String qty, double subQty) {
        double q = CommonUtils.toDouble(qty);
        return getQty(CommonUtils.subtract2(q, subQty));
    }
    public static double subQty2(String addQty, double subQty) {
        double a = CommonUtils.toDouble(addQty);
        return getQty2(CommonUtils.subtract2(a, subQty));
    }
    public static String subQty(double addQty, double subQty) {
        return getQty(CommonUtils.subtract2(addQty, subQty));
    }
    public static String mulQty(double addQty, String oneQty) {
        double a = CommonUtils.toDouble(oneQty);
        return getQty(CommonUtils.multiply2(addQty, a));
    }
    public static String mulQty(double addQty, double oneQty) {
        return getQty(CommonUtils.multiply2(addQty, oneQty));
    }
    public static String mulQty(String addQty, String oneQty) {
        double q = CommonUtils.toDouble(addQty);
        double oq = CommonUtils.toDouble(oneQty);
        return getQty(CommonUtils.multiply2(q, oq));
    }
    public static String mulQty(String addQty, double oneQty) {
        double q = CommonUtils.toDouble(addQty);
        return getQty(CommonUtils.multiply2(q, oneQty));
    }
    /**
     * Although the parameters carry price names, the product is treated as a quantity and kept to
     * 3 places; the price-scaled version is multiPackagingPrice.
     */
    public static String multiPackagingQty(String addPrice, double whPrice) {
        double c = CommonUtils.toDouble(addPrice);
        return getQty(CommonUtils.multiply2(c, whPrice));
    }
    public static double multiPackagingQty2(String qty, double price) {
        double p = CommonUtils.toDouble(qty);
        return getQty2(CommonUtils.multiply2(p, price));
    }
    /**
     * The quotient is requested at scale 3 and then formatted again at 3 places by getQty. What a
     * zero divisor yields is left to divideWithScale.
     */
    public static String divQty(double addQty, double oneQty) {
        return getQty(CommonUtils.divideWithScale(addQty, oneQty, 3));
    }
    public static String divQty(String addQty, double oneQty) {
        double q = CommonUtils.toDouble(addQty);
        return getQty(CommonUtils.divideWithScale(q, oneQty, 3));
    }
    public static String divQty(double addQty, String oneQty) {
        double a = CommonUtils.toDouble(oneQty);
        return getQty(CommonUtils.divideWithScale(addQty, a, 3));
    }
    public static String divQty(String addQty, String oneQty) {
        double q = CommonUtils.toDouble(addQty);
        double a = CommonUtils.toDouble(oneQty);
        return getQty(CommonUtils.divideWithScale(q, a, 3));
    }
    /**
     * The discount is a multiplier kept at price scale, so 12.5 with a discount of 0.8 gives 10
     * before it is formatted to four places.
     */
    public static String discountPrice(String addPrice, double discount) {
        double c = CommonUtils.toDouble(addPrice);
        return getPrice(CommonUtils.multiply2(c, discount));
    }
    public static double discountPrice2(String addPrice, double discount) {
        double c = CommonUtils.toDouble(addPrice);
        return getPrice2(CommonUtils.multiply2(c, discount));
    }
    public static double discountPrice2(double addPrice, double discount) {
        return getPrice2(CommonUtils.multiply2(addPrice, discount));
    }
    public static double multiPackagingPrice2(double addPrice, double whPrice) {
        return getPrice2(CommonUtils.multiply2(addPrice, whPrice));
    }
    public static String multiPackagingPrice(String addPrice, double whPrice) {
        double c = CommonUtils.toDouble(addPrice);
        return getPrice(CommonUtils.multiply2(c, whPrice));
    }
    public static double multiPackagingPrice2(String addPrice, double whPrice) {
        double c = CommonUtils.toDouble(addPrice);
        return getPrice2(CommonUtils.multiply2(c, whPrice));
    }
    public static double subPrice2(String discountPrice, String elsePrice) {
        double dp = CommonUtils.toDouble(discountPrice);
        double ep = CommonUtils.toDouble(elsePrice);
        return getPrice2(CommonUtils.subtract2(dp, ep));
    }
    /**
     * The unit price is derived as amount divided by quantity at scale 4; for example, an amount
     * of 10 over a quantity of 4 gives 2.5 before formatting.
     */
    public static String price(String sumAmt, String qty) {
        double dp = CommonUtils.toDouble(sumAmt);
        double ep = CommonUtils.toDouble(qty);
        return getPrice(CommonUtils.divideWithScale(dp, ep, 4));
    }

    public static String price(double sumAmt, double qty) {
        return getPrice(CommonUtils.divideWithScale(sumAmt, qty, 4));
    }

    public static String price(double sumAmt, String qty) {
        double q = CommonUtils.toDouble(qty);
        return getPrice(CommonUtils.divideWithScale(sumAmt, q, 4));
    }

    public static String price(String sumAmt, double qty) {
        double a = CommonUtils.toDouble(sumAmt);
        return getPrice(CommonUtils.divideWithScale(a, qty, 4));
    }

    public static String sumAmt(String dbAmt, String inAmt) {
        double c = CommonUtils.toDouble(dbAmt);
        double i = CommonUtils.toDouble(inAmt);
        return getAmt(CommonUtils.add2(c, i));
    }

    /**
     * Strips $, ￥ and commas, then truncates rather than rounds to two decimals by string slicing,
     * and drops the point. A null input throws a NullPointerException, and leftover non-digits
     * throw a NumberFormatException.
     */
    public static long amtYToF(String yuan) {
        String num = yuan.replaceAll("[$￥,]", "");
        long res;
        int index = num.indexOf(".");
        int length = num.length();
        // With no point the value is whole yuan, so "12" becomes "1200", that is 1200 fen.
        if (index == -1) {
            res = Long.parseLong(num + "00");
        } else if (length - index >= 3) {
            res = Long.parseLong((num.substring(0, index + 3)).replace(".", ""));
        } else if (length - index == 2) {
            res = Long.parseLong((num.substring(0, index + 2)).replace(".", "") + 0);
        } else {
            res = Long.parseLong((num.substring(0, index + 1)).replace(".", "") + "00");
        }
        return res;
    }

    /**
     * Only an optional minus followed by digits is accepted, and anything else returns "0". A
     * digit string too long for a long throws inside the try, which returns "0.0".
     */
    public static String amtFtoY(String fen) {
        if (!fen.matches("\\-?[0-9]+")) {
            return "0";
        }
        try {
            BigDecimal bi = BigDecimal.valueOf(Long.parseLong(fen));
            BigDecimal n = new BigDecimal(100);
            // Dividing by 100 always terminates, and the result keeps only the scale it needs, so
            // "150" gives "1.5", "100" gives "1" and "-5" gives "-0.05".
            return bi.divide(n) + "";
        } catch (Exception e) {
            return "0.0";
        }
    }

    public static double sumAmt2(double dbAmt, String inAmt) {
        double i = CommonUtils.toDouble(inAmt);
        return getAmt2(CommonUtils.add2(dbAmt, i));
    }

    public static double sumAmt2(String dbAmt, double inAmt) {
        double c = CommonUtils.toDouble(dbAmt);
        return getAmt2(CommonUtils.add2(c, inAmt));
    }

    public static double sumAmt2(double dbAmt, double inAmt) {
        return getAmt2(CommonUtils.add2(dbAmt, inAmt));
    }

    public static String sumAmt(double dbAmt, double inAmt) {
        return getAmt(CommonUtils.add2(dbAmt, inAmt));
    }

    public static String subAmt(double dbAmt, double inAmt) {
        return getAmt(CommonUtils.subtract2(dbAmt, inAmt));
    }

    public static double subAmt2(double dbAmt, double inAmt) {
        return getAmt2(CommonUtils.subtract2(dbAmt, inAmt));
    }

    public static String amt(double qty, String price) {
        double c = CommonUtils.toDouble(price);
        return getAmt(CommonUtils.multiply2(qty, c));
    }

    public static String amt(String qty, String price) {
        double q = CommonUtils.toDouble(qty);
        double c = CommonUtils.toDouble(price);
        return getAmt(CommonUtils.multiply2(q, c));
    }

    public static String amt(double qty, double price) {
        return getAmt(CommonUtils.multiply2(qty, price));
    }


    public static String amt(String qty, double price) {
        double q = CommonUtils.toDouble(qty);
        return getAmt(CommonUtils.multiply2(q, price));
    }

    /**
     * getAmt, getPrice and getQty are the final step for every helper above: string results use
     * formatDecimal, and double results use roundDouble at 2, 4 or 3 places.
     */
    public static String getAmt(double amt) {
        return CommonUtils.formatDecimal(amt, 2);
    }

    public static double getAmt2(double amt) {
        return CommonUtils.roundDouble(amt, 2);
    }

    public static String getAmt(String amt) {
        double s = CommonUtils.toDouble(amt);
        return CommonUtils.formatDecimal(s, 2);
    }

    public static String getPrice(String price) {
        double s = CommonUtils.toDouble(price);
        return CommonUtils.formatDecimal(s, 4);
    }

    public static String getPrice(double price) {
        return CommonUtils.formatDecimal(price, 4);
    }

    public static double getPrice2(double price) {
        return CommonUtils.roundDouble(price, 4);
    }

    public static double getPrice2(String price) {
        double s = CommonUtils.toDouble(price);
        return CommonUtils.roundDouble(s, 4);
    }

    public static String getQty(double qty) {
        return CommonUtils.formatDecimal(qty, 3);
    }

    public static double getQty2(double qty) {
        return CommonUtils.roundDouble(qty, 3);
    }

    public static String getQty(String qty) {
        double q = CommonUtils.toDouble(qty);
        return CommonUtils.formatDecimal(q, 3);
    }

    public static double getQty2(String qty) {
        double q = CommonUtils.toDouble(qty);
        return CommonUtils.roundDouble(q, 3);
    }

    public static double getAmt2(String amt) {
        double a = CommonUtils.toDouble(amt);
        return CommonUtils.roundDouble(a, 2);
    }

    // 优惠价（不去零头）
    public static String displayPrice(double price) {
        // The price is passed to the four-decimal formatter without rounding it first.
        return CommonUtils.formatFourDecimals(price);
    }

    // 优惠价（不去零头）
    public static String displayPrice(String price) {
        double p = CommonUtils.toDouble(price);
        return CommonUtils.formatFourDecimals(p);
    }

    //交易金额（不去零头）
    public static String displayAmt(String amt) {
        double a = CommonUtils.toDouble(amt);
        // The amount is first rounded to 2 places and then given to the four-decimal formatter, so
        // 3.14159 becomes 3.14 before formatting.
        return CommonUtils.formatFourDecimals(CommonUtils.roundDouble(a, 2));
    }

    //交易金额（不去零头）
    public static String displayAmt(double amt) {
        return CommonUtils.formatFourDecimals(CommonUtils.roundDouble(amt, 2));
    }

    //交易金额（不去零头）
    public static String displayAmtScale2(double amt) {
        // Unlike displayAmt, this formats straight at 2 places with formatDecimal.
        return CommonUtils.formatDecimal(amt, 2);
    }

    //交易数量（不去零头）
    public static String displayQty(String qty) {
        double q = CommonUtils.toDouble(qty);
        return CommonUtils.formatFourDecimals(q);
    }

    //交易数量（不去零头）
    public static String displayQty(double qty) {
        return CommonUtils.formatFourDecimals(qty);
    }

    //String 去零头显示
    public static String displayNoZero(String num) {
        // A null or empty input returns an empty string.
        if (TextUtils.isEmpty(num)) return "";
        // Trimming only runs when a point follows at least one character. Integers such as "100"
        // keep their zeros, and ".50" is returned unchanged.
        if (num.indexOf(".") > 0) {
            //去掉多余的0
            num = num.replaceAll("0+?$", "");//去掉后面无用的零
            num = num.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return num;
    }

    //拾零
    public static double fractionDeal(double showAmt) {
        // BigDecimal.valueOf goes through Double.toString, so 11.28 stays exactly 11.28 here.
        // toPlainString avoids exponent notation, so the regex branches below can find the point.
        BigDecimal bg = BigDecimal.valueOf(showAmt);
        String shownAmount = bg.toPlainString();
        AppLog.log("显示抹零之前的金额：" + showAmt);
        // 查询抹零方式系统参数，未设置时按 "0" 处理
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        // The rounding mode is read from the database on every call, and a missing row or empty
        // value leaves the amount unchanged.
        WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("Retail_RoundChange");
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        SysSetting sysSetting = (SysSetting) queryBuilder.unique();
        String roundChange;
        if (sysSetting != null && CommonUtils.isNotEmpty(sysSetting.getSysVarValue())) {
            roundChange = sysSetting.getSysVarValue();
        } else {
            roundChange = "0";
        }

        // The greedy pattern matches from the start through the point plus one digit, so "11.28"
        // matches "11.2". The while loop runs once, since no point remains after that match.
        // Negative amounts are truncated toward zero, so "-11.28" gives -11.2.
        if ("1".equals(roundChange) && shownAmount.contains(".")) {
            //1）	分角抹零：元以下到角；例如11.28 抹零后为11.2；
            String pattern = ".*\\.\\d";
            Matcher m = Pattern.compile(pattern).matcher(shownAmount);
            while (m.find()) {
                showAmt = getAmt2(m.group());
            }
        } else if ("2".equals(roundChange) && shownAmount.contains(".")) {
            //2）	角抹零：例如11.28 抹零后为11；
            String pattern = ".*\\.";
            Matcher m = Pattern.compile(pattern).matcher(shownAmount);
            while (m.find()) {
                showAmt = getAmt2(m.group());
            }
        } else if ("3".equals(roundChange)) {
            //3）四舍五入到角；例如11.58 抹零后为11.6；
            BigDecimal result = bg.setScale(1, BigDecimal.ROUND_HALF_UP);
            showAmt = result.doubleValue();
        } else if ("4".equals(roundChange)) {
            //4）四舍五入到元；例如11.58 抹零后为12；
            BigDecimal result = bg.setScale(0, BigDecimal.ROUND_HALF_UP);
            showAmt = result.doubleValue();
        } else if ("5".equals(roundChange)) {
            //5）分角抹零到元；例如11.58 抹零后为11；
            BigDecimal result = bg.setScale(0, RoundingMode.DOWN);
            showAmt = result.doubleValue();
        }
        AppLog.log("显示抹零抹零之后的金额：" + showAmt);
        return showAmt;
    }
}
