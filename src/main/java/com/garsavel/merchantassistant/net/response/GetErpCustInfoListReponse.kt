package com.garsavel.merchantassistant.net.response

/**
 * 获取客户对应的门店的编号
 * */
data class GetErpCustInfoListReponse(
    val CustId: String,

    val BranchNo: String,

    val ErpCustId: String
)
