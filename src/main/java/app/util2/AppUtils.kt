/*
 * Builds the OkHttp client and Retrofit used for network calls and caches two Retrofits: one whose
 * client retries on another server, and one without that interceptor. Each getter compares the
 * cached instance's base URL with the current setting and builds a new client and Retrofit when
 * they differ. createApi wraps the retrying instance.
 */
package app.util2

import app.config.AuthInfo
import app.network.RequestInterceptor
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.interceptor.HttpLoggingInterceptor
import com.garsavel.merchantassistant.net.interceptor.RetryAndChangeUrlInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求的 OkHttpClient、Retrofit 和 Api。
 * 接口地址由各请求的 @Url 给出；Retrofit 的 baseUrl 取设置中的 ERP 服务地址（AuthInfo），未设置时用本机。
 */
object AppUtils {

    /**
     * 通用的 Retrofit；设置中的服务器地址改了就按新地址重建，相对地址的接口（tms/… 等）跟着设置走
     */
    @JvmStatic
    val retrofit: Retrofit
        @Synchronized get() = shared?.takeIf { it.baseUrl() == baseUrl().toHttpUrlOrNull() }
            ?: createRetrofit(createHttpClient()).also { shared = it }

    private var shared: Retrofit? = null

    /**
     * 不换服务器重试的 Retrofit：结算类请求失败时不改发到中转地址；同样随设置中的服务器地址重建
     */
    @JvmStatic
    val retrofit1: Retrofit
        @Synchronized get() = shared1?.takeIf { it.baseUrl() == baseUrl().toHttpUrlOrNull() }
            ?: createRetrofit(createHttpClient(false)).also { shared1 = it }

    private var shared1: Retrofit? = null

    /**
     * Each call wraps whichever Retrofit matches the setting at that moment; an Api created
     * earlier keeps its older instance.
     */
    @JvmStatic
    fun createApi(): Api = Api(retrofit)

    @JvmStatic
    fun createLoggingInterceptor(): Interceptor = HttpLoggingInterceptor(1)

    /**
     * 请求头（token 等）、按接口延长超时、直连失败时换服务器重试、日志
     */
    @JvmStatic
    @JvmOverloads
    fun createHttpClient(retryOnOtherServer: Boolean = true): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so logging, added
        // last, sees each request after the header and retry interceptors have acted on it.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor(0))
            .addInterceptor(RequestInterceptor(1))
        if (retryOnOtherServer) {
            builder.addInterceptor(RetryAndChangeUrlInterceptor())
        }
        builder.addInterceptor(createLoggingInterceptor())
        return builder.build()
    }

    @JvmStatic
    fun createRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private fun baseUrl(): String {
        val url = AuthInfo.getServerUrl()
        return if (url.toHttpUrlOrNull() != null) url else "http://localhost/"
    }
}
