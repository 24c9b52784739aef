/*
 * Retrofit declaration of the polling request: a suspending POST to a full URL given per call,
 * with the request object as the body.
 */
package com.garsavel.merchantassistant.upload

import com.garsavel.merchantassistant.bean.PollingReq
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import app.config.PollingData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PollingApi {
    @POST
    suspend fun pollTask(
        @Url url: String,
        @Body request: PollingReq
    ): HttpResult<PollingData>
}
