/*
 * Wraps the fresh-purchase server calls for product specifications, goods price markups and
 * customer-level prices. Each method builds a CommonRequest from an action name and the payload,
 * then passes both its realUrl() and the request to a FreshPurchaseService obtained from create()
 * on every call. Suspend methods unwrap the reply with handlerResult or handlerNoResult, so their
 * outcome reaches the caller as a return value or an exception. The Observable methods hand back a
 * stream the caller must subscribe to. No state is kept between calls apart from the injected
 * FreshPurchaseModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.DelProductSpecificationReq
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListRequest
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetPriceMarkupItemClsListRequest
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq
import com.garsavel.merchantassistant.net.request.SavePriceMarkupRequest
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel

/**
 * freshPurchaseModel is used only by getFreashPrBillPsBranch; every other method goes straight to
 * FreshPurchaseService.
 */
class PurchaseGoodsPropertyRepository (private val freshPurchaseModel: FreshPurchaseModel) {

    suspend fun addProductSpecification(request: GetProductSpecificationData):List<GetProductSpecificationData>{
        // The action string selects the server operation; the payload is sent unchanged inside the
        // CommonRequest.
        val req = CommonRequest("ma_pr_add_product_specification",request)
        val result = FreshPurchaseService.create()
                .addProductSpecification(req.realUrl(),req)
        // Here HttpResult.succeed runs on the raw result before it is unwrapped, so it runs even
        // when handlerResult then throws.
        HttpResult.succeed(result)
        // Returns the specification list from the reply, not the single item that was sent.
        return result.handlerResult()
    }
    suspend fun changeProductSpecification(request: GetProductSpecificationData) {
        val req = CommonRequest("ma_pr_change_product_specification",request)
        val result = FreshPurchaseService.create()
                .changeProductSpecification(req.realUrl(),req)
        // The unwrapped value is discarded; the call is kept only for its effect, and any
        // exception it raises ends the method before succeed.
        result.handlerResult()
        // In the change and delete methods the order is reversed, so succeed is skipped whenever
        // handlerResult throws.
        HttpResult.succeed(result)
    }

    suspend fun delProductSpecification(request: DelProductSpecificationReq) {
        val req = CommonRequest("ma_pr_del_product_specification",request)
        val result = FreshPurchaseService.create()
                .delProductSpecification(req.realUrl(),req)
        result.handlerResult()
        HttpResult.succeed(result)
    }

    /**
     * Returns the model's Observable as is, with no mapping or scheduling added here.
     */
    fun getFreashPrBillPsBranch(): io.reactivex.Observable<List<GetFreashPrBillPsBranchResp>> = freshPurchaseModel.getFreashPrBillPsBranch()
    suspend fun getGoodsCustLevelPriceList(request: GetPriceMarkupGoodsListRequest):
            List<GetPriceMarkupGoodsListResponse> {
        // Shares its request and response types with getPriceMarkupGoodsList; only the action name
        // and service method differ.
        val req = CommonRequest("ma_pr_get_freashPrBill_CustLevelPrice", request)
        return FreshPurchaseService.create().getGoodsCustLevelPriceList(req.realUrl(),req)
                .handlerResult()
    }
    suspend fun getPriceMarkupGoodsList(request: GetPriceMarkupGoodsListRequest):
            List<GetPriceMarkupGoodsListResponse> {
        val req = CommonRequest("ma_pr_get_freashPrBill_itemprice", request)
        return FreshPurchaseService.create().getPriceMarkupGoodsList(req.realUrl(),req)
                .handlerResult()
    }

    /**
     * Unlike its neighbours this is not suspending: the caller subscribes to the returned
     * Observable to receive the split class list.
     */
    fun getPriceMarkupItemClsList(request: GetPriceMarkupItemClsListRequest): io.reactivex.Observable<List<ItemCls>> {
        val req = CommonRequest("ma_pr_get_freashPrBill_itemprice_itemcls", request)
        val itemClsList = FreshPurchaseService.create().getPriceMarkupItemClsList(req.realUrl(),req)
                .compose(RxNetUtils.ioData1ListMap())
        // map the loaded class list through ItemClsHepler.splitCls
        return itemClsList.map { items: List<ItemCls> -> ItemClsHepler().splitCls(items) }
    }

    suspend fun getProductSpecificationList(request: GetProductSpecificationReq):
            List<GetProductSpecificationData> {
        val req = CommonRequest("ma_pr_get_product_specification", request)
        return FreshPurchaseService.create().getProductSpecificationList(req.realUrl(),req)
                .handlerResult()
    }
    /**
     * No payload is expected back, hence handlerNoResult; updateGoodsCustLevelPriceList sends
     * the same request type under another action name.
     */
    suspend fun savePriceMarkup(request: SavePriceMarkupRequest) {
        val req = CommonRequest("ma_pr_update_freashPrBill_itemprice", request)
        FreshPurchaseService.create().savePriceMarkup(req.realUrl(),req)
                .handlerNoResult()
    }
    /**
     * Like savePriceMarkup, it returns nothing on success, and a failure shows only as an
     * exception from handlerNoResult.
     */
    suspend fun updateGoodsCustLevelPriceList(request: SavePriceMarkupRequest) {
        val req = CommonRequest("ma_pr_update_freashPrBill_CustLevelPrice", request)
        FreshPurchaseService.create().updateGoodsCustLevelPriceList(req.realUrl(),req)
                .handlerNoResult()
    }
}
