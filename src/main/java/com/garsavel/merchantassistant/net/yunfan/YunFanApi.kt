package com.garsavel.merchantassistant.net.yunfan

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.torderel.cashbox.minisdk.f_2
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import retrofit2.converter.gson.GsonConverterFactory
import net.jalvovia.HttpClient
import net.jalvovia.HttpClientBuilder
import app.network.RequestInterceptor
import app.util2.AppUtils
import retrofit2.Retrofit

object YunFanApi {
    private const val BASE_URL = "https://cloud-api.example/app/api/"

    val retrofit : Retrofit by lazy {
        createRetrofit()
    }

    private fun createRetrofit(): Retrofit {
        val builder = f_2(19).apply {
            L(provideApiOkHttpClient())
            H(BASE_URL)
        }.G(GsonConverterFactory.create(CustomGson.createDoubleGson())).F(
            RxJava2CallAdapterFactory.create()
        )
        return builder.I()

    }

    private fun provideApiOkHttpClient(): HttpClient {
        val builder = HttpClientBuilder()
        val httpLoggingInterceptor =
            AppUtils.createLoggingInterceptor()
        val requestInterceptor = RequestInterceptor(1)
        val requestInterceptor2 = RequestInterceptor(0)
        builder.interceptors.apply {
            add(requestInterceptor)
            add(requestInterceptor2)
            add(httpLoggingInterceptor)
        }


        // 添加 Flipper 拦截器
        builder.addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
        return HttpClient(builder)
    }


}
