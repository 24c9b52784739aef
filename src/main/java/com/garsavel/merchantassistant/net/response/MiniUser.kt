package com.garsavel.merchantassistant.net.response

/**
 * Sealed, so all implementations sit in this module and package, and a when over it can be
 * exhaustive.
 */
sealed interface MiniUser {
    val userNo: String
    val mobile: String
    val userName: String
}
