/*
 * Searches shelf inventory for one item in the default store from WMSConfig. It returns what
 * handlerResultValue produces from the service call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

class CargoLocationListRepository {

    suspend fun goodsShelfInventorySearch(
        itemId: String,
        locationType: String = "1,2",      //location type:货位类型,样例:1,2（多个","分割
        requestSource: String? = null,
    ): WMSGoodsShelfInventorySearchResponse {
        // The default store is read on every call, so a change to it applies to the next search.
        val defaultStoreBean = WMSConfig.defaultStoreBean
        val data = WMSGoodsShelfInventorySearchRequest(
            itemId = itemId,
            storeId = defaultStoreBean?.storeId,
            storeCode = defaultStoreBean?.storeCode ?: "",
            locationType = locationType,
            requestSource = requestSource
        )
        return WmsService.service.goodsInventoryQuery(request = data).handlerResultValue()
    }

}
