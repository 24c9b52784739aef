/*
 * Defines Retrofit POST calls for report screens: report lists, order and goods detail, report
 * item classes, report conditions, classification levels and the grant report itself. Every method
 * takes the target URL per call, defaulting to NetUrl.finalNetUrl(), and wraps its payload in
 * CommonRequest, either a string HashMap, an untyped Any or a typed request. Suspend methods
 * return HttpResult directly to coroutine callers, while orderDetail, goodsDetail and
 * reportItemclsList return RxJava Observables. The companion's create() draws on the
 * AppUtils.retrofit property instead of building a new client.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetGrantReportRequest
import com.garsavel.merchantassistant.net.request.GetReportConditionRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.GetGrantReportResponse
import com.garsavel.merchantassistant.net.response.GetReportConditionResponse
import com.garsavel.merchantassistant.net.response.GoodsDetailOut
import com.garsavel.merchantassistant.net.response.NewSearchReportListResponse
import com.garsavel.merchantassistant.net.response.OrderDetailResponse
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse
import com.garsavel.merchantassistant.net.response.SearchReportListResponse
import com.garsavel.merchantassistant.net.url.NetUrl
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import java.util.HashMap

/**
 * 功能: 拨货单接口
 */
interface GrantReportService {
        companion object {
            /**
             * Uses AppUtils.retrofit, so this service shares whatever client and converters that
             * instance carries, whereas the other services in this package build theirs through
             * createRetrofit.
             */
            fun create(): GrantReportService = AppUtils.retrofit.create(GrantReportService::class.java)

            //搜索拨货单列表
            const val ma_pr_get_grant_report = "ma_pr_get_grant_report"
            /**
             * These procedure-style ma_pr_ names sit beside one path-style name below, and none of
             * them is referenced inside this interface.
             */
            const val ma_pr_report_itemcls_list = "ma_pr_report_itemcls_list"
            const val ma_pr_get_report_condition = "ma_pr_get_report_condition"
            const val ma_pr_get_itemcls_level_list = "ma_pr_get_itemcls_level_list"
            // 新版的商品分析报表列表接口
            const val GET_REPORT_GROUP_DATA_COMMON="MerchantAssistant2/GetReportGroupDataCommon"
        }

    //获取搜索列表
    @POST()
    suspend fun reportListCoroutine(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: @JvmSuppressWildcards CommonRequest<HashMap<String, String>>
    ): HttpResult<SearchReportListResponse>

    //商品分析报表
    @POST()
    suspend fun newReportListCoroutine(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: @JvmSuppressWildcards CommonRequest<HashMap<String, String>>
    ): HttpResult<NewSearchReportListResponse>

    //获取订单详情
    @POST()
    fun orderDetail(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: @JvmSuppressWildcards CommonRequest<HashMap<String, String>>
    ): Observable<HttpResult<OrderDetailResponse>>

    //获取商品详情
    @POST()
    fun goodsDetail(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: @JvmSuppressWildcards CommonRequest<HashMap<String, String>>
    ): Observable<HttpResult<GoodsDetailOut>>

    @POST
    fun reportItemclsList(
        @Url url: String = NetUrl.finalNetUrl(), @Body request: @JvmSuppressWildcards CommonRequest<Any>
    ): Observable<HttpResult<BaseData1<ReportItemclsListResponse>>>

    //获取报表条件
    @POST
    suspend fun getReportConditionCoroutine(
        @Url url: String = NetUrl.finalNetUrl(), @Body request: @JvmSuppressWildcards CommonRequest<GetReportConditionRequest>
    ): HttpResult<GetReportConditionResponse>

    //获取商品分类层级
    @POST
    suspend fun getClassifyLevelList(
        @Url url: String = NetUrl.finalNetUrl(), @Body request: @JvmSuppressWildcards CommonRequest<Any>
    ): HttpResult<BaseData1<ClassifyLevelInfo>>

    //获取报表列表
    @POST
    suspend fun getGrantReport(
        @Url url: String = NetUrl.finalNetUrl(), @Body request: @JvmSuppressWildcards CommonRequest<GetGrantReportRequest>
    ): HttpResult<GetGrantReportResponse>


}
