/*
 * Holds one unpacking record returned by the server, tying an item and its barcode to its split
 * unit number, unpack ratio and size.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as UnitNo or ItemName, bind to the JSON key with exactly
 * that spelling; status and isUp are var, so callers can change them in place.
 */
data class OtherPackageRespItem(
    @SerializedName("itemId") val itemId: Int? = 0, //商品id
    @SerializedName("updateDate") val updateDate: String? = "", //更新时间
    @SerializedName("custId") val custId: Int? = 0, //客户id
    @SerializedName("ItemSubno") val itemSubNo: String? = "", //商品条形码
    val UnitNo: String? = "", //拆包后商品编号
    @SerializedName("memo") val memo: String? = "", //备注
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("itemNo") val itemNo: String? = "", //商品编号
    @SerializedName("Status") var status: String,
    val UnitFactor: String? = "", //拆包比例
    val ItemSize: String? = "", //规格
    val isSaleStatus: String? = "",
    var isUp: Boolean = false, //判断是否选中
    @SerializedName("createDate") val createDate: String? = "", //创建时间
    val ItemName: String? = null, //商品名称

    )
