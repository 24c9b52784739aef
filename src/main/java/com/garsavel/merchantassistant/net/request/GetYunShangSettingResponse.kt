/*
 * One setting record: branch, customer, variable id and value, with nullable name and description.
 */
package com.garsavel.merchantassistant.net.request

data class GetYunShangSettingResponse(
    val BranchNo: String,
    val CustId: String,
    val VarDesc: String?,
    val VarId: String,
    val VarName: String?,
    val VarValue: String,
)
