/*
 * Wraps the fresh-purchase price-level endpoints as suspend calls. Each method builds a
 * CommonRequest from an action name and payload, creates a FreshPurchaseService, sends the request
 * to its realUrl and unwraps the reply. Reads return parsed lists through handlerResult, and
 * writes go through handlerNoResult and return Unit. The class holds no state, so its calls need
 * no set order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.SavePriceLevelReq
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.net.service.FreshPurchaseService

class CustPriceMgmtRepository {
    suspend fun getPriceLevelList(): List<PriceLevelResp> {
        // Reads send a bare Any() as payload, so only the action name tells the two list endpoints
        // apart.
        val request = CommonRequest("ma_pr_get_freashPrBill_Level", Any())
        return FreshPurchaseService.Companion.create().getPriceLevelList(request.realUrl(), request).handlerResult()
    }

    suspend fun getCustLevelPrice(): List<CustLevelPriceResp> {
        val request = CommonRequest("ma_pr_get_freashPrBill_CustLevelPriceList", Any())
        return FreshPurchaseService.Companion.create().getCustLevelPrice(request.realUrl(), request).handlerResult()
    }

    suspend fun updatePriceLevel(req: SavePriceLevelReq) {
        val request = CommonRequest("ma_pr_update_freashPrBill_Level", req)
        // The update result goes through handlerNoResult but is not returned; callers get Unit.
        FreshPurchaseService.Companion.create()
                .updatePriceLevel(request.realUrl(), request)
                .handlerNoResult()
    }

    /**
     * Takes the same SavePriceLevelReq type as the update; its action name is what selects
     * removal.
     */
    suspend fun deletePriceLevel(req: SavePriceLevelReq) {
        val request = CommonRequest("ma_pr_delete_freashPrBill_Level", req)
        FreshPurchaseService.Companion.create()
                .deletePriceLevel(request.realUrl(), request)
                .handlerNoResult()
    }

    /**
     * Also takes SavePriceLevelReq, and differs from updatePriceLevel only by its action name and
     * service method.
     */
    suspend fun updateCustLevelPrice(req: SavePriceLevelReq) {
        val request = CommonRequest("ma_pr_update_freashPrBill_CustLevel", req)
        FreshPurchaseService.Companion.create()
                .updateCustLevelPrice(request.realUrl(), request)
                .handlerNoResult()
    }
}
