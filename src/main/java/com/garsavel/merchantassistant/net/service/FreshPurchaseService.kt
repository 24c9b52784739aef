/*
 * Declares the Retrofit calls for the fresh-purchase flow, plus a top-level helper that builds
 * their request envelope. createFreshPurchaseCommonRequest reads the ERP version, the login shop
 * code and the saved delivery-center branch, then resolves through BranchInfoHelper which branch
 * the request acts for. It returns either a plain CommonRequest or a SpecificBranchCommonRequest
 * carrying BusinessBranchId. Each interface method is a POST to its @Url argument, passed by the
 * caller or defaulted to a companion constant, with a body that is either CommonRequest-wrapped or
 * a raw request object. Rx methods return cold Observables, suspend methods run inside a
 * coroutine, and create() builds a new proxy from AppUtils.retrofit on each call.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.request.FreshItemSortDetailReq
import com.garsavel.merchantassistant.net.request.FreshItemSortInsertItem
import com.garsavel.merchantassistant.net.request.FreshShoppingCarReq
import com.garsavel.merchantassistant.net.response.FreshItemSortBean
import com.garsavel.merchantassistant.net.response.FreshShoppingCarBean
import com.garsavel.merchantassistant.net.request.ManageStockShoppingCarRequest
import com.garsavel.merchantassistant.net.request.UpdateFreshStockNumRequest
import com.garsavel.merchantassistant.net.response.ManageStockItemClass
import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem
import app.defaults.AppHelper
import app.config.AppSettings
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.SpecificBranchCommonRequest
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.BranchNoReq
import com.garsavel.merchantassistant.net.request.CreateFreshPurchaseWarehouseRequest
import com.garsavel.merchantassistant.net.request.DelFreashPrBillPurchaseBillRequest
import com.garsavel.merchantassistant.net.request.DelProductSpecificationReq
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.net.request.FreshCostEditBean
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.request.FreshPurchaseAddItemRequest
import com.garsavel.merchantassistant.net.request.FreshPurchaserInfo
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest
import com.garsavel.merchantassistant.net.request.GetBranchAreaListRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBilPsorderRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillBranchReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillItemCheckRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPiDetailReqNew
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsBranchReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReqCommon
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillStatusReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveDetailRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveListChooseRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveStatusRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrSupListReq
import com.garsavel.merchantassistant.net.request.GetFreshPrBillCollectDetailRequest
import com.garsavel.merchantassistant.net.request.GetFreshPrBillPurchaseBillClsRequest
import com.garsavel.merchantassistant.net.request.GetFreshPurchaserListReq
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseItemDetailRequest
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseRequest
import com.garsavel.merchantassistant.net.request.GetItemStockInfoRequest
import com.garsavel.merchantassistant.net.request.GetMultipleGenerateInStorageSuppliersRequest
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListRequest
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetPriceMarkupItemClsListRequest
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq
import com.garsavel.merchantassistant.net.request.GetSystemSettingRequest
import com.garsavel.merchantassistant.net.request.GetfreashPrBillAddNewRequestBillRequest
import com.garsavel.merchantassistant.net.request.GetfreashPrBillCheckNewRequestBillRequest
import com.garsavel.merchantassistant.net.request.InsertBranchAreaRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillCollectRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillSupItemReq
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillWaveRequest
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.InsertItemStockRequest
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetRequest
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.request.PostSearchDate
import com.garsavel.merchantassistant.net.request.RequestPriceGetSupListReq
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.request.SaveFreshPurchaseSheetCostRequest
import com.garsavel.merchantassistant.net.request.SavePriceLevelReq
import com.garsavel.merchantassistant.net.request.SavePriceMarkupRequest
import com.garsavel.merchantassistant.net.request.UpDataFreshPrBillPurchaseCalibrateItem
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillStatusRequest
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp
import com.garsavel.merchantassistant.net.response.DeleteCollectResponse
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew
import com.garsavel.merchantassistant.net.response.FreashPrBillPipsOrderResp
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort
import com.garsavel.merchantassistant.net.response.FreshPrBillItemTareQty
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsItem
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemBranchReq
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemBranchSaveReq
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemClsResp
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemclsReq
import com.garsavel.merchantassistant.net.response.FreshUnPurchaseData
import com.garsavel.merchantassistant.net.response.GetBillResp
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.net.response.GetBranchSortDetailResponseList
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchForYunFanResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchListBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPrDetailResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillSystemSetResponseDATA1
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveDetailResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponse
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillCollectResponse
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillWaveResponse
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.response.LoadFreshPurchaseSheetCostRequest
import com.garsavel.merchantassistant.net.response.LoadFreshPurchaseSheetCostResponse
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.net.response.RequestPriceGetSupListResponse
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBranchNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshPurchaseReceiptRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshPurchaseReceiptResponse
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.SaveFreshPurchaseReceiptRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.UpdateDeliveryQtyByBranchRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GetGenerateFreshPurchaseItemDetailResp
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GetGenerateFreshPurchaseResp
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.CpreportItemRep
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model.WarehouseItem
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.FreshAdjustPriceData
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 根据版本类型创建ssc参数
 *  如宇商、直营则走 SpecificBranchCommonRequest，代表送货中心下单，则需要指定配送中心，如果是省公司或总部，需要伪装成销售
 */
fun <T : Any> createFreshPurchaseCommonRequest(proName: String, request: T): CommonRequest<T> {
    // 如果是宇商或直营 才走 SpecificBranchCommonRequest
    return if (ErpVersionType.isYuShangOrZhiYing()) {
        // Shop code of the logged-in branch. It is compared with the resolved business branch at
        // the end to decide whether a branch-specific envelope is needed.
        val loginBranch = AppHelper.getShopCode()
        // Falls back to the login shop code when no fresh-purchase branch is saved or its branchNo
        // is null, so the resolution below then works from the login branch alone.
        val selectDeliveryCenter = AppSettings.freshPurchaseBranch()?.branchNo ?: AppHelper.getShopCode()
        // Example: login branch A is neither head nor center, and nothing is saved, so the center
        // is also A. determineBusinessBranchId reaches its last case and returns the branchId of
        // A's upper branch, say P, or A itself when BranchInfoHelper finds none.
        val businessBranchId = determineBusinessBranchId(loginBranch, selectDeliveryCenter)
        // Only a result different from the login branch switches the envelope. In the example
        // above P differs from A, so even with no saved selection the request goes out as a
        // SpecificBranchCommonRequest with BusinessBranchId P.
        if (loginBranch != businessBranchId) {
            createSpecificBranchRequest(proName, request, businessBranchId)
        } else {
            // Resolution landed on the login branch: for instance, both branches are head or
            // center, or no upper branch was found for the selected one.
            CommonRequest(proName, request)
        }
    } else {
        // Other ERP versions never carry a business branch id, whichever delivery center is
        // selected.
        CommonRequest(proName, request)
    }
}

/**
 * 三种情况，1：登录组织为送货中心、选择的配送中心也为送货中心则不改变；2：登录组织为总部或省公司，需要找到选择配送中心的上级分公司。3：登录组织为分公司，则选择的配送中心无论如何，都是其下级配送中心
 * @param loginBranch 当前登录用户所属分公司
 * @param selectDeliveryCenter 选择的配送中心
 */
private fun determineBusinessBranchId(loginBranch: String, selectDeliveryCenter: String): String {
    // These two checks drive the whole choice below. Both go through BranchInfoHelper, so the
    // result depends on the branch data it holds.
    val isLoginHead = BranchInfoHelper.isHeadOrCenterBranch(loginBranch)
    val isCenterHead = BranchInfoHelper.isHeadOrCenterBranch(selectDeliveryCenter)
    // Taken together, both flags true gives the login branch, and only the center flag true gives
    // the selected center. Every other combination, including a head login with a non-head center,
    // gives findUpbranch of the selected center.
    return when {
        // 同时为总部或送货中心，不改变
        isLoginHead && isCenterHead -> loginBranch

        // 当前登录为总部/省公司，寻找上级分公司
        isLoginHead -> findUpbranch(selectDeliveryCenter)

        // 选择的配送中心为总部/送货中心，直接使用所选配送中心
        isCenterHead -> selectDeliveryCenter

        // 默认情况：向上寻找所选配送中心的分公司
        else -> findUpbranch(selectDeliveryCenter)
    }
}

