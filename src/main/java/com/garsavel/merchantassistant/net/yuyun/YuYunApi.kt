package com.garsavel.merchantassistant.net.yuyun

import app.network.RequestInterceptor
import app.util2.AppUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.torderel.cashbox.minisdk.f_2
import com.garsavel.merchantassistant.app.delegate.netWorkPlugin
import com.garsavel.merchantassistant.net.gson.CustomGson
import com.garsavel.merchantassistant.net.url.NetUrl
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.o0_2
import net.jalvovia.w_2
import net.jalvovia.x_2

object YuYunApi {

    var yuYunRetrofit: o0_2? = null

    private fun initRetrofit(): o0_2 {
        return f_2(19).apply {
            L(provideApiOkHttpClient())
            // Read once per build, so a new NetUrl.finalNetUrl() result applies only when the
            // instance is rebuilt.
            H(NetUrl.finalNetUrl())
            G(GsonConverterFactory.create(CustomGson.createDoubleGson()))
            F(RxJava2CallAdapterFactory.create())
        }.I()
    }

    private fun provideApiOkHttpClient(): x_2 {
        return x_2(w_2().apply {
            c_2.add(RequestInterceptor(1))
            c_2.add(RequestInterceptor(0))
            c_2.add(AppUtils.createLoggingInterceptor())
            a(FlipperOkhttpInterceptor(netWorkPlugin))
        })
    }

    fun getRetrofit(): o0_2 {
        return if (yuYunRetrofit == null)
            initRetrofit().also { yuYunRetrofit = it }
        else {
            // The cached instance is kept only while the value read from it equals this fixed
            // address; any other value rebuilds it and replaces the cache.
            if (yuYunRetrofit!!.c.i().ref != "https://erp-api.example/app/api/"){
                initRetrofit().also { yuYunRetrofit = it }
            } else {
                yuYunRetrofit!!
            }
        }
    }

}
