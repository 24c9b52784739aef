/*
 * Fetches the WMS store list for a request through WmsService, unwrapping the response with
 * handlerResultValue and returning an empty list when the result is null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store

import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.QueryWMSStoreListReq
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.service.WmsService

class StoreListRepository {

    suspend fun queryWMSStoreList(req: QueryWMSStoreListReq): List<WMSStoreInfo> =
        WmsService.service.queryWMSStoreList(req = req).handlerResultValue().orEmpty()

}