/**
 * Maps a branch to the branchId of the branch BranchInfoHelper reports above it. If the helper
 * returns null, or that branch's branchId is null, the input comes back unchanged, so the result
 * is never null.
 */
private fun findUpbranch(branchNo: String): String = BranchInfoHelper.findUpbranchBranch(branchNo)?.branchId ?: branchNo


/**
 * Its result is returned where CommonRequest<T> is expected, so SpecificBranchCommonRequest must
 * stay a subtype of CommonRequest for createFreshPurchaseCommonRequest to compile.
 */
private fun <T> createSpecificBranchRequest(proName: String, processedParams: T, businessBranchId: String) =
    SpecificBranchCommonRequest(proName, processedParams).apply {
        // Set after construction through apply, so BusinessBranchId has to stay a mutable
        // property. Its value comes only from determineBusinessBranchId.
        this.BusinessBranchId = businessBranchId
    }

/**
 * Two calling styles are mixed. Rx methods return io.reactivex.Observable, which sends nothing
 * until subscribed, sends again on each new subscription and reports failures through onError.
 * Suspend methods send at the call and throw on a failed or non-2xx response. Kotlin default url
 * values apply only to Kotlin callers; the proxy always receives every argument.
 */
interface FreshPurchaseService {
    // 入库管理件数：分类树、购物车与管理件数设置
    @POST
    fun getManageStockItemClassTree(
        @Url url: String, @Body req: CommonRequest<Any>
    ): io.reactivex.Observable<HttpResult<BaseData1<ManageStockItemClass>>>

    /**
     * Unlike the class tree call above, the cart comes back as a bare list inside HttpResult, not
     * wrapped in BaseData1, and the response JSON must match that shape.
     */
    @POST
    fun getManageStockShoppingCar(
        @Url url: String, @Body req: CommonRequest<ManageStockShoppingCarRequest>
    ): io.reactivex.Observable<HttpResult<List<ManageStockShoppingItem>>>

