/*
 * Declares the YunFan endpoints for price changes, branch suppliers, wholesale, purchase and
 * promotion prices, item approval, branch groups and bottle-code checks. Most methods fix an
 * absolute URL in @POST, which overrides the base URL of YunFanApi.retrofit; only
 * queryCustomerTemplate takes its URL at call time. Calls return io.reactivex.Observable streams,
 * except two suspend twins that reach the same endpoints as their Observable forms. The companion
 * builds each endpoint constant by joining a host prefix with a path name.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.bean.SupPriceBean
import com.garsavel.merchantassistant.bean.WholesalePriceResponse
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ApproveItemInfoReq
import com.garsavel.merchantassistant.net.request.CheckBottleCodesExistsRequest
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoReq
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoResp
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq
import com.garsavel.merchantassistant.net.request.GoodPricingReq
import com.garsavel.merchantassistant.net.request.GoodPricingResp
import com.garsavel.merchantassistant.net.request.PurchasePriceResp
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.ClientTemplateBean
import com.garsavel.merchantassistant.net.response.ClientTemplateReq
import com.garsavel.merchantassistant.net.response.SpecialStoreResp
import com.garsavel.merchantassistant.net.yunfan.YunFanApi
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface YunFanService {

    @POST(QueryChangePriceItemList)
    fun getBranchPriceInfo(@Body req: GoodPricingReq): io.reactivex.Observable<HttpResult<List<GoodPricingResp>>>

    @POST(GetBranchItemSupList)
    fun getBranchSupInfo(@Body req: GetBranchSupInfoReq): io.reactivex.Observable<HttpResult<List<GetBranchSupInfoResp>>>

    /**
     * This hits the same endpoint as getBranchSupInfo. The suspend form returns the HttpResult
     * directly instead of wrapping it in io.reactivex.Observable.
     */
    @POST(GetBranchItemSupList)
    suspend fun getBranchSupInfoSync(@Body req: GetBranchSupInfoReq): HttpResult<List<GetBranchSupInfoResp>>

    @POST(GetWholesalePriceInfo)
    fun getWholesalePriceInfo(@Body req: GetWholesalePriceReq): io.reactivex.Observable<HttpResult<List<WholesalePriceResponse>>>

    /**
     * Coroutine form of getWholesalePriceInfo on the same endpoint, returning the HttpResult
     * without an Observable.
     */
    @POST(GetWholesalePriceInfo)
    suspend fun getWholesalePriceInfoSync(@Body req: GetWholesalePriceReq): HttpResult<List<WholesalePriceResponse>>

    @POST(ApproveItemInfo)
    fun approveItemInfo(@Body req: ApproveItemInfoReq): io.reactivex.Observable<HttpResult<Any>>

    /**
     * The caller supplies the URL; a relative value such as QueryCustomerTemplate resolves against
     * the base URL of YunFanApi.retrofit, while an absolute one replaces it.
     */
    @POST()
    fun queryCustomerTemplate(@Url url: String, @Body req: ClientTemplateReq): io.reactivex.Observable<HttpResult<List<ClientTemplateBean>>>

    /**
     * The body is typed Any, so the Retrofit converter serializes whatever object the caller
     * passes.
     */
    @POST(GetBranchGroupQuery)
    fun getBranchListQuery(@Body req: Any): io.reactivex.Observable<HttpResult<List<SpecialStoreResp>>>


    /**
     * This call and the next two share GetPurchasePriceReq and PurchasePriceResp but post to three
     * different endpoints.
     */
    @POST(GET_ALLOCATE_PRICE)
    fun getAllocatePrice(@Body req: GetPurchasePriceReq): io.reactivex.Observable<HttpResult<List<PurchasePriceResp>>>

    @POST(GetPurchasePriceInfo)
    fun getPurchasePriceInfo(@Body req: GetPurchasePriceReq): io.reactivex.Observable<HttpResult<List<PurchasePriceResp>>>

    @POST(GetPromotionPurchasePrice)
    fun getPromotionPurchasePrice(@Body req: GetPurchasePriceReq): io.reactivex.Observable<HttpResult<List<PurchasePriceResp>>>

    @POST(GET_WHOLESALE_DEFAULT_STORE)
    fun getWholesaleDefaultStore(@Body req: BranchBean): io.reactivex.Observable<HttpResult<BranchBean>>

    @POST(GetChangeSupplier)
    fun getYunFanChangeSupplier(@Body req: GetChangeSupplierReq): io.reactivex.Observable<HttpResult<List<SupPriceBean>>>

    @POST(CHECK_BOTTLE_CODES_EXISTS)
    fun checkBottleCodesExists(@Body req: CheckBottleCodesExistsRequest): io.reactivex.Observable<HttpResult<List<String>>>

    companion object {
        // Builds the proxy from the Retrofit held by YunFanApi rather than from AppUtils.
        fun create(): YunFanService {
            return YunFanApi.retrofit.create(YunFanService::class.java)
        }
        // The endpoint names are const so they can appear in annotations; for example,
        // GetPurchasePriceInfo is PREFIX plus "GetPurchasePriceInfo".
        private const val PREFIX = "https://yunfan-api.vendor.example/app/api/MerchantAssistant/"
        // Only ApproveItemInfo is built on PREFIX2; every other prefixed endpoint here uses
        // PREFIX.
        private const val PREFIX2 = "https://yunfan-api.vendor.example/app/api/MerchantAssistant2/"

        // Unlike the others this name has no prefix, so it is a relative path.
        const val QueryCustomerTemplate = "queryCustomerTemplate"
        private const val approveItemInfo = "ApproveItemInfo"
        const val ApproveItemInfo = PREFIX2 + approveItemInfo

        private const val queryChangePriceItemList = "queryChangePriceItemList"
        const val QueryChangePriceItemList = PREFIX + queryChangePriceItemList

        private const val getPurchasePriceInfo = "GetPurchasePriceInfo"
        const val GetPurchasePriceInfo = PREFIX + getPurchasePriceInfo

        private const val getPromotionPurchasePrice = "GetPromotionPurchasePrice"
        const val GetPromotionPurchasePrice = PREFIX + getPromotionPurchasePrice

        private const val GET_ALLOCATE_PRICE = PREFIX + "GetAllocatePrice"

        private const val getBranchItemSupList = "GetBranchItemSupList"
        const val GetBranchItemSupList = PREFIX + getBranchItemSupList

        private const val getWholesalePriceInfo = "GetWholesalePriceInfo"
        const val GetWholesalePriceInfo = PREFIX + getWholesalePriceInfo

        private const val getWholesaleDefaultStore = "GetWholesaleDefaultStore"
        private const val GET_WHOLESALE_DEFAULT_STORE = PREFIX + getWholesaleDefaultStore

        private const val getBranchGroupQuery = "GetBranchGroupQuery"
        const val GetBranchGroupQuery = PREFIX + getBranchGroupQuery

        private const val getChangeSupplier = "GetChangeSupplier"
        const val GetChangeSupplier = PREFIX + getChangeSupplier

        private const val CHECK_BOTTLE_CODES_EXISTS = PREFIX + "checkBottleCodesExists"
    }
}
