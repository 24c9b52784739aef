/*
 * Null-aware emptiness and blankness checks plus an MD5 hex digest, exposed as statics for Java
 * callers.
 */
package util

import com.blankj.utilcode.util.EncryptUtils

/**
 * 字符串工具
 */
object StringUtil {

    /** null 或长度为 0 */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    /**
     * The opposite of isEmpty, so null gives false.
     */
    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()

    /** null、空串或全是空白 */
    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

    /** 字符串（UTF-8）的 MD5，十六进制 */
    @JvmStatic
    fun md5(str: String): String = EncryptUtils.encryptMD5ToString(str)
}
