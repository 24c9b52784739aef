/*
 * Builds and caches the Retrofit client for the YuYun backend, using the project's custom Gson for
 * conversion, RxJava2 call adapters and an OkHttp client carrying the app's interceptors.
 * getRetrofit is the entry point; it either reuses the cached instance or builds a new one and
 * stores it.
 */
package com.garsavel.merchantassistant.net.yuyun

import app.network.RequestInterceptor
import app.util2.AppUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import retrofit2.Retrofit
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.url.NetUrl
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient

object YuYunApi {

    var yuYunRetrofit: Retrofit? = null

    private fun initRetrofit(): Retrofit {
        return Retrofit.Builder().apply {
            client(provideApiOkHttpClient())
            // The base URL is read once per build, so a changed NetUrl value only takes effect
            // when a new client is built.
            baseUrl(NetUrl.finalNetUrl())
            addConverterFactory(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }

    private fun provideApiOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order added, so both RequestInterceptor
            // instances handle a request before it is logged, and the Flipper interceptor runs
            // last.
            interceptors().add(RequestInterceptor(1))
            interceptors().add(RequestInterceptor(0))
            interceptors().add(AppUtils.createLoggingInterceptor())
            addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
        }.build()
    }

    fun getRetrofit(): Retrofit {
        return if (yuYunRetrofit == null)
            initRetrofit().also { yuYunRetrofit = it }
        else {
            // The cached client is reused only while its base URL's ref (fragment) equals this
            // string; any other value, including null, builds, caches and returns a new client.
            if (yuYunRetrofit!!.baseUrl().toUrl().ref != "https://erp-api.example/app/api/"){
                initRetrofit().also { yuYunRetrofit = it }
            } else {
                yuYunRetrofit!!
            }
        }
    }

}
