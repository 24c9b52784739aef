package com.garsavel.merchantassistant.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import k7.j_2

/**
 * Locating starts as soon as this is constructed. The client is released only if the object is
 * added as a lifecycle observer.
 */
abstract class GetLocationUtil (activity: Context) : LifecycleEventObserver {

    private var mLocationClient: AMapLocationClient

    abstract fun onError()

    abstract fun onLocation(location: v6.a_2)

    init {
        // Both static calls take the context and run before the client is created.
        AMapLocationClient.g(activity)
        AMapLocationClient.f(activity)
        mLocationClient = AMapLocationClient(activity)

        val mLocationListener = v6.c { aMapLocation: v6.a_2? ->
            if (aMapLocation != null) {
                // Zero is treated as success. Any other code goes to onError.
                if (aMapLocation.m == 0) {
//可在其中解析amapLocation获取相应内容。
                    onLocation(aMapLocation)
                    j_2.a("精度：${aMapLocation.r}, 纬度：${aMapLocation.q}")
                    j_2.a("地址：${aMapLocation.f}")
                } else {
//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    onError()
                    j_2.c("获取定位失败：", "location Error, ErrCode:"
                            + aMapLocation.m + ", errInfo:"
                            + aMapLocation.f())
                }
            }
        }

        val mLocationOption = v6.b_2()
        //获取地址。
        mLocationOption.c = true
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.h = AMapLocationMode.Battery_Saving
        //缓存机制
        mLocationOption.e = true


        //给定位客户端对象设置定位参数
        mLocationClient.c(mLocationOption)
        //设置定位回调监听
        mLocationClient.b(mLocationListener)
        // Starts locating from init, with the option and listener already attached.
        mLocationClient.d()

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled. Other lifecycle events leave the client running.
        if (Lifecycle.Event.ON_DESTROY === event) {
            mLocationClient.a()
        }
    }
}
