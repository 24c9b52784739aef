/*
 * Declares the shelf list, detail, insert and delete endpoints as Retrofit suspend functions, each
 * posting a CommonRequest to NetUrl.finalNetUrl() unless a URL is given. The companion builds its
 * own OkHttp client and Retrofit once, on first use. create() hands out proxies over that shared
 * setup.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DeleteShelfInfoRequest
import com.garsavel.merchantassistant.net.request.GetShelfListRequest
import com.garsavel.merchantassistant.net.request.InsertShelfInfoRequest
import com.garsavel.merchantassistant.net.request.ShelfManagerRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.url.NetUrl
import app.network.RequestInterceptor
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ShelfManagerService {

    /**
     * As suspend functions, these return the parsed body directly. For a non-2xx response,
     * Retrofit throws an HttpException instead of returning a result.
     */
    @POST
    suspend fun getShelfList(
        @Url url:String = NetUrl.finalNetUrl(),
        @Body request: CommonRequest<GetShelfListRequest>
    ): HttpResult<BaseData1<GoodsLocation>>

    @POST
    suspend fun getShelfInfo(
        @Url url:String = NetUrl.finalNetUrl(),
        @Body request: CommonRequest<ShelfManagerRequest>
    ): HttpResult<BaseData1<DetailBean>>

    @POST
    suspend fun insertShelfInfo(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: CommonRequest<InsertShelfInfoRequest>
    ): HttpResult<Any>

    @POST
    suspend fun deleteShelfInfo(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: CommonRequest<DeleteShelfInfoRequest>
    ): HttpResult<Any>



    companion object {

        // Application interceptors run in insertion order. RequestInterceptor(0) acts first, the
        // logger then sees the request as that interceptor passed it on, and the Flipper
        // interceptor runs last.
        private val okClient = okhttp3.OkHttpClient.Builder().run {
            interceptors().add(RequestInterceptor(0))
            interceptors().add(AppUtils.createLoggingInterceptor())
            addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
            build()
        }

        // Retrofit built on the client above, with the double-aware Gson converter
        private val retrofit = retrofit2.Retrofit.Builder().run {
            client(okClient)
            // The base URL is read only once here, while each method's default URL re-reads
            // finalNetUrl() per call. Retrofit also rejects a base URL whose path does not end in
            // '/'.
            baseUrl(NetUrl.finalNetUrl())
            addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(CustomGson.createDoubleGson()))
            build()
        }

        // Each call creates a new proxy, but all proxies share the one client and Retrofit above.
        fun create(): ShelfManagerService = retrofit.create(ShelfManagerService::class.java)

        const val ma_pr_get_stocktaking_shelflist="ma_pr_get_stocktaking_shelflist"
        const val ma_Pr_get_shelf_info="ma_Pr_get_shelf_info"
        const val ma_Pr_insert_shelf_info="ma_Pr_insert_shelf_info"
        const val ma_Pr_delete_shelf_info="ma_Pr_delete_shelf_info"
    }

}
