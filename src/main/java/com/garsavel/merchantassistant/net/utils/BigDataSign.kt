/*
 * Builds the sign value by MD5-hashing the fixed prefix followed by the timestamp. Timestamp 123
 * hashes the string "dwt123", so that same timestamp must go in the header.
 */
package com.garsavel.merchantassistant.net.utils

import util.StringUtil

/**
 * Signs the calls of BigDataService: the "sign" header is the MD5 of the "biz" header value and the
 * "timestamp" header sent with it, so the server can check that the two belong together.
 */
object BigDataSign {

    private const val BIZ = "dwt"

    fun getSign(timestamp: Long): String = StringUtil.md5(BIZ + timestamp)
}
