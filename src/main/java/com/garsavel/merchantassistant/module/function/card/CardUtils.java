/*
 * Converts between text and hexadecimal strings for card data.
 */
package com.garsavel.merchantassistant.module.function.card;

import app.text.ComposeUtils;

public class CardUtils {
    
    /**
     * 十六进制转字符串
     */
    public static String hexStr2Str(String hexStr) {
        String hexDigits = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            // Only uppercase digits are recognised. indexOf returns -1 for others, which gives
            // wrong bytes without any error. Example: "3A" gives 3*16+10 = 58. With an odd length,
            // the last character is dropped.
            n = hexDigits.indexOf(hexs[2 * i]) * 16;
            n += hexDigits.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        return new String(bytes);
    }

    /**
     * 将字符串转换成十六进制字符串。
     */
    public static String stringToHexString(String str){
        String result = "";
        for (int index = 0; index < str.length(); index++) {
            // Integer.toHexString gives lowercase digits with no padding, so char 10 becomes "a"
            // and char 255 becomes "ff". Results from different characters run together with no
            // separator.
            result = ComposeUtils.concat(result, Integer.toHexString(str.charAt(index))).toString();
        }
        return result;
    }
}
