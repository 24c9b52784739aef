/*
 * Request with a nullable sheet_no and comma-separated itemid values.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreashPrBillPsDetailReqCommon(
    val sheet_no: String?,
    //商品id（多条商品格式如下，商品id以逗号分隔，末尾不要加）eg：21,22,23
    val itemid: String?
) : RowBaseReq()
