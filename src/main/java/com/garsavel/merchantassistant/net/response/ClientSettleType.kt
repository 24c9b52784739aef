package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 供应商 的类型
 */
data class ClientSettleType (
    val SettleType :String,
    val SettleTypeName :String,
    val ShowSettleDay :String,
    val SettleDayName :String
):Serializable
