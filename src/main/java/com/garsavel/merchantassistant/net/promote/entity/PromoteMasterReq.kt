/*
 * Gson-serialized request naming the branch, row version, sheet number and batch size for a
 * promotion-master download.
 */
package com.garsavel.merchantassistant.net.promote.entity

import com.google.gson.annotations.SerializedName

/**
 * 《满赠满减同步单号上传实体  》
 */
data class PromoteMasterReq(
        @SerializedName("BranchId") val branchId: String,
        @SerializedName("Rowversion") val rowVersion: String,
        @SerializedName("SheetNo") val sheetNo: String,
        @SerializedName("Rowcount") val rowCount: Int = ROW_COUNT
) {
    companion object {
        /**
         * Default rowCount, used when a caller omits it.
         */
        const val ROW_COUNT = 20  //满赠满减单号同步一次20笔
    }
}
