/*
 * Carries an encrypted payload with its key, and both default to empty.
 */
package com.garsavel.merchantassistant.net.architecture.bean

data class AuthorizeReq(
    val encryptKey: String = "",//加密Key
    val cipherData: String = ""//加密数据
)
