/*
 * Checks an entered value against a stored password by transforming the stored string with a fixed
 * two-character key and comparing the result for exact equality.
 */
package com.garsavel.merchantassistant.base.product.type.zy;

import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;

import java.io.UnsupportedEncodingException;

public class ZYVerifyPassword implements IVerifyPassword {

    @Override
    public boolean verifyPassword(String oldPassword, String flg) {
        // flg must not be null, because equals is called on it; a null oldPassword transforms to
        // "", which matches only an empty flg.
        return flg.equals(DecryptPassword(oldPassword, false));

    }

    private String DecryptPassword(String baseString, boolean direction) {
        String result = "";
        if (baseString == null) {
            return "";
        }
        if (direction) {
            return baseString;
        }
        // Each GB2312 byte is masked to the range 0..255 and then paired with a high byte of 1, so
        // every byte b becomes the char 256 + b.
        byte[] latin = new byte[0];
        try {
            latin = baseString.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int latinSize = latin.length;
        int[] latinIntegers = new int[latinSize];
        for (int i = 0; i < latin.length; i++) {
            latinIntegers[i] = latin[i];
            latinIntegers[i] = latinIntegers[i] & 0xff;
        }
        int unicodeIntegersSize = latinIntegers.length * 2;
        int[] unicodeIntegers = new int[unicodeIntegersSize];
        for (int i = 0; i < latinIntegers.length; i++) {
            unicodeIntegers[2 * i] = latinIntegers[i];
            unicodeIntegers[2 * i + 1] = 1;
        }
        int unicodeSize = unicodeIntegers.length / 2;
        char[] unicodeChars = new char[unicodeSize];
        for (int i = 0; i < unicodeChars.length; i++) {
            int higher = unicodeIntegers[2 * i + 1];
            int lower = unicodeIntegers[2 * i];
            unicodeChars[i] = (char) (higher * 256 + lower);
        }
        String s = new String(unicodeChars);
        // trim strips only chars up to U+0020, so both key chars survive; the key has length 2,
        // and keyIntegers holds 255 then 254.
        char[] keyChars = (String.valueOf((char) 255) + String.valueOf((char) 254)).trim().toCharArray();
        int[] keyIntegers = new int[keyChars.length];
        for (int i = keyIntegers.length; i >= 1; i--) {
            char keyChar = (String.valueOf((char) 255) + String.valueOf((char) 254)).trim().substring(i - 1, i).toCharArray()[0];
            int keyInteger = (int) keyChar;
            keyIntegers[i - 1] = keyInteger;
        }
        int stringSize = s.length();
        // Odd positions use key 255 and even positions use 254. Because ch is 256 + b, r reduces
        // to key - b; for example, a first byte of 65 gives 255 + 256 - 321 = 190.
        for (int i = 1; i <= stringSize; i++) {
            char ch = s.substring(i - 1, i).toCharArray()[0];
            int keyInteger = keyIntegers[(i - 1) % keyIntegers.length];
            int r = keyInteger + 256 - (int) ch;
            result = new StringBuilder(result).append((char) r).toString();
        }
        if (DecryptPassword(result, true) == baseString) {
            return baseString;
        }
        return result;
    }
}
