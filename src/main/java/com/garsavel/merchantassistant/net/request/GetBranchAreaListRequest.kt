package com.garsavel.merchantassistant.net.request

/**
 * description ：门店分区查询
 */

class GetBranchAreaListRequest : RowBaseReq()
