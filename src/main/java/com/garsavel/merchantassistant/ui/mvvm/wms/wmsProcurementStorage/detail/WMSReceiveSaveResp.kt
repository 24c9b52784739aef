package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

/**
 * 采购入库创建单据/其他入库创建单据 操作返回信息
 */
data class WMSReceiveSaveResp(
    val ContainerCode: String?
)
