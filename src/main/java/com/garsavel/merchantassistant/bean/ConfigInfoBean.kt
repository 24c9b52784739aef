package com.garsavel.merchantassistant.bean

import com.google.gson.annotations.SerializedName

/** 渠道配置信息
 * @param CustId 公司ID
 * @param BranchNo 门店编号
 * @param BranchName 门店 名称
 * @param DbBranchNo 门店数据库编号,
 */
data class ConfigInfoBean(
    @SerializedName(alternate = ["CustId"], value = "channel") val CustId: String,
    val BranchNo: String,
    val BranchName: String,
    val DbBranchNo: String
)
