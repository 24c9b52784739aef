package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage

import com.garsavel.merchantassistant.net.response.MasterBean

/**
 * 采购入库Item
 */
class WmsProcurementStorageMaster(
    var VoucherId: String? = "",
    var PyStr: String? = "",
    var ContainerCode: String? = ""
) : MasterBean()
