/*
 * Gives the promotion screens one typed entry point for each promotion endpoint. A method's
 * parameter fixes the request body type that endpoint accepts, and its return type fixes the
 * HttpResult payload callers get once they subscribe. The URL and the body both come from the same
 * CommonRequest, so they always match.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.response.PromotionPriceTypeResponse
import com.garsavel.merchantassistant.net.response.SheetTypeResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import com.garsavel.merchantassistant.util.GlobeUtil
import java.util.HashMap

/**
 * Pass-through layer. Each call hands the request and its realUrl() to promotionService and
 * returns that Observable unchanged, with no mapping or error handling.
 */
class PromotionRepository : BaseModel() {

    /**
     * Read from GlobeUtil.api when the repository is created. As a public var it can be swapped,
     * and every call uses whatever instance is set at call time.
     */
    var api: Api = GlobeUtil.api

    /**
     * The body is typed Any, so any payload is accepted; the response wraps a list of types in
     * BaseData1.
     */
    fun getPromotionPriceType(
        commonRequest: CommonRequest<Any>
    ): Observable<HttpResult<BaseData1<PromotionPriceTypeResponse>>> {
        return api.promotionService.getPromotionPriceType(
            commonRequest.realUrl(),
            commonRequest
        )
    }

    /**
     * The sheet-type lookup returns SheetTypeResponse directly, without the BaseData1 wrapper that
     * most calls here use.
     */
    fun getPromotionSheetType(
        commonRequest: CommonRequest<PromotionSheetTypeRequest>
    ): Observable<HttpResult<SheetTypeResponse>> {
        return api.promotionService.getPromotionSheetType(
            commonRequest.realUrl(),
            commonRequest
        )
    }

    /**
     * getPromotionColumn and getPromotionDetail take the same PromotionColumnRequest body but
     * return different payloads.
     */
    fun getPromotionColumn(commonRequest: CommonRequest<PromotionColumnRequest>): Observable<HttpResult<PromotionColumnResponse>> {
        return api.promotionService.getPromotionColumn(commonRequest.realUrl(), commonRequest)
    }

    fun getPromotionDetail(commonRequest: CommonRequest<PromotionColumnRequest>): Observable<HttpResult<PromotionDetailResponse>> {
        return api.promotionService.getPromotionDetail(commonRequest.realUrl(), commonRequest)
    }

    fun getShopCart(commonRequest: CommonRequest<PromotionShopCartReq>): Observable<HttpResult<BaseData1<DetailBean>>> {
        return api.promotionService.getShopCart(commonRequest.realUrl(), commonRequest)
    }

    /**
     * The body is a flat map of string fields rather than a typed request; the response carries a
     * SheetNoInfo.
     */
    fun insertPromotion(commonRequest: CommonRequest<HashMap<String, String>>): Observable<HttpResult<BaseData1<SheetNoInfo>>> {
        return api.promotionService.insertPromotion(commonRequest.realUrl(), commonRequest)
    }

    fun getPromotionList(commonRequest: CommonRequest<PromotionListRequest>): Observable<HttpResult<BaseData1<PromotionListResponse>>> {
        return api.promotionService.getPromotionList(commonRequest.realUrl(), commonRequest)
    }

    /**
     * Deleting and approving both take ApprovePromotionRequest; delete's payload is untyped Any,
     * while approve returns an ApprovePromotionResponse.
     */
    fun deletePromotion(commonRequest: CommonRequest<ApprovePromotionRequest>): Observable<HttpResult<BaseData1<Any>>> {
        return api.promotionService.deletePromotion(commonRequest.realUrl(), commonRequest)
    }

    fun approvePromotion(commonRequest: CommonRequest<ApprovePromotionRequest>): Observable<HttpResult<BaseData1<ApprovePromotionResponse>>> {
        return api.promotionService.approvePromotion(commonRequest.realUrl(), commonRequest)
    }
}
