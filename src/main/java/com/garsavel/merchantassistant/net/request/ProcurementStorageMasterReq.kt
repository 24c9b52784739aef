package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail

// 采购入仓请求对象(包含详情)
data class ProcurementStorageMasterReq(
    var Master: MasterBean? = null,
    var Detail: List<ProcurementStorageDetail>? = null
) : RowBaseReq()
