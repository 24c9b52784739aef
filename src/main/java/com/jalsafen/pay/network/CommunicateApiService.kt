/*
 * A Retrofit interface with one suspending GET, callable only from a coroutine.
 */
package com.jalsafen.pay.network

import com.jalsafen.pay.bean.CommunicateResult
import retrofit2.http.GET

/**
 * 域名连通检测：健康检查接口，result 为 0 时表示连通
 */
interface CommunicateApiService {

    @GET(UrlConsts.CHECK)
    suspend fun checkCommunicate(): CommunicateResult
}
