/*
 * Holds an employee number with original, new and confirmation passwords; OperPwO defaults to an
 * empty string.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostResetPwd(
        val OperNo: String,//员工编号
        val OperPwO: String = "",
        val OperPwY: String,//原始密码
        val OperPw: String,//新密码
        val POperPw: String//确认密码
)
