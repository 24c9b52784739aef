/*
 * Wraps three business calls that follow one pattern: build a BusinessReq around a BaseBMRequest,
 * create the service, decrypt the reply into a typed HttpBMResult, and unwrap it with
 * handleResult. Product messages are flattened into a list of priced items, and the authorization
 * record is reduced to a single balance.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import com.garsavel.merchantassistant.net.business.bean.AddMoneyReq
import com.garsavel.merchantassistant.net.business.bean.AddMoneyResp
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderReq
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderResp
import com.garsavel.merchantassistant.net.business.bean.BusinessReq
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.net.business.bean.ProductMessageReq
import com.garsavel.merchantassistant.net.business.bean.ProductMessageResp
import com.garsavel.merchantassistant.net.business.service.BusinessService
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult
import com.garsavel.merchantassistant.net.request.BaseBMRequest
import logging.AppLog
import com.google.gson.reflect.TypeToken

class OCRRechargeRepository {
    suspend fun addMoney(req: AddMoneyReq): AddMoneyResp {
        val request = BusinessReq(BaseBMRequest.create(req))
        AppLog.log("addMoney请求参数 $request")
        val service = BusinessService.create()
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose to erasure.
        return service.addMoney(request).decryptData(object : TypeToken<HttpBMResult<AddMoneyResp>>() {}.type).handleResult()
    }

    suspend fun queryProductMessage(): List<ProductMessageItem> {
        val request = BusinessReq(BaseBMRequest.create(ProductMessageReq()))
        val service = BusinessService.create()
        // Only the first product group is used. An empty result gives null, and the method then
        // returns an empty list.
        val resp: ProductMessageResp? = service.queryProductMessage(request)
            .decryptData(object : TypeToken<HttpBMResult<List<ProductMessageResp>>>() {}.type)
            .handleResult()
            .firstOrNull()
        // Each item is changed in place to carry its group's code and name, and then items priced
        // 0 or less are removed; e.g. items priced 0 and 6 leave only the one priced 6.
        return resp?.list?.onEach {
            it.code = resp.code
            it.name = resp.name
        }?.filter { it.price > 0 }?.toMutableList() ?: mutableListOf()
    }

    suspend fun selectAuthRecordOrder() : Double {
        val request = BusinessReq(BaseBMRequest.create(AuthRecordOrderReq()))
        val service = BusinessService.create()
        val resp: AuthRecordOrderResp = service.selectAuthRecordOrder(request)
            .decryptData(object : TypeToken<HttpBMResult<AuthRecordOrderResp>>() {}.type)
            .handleResult()
        // Any non-zero status returns 0.0, which looks the same as a real zero balance.
        if(resp.status == 0) {
            return resp.currentMoney
        }
        return 0.0
    }
}
