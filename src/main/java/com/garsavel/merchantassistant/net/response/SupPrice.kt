package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 所有供应商的供价
 */
data class SupPrice(
    val SupName: String? = null, //供应商名称
    val Price: String? = null, //供价
) : Serializable
