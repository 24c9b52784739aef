package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store

import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.QueryWMSStoreListReq
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.service.queryWMSStoreList

class StoreListRepository {

    /**
     * The service response goes through handlerResult, which yields the plain store list the view
     * model caches.
     */
    suspend fun queryWMSStoreList(req: QueryWMSStoreListReq): List<WMSStoreInfo> =
        queryWMSStoreList(WmsService.service, request = req).handlerResult()

}
