/*
 * Converts byte arrays to hex text through one nibble-table loop, and parses hex text back into
 * bytes two characters at a time.
 */
package com.garsavel.merchantassistant.util

/**
 * 字节与十六进制字符串互转
 */
object ByteUtil {

    /**
     * Nibble lookup tables where index 0..15 gives the digit character: upper case for
     * bytes2HexString, lower case for encodeHex.
     */
    private val upperDigits = "0123456789ABCDEF".toCharArray()
    private val lowerDigits = "0123456789abcdef".toCharArray()

    private fun toHex(bytes: ByteArray, offset: Int, length: Int, digits: CharArray): String {
        // Two characters per byte. offset and length must stay inside bytes, or the indexing
        // throws.
        val out = CharArray(length * 2)
        for (i in 0 until length) {
            val v = bytes[offset + i].toInt()
            // The byte widens to a sign-extended Int, so the mask is needed: 0xA0 becomes -96, and
            // (v ushr 4) and 0x0f still yields 0xA, giving "A0".
            out[i * 2] = digits[v ushr 4 and 0x0f]
            out[i * 2 + 1] = digits[v and 0x0f]
        }
        return String(out)
    }

    /**
     * 大写十六进制，每字节两位：{0x1F, 0xA0} 为 "1FA0"；null 为 ""
     */
    @JvmStatic
    fun bytes2HexString(bytes: ByteArray?): String =
        if (bytes == null) "" else toHex(bytes, 0, bytes.size, upperDigits)

    /**
     * Same result as bytes2HexString, under a second name.
     */
    @JvmStatic
    fun bytes2HexStr(bytes: ByteArray?): String = bytes2HexString(bytes)

    /**
     * 十六进制字符串转字节，大小写均可；奇数长度时前补 0
     */
    @JvmStatic
    fun hexString2Bytes(hex: String?): ByteArray {
        if (hex.isNullOrEmpty()) return ByteArray(0)
        // Padding on the left keeps the pairs aligned: "ABC" becomes "0ABC", giving {0x0A, 0xBC}.
        val s = if (hex.length % 2 != 0) "0$hex" else hex
        return ByteArray(s.length / 2) { i ->
            ((Character.digit(s[i * 2], 16) shl 4) or Character.digit(s[i * 2 + 1], 16)).toByte()
        }
    }

    /**
     * Same result as hexString2Bytes, under a second name.
     */
    @JvmStatic
    fun hexStr2Bytes(hex: String?): ByteArray = hexString2Bytes(hex)

    /**
     * M1 卡密钥：十六进制转字节，不足 6 字节后补 0，超出截去
     */
    @JvmStatic
    fun hexStr2BytesForWaXiao(hex: String?): ByteArray = hexString2Bytes(hex).copyOf(6)

    /**
     * 小写十六进制，取 bytes 中从 offset 起的 length 个字节
     */
    @JvmStatic
    @JvmOverloads
    fun encodeHex(bytes: ByteArray, offset: Int = 0, length: Int = bytes.size - offset): String =
        toHex(bytes, offset, length, lowerDigits)
}
