package com.garsavel.merchantassistant.net.request

/**
 * @获取待作业采购申请单明细
 * */
data class GetFreashPrBillPsDetailReq(
    val SheetNo: String?,
    //商品id（多条商品格式如下，商品id以逗号分隔，末尾不要加）eg：21,22,23
    val ItemId: String?
) : RowBaseReq()
