package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage

import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

/**
 * 采购入库参数
 */
class WmsProcurementStorageReq(
    var storeId: String = WMSConfig.defaultStoreBean?.storeId ?: "",
    var storeCode: String = WMSConfig.defaultStoreBean?.storeCode ?: "",
    var deliveryBranchId: String = WMSConfig.defaultStoreBean?.deliveryBranchId ?: "",
    var deliveryBranchCode: String = WMSConfig.defaultStoreBean?.deliveryBranchCode ?: ""
) : OrderMasterReq()
