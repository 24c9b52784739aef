package com.garsavel.merchantassistant.net.promote.entity

import json.JsonName

/**
 * 《满赠满减同步单号上传实体  》
 */
data class PromoteMasterReq(
        @JsonName("BranchId") val branchId: String,
        @JsonName("Rowversion") val rowVersion: String,
        @JsonName("SheetNo") val sheetNo: String,
        @JsonName("Rowcount") val rowCount: Int = ROW_COUNT
) {
    companion object {
        /**
         * This is only a default; a caller may pass another rowCount per request.
         */
        const val ROW_COUNT = 20  //满赠满减单号同步一次20笔
    }
}
