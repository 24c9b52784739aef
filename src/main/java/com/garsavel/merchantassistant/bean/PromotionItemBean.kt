package com.garsavel.merchantassistant.bean

import java.io.Serializable
import ua.b_2

/**
 * Serializable, so every field must stay serializable; all are currently strings.
 */
data class PromotionItemBean(
    @b_2("SheetNo", alternate = ["id"]) var id: String = "",
    val originalNo: String = "",
    @b_2("PromotionName", alternate = ["name"]) val name: String = "",
    val PriceTypeName: String? = null
) : Serializable
