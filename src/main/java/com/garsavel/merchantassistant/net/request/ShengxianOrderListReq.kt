/*
 * Order-list request that adds defaults to OrderMasterReq: sheet_no "%" and SxFlag "0".
 */
package com.garsavel.merchantassistant.net.request

data class ShengxianOrderListReq(
        val sheet_no: String = "%",
        val SxFlag:String="0"
) : OrderMasterReq()
