/*
 * Receives box-printing results, reports failures to the user and closes the activity's loading
 * indicator.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.util.DisposableObserver1
import toast.ToastUtils2

class PrintBoxObserver(private val activity: OrderPickingOrderDetailActivity) :
    DisposableObserver1<Boolean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        ToastUtils2.show("打印失败【${e.message}】")
        activity.dismissLoading()
    }

    override fun onNext(it: Boolean) {
        // A false result warns about Bluetooth only on devices without built-in label printing. A
        // true result leaves the loading indicator open.
        if (!it) {
            if (!SunmiDevice.supportLabelPrint()) {
                ToastUtils2.show("打印失败,请重新连接蓝牙")
            }
            activity.dismissLoading()
        }
    }
}
