/*
 * Retrofit endpoints for managing authorized users: listing them, reading seat counts, editing a
 * user's memo and unbinding a user. Each call is a suspend POST. Its request object is serialized
 * by Gson as the body, and the reply is wrapped in YunShangApiHttpResult. Instances come from
 * create().
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.gson.MyGsonConverterFactory
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import java.util.HashMap
import kotlin.Unit
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import app.util2.AppUtils

interface AuthManagerService {
    /**
     * 获取授权用户列表
     */
    @POST(GET_USER_AUTHORITARIAN_LIST)
    suspend fun getAuthManagerList(@Body request: AuthManagerListRequest): YunShangApiHttpResult<AuthManagerListResponse>

    /**
     * 获取授权用户数量信息
     */
    @POST(GET_USER_AUTHORITARIAN_NUM)
    suspend fun getAuthSumInfo(@Body map: HashMap<String, String>): YunShangApiHttpResult<GetAuthSumInfo>

    /**
     * 更新授权用户备注
     */
    @POST(UPDATE_USER_AUTHORITARIAN)
    suspend fun updateUserAuthoritarian(@Body request: UpdateMemoRequest): YunShangApiHttpResult<Unit>

    /**
     * 解绑
     */
    @POST(UN_BINGING_AUTHOR)
    suspend fun unBindingAuth(@Body request: UnbindRequest): YunShangApiHttpResult<Unit>

    /**
     * These paths are relative, so Retrofit resolves them under the base URL's path. A leading
     * slash would resolve them against the host root instead.
     */
    companion object {
        private const val GET_USER_AUTHORITARIAN_LIST = "MerchantAssistant/GetUserAuthoritarianList"
        private const val GET_USER_AUTHORITARIAN_NUM = "MerchantAssistant/GetUserAuthoritarianNum"
        private const val UPDATE_USER_AUTHORITARIAN = "MerchantAssistant/UpdateUserAuthoritarian"
        private const val UN_BINGING_AUTHOR = "MerchantAssistant/UnBingingAuthor"

        // Each call builds a new HTTP client and Retrofit instance, so reusing the returned
        // service avoids rebuilding them.
        fun create(): AuthManagerService = Retrofit.Builder()
            .client(AppUtils.createHttpClient())
            .baseUrl("https://shopservice.cloud.merchant.example/api/MerchantAssistantApi/")
            .addConverterFactory(MyGsonConverterFactory.create(CustomGson.createDoubleGson()))
            .build()
            .create(AuthManagerService::class.java)
    }
}
