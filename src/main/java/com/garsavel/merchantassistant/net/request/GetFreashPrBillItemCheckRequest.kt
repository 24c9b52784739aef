package com.garsavel.merchantassistant.net.request

/**
 * @判断在途量
 * */
data class GetFreashPrBillItemCheckRequest(
    //开单编号
    val SheetNo: String,
    //商品编号（多条商品格式如下，商品id以逗号分隔，末尾不要加）
    val ItemId: String,
) : RowBaseReq()
