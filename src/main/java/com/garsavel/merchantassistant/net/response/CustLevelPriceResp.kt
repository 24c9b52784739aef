package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 客户价格等级：客户编号、名称、所属价格等级，以及用于搜索的拼音码和电话
 */
data class CustLevelPriceResp(
    val custNo: String = "",
    val custName: String = "",
    var levelNo: String = "",
    var levelName: String = "",
    val pyStr: String? = null,
    val supTel: String? = null
) : Serializable
