/*
 * Wraps the authorization-management network service. Each suspend method builds a request object
 * or parameter map, calls the shared service, and returns either the payload from handlerResult or
 * the raw result wrapper. The service is created once, on first use, and every call reuses it.
 * List requests always ask for PAGE_SIZE rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import app.defaults.AppHelper
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerListRequest
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerListResponse
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerService
import com.garsavel.merchantassistant.ui.mvvm.grant.net.GetAuthSumInfo
import com.garsavel.merchantassistant.ui.mvvm.grant.net.UnbindRequest
import com.garsavel.merchantassistant.ui.mvvm.grant.net.UpdateMemoRequest
import io.reactivex.exceptions.UserSession

/**
 * 授权管理 Model 类
 */
class AuthManagerModel {

    /**
     * Created on first access, so constructing the model does no network setup; every later call
     * reuses this same instance.
     */
    private val service by lazy {
        AuthManagerService.create()
    }

    /**
     * 获取授权管理列表
     * @param page 页码
     * @param searchKey 搜索关键字（可选）
     * @param grantType 授权类型（可选）
     * @param loginBranch 登录门店（可选）
     * @param startDate 开始日期（可选）
     * @param endDate 结束日期（可选）
     * @return 授权列表数据
     */
    suspend fun getAuthManagerList(
        page: Int,
        searchKey: String? = null,
        grantType: String? = null,
        loginBranch: String? = null,
        startDate: String? = null,
        endDate: String? = null
    ): List<AuthManagerList> {
        // Arguments are positional and the order differs from this method's parameters: startDate
        // and endDate come before loginBranch. Any change to the request constructor must keep
        // this mapping.
        val request = AuthManagerListRequest(
            page,
            PAGE_SIZE,
            searchKey,
            grantType,
            startDate,
            endDate,
            loginBranch
        )

        val response: YunShangApiHttpResult<AuthManagerListResponse> =
            service.getAuthManagerList(request)

        // Only the list from the unwrapped response reaches the caller; other response fields are
        // dropped here.
        return response.handlerResult().list
    }

    /**
     * 获取授权汇总信息
     * @return 汇总信息
     */
    suspend fun getAuthSumInfo(): GetAuthSumInfo {
        // The current customer id is the only parameter sent.
        val paramMap = hashMapOf<String, String>("custId" to AppHelper.getCustId())

        val response: YunShangApiHttpResult<GetAuthSumInfo> =
            service.getAuthSumInfo(paramMap)

        return response.handlerResult()
    }

    /**
     * 解绑授权
     */
    suspend fun unbindAuth(userId: String): YunShangApiHttpResult<Unit> {
        // Combines the current customer id and operator identity with the id of the user being
        // unbound.
        val request = UnbindRequest(
            AppHelper.getCustId(),
            UserSession.getOperId(),
            UserSession.getOperName(),
            userId
        )
        // The raw result is returned without handlerResult, so the caller must check success
        // itself.
        return service.unBindingAuth(request)
    }

    /**
     * 修改授权备注
     */
    suspend fun updateMemo(userId: String, memo: String?): YunShangApiHttpResult<Unit> {
        val request = UpdateMemoRequest(
            userId,
            memo
        )
        // Like unbindAuth, the result wrapper goes back unprocessed for the caller to inspect.
        return service.updateUserAuthoritarian(request)
    }

    companion object {
        /**
         * Fixed number of rows requested for every page of the list.
         */
        const val PAGE_SIZE = 20
    }
}
