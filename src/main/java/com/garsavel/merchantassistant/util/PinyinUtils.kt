/*
 * Maps each Han character to the first letter of its ICU pinyin and copies every other character
 * unchanged.
 */
package com.garsavel.merchantassistant.util

import android.icu.text.Transliterator

/**
 * 拼音首字母：每个汉字换成其拼音的首字母（大写），其他字符原样保留，如 "生鲜A" -> "SXA"。
 */
object PinyinUtils {

    /**
     * Created on first use. Latin-ASCII strips the tone marks, so 生 gives shēng, then sheng, and
     * finally the letter S.
     */
    private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    @JvmStatic
    fun getPinyinFirstLetters(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val letters = StringBuilder()
        for (ch in text) {
            // Works per UTF-16 char, so the surrogate halves of characters beyond the BMP are not
            // HAN and are copied as they are.
            if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                val pinyin = hanToLatin.transliterate(ch.toString()).trim()
                letters.append(if (pinyin.isEmpty()) ch else pinyin[0].uppercaseChar())
            } else {
                letters.append(ch)
            }
        }
        return letters.toString()
    }
}
