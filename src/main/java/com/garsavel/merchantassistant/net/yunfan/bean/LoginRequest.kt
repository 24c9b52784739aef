/*
 * Login credentials plus a timestamp; with no SerializedName, these exact property names become
 * the JSON keys.
 */
package com.garsavel.merchantassistant.net.yunfan.bean

data class LoginRequest(
    val LoginName: String,
    val Password: String,
    val CustId: String,
    val timestamp: Long
)
