/*
 * Splits free text into segments and matches each one against a single regex for name, quantity
 * and unit. A Chinese-numeral quantity is converted to an integer string with toNumber. Segments
 * that don't fit the pattern are dropped, so the list can be shorter than the number of segments,
 * or empty.
 */
package com.garsavel.merchantassistant.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 语音/文字录入解析：把"苹果五斤，葡萄6斤"拆成 商品名 + 数量 + 单位，中文数字转为阿拉伯数字
 */
public class ChineseChangeToNumber {

    private static final String DIGITS = "零〇一二两三四五六七八九";
    /**
     * The quantity class holds the numerals and the place words. 千 and 两 are in it too, which is
     * why the unit group lists 千克 and 两 explicitly before its number-free tail.
     */
    private static final String NUMBER_CHARS = DIGITS + "十百千万";
    /** 商品名（至少一个字）、数量（阿拉伯或中文数字）、其后的单位（可为千克、两，其余不含数字） */
    private static final Pattern ENTRY = Pattern.compile(
            "^(.+?)([0-9]+(?:\\.[0-9]+)?|[" + NUMBER_CHARS + "]+?)((?:千克|两)?[^0-9" + NUMBER_CHARS + "]*)$");

    public static class GoodsInfo {
        private final String name;
        private final String num;
        private final String unit;

        public GoodsInfo(String name, String num, String unit) {
            this.name = name;
            this.num = num;
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * 按逗号、句号、分号、顿号和空白分段；没有数量的段落不成商品
     */
    public List<GoodsInfo> ChineseToNumber(String text) {
        List<GoodsInfo> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String part : text.split("[，,。；;、\\s]+")) {
            // The lazy name takes as few characters as it can. For "五花肉三斤" it tries 五 and 五花
            // first, then settles on name 五花肉, quantity 三 and unit 斤.
            Matcher m = ENTRY.matcher(part.trim());
            if (m.matches()) {
                String num = m.group(2);
                // Arabic quantities, decimals included, are kept as typed. Only Chinese ones go
                // through toNumber, so 五 becomes "5".
                if (!Character.isDigit(num.charAt(0))) {
                    num = String.valueOf(toNumber(num));
                }
                list.add(new GoodsInfo(m.group(1).trim(), num, m.group(3).trim()));
            }
        }
        return list;
    }

    /** 中文数字（如 十五、两百零三、一万二千）转为整数 */
    private static long toNumber(String chinese) {
        // section collects the part below 万, and digit holds the last numeral not yet multiplied.
        // For 两百零三, digit becomes 2, then section 200, then digit 3, giving 203.
        long total = 0;
        long section = 0;
        long digit = 0;
        for (char c : chinese.toCharArray()) {
            int digitIndex = DIGITS.indexOf(c);
            if (digitIndex >= 0) {
                // 零/〇 为 0，两 与 二 同为 2
                digit = digitIndex <= 1 ? 0 : (digitIndex <= 3 ? digitIndex - 1 : digitIndex - 2);
            } else if (c == '万') {
                // For 一万二千, 一 makes digit 1, 万 adds 10000 to total, and 二千 puts 2000 in section,
                // giving 12000.
                total += (section + digit) * 10000;
                section = 0;
                digit = 0;
            } else {
                long unit = c == '十' ? 10 : (c == '百' ? 100 : 1000);
                // A place word with no numeral before it counts once, so 十五 is 1 × 10 + 5 = 15.
                section += (digit == 0 ? 1 : digit) * unit;
                digit = 0;
            }
        }
        return total + section + digit;
    }
}
