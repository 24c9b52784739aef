/*
 * Runs after the user picks a print type. If no device is held for that type, it connects the
 * chosen bonded device right away, showing loading until the result reaches handConnectResult. If
 * a device is already held, it asks whether to replace it by name, and PrintConnectOkCallback does
 * the swap.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.IDeviceFun
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.ui.dialog.PrintTypeDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class PrintTypeSelectCallback(private val activity: PrintBluetoothSettingActivity, private val index:Int):PrintTypeDialog.SelectCall{
    override fun selected(type: DeviceType) {
        val device:IDeviceFun?= PrintDeviceUtils.getDevice(type)
        // A null device means the type is free, so no disconnect or confirmation is needed.
        if (null == device) {
            activity.showLoading("正在连接...")
            PrintDeviceUtils.connectBluetDevice(activity.mBondDevices[index].bluetoothDevice.address, activity.mBondDevices[index].bluetoothDevice.name, type) {
                activity.dismissLoading()
                activity.handConnectResult(it)
            }
        } else {
            val dialog = PromptDialog(activity,
                "当前"+type.value+"打印机为："+device.getName()+"，是否更换？")
            // The prompt only asks; the disconnect and reconnect happen in
            // PrintConnectOkCallback.btnOk.
            dialog.setCallBack(PrintConnectOkCallback(activity,type,index))
            dialog.show()
        }
    }

}
