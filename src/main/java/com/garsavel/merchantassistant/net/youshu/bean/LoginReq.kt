/*
 * Carries clerk and store login fields; only mid may be null.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class LoginReq(
    val clerkCode: String,
    val clerkName: String,
    val dogId: String,
    val mid: String?,
    val storeCode: String,
    val storeName: String
)
