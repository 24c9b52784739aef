/*
 * Handles the prompt shown for a connected device. btnCancel sends a test print, and both success
 * and error are ignored. btnOk disconnects the device, reloads the activity's deviceTypeMap, and
 * blanks the saved printer entry that matches the device. The match uses the "mac>>name" text
 * written by handConnectResult.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import prefs.SpHelper

class PrintTestCallback(private val activity: PrintBluetoothSettingActivity, val position: Int):PromptDialog.CallBack{
    override fun btnCancel() {

        // 打印测试结果不做处理
        PrintDeviceUtils.testPrint(activity.mBondDevices[position].bluetoothDevice.address)
            .subscribe(
                { },
                { }
            )

    }
    override fun btnOk(){
        // The device is disconnected by address, whatever type it was connected as.
        PrintDeviceUtils.disconnectDevice(activity.mBondDevices[position].bluetoothDevice.address)
        activity.deviceTypeMap.clear()
        activity.deviceTypeMap.putAll(PrintDeviceUtils.deviceTypes())
          // Only the first matching key is blanked: if the same value is saved under both keys,
          // KEY_PRINTER_LABEL keeps it.
          if(SpHelper.getInstance("").getString("KEY_PRINTER_RECEIPT") == (activity.mBondDevices[position].bluetoothDevice.address.toString()+">>"+ activity.mBondDevices[position].bluetoothDevice.name)){
              SpHelper.getInstance("").put("KEY_PRINTER_RECEIPT", "")
          }else if(SpHelper.getInstance("").getString("KEY_PRINTER_LABEL") == (activity.mBondDevices[position].bluetoothDevice.address.toString()+">>"+ activity.mBondDevices[position].bluetoothDevice.name)){
              SpHelper.getInstance("").put("KEY_PRINTER_LABEL", "")
          }

          // Redrawing the list after deviceTypeMap is reloaded removes this device's connected
          // label.
          activity.blueBoundAdapter?.notifyDataSetChanged()

    }
}
