/*
 * Provides one lazily built Retrofit for attachment requests, pairing a Gson converter from
 * CustomGson and RxJava2 call adapters with an OkHttp client that has 30-second timeouts.
 */
package com.garsavel.merchantassistant.net.attachment

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.garsavel.merchantassistant.net.gson.CustomGson
import app.network.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util2.AppUtils
import java.util.concurrent.TimeUnit

/**
 *  附件请求的HttpClient
 *
 */
object AttachmentApi {

    /**
     * SYNCHRONIZED makes concurrent first accesses build only one instance.
     */
    val retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { this.createRetrofit() }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(provideApiOkHttpClient())
            .baseUrl("https://fileproxy.example/")
            .addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun provideApiOkHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        // Application interceptors run in insertion order, so the logging interceptor sees the
        // request after RequestInterceptor has handled it.
        httpClientBuilder.interceptors().apply {
            add(RequestInterceptor(0))
            add(AppUtils.createLoggingInterceptor())
        }
        // 三项超时均为30秒
        httpClientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS)
        httpClientBuilder.readTimeout(30000, TimeUnit.MILLISECONDS)
        httpClientBuilder.writeTimeout(30000, TimeUnit.MILLISECONDS)

        return httpClientBuilder.build()
    }
}
