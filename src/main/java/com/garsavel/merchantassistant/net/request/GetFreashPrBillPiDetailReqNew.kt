/*
 * Request carrying a sheet number and comma-separated item IDs.
 */
package com.garsavel.merchantassistant.net.request

import androidx.annotation.Keep

/**
 * @获取待作业采购申请单明细（新）
 * */
data class GetFreashPrBillPiDetailReqNew(
    val sheet_no: String,
    //商品id（多条商品格式如下，商品id以逗号分隔，末尾不要加）eg：21,22,23
    val ItemId: String,
) : RowBaseReq() {
    @Keep
    private val SheetNo:String = sheet_no
}
