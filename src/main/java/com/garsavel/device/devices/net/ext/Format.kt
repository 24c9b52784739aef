/*
 * Builds fixed-width text for receipts: dash separators for 58 or 80 paper widths, runs of spaces,
 * and a column count in which code points 0–255 take one column and any other takes two. rightTrim
 * uses the same count to cut a string to 32 columns.
 */
package com.garsavel.device.devices.net.ext

object Format {
    const val KEY_58_NUMBER_OF_CHAR: Int = 32

    const val KEY_80_NUMBER_OF_CHAR: Int = 48


    //按纸宽(58 或 80)生成对应字符数的分隔线
    fun getBar(panelWidth:Int): String {
        var oldChars = ""
        // Only widths 58 and 80 are handled, giving 32 or 48 dashes; any other width returns an
        // empty string.
        when (panelWidth) {
            58 -> {
                for (i in 1..KEY_58_NUMBER_OF_CHAR) {
                    oldChars += "-"
                }
            }

            80 -> {
                for (i in 1..KEY_80_NUMBER_OF_CHAR) {
                    oldChars += "-"

                }
            }
        }
        return oldChars
    }

    /**
     * 获取相应的空格数
     *
     * @param panelWidth int
     * @return String
     */
    fun getEmpty(panelWidth: Int): String {
        var space = ""
        // A width of 0 or less gives an empty string, because the range 1..panelWidth is then
        // empty.
        for (i in 1..panelWidth) {
            space += " "
        }
        return space
    }

    fun getWordCount(s: String): Int {
        var length = 0
        for (i in 0 until s.length) {
            // For example, "ab中" counts 1 + 1 + 2 = 4.
            val ascii = Character.codePointAt(s, i)
            if (ascii in 0..255)
                length++
            else
                length += 2

        }
        return length
    }

    //截取打印宽度不超过 KEY_58_NUMBER_OF_CHAR 的前缀(非单字节字符按 2 计)
    fun rightTrim(s: String): String {
        var length = 0
        var oldChars = ""
        for (i in 0 until s.length) {
            val ascii = Character.codePointAt(s, i)
            if (ascii in 0..255)
                length++
            else
                length += 2
            // The character that would pass 32 is dropped, along with everything after it. For
            // example, 31 ASCII letters followed by a two-column character keep only the 31
            // letters.
            if (length > KEY_58_NUMBER_OF_CHAR) {
                break
            }
            oldChars += s[i]
        }
        return oldChars
    }
}
