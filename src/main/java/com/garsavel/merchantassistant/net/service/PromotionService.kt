/*
 * Declares the Retrofit endpoints for promotions. Route names are kept as constants in the
 * companion, and each POST method takes its route through @Url along with a CommonRequest-wrapped
 * body. Callers get a proxy from create() and pass a route as the url. Only the suspend
 * getPromotionList, getPromotionEndDetails, auditPromotionEndOrder and savePromotionEndOrder fill
 * the url in by default. Most actions come in two shapes: an RxJava Observable method, and a
 * suspend method whose name contains Mall, matching the *_WholeSale route constants. Image upload
 * is the exception: it sends a raw RequestBody with caller-supplied headers and decodes into
 * HttpResultWeixi.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.InsertPromotionEndRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.PromotionEndDetails
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.response.PromotionPriceTypeResponse
import com.garsavel.merchantassistant.net.response.SheetTypeResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionSchedule
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 促销接口
 */
interface PromotionService {
    /**
     * Every value here is a bare route name with no slash or host, so Retrofit resolves it
     * relative to the base URL of the instance built in create(); a leading slash would replace
     * the base URL's path instead.
     */
    companion object {
        /**
         * Non-mall counterpart of InsertMallPromotionColumn; the two strings differ only by the
         * _WholeSale suffix.
         */
        const val InsertPromotionColumn        = "ma_pr_insert_promotion"//添加促销
        const val ApprovePromotionColumn       = "ma_pr_approve_promotion"//编辑促销
        /**
         * The edit and delete methods both take an ApprovePromotionRequest body, so one request
         * object can be posted to either this route or the edit route.
         */
        const val DeletePromotionColumn        = "ma_pr_delete_promotion"//删除促销
        /**
         * The list and detail methods share the PromotionColumnRequest body type but decode into
         * different response classes, so the route passed must match the method chosen.
         */
        const val GetPromotionColumn           = "ma_pr_get_promotion_column"//获取促销列表
        /**
         * Both this and GetMallPromotionSheetType are read through methods that decode into
         * SheetTypeResponse.
         */
        const val GetPromotionSheetType        = "ma_pr_get_promotion_sheettype"//搜索促销类型
        /**
         * The cart result arrives as BaseData1<DetailBean>, the same detail type
         * PurchaseReturnPlanService uses for plan details.
         */
        const val ShopCarPromotionColumn       = "ma_pr_get_ShoppingCar_promotion"//查询购物车
        /**
         * Only a non-suspend getPromotionPriceType is declared, and its CommonRequest<Any> body
         * accepts any payload; MallGetPromotionPriceType has no dedicated suspend method.
         */
        const val GetPromotionPriceType        = "ma_pr_get_promotion_price_type"//查询价格类型 如 函补净价，批量门店
        /**
         * Default url of the suspend getPromotionList overload, which sends CommonRequest<Unit>;
         * the Observable overload requires the url and sends a PromotionListRequest.
         */
        const val GetPromotionList             = "ma_pr_get_promotion_list"//促销DM单列表
        /**
         * Read through getPromotionScheduleList with a RowBaseReq body; no _WholeSale counterpart
         * appears among the constants.
         */
        const val GetPromotionScheduleList     = "ma_pr_get_promotion_dm"//匹配档期列表
        /**
         * The mall routes are called through suspend methods that return HttpResult directly.
         * Their plain counterparts go through non-suspend methods returning io.reactivex.Observable.
         */
        const val InsertMallPromotionColumn    = "ma_pr_insert_promotion_WholeSale"//商城-终端门店-商品促销申请
        /**
         * Posted with the same ApprovePromotionRequest body type as the non-mall edit.
         */
        const val ApproveMallPromotionColumn   = "ma_pr_approve_promotion_WholeSale"//商城-终端门店-商品促销再次申请
        const val DeleteMallPromotionColumn    = "ma_pr_delete_promotion_WholeSale"//商城-终端门店-商品促销删除
        /**
         * getMallPromotionColumn decodes the same PromotionColumnResponse as the Observable list
         * call, so parsing of the result can be shared.
         */
        const val GetMallPromotionColumn       = "ma_pr_get_promotion_column_WholeSale"//商城-终端门店-商品促销列表
        const val GetMallPromotionSheetType    = "ma_pr_get_promotion_sheettype_WholeSale"//商城-终端门店-顺序、分公司、大区搜索查询
        /**
         * Default url of savePromotionEndOrder; the termination-request routes from here to
         * DeletePromotionSq carry the Sq suffix instead of _WholeSale.
         */
        const val InsertPromotionSq            = "ma_pr_insert_promotionSq"//商城 创建促销终止申请
        /**
         * Default url of getPromotionEndDetails, whose body reuses ApprovePromotionRequest and
         * whose result is PromotionEndDetails with no BaseData1 wrapper.
         */
        const val GetPromotionEndInfo          = "ma_pr_get_promotionSq_info"//商城 查询促销详情
        /**
         * This and the next two Sq routes are not the default of any method here, so callers must
         * pass them explicitly as the url.
         */
        const val GetPromotionSqList           = "ma_pr_get_promotionSq_list"//商城 终止申请列表请求
        const val GetPromotionSqProList        = "ma_pr_get_promotionSq_prolist"//商城 查询门店商品
        const val GetPromotionSqProinfo        = "ma_pr_get_promotionSq_proinfo"//商城 查询门店商品信息
        /**
         * Default url of auditPromotionEndOrder, which returns SheetNoInfo directly rather than
         * inside BaseData1 as savePromotionEndOrder does.
         */
        const val AuditPromotionSq             = "ma_pr_approve_promotionSq"//商城 审核/终止商城申请
        /**
         * Not the default of any method either.
         */
        const val DeletePromotionSq            = "ma_pr_delete_promotionSq"//商城 删除终止商城申请单
        const val DiscardMallPromotionColumn   = "ma_pr_stop_promotion_WholeSale"//商城 终止促销
        const val MallGetPromotionPriceType    = "ma_pr_get_promotion_price_type_WholeSale"//商城价格类型
        /**
         * getMallPromotionList has no default url, so unlike GetPromotionList this route must
         * always be passed explicitly.
         */
        const val GetMallPromotionList         = "ma_pr_get_promotion_list_WholeSale"//商城 促销DM单列表
        /**
         * Same BaseData1<DetailBean> result shape as the non-mall cart route, through
         * getMallShopCart.
         */
        const val ShopCarMallPromotionColumn   = "ma_pr_get_ShoppingCar_promotion_WholeSale"//查询购物车商品

        /**
         * Uses AppUtils.retrofit, so these relative paths resolve against that instance's
         * base URL.
         */
        fun create(): PromotionService = AppUtils.retrofit.create(PromotionService::class.java)
    }

