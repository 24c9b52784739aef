/*
 * Declares the Retrofit endpoints for operator roles, their details and the operators assigned to
 * them, each returning an RxJava Observable of HttpResult. Most requests wrap their payload in
 * CommonRequest and post it as the body to a caller-given or default URL, while insertOperRole
 * posts its request object directly. Instances come from createService, which asks
 * AppUtils.retrofit for a new proxy each time.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DeleteOperRoleRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleListRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleOperRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleOperResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleOperatorRequest
import com.garsavel.merchantassistant.net.request.InsertOperRoleOperatorRequest
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequest
import com.garsavel.merchantassistant.net.request.InsertOperRoleResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.url.UrlConstant
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RolePermissionsService {

    @POST
    fun getOperRoleList(
        @Url url:String,
        @Body request: CommonRequest<GetOperRoleListRequest>
    ):io.reactivex.Observable<HttpResult<BaseData1<GetOperRoleListResponse>>>

    /**
     * The default URL is a Kotlin default argument, so NetUrl.commonUrl is evaluated again on
     * every call that omits url.
     */
    @POST
    fun getOperRoleInfo(
        @Url url:String = NetUrl.commonUrl,
        @Body request: CommonRequest<GetOperRoleInfoRequest>
    ):io.reactivex.Observable<HttpResult<BaseData1<GetOperRoleInfoResponse>>>

    /**
     * The default address joins getDomainAssistant2() and InsertOperRoles at call time, so a
     * changed domain is picked up by the next call that omits url.
     */
    @POST
    fun insertOperRole(
        @Url url:String = UrlConstant.getDomainAssistant2() + InsertOperRoles,
        @Body request: InsertOperRoleRequest
    ):io.reactivex.Observable<HttpResult<BaseData1<InsertOperRoleResponse>>>

    /**
     * The result is HttpResult<Any>, so no typed payload is declared for a successful delete.
     */
    @POST
    fun deleteOperRole(
        @Url url:String,
        @Body request: CommonRequest<DeleteOperRoleRequest>
    ):io.reactivex.Observable<HttpResult<Any>>

    /**
     * Shares the commonUrl default with getOperRoleInfo and likewise re-reads it on each call that
     * omits url.
     */
    @POST
    fun getOperRoleOper(
        @Url url:String = NetUrl.commonUrl,
        @Body request: CommonRequest<GetOperRoleOperRequest>
    ):io.reactivex.Observable<HttpResult<BaseData1<GetOperRoleOperResponse>>>

    /**
     * The payload is declared as BaseData1 of the database Operator bean, so the response is
     * parsed straight into that entity type.
     */
    @POST
    fun getOperRoleOperator(
        @Url url:String,
        @Body request: CommonRequest<GetOperRoleOperatorRequest>
    ):io.reactivex.Observable<HttpResult<BaseData1<Operator>>>

    @POST
    fun insertOperRoleOperator(
        @Url url: String,
        @Body request: CommonRequest<InsertOperRoleOperatorRequest>
    ):io.reactivex.Observable<HttpResult<Any>>

    companion object {
        const val ma_pr_get_operrole_list="ma_pr_get_operrole_list"
        const val ma_pr_get_operrole_info="ma_pr_get_operrole_info"
        const val ma_pr_delete_operrole_list="ma_pr_delete_operrole_list"
        const val ma_pr_get_operrole_oper="ma_pr_get_operrole_oper"
        const val ma_pr_get_operrole_operator="ma_pr_get_operrole_operator"
        const val ma_pr_insert_operrole_operator="ma_pr_insert_operrole_operator"

        const val InsertOperRoles="InsertOperRoles"

        // Built from AppUtils.retrofit on each use, so it follows the server address in the settings.
        private val service get() = AppUtils.retrofit.create(RolePermissionsService::class.java)
        // Returns a fresh proxy on each call. A caller that keeps the instance keeps the Retrofit
        // setup from the moment it was created.
        fun createService(): RolePermissionsService = service
    }


}
