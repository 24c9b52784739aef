/*
 * Holds the session values returned by authorization, and both default to empty strings.
 */
package com.garsavel.merchantassistant.net.architecture.bean

data class AuthorizeDTO(
    val sessionId: String = "",//sessionId
    val md5Key: String = "",//md5Key
)