    /**
     * 添加促销
     */
    @POST
    fun insertPromotion(@Url url: String,@Body request: CommonRequest<HashMap<String, String>>): io.reactivex.Observable<HttpResult<BaseData1<SheetNoInfo>>>

    /**
     * 商城 添加促销
     */
    @POST
    suspend fun insertMallPromotion(@Url url: String,@Body request: CommonRequest<HashMap<String, String>>):  HttpResult<BaseData1<SheetNoInfo>>

    /**
     * 编辑/修改促销
     */
    @POST
    fun approvePromotion(@Url url: String,@Body request: CommonRequest<ApprovePromotionRequest>): io.reactivex.Observable<HttpResult<BaseData1<ApprovePromotionResponse>>>

    /**
     * 删除促销
     */
    @POST
    fun deletePromotion(@Url url: String,@Body request: CommonRequest<ApprovePromotionRequest>): io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 商城 编辑/修改促销
     */
    @POST
    suspend fun approveMallPromotion(@Url url: String,@Body request: CommonRequest<ApprovePromotionRequest>): HttpResult<BaseData1<ApprovePromotionResponse>>

    /**
     * 商城 删除促销
     */
    @POST
    suspend fun deleteMallPromotion(@Url url: String,@Body request: CommonRequest<ApprovePromotionRequest>): HttpResult<BaseData1<Any>>

