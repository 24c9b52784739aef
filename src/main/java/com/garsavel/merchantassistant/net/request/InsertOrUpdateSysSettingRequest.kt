package com.garsavel.merchantassistant.net.request

/**
 * @name insertOrUpdateSysSetting
 * @describe  门店设置请求参数
 */
data class InsertOrUpdateSysSettingRequest(
    val VarId: String,// varId key值
    val VarName: String? = null,
    val VarValue: String,// value
    val VarDesc: String? = null,// 描述
    val CustId: String,// 商户id
    val BranchNo: String//门店id

) : RowBaseReq()
