package com.garsavel.merchantassistant.net.request

/**
 *
 * @description 调货入库请求参数简化  商品单据查询
 */

data class TranInReq(
        val sheet_no: String
)
