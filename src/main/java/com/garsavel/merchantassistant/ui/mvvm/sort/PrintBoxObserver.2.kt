/*
 * Handles a print result. A false value hides the activity's loading indicator, and also shows a
 * reconnect-Bluetooth toast when the device lacks built-in label printing. Errors show their
 * message and hide loading.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.util.DisposableObserver1
import toast.ToastUtils2

class PrintBoxObserver(private val activity: SortRecheckDetailActivity) :
    DisposableObserver1<Boolean>() {
    override fun onNext(value: Boolean) {
        if (!value) {
            if (!SunmiDevice.supportLabelPrint()) {
                ToastUtils2.show("打印失败,请重新连接蓝牙")
            }
            activity.dismissLoading()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastUtils2.show("打印失败【${e.message}】")
        activity.dismissLoading()
    }
}
