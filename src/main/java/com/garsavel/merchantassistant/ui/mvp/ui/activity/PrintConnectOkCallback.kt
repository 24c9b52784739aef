/*
 * When the user confirms replacing a printer, this disconnects the printer currently held for that
 * type and connects the bonded device at position in its place. While this runs a loading
 * indicator is shown, and the result is passed to handConnectResult.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class PrintConnectOkCallback(private val activity: PrintBluetoothSettingActivity, private val type:DeviceType, private val position:Int):PromptDialog.OkCallBack(){
    override fun btnOk() {
        activity.showLoading("正在连接...")
        // The old printer of this type is disconnected first, so the type is free before the new
        // device connects.
        PrintDeviceUtils.disconnectDevice(type)
        PrintDeviceUtils.connectBluetDevice(activity.mBondDevices[position].bluetoothDevice.address, activity.mBondDevices[position].bluetoothDevice.name, type) {
            activity.dismissLoading()
            activity.handConnectResult(it)
        }
    }
}
