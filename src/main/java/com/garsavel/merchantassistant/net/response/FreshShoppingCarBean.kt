package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 购物车项
 */
data class FreshShoppingCarBean(
    val itemId: Long = 0L,
    val itemName: String = "",
    val itemSubno: String? = "",
    val itemSize: String? = "",
    val itemClsCode1: String? = "",
    val itemClsCode2: String? = "",
    val itemClsCode3: String? = "",
    val itemClsCode4: String? = "",
    val itemClsCode5: String? = "",
    val itemClsCode6: String? = ""
) : Serializable
