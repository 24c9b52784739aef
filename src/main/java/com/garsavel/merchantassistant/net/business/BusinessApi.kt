package com.garsavel.merchantassistant.net.business

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import retrofit2.converter.gson.GsonConverterFactory
import net.jalvovia.HttpClient
import net.jalvovia.HttpClientBuilder
import app.util2.AppUtils.createLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object BusinessApi {
    val retrofit by lazy {
        createRetrofit()
    }

    /**
     * The run block returns the value of I(), which is the Retrofit built from the settings before
     * it.
     */
    private fun createRetrofit(): Retrofit {
        return com.torderel.cashbox.minisdk.f_2(19).run {
            L(provideApiOkHttpClient())
            H("https://manager-api.merchant.example/")
            G(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            F(RxJava2CallAdapterFactory.create())
            I()
        }
    }

    private fun provideApiOkHttpClient(): HttpClient {
        return HttpClientBuilder().run {
            // The logging interceptor is added before the Flipper one, so it sits earlier in the
            // chain.
            interceptors.add(createLoggingInterceptor())
            // Each timeout is 30 000 ms, i.e. 30 s.
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(30000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            //接口调试插件
            addInterceptor(FlipperOkhttpInterceptor(netWorkPlugin))
            HttpClient(this)
        }
    }
}
