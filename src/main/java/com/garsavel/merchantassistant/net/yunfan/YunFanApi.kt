/*
 * Supplies one shared Retrofit instance for the YunFan cloud API. It is created on first access of
 * retrofit with a fixed base address, a Gson converter from CustomGson.createDoubleGson and an
 * RxJava2 call adapter. Its OkHttp client runs the interceptors in the order they are added.
 */
package com.garsavel.merchantassistant.net.yunfan

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import retrofit2.Retrofit
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import app.network.RequestInterceptor
import app.util2.AppUtils

object YunFanApi {
    private const val BASE_URL = "https://cloud-api.example/app/api/"

    /**
     * Kotlin's default lazy is synchronized, so the client and Retrofit are built only once even
     * when first accessed from several threads.
     */
    val retrofit : Retrofit by lazy {
        createRetrofit()
    }

    private fun createRetrofit(): Retrofit {
        val builder = Retrofit.Builder().apply {
            client(provideApiOkHttpClient())
            baseUrl(BASE_URL)
        }.addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson())).addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
        return builder.build()

    }

    private fun provideApiOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor =
            AppUtils.createLoggingInterceptor()
        val requestInterceptor = RequestInterceptor(1)
        val requestInterceptor2 = RequestInterceptor(0)
        // Application interceptors run in list order: RequestInterceptor(1), then
        // RequestInterceptor(0), then logging, then the Flipper interceptor added below.
        builder.interceptors().apply {
            add(requestInterceptor)
            add(requestInterceptor2)
            add(httpLoggingInterceptor)
        }


        // 添加 Flipper 拦截器
        builder.addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
        return builder.build()
    }


}
