/*
 * Builds a single Retrofit instance, on first use, for the business API. It uses an OkHttp client
 * with logging and Flipper interceptors and 30-second timeouts, a Gson converter from CustomGson
 * and an RxJava2 call adapter.
 */
package com.garsavel.merchantassistant.net.business

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import app.util2.AppUtils.createLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object BusinessApi {
    /**
     * The lazy delegate is synchronized by default, so concurrent first accesses still build only
     * one Retrofit.
     */
    val retrofit by lazy {
        createRetrofit()
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder().run {
            client(provideApiOkHttpClient())
            // Retrofit rejects a base URL that does not end in a slash.
            baseUrl("https://manager-api.merchant.example/")
            addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            build()
        }
    }

    private fun provideApiOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().run {
            // Application interceptors run in the order they are added, so logging runs before the
            // Flipper interceptor.
            interceptors().add(createLoggingInterceptor())
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(30000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            //接口调试插件
            addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
            build()
        }
    }
}
