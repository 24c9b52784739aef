/*
 * Declares a single suspend POST whose endpoint is passed on each call, with a wrapped request
 * body and an HttpResult envelope. create builds a fresh Retrofit instance from the client that
 * AppUtils creates.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AiApiService {

    companion object {
        /**
         * The value repeats the constant's own name and has no scheme or host, so Retrofit
         * resolves it against the base URL when it is passed as the Url argument.
         */
        const val ma_pr_reduce_remain_request_num = "ma_pr_reduce_remain_request_num"//扣减剩余请求次数

        fun create(): AiApiService {
            val retrofit = AppUtils.createRetrofit(AppUtils.createHttpClient())
            return retrofit.create(AiApiService::class.java)
        }
    }

    /**
     * 扣减AI剩余次数
     */
    @POST
    suspend fun reduceRemainRequestNum(
        @Url url: String,
        @Body request: CommonRequest<Any>
    ): HttpResult<Any>

}
