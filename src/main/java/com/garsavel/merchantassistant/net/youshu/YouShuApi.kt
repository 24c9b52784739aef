/*
 * Holds one Retrofit instance for the YouShu platform, built lazily on the first read with its own
 * OkHttp client instead of the app's shared one. Later reads reuse the same instance.
 */
package com.garsavel.merchantassistant.net.youshu

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import app.util2.AppUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object YouShuApi {

    val retrofit: Retrofit by lazy { createRetrofit() }
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(provideApiOkHttpClient())
            .baseUrl("https://platform-api.example/")
            .addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun provideApiOkHttpClient() = OkHttpClient.Builder().apply {
        // A connection attempt fails after 5 seconds, while reads and writes may take up to 30.
        connectTimeout(5, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)

        // Application interceptors run in the order they are added, so the shopAdminId header is
        // already on the request when the logging interceptor sees it; the Flipper interceptor is
        // a network interceptor and sees the request as it is sent.
        interceptors().add(ShopAdminIDInterceptor())
        interceptors().add(AppUtils.createLoggingInterceptor())
        addNetworkInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
    }.build()

}
