package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageMaster

/**
 *采购入库创建单据/其他入库创建单据 Req
 */
data class WMSReceiveSaveOrderReq(
    val Detail: MutableList<WMSReceiveDetailItem>,
    val Master: WmsProcurementStorageMaster
)
