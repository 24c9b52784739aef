/*
 * Starts a low-power AMap location request as soon as an instance is created and forwards each
 * result to the subclass. Results with error code 0 go to onLocation and all others go to onError.
 * Inside init, the privacy calls run first, then the client is configured, given the listener and
 * started. The client is destroyed only when a lifecycle delivers ON_DESTROY, so the caller must
 * add the instance as an observer of that lifecycle.
 */
package com.garsavel.merchantassistant.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
abstract class GetLocationUtil (activity: Context) : LifecycleEventObserver {

    private var mLocationClient: AMapLocationClient

    abstract fun onError()

    abstract fun onLocation(location: AMapLocation)

    init {
        // Privacy display and consent are reported to the SDK before the client is constructed.
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        mLocationClient = AMapLocationClient(activity)

        val mLocationListener = AMapLocationListener { aMapLocation: AMapLocation? ->
            if (aMapLocation != null) {
                if (aMapLocation.errorCode == 0) {
//可在其中解析amapLocation获取相应内容。
                    onLocation(aMapLocation)
                    LogUtils.d("精度：${aMapLocation.longitude}, 纬度：${aMapLocation.latitude}")
                    LogUtils.d("地址：${aMapLocation.address}")
                } else {
//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    onError()
                    LogUtils.e("获取定位失败：", "location Error, ErrCode:"
                            + aMapLocation.errorCode + ", errInfo:"
                            + aMapLocation.errorInfo)
                }
            }
        }

        // Addresses are requested and cached locations are allowed, so a result may come from the
        // SDK cache rather than a fresh fix.
        val mLocationOption = AMapLocationClientOption()
        //获取地址。
        mLocationOption.isNeedAddress = true
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.locationMode = AMapLocationMode.Battery_Saving
        //缓存机制
        mLocationOption.isLocationCacheEnable = true


        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener)
        // The option and listener are set before starting, so the first result already uses these
        // settings and has a receiver.
        mLocationClient.startLocation()

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events leave the client untouched.
        if (Lifecycle.Event.ON_DESTROY === event) {
            mLocationClient.onDestroy()
        }
    }
}
