/*
 * Builds one shared Retrofit on first access. Its OkHttp client adds a shop-admin interceptor,
 * logging and a Flipper network interceptor, with 30-second timeouts. Bodies go through the Gson
 * from CustomGson.createDoubleGson, and calls may return RxJava2 types.
 */
package com.garsavel.merchantassistant.net.architecture

import app.util2.AppUtils
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.youshu.ShopAdminIDInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ArchitectureApi {
    /**
     * The default lazy mode is synchronized, so concurrent first reads still build only one
     * instance.
     */
    val retrofit: Retrofit by lazy {
        createRetrofit()
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(provideApiOkHttpClient())
            .baseUrl(
                "https://fileproxy.platform.example/").addConverterFactory(
                GsonConverterFactory.create(
                    CustomGson.createDoubleGson()
                )
            ).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    private fun provideApiOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in insertion order, so logging sees the request after
        // ShopAdminIDInterceptor has handled it.
        builder.interceptors().add(ShopAdminIDInterceptor())
        builder.interceptors().add(AppUtils.createLoggingInterceptor())
        val timeOutMill = 30000L
        // Converting through the enum name yields MILLISECONDS itself, so 30000 here means 30
        // seconds.
        val timeOutMillSecond = TimeUnit.valueOf(TimeUnit.MILLISECONDS.name)
        builder.connectTimeout(timeOutMill, timeOutMillSecond)
        builder.readTimeout(timeOutMill, timeOutMillSecond)
        builder.writeTimeout(timeOutMill, timeOutMillSecond)
        builder.addNetworkInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
        return builder.build()
    }
}
