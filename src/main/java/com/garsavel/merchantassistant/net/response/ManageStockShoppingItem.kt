/*
 * Holds one stock item read by Gson from a response. Stock number, quantity and the manage flag
 * arrive as nullable strings, and the class implements Serializable.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields without SerializedName use JSON keys that match the Kotlin names exactly, such as itemId.
 * The six itemClsCode fields and other optional strings default to null.
 */
data class ManageStockShoppingItem (
    val itemId : String="",
    val itemName : String="",
    val itemSubno : String?=null,
    val itemSize : String?=null,
    val itemClsCode1 : String?=null,
    val itemClsCode2 : String?=null,
    val itemClsCode3 : String?=null,
    val itemClsCode4 : String?=null,
    val itemClsCode5 : String?=null,
    val itemClsCode6 : String?=null,
    @SerializedName("StockNum") val stockNum : String? =null,
    @SerializedName("StockQty") val stockQty : String?=null,
    @SerializedName("ManageStockNumFlag") val manageStockNumFlag : String?=null, //是否管理库存数
    @SerializedName("DeliveryUnitName")  val deliveryUnitName : String?=null,//商品单位如（个，只，等等）
    @SerializedName("StockUnitName") val stockUnitName: String?=null   //进货单位
):Serializable
