/*
 * Declares the Retrofit endpoints for purchase return plans: list, detail, update, transfer and
 * save. Every method returns an RxJava Observable and defaults its @Url, so callers normally
 * supply only the body. Four methods take route constants from the companion as defaults, wrap the
 * body in CommonRequest and decode into HttpResult<BaseData1<…>>. savePlan instead posts SavePlan
 * as is to a URL built from NetUrl.finalNetUrl() and decodes a CommonData.SheetNo.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.GetDetail
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.GetList
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.ListItem
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.SavePlan
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.TransferPlan
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PurchaseReturnPlanService {

    /**
     * These bare route names resolve against the base URL of the Retrofit instance that create()
     * builds.
     */
    companion object {
        const val ma_pr_get_ItemReturnPlan_Master_list = "ma_pr_get_ItemReturnPlan_Master_list" //获取退货计划列表
        /**
         * Default of getPlanDetail, posted with a GetDetail body.
         */
        const val ma_pr_get_ItemReturnPlan_Master_info = "ma_pr_get_ItemReturnPlan_Master_info"
        /**
         * updatePlan sends the same GetDetail body type as the detail call and gets
         * BaseData1<Boolean> back.
         */
        const val ma_pr_approve_ItemReturnPlan = "ma_pr_approve_ItemReturnPlan" //编辑退货计划
        /**
         * Default of transferPlan, which takes a TransferPlan body and also returns
         * BaseData1<Boolean>.
         */
        const val ma_pr_insert_ItemReturnPlan_transfer = "ma_pr_insert_ItemReturnPlan_transfer"
        const val ma_pr_delete_ItemReturnPlan = "ma_pr_delete_ItemReturnPlan"

        /**
         * Builds a new Retrofit (reading the base URL again) on every create(), instead of
         * using AppUtils.retrofit as PromotionService does.
         */
        fun create(): PurchaseReturnPlanService =
            AppUtils.createRetrofit(AppUtils.createHttpClient()).create(PurchaseReturnPlanService::class.java)
    }

    /**
     * Rows come back as BaseData1<ListItem>, with ListItem taken from PurchaseReturnPlanData.
     */
    @POST
    fun getPlanList(
        @Url url: String = ma_pr_get_ItemReturnPlan_Master_list,
        @Body request: CommonRequest<GetList>
    ): io.reactivex.Observable<HttpResult<BaseData1<ListItem>>>

    /**
     * Decodes into DetailBean, the same type PromotionService uses for cart contents.
     */
    @POST
    fun getPlanDetail(
        @Url url: String = ma_pr_get_ItemReturnPlan_Master_info,
        @Body request: CommonRequest<GetDetail>
    ): io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>>

    @POST
    fun updatePlan(
        @Url url: String = ma_pr_approve_ItemReturnPlan,
        @Body request: CommonRequest<GetDetail>
    ): io.reactivex.Observable<HttpResult<BaseData1<Boolean>>>

    @POST
    fun transferPlan(
        @Url url: String = ma_pr_insert_ItemReturnPlan_transfer,
        @Body request: CommonRequest<TransferPlan>
    ): io.reactivex.Observable<HttpResult<BaseData1<Boolean>>>

    /**
     * A Kotlin default argument is evaluated on every call, so this url follows whatever
     * NetUrl.finalNetUrl() returns at that moment; the body is SavePlan itself, not wrapped in
     * CommonRequest.
     */
    @POST
    fun savePlan(
        @Url url: String = NetUrl.finalNetUrl() + "MerchantAssistant2/InsertReturnPlan",
        @Body request: SavePlan
    ): io.reactivex.Observable<HttpResult<CommonData.SheetNo>>
}
