/*
 * Declares the Retrofit endpoints used by WeChat login and builds one shared client for them.
 * Every method takes an @Url, so the requested address replaces the builder's base URL. The
 * defaults point either at the saved ERP address or at specialDomainName. Several calls exist both
 * as RxJava Observables and as suspend functions with the same body types. The companion wires
 * OkHttp interceptors and Scalars then Gson converters, and creates the service once, on first
 * access.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.google.gson.Gson
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.interceptor.HttpLoggingInterceptor
import com.garsavel.merchantassistant.net.url.NetUrl
import io.reactivex.Observable
import app.network.RequestInterceptor
import app.config.AuthInfo
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface WechatLoginService {

    /**
     * The default absolute URL overrides the Retrofit base URL and sends this call to the ERP at the
     * saved server address.
     */
    @POST
    suspend fun getFansOpenId(@Url url: String = AuthInfo.getBaseUrl(false) + "MerchantAssistant/GetFansOpenId", @Body request: GetFansOpenIdRequest): HttpResult<String>

    /**
     * These GET calls take a complete URL with no body, and Gson maps the JSON reply onto the
     * declared type.
     */
    @GET
    fun getUserInfo(@Url url: String): Observable<WechatUserInfo>

    @GET
    fun getAccessToken(@Url url: String): Observable<GetAccessTokenResp>

    /**========================================================erp服务器===================================
     * 微信登录--解绑
     * */
    @POST
    fun wxLoginErpUnbind(@Url url: String, @Body request: CommonRequest<WxLoginErpUnbindRequest>): Observable<HttpResult<Any>>

    /**
     * This is the suspend form of wxLoginErpUnbind with the same request body, returning the
     * HttpResult directly instead of an Observable.
     */
    @POST
    suspend fun wxLoginErpUnbindCoroutine(@Url url: String, @Body request: CommonRequest<WxLoginErpUnbindRequest>): HttpResult<Any>

    /*和------------------------------------------ 云商接口 start -------------------------------------------------------*/
    /**
     * 绑定
     * */
    @POST
    suspend fun wxLoginYunShangBind(@Url url: String = specialDomainName + "ERPApi/ScanEntry/BindAccountForAPP", @Body request: WxLoginYunShangBindRequest): YunShangResponse

    /**
     * 解绑
     * */
    @POST
    fun wxLoginYunShangUnbind(@Url url: String = specialDomainName + "ERPApi/ScanEntry/UnBindAccount", @Body request: WxLoginYunShangUnbindRequest): Observable<String>

    /**
     * The String return is filled with the raw body by the Scalars converter, so the caller parses
     * it itself, as WechatLoginBindModel does with YunShangResponse.parseJson.
     */
    @POST
    suspend fun wxLoginYunShangUnbindCoroutine(@Url url: String = specialDomainName + "ERPApi/ScanEntry/UnBindAccount", @Body request: WxLoginYunShangUnbindRequest): String
    /*和------------------------------------------ 云商接口 end -------------------------------------------------------*/

    companion object {

        /**
         * WechatLoginBindModel puts this procedure name into the CommonRequest for the ERP unbind.
         */
        const val ma_pr_update_operloginoutwx = "ma_pr_update_operloginoutwx"

        /**
         * OkHttp runs application interceptors in the order they are added: RequestInterceptor,
         * then logging, then Flipper.
         */
        private val okClient: OkHttpClient = OkHttpClient.Builder().apply {
            addInterceptor(RequestInterceptor(0))
            addInterceptor(HttpLoggingInterceptor(1))
            addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
        }.build()

        // Scalars comes first, so calls declared to return String get the raw body text.
        private val retrofit: Retrofit = Retrofit.Builder().client(okClient).baseUrl(NetUrl.finalNetUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        /**操作员到了云商，WxOpenID查找亲维信openID的专用域名*/
        val specialDomainName: String
            get() = "https://erpapi.cloud.example/api/"

        /**
         * lazy creates the proxy on first use, and every caller shares that single instance and
         * its client.
         */
        val service: WechatLoginService by lazy { retrofit.create(WechatLoginService::class.java) }
    }
}