    /**
     * 获取促销列表
     */
    @POST
    fun getPromotionColumn(@Url url: String,@Body request: CommonRequest<PromotionColumnRequest>): io.reactivex.Observable<HttpResult<PromotionColumnResponse>>


    /**
     * 商城 获取促销列表
     */
    @POST
    suspend fun  getMallPromotionColumn(@Url url: String,@Body request: CommonRequest<PromotionColumnRequest>): HttpResult<PromotionColumnResponse>

    /**
     * 获取促销类型
     */
    @POST
    fun getPromotionSheetType(@Url url: String,@Body request: CommonRequest<PromotionSheetTypeRequest>): io.reactivex.Observable<HttpResult<SheetTypeResponse>>

    /**
     * 商城 获取促销类型
     */
    @POST
    suspend fun getMallPromotionSheetType(@Url url: String,@Body request: CommonRequest<PromotionSheetTypeRequest>): HttpResult<SheetTypeResponse>
    /**
     * 获取购物车信息
     */
    @POST
    fun getShopCart(@Url url: String,@Body shopCartReq: CommonRequest<PromotionShopCartReq>): io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>>

    /**
     * 商城 获取购物车信息
     */
    @POST
    suspend fun getMallShopCart(@Url url: String,@Body shopCartReq: CommonRequest<PromotionShopCartReq>): HttpResult<BaseData1<DetailBean>>
    /**
     * 获取促销详细信息
     */
    @POST
    fun getPromotionDetail(@Url url: String,@Body request: CommonRequest<PromotionColumnRequest>): io.reactivex.Observable<HttpResult<PromotionDetailResponse>>

    /**
     * 商城 获取促销详细信息
     */
    @POST
    suspend fun getMallPromotionDetail(@Url url: String,@Body request: CommonRequest<PromotionColumnRequest>): HttpResult<PromotionDetailResponse>
    /**
     * 获取价格类型 如 函补净价 批量门店
     */
    @POST
    fun getPromotionPriceType(@Url url: String,@Body request: CommonRequest<Any>): io.reactivex.Observable<HttpResult<BaseData1<PromotionPriceTypeResponse>>>

    /**
     * 获取促销DM单列表
     */
    @POST
    suspend fun getPromotionList(@Url url: String = GetPromotionList, @Body request: CommonRequest<kotlin.Unit>): HttpResult<BaseData1<PromotionListResponse>>

    /**
     * 获取促销DM单列表
     */
    @POST
    fun getPromotionList(@Url url: String,@Body request: CommonRequest<PromotionListRequest>): io.reactivex.Observable<HttpResult<BaseData1<PromotionListResponse>>>

    /**
     * 商城 促销DM单列表
     */
    @POST
    suspend fun getMallPromotionList(@Url url: String,@Body request: CommonRequest<PromotionListRequest>): HttpResult<BaseData1<PromotionListResponse>>

    /**
     * 获取匹配档期列表
     */
    @POST
    fun getPromotionScheduleList(@Url url: String,@Body request: CommonRequest<RowBaseReq>): io.reactivex.Observable<HttpResult<BaseData1<PromotionSchedule>>>

    /**
     * 获取DM单终止列表 申请
     */
    @POST
    suspend fun getPromotionEndDetails(@Url url: String=GetPromotionEndInfo, @Body request: CommonRequest<ApprovePromotionRequest>): HttpResult<PromotionEndDetails>

    /**
     * 获取DM单终止列表 审核
     */
    @POST
    suspend fun auditPromotionEndOrder(@Url url: String=AuditPromotionSq, @Body request: CommonRequest<AuditOrderReq>): HttpResult<SheetNoInfo>

    /**
     * 新增DM单终止商品申请
     */
    @POST
    suspend fun savePromotionEndOrder(@Url url: String=InsertPromotionSq, @Body request: CommonRequest<InsertPromotionEndRequest>): HttpResult<BaseData1<SheetNoInfo>>

    /**
     * 上传图片
     */
    @POST
    suspend fun upLoadImage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body requestBody:  RequestBody
    ): HttpResultWeixi<String, String>;
}
