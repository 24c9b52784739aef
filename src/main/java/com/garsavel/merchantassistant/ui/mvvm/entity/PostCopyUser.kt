package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * @Desc: 用户修改信息
 */
data class PostCopyUser(
    val COperNo: String,
    val OperNo: String,
    val OperName: String,
    val OperTel: String,
    val OperPwY: String,
    val OperPw: String,
    val POperPw: String,
    val BranchNo: String?,
    val LoginName: String?

)
