package com.garsavel.merchantassistant.net.request

/**
 * description ：门店分区查询
 */

data class GetBranchAreaDetailRequest(
    val BranchAreaNo: String
) : RowBaseReq()
