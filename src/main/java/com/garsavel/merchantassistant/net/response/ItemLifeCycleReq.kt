/*
 * Request fields that Gson writes under their SerializedName keys; by default BranchId comes from
 * AppHelper.getShopCode() and RowVersion is "-1".
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import app.defaults.AppHelper

data class ItemLifeCycleReq(
    @SerializedName("BranchId") val branchId: String = AppHelper.getShopCode(), //	门店码
    @SerializedName("RowVersion")  val rowVersion: String = "-1", //	最后更新row版本
    @SerializedName("RowCount")  val rowCount: String = ROW_COUNT.toString(), //	获取行数
    @SerializedName("ItemId") val itemId: String? = null, //	货号
) {
    companion object{
        /**
         * RowCount defaults to this value as text: "5000".
         */
        const val ROW_COUNT = 5000
    }
}