    /**
     * The payload is typed Any inside BaseData1, so nothing typed comes back beyond the HttpResult
     * envelope.
     */
    @POST
    fun updateFreshStockNumSetting(
        @Url url: String, @Body req: CommonRequest<UpdateFreshStockNumRequest>
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * Takes a CommonRequest, so the result of createFreshPurchaseCommonRequest, plain or
     * branch-specific, can be passed here as is, as with every CommonRequest-typed method below.
     */
    @POST
    fun getFreashPrBillStatusSpecific(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBillStatusReq>
    ): io.reactivex.Observable<HttpResult<BaseData1<GetFreashPrBillStatusResp>>>

    /**
     * Shares GetFreashPrBilPsorderRequest with addNewFreashBill and getFreashPrBillPsorderDetail;
     * only the url and the expected response differ. The response here sits directly in
     * HttpResult.
     */
    @POST
    fun getFreashPrBillPsorderList(
        @Url url: String, @Body request: CommonRequest<GetFreashPrBilPsorderRequest>
    ): io.reactivex.Observable<HttpResult<GetFreashPrBilPsorderResponse1>>

    /**
     * The defaulted url comes first, so a Kotlin call that omits it must name the body, as in
     * multipleGenerateInStorage(request = r). The body is sent raw, not inside CommonRequest.
     */
    @POST
    fun multipleGenerateInStorage(
        @Url url: String = MULTIPLE_GENERATE_IN_STORAGE,
        @Body request: MultipleGenerateInStorageRequest): io.reactivex.Observable<HttpResult<Any>>

    /**
     * Same default-first layout as the call above. The suppliers come back as a bare
     * List<SupInfo>.
     */
    @POST
    fun getMultipleGenerateInStorageSuppliers(
        @Url url: String = GET_MULTIPLE_GENERATE_IN_STORAGE_SUPPLIERS,
        @Body request: GetMultipleGenerateInStorageSuppliersRequest
    ):
            io.reactivex.Observable<HttpResult<List<SupInfo>>>

    /**
     * Deprecated, so Kotlin warns at each call. getFreashPrBillPrDetailCommon takes the same
     * GetFreashPrBillPiDetailReqNew inside CommonRequest and returns the same
     * GetFreashPrBillPrDetailResponse.
     */
    @POST
    @Deprecated("")
    fun getFreashPrBillPrDetail(
        @Url url: String, @Body req: GetFreashPrBillPiDetailReqNew
    ): io.reactivex.Observable<HttpResult<GetFreashPrBillPrDetailResponse>>

    /**
     * Sends UpdateFreashPrBillBranchDetailReq raw. Its nested PsDetail type is the row type that
     * getFreashPrBillPsDetailCommon and getFreashPrBillPsorderDetail return.
     */
    @POST
    fun updateFreashPrBillBranchDetail(
        @Url url: String, @Body req: UpdateFreashPrBillBranchDetailReq
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * Raw-body counterpart of updateStatusCommon, which sends the same
     * UpdateFreashPrBillStatusRequest inside CommonRequest to a default url. Here the caller must
     * supply the url.
     */
    @POST
    fun UpdateFreashPrBillStatus(
        @Url url: String, @Body req: UpdateFreashPrBillStatusRequest
    ): io.reactivex.Observable<HttpResult<Unit>>

    /**
     * No default url; the caller passes the target. Rows come back inside BaseData1.
     */
    @POST
    fun getFreashPrBillPsBranchCommon(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBillPsBranchReq>
    ):
            io.reactivex.Observable<HttpResult<BaseData1<GetFreashPrBillPsBranchResp>>>

    /**
     * Rows are UpdateFreashPrBillBranchDetailReq.PsDetail inside BaseData1, the same shape
     * getFreashPrBillPsorderDetail returns for a GetFreashPrBilPsorderRequest.
     */
    @POST
    fun getFreashPrBillPsDetailCommon(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBillPsDetailReqCommon>
    ): io.reactivex.Observable<HttpResult<BaseData1<UpdateFreashPrBillBranchDetailReq.PsDetail>>>

    /**
     * Deprecated like getFreashPrBillPrDetail. getFreashPrBillPiDetailCommon takes the same
     * request inside CommonRequest but returns the rows inside BaseData1 instead of a bare list,
     * so moving a caller over also changes how the rows are unpacked.
     */
    @POST
    @Deprecated("")
    fun getFreashPrBillPiDetail(
        @Url url: String, @Body req: GetFreashPrBillPiDetailReqNew
    ): io.reactivex.Observable<HttpResult<List<InsertFreashPrBillPiDetailReq.PiDetailBean>>>

    /**
     * PiDetailBean is nested in InsertFreashPrBillPiDetailReq, the body that
     * insertFreashPrBillPiDetail sends.
     */
    @POST
    fun getFreashPrBillPiDetailCommon(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBillPiDetailReqNew>
    ): io.reactivex.Observable<HttpResult<BaseData1<InsertFreashPrBillPiDetailReq.PiDetailBean>>>

    /**
     * Same request type as getFreashPrBillPiDetailCommon, but the response here is unwrapped
     * rather than BaseData1.
     */
    @POST
    fun getFreashPrBillPrDetailCommon(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBillPiDetailReqNew>
    ): io.reactivex.Observable<HttpResult<GetFreashPrBillPrDetailResponse>>

    /**
     * The body is sent raw with no CommonRequest envelope, so the output of
     * createFreshPurchaseCommonRequest cannot be passed to this call or to the other raw-body
     * methods.
     */
    @POST
    fun insertFreashPrBillPrDetail(
        @Url url: String, @Body req: InsertFreashPrBillPrDetailReq
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * Raw body like the PR-detail insert above; the payload is typed Any.
     */
    @POST
    fun insertFreashPrBillPiDetail(
        @Url url: String,
        @Body req: InsertFreashPrBillPiDetailReq
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * Takes OrderDetaiReq inside CommonRequest, the same request that getCpreportItemDetail takes.
     */
    @POST
    fun getFreashPrBillCpReportNew(
        @Url url: String, @Body req: CommonRequest<OrderDetaiReq>
    ): io.reactivex.Observable<HttpResult<FreashPrBillCpReportRespNew>>

    /**
     * The url defaults to the bare name ma_pr_get_freashPrBill_pipsorderNew, which Retrofit
     * resolves against the base URL. It shares GetGenerateFreshPurchaseRequest with
     * getGenerateFreshPurchase.
     */
    @POST
    suspend fun getFreshPrBillPurchaseOrder(
        @Url url: String = ma_pr_get_freashPrBill_pipsorderNew,
        @Body orderDetaiReq: CommonRequest<GetGenerateFreshPurchaseRequest>
    ): HttpResult<FreashPrBillPipsOrderResp>

    /**
     * Same request type as the call above, with a different default name and response.
     */
    @POST
    suspend fun getGenerateFreshPurchase(
        @Url url: String = ma_pr_get_freashPrBill_purchaseorderNew,
        @Body orderDetaiReq: CommonRequest<GetGenerateFreshPurchaseRequest>
    ): HttpResult<GetGenerateFreshPurchaseResp>

    /**
     * The body parameter is named orderDetailReq here, not orderDetaiReq as in the two calls
     * above, which matters to callers passing it by name.
     */
    @POST
    suspend fun getGenerateFreshPurchaseItemDetail(
        @Url url: String = ma_pr_get_freashPrBill_itemprice,
        @Body orderDetailReq: CommonRequest<GetGenerateFreshPurchaseItemDetailRequest>
    ): HttpResult<GetGenerateFreshPurchaseItemDetailResp>


    /**
     * GetFreashPrBillReq is also the body of checkGoodsWave and checkUnPurchaseList, which put the
     * body first and default the url.
     */
    @POST
    fun getFreashPrBill(
        @Url url: String,
        @Body req: CommonRequest<GetFreashPrBillReq>,
    ): io.reactivex.Observable<HttpResult<BaseData1<GetFreashPrBillResp>>>

    /**
     * Same request and response types as getFreshPrBillPurchasedSupList, but this is a suspend
     * call with no default url.
     */
    @POST
    suspend fun getFreshSupList(
        @Url url: String,
        @Body req: CommonRequest<GetFreashPrSupListReq>,
    ): HttpResult<BaseData1<FreshPrSupInfo>>

    /**
     * The defaulted url comes first, so omitting it requires naming request. The payload is typed
     * Unit.
     */
    @POST
    fun insertFreashPrBillPips(
        @Url url: String = ma_pr_insert_freashPrBill_pips, @Body request: CommonRequest<InsertFreashPrBillPipsRequest>
    ): io.reactivex.Observable<HttpResult<Unit>>

    /**
     * Same layout as insertFreashPrBillPips, but the body parameter is named req here, not
     * request.
     */
    @POST
    fun insertFreashPrBillSupItem(
        @Url url: String = ma_pr_insert_freashPrBill_SupItem, @Body req: CommonRequest<InsertFreashPrBillSupItemReq>
    ): io.reactivex.Observable<HttpResult<Unit>>


    /**
     * Raw body; the response is a typed InsertFreashPrBillWaveResponse directly inside HttpResult.
     */
    @POST
    fun insertFreashPrBillWave(
        @Url url: String, @Body request: InsertFreashPrBillWaveRequest
    ): io.reactivex.Observable<HttpResult<InsertFreashPrBillWaveResponse>>

    /**
     * The body comes first and the url last, so updateStatusCommon(req) alone posts to
     * ma_pr_update_freashPrBill_status.
     */
    @POST
    fun updateStatusCommon(
        @Body request: CommonRequest<UpdateFreashPrBillStatusRequest>,
        @Url url: String = ma_pr_update_freashPrBill_status
    ): io.reactivex.Observable<HttpResult<Unit>>


    /**
     * checkGoodsWave(req) posts to ma_pr_get_freashPrBill_WaveCheck and returns rows of
     * CommonData.ItemNames.
     */
    @POST
    fun checkGoodsWave(
        @Body request: CommonRequest<GetFreashPrBillReq>, @Url url: String = ma_pr_get_freashPrBill_WaveCheck
    ): io.reactivex.Observable<HttpResult<BaseData1<CommonData.ItemNames>>>

    /**
     * Same body as checkGoodsWave but a different default name, returning FreshUnPurchaseData
     * rows.
     */
    @POST
    fun checkUnPurchaseList(
        @Body request: CommonRequest<GetFreashPrBillReq>, @Url url: String = ma_pr_get_freashPrBill_AddNewRequestBill_WaveCheck
    ): io.reactivex.Observable<HttpResult<BaseData1<FreshUnPurchaseData>>>

    /**
     * Raw body with a caller-supplied url; the response is a bare list.
     */
    @POST
    fun getfreashPrBillAddNewRequestBill(
        @Url url: String, @Body request: GetfreashPrBillAddNewRequestBillRequest
    ): io.reactivex.Observable<HttpResult<List<GetfreashPrBillAddNewRequestBillResponse>>>

    /**
     * The defaulted url comes first, so a call without it names request.
     */
    @POST
    fun getfreashPrBillCheckNewRequestBill(
        @Url url: String = ma_pr_get_freashPrBill_CheckNewRequestBill,
        @Body request: CommonRequest<GetfreashPrBillCheckNewRequestBillRequest>
    ): io.reactivex.Observable<HttpResult<BaseData1<GetfreashPrBillCheckNewRequestBillResponse>>>

    /**
     * The body is a plain Map<String, String> inside CommonRequest, with no typed request class
     * behind it. Keys and values are whatever the caller puts in.
     */
    @POST
    fun getfreashPrBillCheckNewRequestBillDetail(
        @Url url: String = ma_pr_get_freashPrBill_CheckNewRequestBill_Detail,
        @Body request: CommonRequest<Map<String, String>>
    ): io.reactivex.Observable<HttpResult<BaseData1<MasterBean>>>

    /**
     * Raw body; a bare list comes back.
     */
    @POST
    fun getFreashPrBillWaveStatus(
        @Url url: String, @Body request: GetFreashPrBillWaveStatusRequest
    ): io.reactivex.Observable<HttpResult<List<GetFreashPrBillWaveStatusResponse>>>

    /**
     * Raw body; the response sits directly in HttpResult.
     */
    @POST
    fun getFreashPrBillItemCheck(
        @Url url: String, @Body request: GetFreashPrBillItemCheckRequest
    ): io.reactivex.Observable<HttpResult<GetFreashPrBillItemCheckResponse>>

    /**
     * The default comes first and the body is named req, so a call without the url reads
     * getFreashPrBillPurchaseBill(req = r). The response is unwrapped.
     */
    @POST
    fun getFreashPrBillPurchaseBill(
        @Url url: String = ma_pr_get_freashPrBill_purchasebill, @Body req: CommonRequest<GetFreashPrBillPurchaseBillReq>,
    ): io.reactivex.Observable<HttpResult<GetFreashPrBillPurchaseBillResp>>

    /**
     * The payload is typed Any, so a caller can only inspect the HttpResult envelope.
     */
    @POST
    fun delFreashPrBillPurchaseBill(
        @Url url: String, @Body request: CommonRequest<DelFreashPrBillPurchaseBillRequest>,
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * The response is a typed InsertFreashPrBillCollectResponse directly inside HttpResult.
     */
    @POST
    fun insertFreashPrBillCollect(
        @Url url: String, @Body request: CommonRequest<InsertFreashPrBillCollectRequest>,
    ): io.reactivex.Observable<HttpResult<InsertFreashPrBillCollectResponse>>


    /**
     * The response is unwrapped, not BaseData1.
     */
    @POST
    fun getFreashPrBillCollectDetail(
        @Url url: String, @Body request: CommonRequest<GetFreshPrBillCollectDetailRequest>,
    ): io.reactivex.Observable<HttpResult<GetFreshPrBillCollectDetailResponse>>

    /**
     * Default first, and the body is named getFreashPrSupListReq, which is the name to use when
     * the url is omitted.
     */
    @POST
    fun getFreshPrBillPurchasedSupList(
        @Url url: String = ma_pr_get_freashPrBill_purchasebill_suplist,
        @Body getFreashPrSupListReq: CommonRequest<GetFreashPrSupListReq>,
    ):
            io.reactivex.Observable<HttpResult<BaseData1<FreshPrSupInfo>>>

    /**
     * Each subscription sends exactly one request. Any repeating for polling has to come from the
     * caller, for example by resubscribing.
     */
    @POST
    fun pollingCheckGenerateSheet(
        @Url url: String = ma_pr_get_freshPrBill_polling, @Body request: CommonRequest<PollingCheckGenerateSheetRequest>,
    ):
            io.reactivex.Observable<HttpResult<BaseData1<PollingCheckGenerateSheetResponse>>>

    /**
     * FreshPurchaseBulkPurchaseRequest is also the body of getFreshPrBillPurchaseItemList and
     * insertFreshPrBillPurchaseItem; each has its own default name.
     */
    @POST
    fun getFreshPrBillPurchasedItem(
        @Url url: String = ma_pr_get_freashprBill_purchaseditem,
        @Body freshPurchaseBulkPurchaseRequest: CommonRequest<FreshPurchaseBulkPurchaseRequest>
    ):
            io.reactivex.Observable<HttpResult<BaseData1<FreshPurchaseBulkPurchaseBean>>>

    /**
     * Same request and response types as getFreshPrBillPurchasedItem, as a suspend call with a
     * different default.
     */
    @POST
    suspend fun getFreshPrBillPurchaseItemList(
        @Url url: String = ma_pr_get_freashprBill_purchaseitemlist,
        @Body freshPurchaseBulkPurchaseRequest: CommonRequest<FreshPurchaseBulkPurchaseRequest>
    ):
            HttpResult<BaseData1<FreshPurchaseBulkPurchaseBean>>

    /**
     * The url is required. The payload is typed Any.
     */
    @POST
    suspend fun addNewFreashBill(
        @Url url: String, @Body req: CommonRequest<GetFreashPrBilPsorderRequest>
    ): HttpResult<Any>

    /**
     * Suspend insert that returns HttpResult<Any>; the same request type feeds the two
     * purchase-item reads above.
     */
    @POST
    suspend fun insertFreshPrBillPurchaseItem(
        @Url url: String = ma_pr_insert_freashprBill_purchaseitem,
        @Body freshPurchaseBulkPurchaseRequest: CommonRequest<FreshPurchaseBulkPurchaseRequest>
    ): HttpResult<Any>

    /**
     * Defaults to the MerchantAssistant2 path INSERT_FREASH_PR_BILL_PR and sends
     * InsertFreashPrBillPrRequest raw. insertFreshPrBillPrNew sends the same type inside
     * CommonRequest to the bare name ma_pr_insert_freashPrBill_pr.
     */
    @POST
    suspend fun insertFreshPrBillPr(
        @Url url: String = INSERT_FREASH_PR_BILL_PR, @Body orderDetaiReq: InsertFreashPrBillPrRequest
    ): HttpResult<Any>

    @POST
    fun insertFreshPrBillPrNew(
        @Url url: String = ma_pr_insert_freashPrBill_pr, @Body request: CommonRequest<InsertFreashPrBillPrRequest>
    ): io.reactivex.Observable<HttpResult<Unit>>

    /**
     * Url required; the payload is typed Unit.
     */
    @POST
    fun addItemForFreshPurchaseList(
        @Url url: String,
        @Body request: CommonRequest<FreshPurchaseAddItemRequest>
    ): io.reactivex.Observable<HttpResult<Unit>>

    /**
     * Request and response types are written fully qualified because they live in the main
     * fresh-purchase UI package.
     */
    @POST
    suspend fun getFreshPrBillPurchaseBranchItemList(
        @Url url: String,
        @Body request: CommonRequest<com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionQueryRequest>
    ): HttpResult<BaseData1<com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionResponse>>

    /**
     * The payload is typed Any inside BaseData1.
     */
    @POST
    fun upDataFreshPrBillPurchaseCalibrateItem(
        @Url url: String, @Body request: CommonRequest<UpDataFreshPrBillPurchaseCalibrateItem>
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * Suspend call with the url required; rows of FreshPurchaserInfo come back inside BaseData1.
     */
    @POST
    suspend fun getFreshPurchaserList(
        @Url url: String, @Body request: CommonRequest<GetFreshPurchaserListReq>
    ): HttpResult<BaseData1<FreshPurchaserInfo>>

    /**
     * The body comes first, so getFreashPrBillItemCls(req) uses ma_pr_get_freashPrBill_ItemCls.
     * FreshPurchaseItemClsResp is also the response type of getFreashPrBillItemBranch.
     */
    @POST
    suspend fun getFreashPrBillItemCls(
        @Body request: CommonRequest<Any>, @Url url: String = ma_pr_get_freashPrBill_ItemCls
    ): HttpResult<FreshPurchaseItemClsResp>

    /**
     * Raw GetFreshPrBillPurchaseBillClsRequest body; a bare list of ItemClsBean comes back.
     */
    @POST
    fun getFreshPrBillPurchaseBillCls(
        @Url url: String, @Body bean: GetFreshPrBillPurchaseBillClsRequest
    ): io.reactivex.Observable<HttpResult<List<ItemClsBean>>>

    /**
     * Same request class as getFreshPrBillPurchaseBillCls but wrapped in CommonRequest, with the
     * body first and no default url, so the url must be passed.
     */
    @POST
    suspend fun getFreshPrBillPurchaseBillClsAndGroup(
        @Body request: CommonRequest<GetFreshPrBillPurchaseBillClsRequest>, @Url url: String
    ):
            HttpResult<BaseData1<FreshPurchaseClsItem>>

    /**
     * The body comes first and the url defaults to ma_pr_update_freashPrBill_ItemCls.
     */
    @POST
    suspend fun updateFreashPrBillItemCls(
        @Body request: CommonRequest<FreshPurchaseItemclsReq>, @Url url: String = ma_pr_update_freashPrBill_ItemCls
    ):
            HttpResult<BaseData1<Any>>

    /**
     * Defaults to ma_pr_get_freashPrBill_psbranch and reuses FreshPurchaseItemClsResp as its
     * response type.
     */
    @POST
    suspend fun getFreashPrBillItemBranch(
        @Body request: CommonRequest<FreshPurchaseItemBranchReq>, @Url url: String = ma_pr_get_freashPrBill_psbranch
    ):
            HttpResult<FreshPurchaseItemClsResp>

    /**
     * Defaults to ma_pr_update_freashPrBill_branchdetailNew; the payload is typed Any.
     */
    @POST
    suspend fun updateFreashPrBillItemBranch(
        @Body request: CommonRequest<FreshPurchaseItemBranchSaveReq>,
        @Url url: String = ma_pr_update_freashPrBill_branchdetailNew
    ):
            HttpResult<BaseData1<Any>>

    /**
     * Returns the same PsDetail rows as getFreashPrBillPsDetailCommon, but from a
     * GetFreashPrBilPsorderRequest.
     */
    @POST
    fun getFreashPrBillPsorderDetail(
        @Url url: String, @Body request: CommonRequest<GetFreashPrBilPsorderRequest>
    ): io.reactivex.Observable<HttpResult<BaseData1<UpdateFreashPrBillBranchDetailReq.PsDetail>>>

    /**
     * The body type is Unit, so callers pass Unit explicitly. With the default url a call reads
     * getFreashPurchaseWarehouse(req = Unit).
     */
    @POST
    fun getFreashPurchaseWarehouse(
        @Url url: String = GET_FREASH_PURCHASE_WAREHOUSE, @Body req: Unit
    ): io.reactivex.Observable<HttpResult<List<BranchInfo>>>

    // 生鲜商品排序：已排序商品、购物车商品与保存排序
    @POST
    fun sortDetail(
        @Url url: String = FRESH_ITEM_SORT_DETAIL, @Body req: FreshItemSortDetailReq
    ): io.reactivex.Observable<HttpResult<List<FreshItemSortBean>>>

    /**
     * Raw FreshShoppingCarReq body with a MerchantAssistant2 default path; a bare list comes back.
     */
    @POST
    fun shoppingCar(
        @Url url: String = FRESH_ITEM_SORT_SHOPPING_CAR, @Body req: FreshShoppingCarReq
    ): io.reactivex.Observable<HttpResult<List<FreshShoppingCarBean>>>

    /**
     * The body is a bare list of FreshItemSortInsertItem with no envelope. The payload is typed
     * Any?, so a null payload type-checks.
     */
    @POST
    fun saveSortList(
        @Url url: String = FRESH_ITEM_SORT_SAVE, @Body req: List<FreshItemSortInsertItem>
    ): io.reactivex.Observable<HttpResult<Any?>>

    /**
     * The payload is typed String.
     */
    @POST
    suspend fun createFreshPurchaseWarehouse(
        @Url url: String = CREATE_FREASH_PURCHASE_WAREHOUSE, @Body request: CreateFreshPurchaseWarehouseRequest
    ): HttpResult<String>

    /**
     * Sends a whole BranchInfo as the body, the same type that getFreashPurchaseWarehouse returns
     * in its list.
     */
    @POST
    suspend fun deleteFreshPurchaseWarehouse(
        @Url url: String = DELETE_FREASH_PURCHASE_WAREHOUSE, @Body request: BranchInfo
    ): HttpResult<Any>

    /**
     * Defaults to ma_pr_get_freashPrBill_Level with an untyped CommonRequest<Any> body.
     */
    @POST
    suspend fun getPriceLevelList(
        @Url url: String = ma_pr_get_freashPrBill_Level, @Body request: CommonRequest<Any>
    ): HttpResult<BaseData1<PriceLevelResp>>

    /**
     * SavePriceLevelReq is also the body of deletePriceLevel and updateCustLevelPrice; only the
     * default name differs.
     */
    @POST
    suspend fun updatePriceLevel(
        @Url url: String = ma_pr_update_freashPrBill_Level, @Body request: CommonRequest<SavePriceLevelReq>
    ): HttpResult<Any>

    /**
     * Same request as updatePriceLevel, posted to ma_pr_delete_freashPrBill_Level.
     */
    @POST
    suspend fun deletePriceLevel(
        @Url url: String = ma_pr_delete_freashPrBill_Level, @Body request: CommonRequest<SavePriceLevelReq>
    ): HttpResult<Any>

    /**
     * Identical in types and default url to getGoodsCustLevelPriceList; the two differ only in
     * name.
     */
    @POST
    suspend fun getPriceMarkupGoodsList(
        @Url url: String = ma_pr_get_freashPrBill_CustLevelPriceList,
        @Body request: CommonRequest<GetPriceMarkupGoodsListRequest>
    ): HttpResult<BaseData1<GetPriceMarkupGoodsListResponse>>

    @POST
    suspend fun getGoodsCustLevelPriceList(
        @Url url: String = ma_pr_get_freashPrBill_CustLevelPriceList,
        @Body request: CommonRequest<GetPriceMarkupGoodsListRequest>
    ): HttpResult<BaseData1<GetPriceMarkupGoodsListResponse>>

    /**
     * Untyped CommonRequest<Any> body; a single price row type comes back inside BaseData1.
     */
    @POST
    suspend fun getCustLevelPrice(
        @Url url: String = ma_pr_get_freashPrBill_CustLevelPrice, @Body request: CommonRequest<Any>
    ): HttpResult<BaseData1<CustLevelPriceResp>>

    /**
     * Posts the same request to the same default as updateGoodsCustLevelPriceList. This one types
     * the payload Unit, the other Any.
     */
    @POST
    suspend fun savePriceMarkup(
        @Url url: String = ma_pr_update_freashPrBill_CustLevelPrice, @Body request: CommonRequest<SavePriceMarkupRequest>
    ): HttpResult<Unit>

    @POST
    suspend fun updateGoodsCustLevelPriceList(
        @Url url: String = ma_pr_update_freashPrBill_CustLevelPrice, @Body request: CommonRequest<SavePriceMarkupRequest>
    ): HttpResult<Any>

    /**
     * Uses the same SavePriceLevelReq as the level calls, but defaults to
     * ma_pr_update_freashPrBill_CustLevel.
     */
    @POST
    suspend fun updateCustLevelPrice(
        @Url url: String = ma_pr_update_freashPrBill_CustLevel, @Body request: CommonRequest<SavePriceLevelReq>
    ): HttpResult<Any>

    /**
     * Returns the same FreshAdjustPriceData.GetDetail rows as the two detail calls below.
     */
    @POST
    fun getFreashPrBillPriceAdjustBranchDetail(
        @Body request: CommonRequest<FreshAdjustPriceData.BranchDetailRequest>,
        @Url url: String = ma_pr_get_freashPrBill_PriceAdjust_BranchDetail
    ): io.reactivex.Observable<HttpResult<BaseData1<FreshAdjustPriceData.GetDetail>>>

    /**
     * Takes a plain CommonRequest. getFreshAdjustPriceDetail posts to the same default and returns
     * the same type, but only accepts SpecificBranchCommonRequest.
     */
    @POST
    fun getCommonFreshAdjustPriceDetail(
        @Body request: CommonRequest<FreshAdjustPriceData.PostDetail>,
        @Url url: String = ma_pr_get_freashPrBill_PriceAdjust_Detail
    ): io.reactivex.Observable<HttpResult<BaseData1<FreshAdjustPriceData.GetDetail>>>

    /**
     * Because it requires SpecificBranchCommonRequest, the CommonRequest-typed result of
     * createFreshPurchaseCommonRequest cannot be passed here without a cast.
     */
    @POST
    fun getFreshAdjustPriceDetail(
        @Body request: SpecificBranchCommonRequest<FreshAdjustPriceData.PostDetail>,
        @Url url: String = ma_pr_get_freashPrBill_PriceAdjust_Detail
    ): io.reactivex.Observable<HttpResult<BaseData1<FreshAdjustPriceData.GetDetail>>>

    /**
     * Like getFreshAdjustPriceDetail, it accepts only the branch-specific envelope.
     */
    @POST
    fun getFreshAdjustPriceSheetNo(
        @Body request: SpecificBranchCommonRequest<PostBranchNo>,
        @Url url: String = ma_pr_get_freashPrBill_PriceAdjustWaveNo
    ): io.reactivex.Observable<HttpResult<BaseData1<SheetNoInfo>>>

    //获取称重小票
    @POST
    suspend fun loadFreshWeighReceiptList(
        @Url url: String,
        @Body req: CommonRequest<FreshPurchaseReceiptRequest>,
    ): HttpResult<BaseData1<FreshPurchaseReceiptResponse>>

    //保存称重小票操作
    @POST
    suspend fun saveFreshWeighReceipt(
        @Url url: String,
        @Body req: CommonRequest<SaveFreshPurchaseReceiptRequest>,
    ): HttpResult<Unit>

    /**
     * Overloaded with the getBranchAreaDetail further down. This one takes the request inside
     * CommonRequest and returns GetBranchSortDetailResponseList; the other takes it raw and
     * returns a list of GetBranchAreaDetailResponse. Kotlin picks between them by the body
     * argument's type.
     */
    @POST
    fun getBranchAreaDetail(
        @Url url: String,
        @Body request: CommonRequest<GetBranchAreaDetailRequest>
    ): io.reactivex.Observable<HttpResult<GetBranchSortDetailResponseList>>

    /**
     * Suspend twin of deleteCollect, with the same request and response types.
     */
    @POST
    suspend fun deleteCollectFlow(
        @Url url: String,
        @Body request: CommonRequest<DeleteCollectRequest>
    ): HttpResult<DeleteCollectResponse>

    /**
     * Rx form of deleteCollectFlow.
     */
    @POST
    fun deleteCollect(
        @Url url: String,
        @Body request: CommonRequest<DeleteCollectRequest>
    ): io.reactivex.Observable<HttpResult<DeleteCollectResponse>>

    /**
     * The body comes first and the url has no default.
     */
    @POST
    fun getSysSetting(
        @Body request: CommonRequest<Any>, @Url url: String
    ): io.reactivex.Observable<HttpResult<BaseData1<GetFreashPrBillSystemSetResponseDATA1>>>

    /**
     * The body is CommonRequest<Unit>, and the url defaults to ma_pr_get_expense_info.
     */
    @POST
    suspend fun loadFreshCostList(
        @Body request: CommonRequest<Unit>, @Url url: String = ma_pr_get_expense_info
    ): HttpResult<BaseData1<FreshCostBean>>

    /**
     * PostSheetNo body inside CommonRequest; WaveBean rows come back inside BaseData1.
     */
    @POST
    fun getFreshWaveListByCenter(
        @Url url: String, @Body request: CommonRequest<PostSheetNo>
    ): io.reactivex.Observable<HttpResult<BaseData1<WaveBean>>>

    /**
     * The response sits directly in HttpResult, not in BaseData1.
     */
    @POST
    fun requestPriceGetSupList(
        @Url url: String,
        @Body request: CommonRequest<RequestPriceGetSupListReq>
    ):
            io.reactivex.Observable<HttpResult<RequestPriceGetSupListResponse>>

    /**
     * 获取销售商品分类
     */
    @POST
    fun getPriceMarkupItemClsList(
        @Url url: String = ma_pr_get_freashPrBill_itemprice_itemcls,
        @Body request: CommonRequest<GetPriceMarkupItemClsListRequest>
    ): io.reactivex.Observable<HttpResult<BaseData1<ItemCls>>>

    /**
     * Raw OrderDetaiReq body with no envelope.
     */
    @POST
    fun getBillShare(
        @Url url: String,
        @Body orderDetaiReq: OrderDetaiReq
    ): io.reactivex.Observable<HttpResult<GetBillResp>>

    /**
     * Read half of the system-setting pair; updateSystemSet posts the changes.
     */
    @POST
    fun getSystemSet(
        @Url url: String, @Body request: CommonRequest<GetSystemSettingRequest>
    ): io.reactivex.Observable<HttpResult<GetSystemSetResponse>>

    /**
     * The payload is typed Any.
     */
    @POST
    fun updateSystemSet(
        @Url url: String, @Body request: CommonRequest<UpdateSystemSetRequest>
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * Suspend call that takes the same OrderDetaiReq-in-CommonRequest body as
     * getFreashPrBillCpReportNew.
     */
    @POST
    suspend fun getCpreportItemDetail(
        @Url url: String, @Body request: CommonRequest<OrderDetaiReq>
    ): HttpResult<CpreportItemRep>

    /**
     * The payload is typed Any inside BaseData1.
     */
    @POST
    suspend fun delProductSpecification(
        @Url url: String, @Body request: CommonRequest<DelProductSpecificationReq>
    ): HttpResult<BaseData1<Any>>

    /**
     * Sends a GetProductSpecificationData and expects rows of the same type back.
     * changeProductSpecification sends the same type but expects Any.
     */
    @POST
    suspend fun addProductSpecification(
        @Url url: String, @Body request: CommonRequest<GetProductSpecificationData>
    ):
            HttpResult<BaseData1<GetProductSpecificationData>>

    @POST
    suspend fun changeProductSpecification(
        @Url url: String, @Body request: CommonRequest<GetProductSpecificationData>
    ):
            HttpResult<BaseData1<Any>>

    /**
     * Same request and response types as getProductSpecificationListByRx; only the calling style
     * differs.
     */
    @POST
    suspend fun getProductSpecificationList(
        @Url url: String, @Body request: CommonRequest<GetProductSpecificationReq>
    ):
            HttpResult<BaseData1<GetProductSpecificationData>>


    @POST
    fun getProductSpecificationListByRx(
        @Url url: String, @Body request: CommonRequest<GetProductSpecificationReq>
    ):
            io.reactivex.Observable<HttpResult<BaseData1<GetProductSpecificationData>>>

    /**
     * 按门店修改配送数量
     */
    @POST
    suspend fun updateDeliveryQtyByBranch(
        @Body request: CommonRequest<UpdateDeliveryQtyByBranchRequest>, @Url url: String
    ): HttpResult<Unit>

    /**
     * 读取销售预估成本
     */
    @POST
    suspend fun loadFreshPurchaseSheetCost(
        @Body request: CommonRequest<LoadFreshPurchaseSheetCostRequest>, @Url url: String = ma_pr_get_expense_po_info
    ):
            HttpResult<LoadFreshPurchaseSheetCostResponse>

    /**
     * 保存销售预估成本
     */
    @POST
    suspend fun saveFreshPurchaseSheetCost(
        @Body request: CommonRequest<SaveFreshPurchaseSheetCostRequest>, @Url url: String = ma_pr_update_expense_po_info
    ):
            HttpResult<Unit>

    /**
     * 更新预估成本
     */
    @POST
    suspend fun editFreshCost(
        @Body request: CommonRequest<FreshCostEditBean>,
        @Url url: String = ma_pr_update_expense_info
    ): HttpResult<Unit>

    /**
     * The response is a typed InsertBranchAreaResponse directly inside HttpResult.
     */
    @POST
    fun insertBranchArea(
        @Url url: String,
        @Body request: CommonRequest<InsertBranchAreaRequest>
    ): io.reactivex.Observable<HttpResult<InsertBranchAreaResponse>>

    /**
     * Raw GetBranchAreaListRequest body; a bare list comes back.
     */
    @POST
    fun getBranchAreaList(
        @Url url: String,
        @Body request: GetBranchAreaListRequest
    ): io.reactivex.Observable<HttpResult<List<GetBranchAreaListResponse>>>

    /**
     * Raw-body overload of getBranchAreaDetail; see the CommonRequest version above.
     */
    @POST
    fun getBranchAreaDetail(
        @Url url: String,
        @Body request: GetBranchAreaDetailRequest
    ): io.reactivex.Observable<HttpResult<List<GetBranchAreaDetailResponse>>>

    /**
     * 获取可选货波列表
     */
    @POST
    fun getFreshPrBillWaveListChoose(
        @Url url: String,
        @Body request: CommonRequest<GetFreashPrBillWaveListChooseRequest>
    ): io.reactivex.Observable<HttpResult<BaseData1<WaveBean>>>

    /**
     * Raw body; the response is a bare list.
     */
    @POST
    fun getFreashPrBillWaveDetail(
        @Url url: String,
        @Body request: GetFreashPrBillWaveDetailRequest
    ): io.reactivex.Observable<HttpResult<List<GetFreashPrBillWaveDetailResponse>>>

    /**
     * Raw RowBaseReq body; WaveBean rows come back as a bare list, while the wave-list calls above
     * wrap them in BaseData1.
     */
    @POST
    fun getFreashPrBillWaveList(
        @Url url: String,
        @Body request: RowBaseReq
    ): io.reactivex.Observable<HttpResult<List<WaveBean>>>

    /**
     * The default is the generic procedure path held by ma_pr_freashPrBill_get_itemstock_info, not
     * a name matching that constant.
     */
    @POST
    fun getItemStockInfo(
        @Body request: CommonRequest<GetItemStockInfoRequest>,
        @Url url: String = ma_pr_freashPrBill_get_itemstock_info
    ): io.reactivex.Observable<HttpResult<BaseData1<WarehouseItem>>>

    /**
     * Raw InsertItemStockRequest body, sent to the MerchantAssistant2 path
     * FreashPrBill_Insert_itemstock by default.
     */
    @POST
    fun insertItemStock(
        @Body request: InsertItemStockRequest, @Url url: String = FreashPrBill_Insert_itemstock
    ): io.reactivex.Observable<HttpResult<Any>>

    /**
     * The request type is nested in FreshPrBillItemTareQty, and the url defaults to
     * ma_pr_insert_freashPrBill_ItemTareQty.
     */
    @POST
    fun insertFreashPrBillItemTareQty(
        @Body request: CommonRequest<FreshPrBillItemTareQty.Request>,
        @Url url: String = ma_pr_insert_freashPrBill_ItemTareQty
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    @POST
    fun insertFreshPrBillCustomerItem(
        @Url url: String, @Body request: CommonRequest<InsertFreshPrBillCustomerItemReq>,
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * Raw BranchNoReq body; a SaveRespBean comes back directly inside HttpResult.
     */
    @POST
    fun getSheetNo(
        @Url url: String, @Body branchNoReq: BranchNoReq
    ): io.reactivex.Observable<HttpResult<SaveRespBean>>

    /**
     * Shares GetFreashPrBillBranchReq with getFreashPrBillBranchForYunFan. This one expects a bare
     * list, the other a single response object.
     */
    @POST
    fun getFreashPrBillBranch(
        @Url url: String, @Body req: GetFreashPrBillBranchReq,
    ): io.reactivex.Observable<HttpResult<List<GetFreashPrBillBranchListBean>>>

    @POST
    fun getFreashPrBillBranchForYunFan(
        @Url url: String, @Body req: GetFreashPrBillBranchReq,
    ): io.reactivex.Observable<HttpResult<GetFreashPrBillBranchForYunFanResponse>>

    /**
     * PostSearchDate inside CommonRequest, the same request type that DiscountService uses for its
     * list call.
     */
    @POST
    fun getPurchaseInStorage(
        @Url url: String,
        @Body orderDetaiReq: CommonRequest<PostSearchDate>
    ):
            io.reactivex.Observable<HttpResult<BaseData1<FreshPrBillCPrePort>>>

    companion object {
        // Built from AppUtils.retrofit on each use, so it follows the server address in the settings.
        private val service get() = AppUtils.retrofit.create(FreshPurchaseService::class.java)

        /**
         * 获取新请货单
         */
        const val GET_FREASH_PR_BILL_ADD_NEW_REQUEST_BILL =
            "MerchantAssistant2/GetfreashPrBillAddNewRequestBill"

        // Default url of insertFreshPrBillPr.
        const val INSERT_FREASH_PR_BILL_PR = "MerchantAssistant2/InsertFreashPrBillPr"

        const val GET_FREASH_PR_BILL_CP_REPORT_BILL = "MerchantAssistant2/GetFreashPrBillCpReportBill"

        /**
         * 插入获取新请货波次
         */
        const val INSERT_FREASH_PR_BILL_WAVE = "MerchantAssistant2/InsertFreashPrBillWave"

        /**
         * 获取订货门店
         */
        const val GetFreashPrBillBranch = "MerchantAssistant2/GetFreashPrBillBranch"

        const val GetFreashPrBillItemCheck = "MerchantAssistant2/GetFreashPrBillItemCheck"

        // Deprecated, so any reference gets a compiler warning.
        @Deprecated("")
        const val GetFreashPrBillPiDetail = "MerchantAssistant2/GetFreashPrBillPiDetail"

        const val GET_FREASH_PR_BILL_WAVE_DETAIL = "MerchantAssistant2/GetFreashPrBillWaveDetail"

        const val GET_FREASH_PR_BILL_WAVE_LIST = "MerchantAssistant2/GetFreashPrBillWavelist"

        const val GetFreashPrBillWaveStatus = "MerchantAssistant2/GetFreashPrBillWaveStatus"

        // Deprecated, so any reference gets a compiler warning.
        @Deprecated("")
        const val GetFreashPrBillPrDetail = "MerchantAssistant2/GetFreashPrBillPrDetail"

        const val InsertFreashPrBillPrDetail = "MerchantAssistant2/InsertFreashPrBillPrDetail"

        /**
         * 更新
         */
        const val UpdateFreashPrBillStatus = "MerchantAssistant2/UpdateFreashPrBillStatus"

        /**
         * 更新
         */
        const val UpdateFreashPrBillBranchDetail = "MerchantAssistant2/UpdateFreashPrBillBranchDetail"

        const val InsertFreashPrBillPiDetail = "MerchantAssistant2/InsertFreashPrBillPiDetail"

        const val GET_BILL_SHARE = "MerchantAssistant2/GetBillShare"

        const val GET_BRANCH_AREA_DETAIL = "MerchantAssistant2/GetBranchAreaDetail"

        const val GET_BRANCH_AREA_LIST = "MerchantAssistant2/GetBranchAreaList"

        // Default url of multipleGenerateInStorage; the next constant is the default of
        // getMultipleGenerateInStorageSuppliers.
        const val MULTIPLE_GENERATE_IN_STORAGE = "MerchantAssistant2/FreshPurchase/MultipleGenerateInStorage"

        const val GET_MULTIPLE_GENERATE_IN_STORAGE_SUPPLIERS = "MerchantAssistant2/FreshPurchase/GetMultipleGenerateInStorageSuppliers"

        // Default of getFreashPurchaseWarehouse. The create and delete paths below are the
        // defaults of the two warehouse suspend calls.
        const val GET_FREASH_PURCHASE_WAREHOUSE = "MerchantAssistant2/getFreashPurchaseWarehouse"

        const val CREATE_FREASH_PURCHASE_WAREHOUSE = "MerchantAssistant2/createFreashPurchaseWarehouse"

        // Defaults of sortDetail, shoppingCar and saveSortList respectively, all under
        // MerchantAssistant2/FreshPurchase/.
        const val FRESH_ITEM_SORT_DETAIL = "MerchantAssistant2/FreshPurchase/GetFreshItemSortDetail"

        const val FRESH_ITEM_SORT_SHOPPING_CAR = "MerchantAssistant2/FreshPurchase/GetFreshItemSortShoppingCar"

        const val FRESH_ITEM_SORT_SAVE = "MerchantAssistant2/FreshPurchase/SaveFreshItemSort"

        const val DELETE_FREASH_PURCHASE_WAREHOUSE = "MerchantAssistant2/deleteFreashPurchaseWarehouse"

        const val CHECK_FRESH_PR_BILL_BRANCH = "MerchantAssistant2/CheckFreshPrBillBranch"
        // Default url of insertItemStock.
        const val FreashPrBill_Insert_itemstock="MerchantAssistant2/FreashPrBill_Insert_itemstock"
        // 存储过程 ma_pr_freashPrBill_get_itemstock_info，经通用存储过程接口调用
        const val ma_pr_freashPrBill_get_itemstock_info = "MerchantAssistant2/RunErpProcedureCommonFunc"
        // From here to the end of the companion each value is spelled exactly like its constant's
        // name. What is sent is the string, so renaming a constant changes nothing on the wire,
        // while editing the string does.
        const val ma_pr_get_freashPrBill_pipsorderNew = "ma_pr_get_freashPrBill_pipsorderNew"
        const val ma_pr_get_freshPrBill_suplist = "ma_pr_get_freshPrBill_suplist"
        const val ma_pr_insert_freashPrBill_pips = "ma_pr_insert_freashPrBill_pips"
        const val ma_pr_sheet_delete = "ma_pr_sheet_delete"
        const val ma_pr_get_freashPrBill_itemprice = "ma_pr_get_freashPrBill_itemprice"
        const val ma_pr_get_freashPrBill_cpreport_item = "ma_pr_get_freashPrBill_cpreport_item"
        const val ma_pr_get_freashPrBill_AddNewRequestBill_WaveCheck = "ma_pr_get_freashPrBill_AddNewRequestBill_WaveCheck"
        const val ma_pr_get_freashPrBill = "ma_pr_get_freashPrBill"
        const val ma_pr_get_freashPrBill_prdetail = "ma_pr_get_freashPrBill_prdetail"
        const val ma_pr_update_freashPrBill_branchdetailNew = "ma_pr_update_freashPrBill_branchdetailNew"
        const val ma_pr_get_freashPrBill_CheckNewRequestBill = "ma_pr_get_freashPrBill_CheckNewRequestBill"
        const val ma_pr_get_freashPrBill_CheckNewRequestBill_Detail = "ma_pr_get_freashPrBill_CheckNewRequestBill_Detail"
        const val ma_pr_get_freashPrBill_WaveCheck = "ma_pr_get_freashPrBill_WaveCheck"
        const val ma_pr_get_freashPrBill_WaveListChoose = "ma_pr_get_freashPrBill_WaveListChoose"
        const val ma_pr_get_freashPrBill_pidetail = "ma_pr_get_freashPrBill_pidetail"
        const val ma_pr_get_freashPrBill_pidetailweight = "ma_pr_get_freashPrBill_pidetailweight"
        // Default url of updateStatusCommon.
        const val ma_pr_update_freashPrBill_status = "ma_pr_update_freashPrBill_status"
        const val ma_pr_get_freashPrBill_status = "ma_pr_get_freashPrBill_status"
        const val ma_pr_get_freashPrBill_psorderNew = "ma_pr_get_freashPrBill_psorderNew"
        const val ma_pr_get_freashPrBill_purchasebill = "ma_pr_get_freashPrBill_purchasebill"
        const val ma_pr_get_freashPrBill_purchasebill_suplist = "ma_pr_get_freashPrBill_purchasebill_suplist"
        const val ma_pr_get_freshPrBill_polling = "ma_pr_get_freshPrBill_polling"  // 采购 轮询
        const val ma_pr_get_freashPrBill_psbranch = "ma_pr_get_freashPrBill_psbranch"
        const val ma_pr_get_freashPrBill_psdetail = "ma_pr_get_freashPrBill_psdetail"
        const val ma_pr_get_freashprBill_purchaseoperator = "ma_pr_get_freashprBill_purchaseoperator"
        // Default of getPriceLevelList. The next three are the defaults of updateCustLevelPrice,
        // updatePriceLevel and deletePriceLevel.
        const val ma_pr_get_freashPrBill_Level = "ma_pr_get_freashPrBill_Level"
        const val ma_pr_update_freashPrBill_CustLevel = "ma_pr_update_freashPrBill_CustLevel"
        const val ma_pr_update_freashPrBill_Level = "ma_pr_update_freashPrBill_Level"
        const val ma_pr_delete_freashPrBill_Level = "ma_pr_delete_freashPrBill_Level"
        const val ma_pr_get_freashPrBill_ItemCls = "ma_pr_get_freashPrBill_ItemCls"
        const val ma_pr_get_freashPrBill_itemprice_itemcls = "ma_pr_get_freashPrBill_itemprice_itemcls"
        const val ma_pr_update_freashPrBill_itemprice = "ma_pr_update_freashPrBill_itemprice"
        // Default url of both savePriceMarkup and updateGoodsCustLevelPriceList.
        const val ma_pr_update_freashPrBill_CustLevelPrice = "ma_pr_update_freashPrBill_CustLevelPrice"
        // Default url of both getPriceMarkupGoodsList and getGoodsCustLevelPriceList.
        const val ma_pr_get_freashPrBill_CustLevelPriceList = "ma_pr_get_freashPrBill_CustLevelPriceList"
        const val ma_pr_get_freashPrBill_CustLevelPrice = "ma_pr_get_freashPrBill_CustLevelPrice"
        const val ma_pr_get_freashPrBill_PurchaseBill_ClsListNew = "ma_pr_get_freashPrBill_PurchaseBill_ClsListNew"
        const val ma_pr_get_freashPrBill_AddNewFreashBill = "ma_pr_get_freashPrBill_AddNewFreashBill"
        const val ma_pr_get_freashPrBill_purchaseorderNew = "ma_pr_get_freashPrBill_purchaseorderNew"
        const val ma_pr_update_freashPrBill_ItemCls = "ma_pr_update_freashPrBill_ItemCls"
        const val ma_pr_get_freashPrBill_purchasebill_additem = "ma_pr_get_freashPrBill_purchasebill_additem"
        /**
         * 获取采购汇总 详情
         */
        const val ma_pr_get_freashprBill_purchaseitemlist = "ma_pr_get_freashprBill_purchaseitemlist"
        const val ma_pr_get_freashprBill_purchaseditem =
            "ma_pr_get_freashprBill_purchaseditem"
        const val ma_pr_insert_freshPrBill_customeritem = "ma_pr_insert_freshPrBill_customeritem"
        const val ma_pr_insert_freashprBill_purchaseitem = "ma_pr_insert_freashprBill_purchaseitem"
        const val ma_pr_get_freashPrBill_LastCpDataCheck = "ma_pr_get_freashPrBill_LastCpDataCheck"
        const val ma_pr_insert_freashPrBill_pidetailweight = "ma_pr_insert_freashPrBill_pidetailweight"
        const val ma_pr_insert_freashPrBill_ItemTareQty = "ma_pr_insert_freashPrBill_ItemTareQty"
        const val ma_pr_insert_freashPrBill_SupItem = "ma_pr_insert_freashPrBill_SupItem"
        // Default of loadFreshCostList. The next three are the defaults of editFreshCost,
        // loadFreshPurchaseSheetCost and saveFreshPurchaseSheetCost.
        const val ma_pr_get_expense_info = "ma_pr_get_expense_info"
        const val ma_pr_update_expense_info = "ma_pr_update_expense_info"
        const val ma_pr_get_expense_po_info = "ma_pr_get_expense_po_info"
        const val ma_pr_update_expense_po_info = "ma_pr_update_expense_po_info"

        const val ma_pr_get_brancharea_detail = "ma_pr_get_brancharea_detail"
        const val ma_pr_insert_brancharea = "ma_pr_insert_brancharea"
        const val get_fresh_branch_sort_detail = "get_fresh_branch_sort_detail"
        const val insert_fresh_branch_sort = "insert_fresh_branch_sort"
        const val ma_pr_del_freashPrBill_purchasebill = "ma_pr_del_freashPrBill_purchasebill"
        const val ma_pr_insert_freashPrBill_collect = "ma_pr_insert_freashPrBill_collect"
        const val ma_pr_get_freashPrBill_collectdetail = "ma_pr_get_freashPrBill_collectdetail"

        // Default url of insertFreshPrBillPrNew.
        const val ma_pr_insert_freashPrBill_pr = "ma_pr_insert_freashPrBill_pr"

        const val ma_pr_get_system_pslist = "ma_pr_get_system_pslist"
        const val ma_pr_update_system_pslist = "ma_pr_update_system_pslist"
        const val query_bill_branch_setting = "query_bill_branch_setting"
        const val update_bill_branch_setting = "update_bill_branch_setting"
        const val ma_pr_get_freashPrBill_PriceAdjust = "ma_pr_get_freashPrBill_PriceAdjust"
        const val ma_pr_get_freashPrBill_PriceAdjustWaveNo =
            "ma_pr_get_freashPrBill_PriceAdjustWaveNo"
        // Default url of both getCommonFreshAdjustPriceDetail and getFreshAdjustPriceDetail.
        const val ma_pr_get_freashPrBill_PriceAdjust_Detail =
            "ma_pr_get_freashPrBill_PriceAdjust_Detail"
        const val ma_pr_get_freashPrBill_PriceAdjust_BranchDetail =
            "ma_pr_get_freashPrBill_PriceAdjust_BranchDetail"
        const val ma_pr_update_freashPrBill_CalibrateItem = "ma_pr_update_freashPrBill_CalibrateItem"

        //基础信息-商品资料-商品规格
        const val ma_pr_get_product_specification = "ma_pr_get_product_specification"
        const val ma_pr_del_product_specification = "ma_pr_del_product_specification"
        const val ma_pr_add_product_specification = "ma_pr_add_product_specification"
        const val ma_pr_change_product_specification = "ma_pr_change_product_specification"

        // Each call runs the service getter, so it returns a new proxy from AppUtils.retrofit
        // rather than a cached one.
        fun create(): FreshPurchaseService {
            return service
        }
    }
}
