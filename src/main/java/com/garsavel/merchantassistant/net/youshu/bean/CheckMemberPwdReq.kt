/*
 * Three nullable fields with no defaults: each must be passed explicitly, and null is allowed.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class CheckMemberPwdReq(
    val entityCardNo: String?,
    val payPwd: String?,
    val userId: Long?
)
