/*
 * Holds a serializable promotion record. When Gson reads it, id can come from SheetNo or id, and
 * name from PromotionName or name. When Gson writes it, only SheetNo and PromotionName are used.
 */
package com.garsavel.merchantassistant.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PromotionItemBean(
    @SerializedName("SheetNo", alternate = ["id"]) var id: String = "",
    val originalNo: String = "",
    @SerializedName("PromotionName", alternate = ["name"]) val name: String = "",
    val PriceTypeName: String? = null
) : Serializable
