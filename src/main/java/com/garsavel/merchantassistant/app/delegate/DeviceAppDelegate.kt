/*
 * Connects the app to the terminal's hardware services at start-up, choosing the path by
 * manufacturer and model. On Newland devices it records in isNewPos whether the newer
 * capability-provider API is present. It then binds the StarPOS service, and connects
 * NewLandDeviceService when that bind returns false. On Sunmi devices it instead caches the device
 * serial number in preferences on a background thread.
 */
package com.garsavel.merchantassistant.app.delegate

import android.os.Build

import app.util.PrefStore
import app.util.CommonUtils

import com.garsavel.device.devices.newland.ext.NewLandDeviceService
import com.garsavel.device.devices.newland.ext.SnIdBean
import com.garsavel.device.devices.newland.ext.StarPOSDeviceService
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.util.DevicesUtils
import com.garsavel.merchantassistant.util.NewLandOpenAPIScanUtils
import com.newland.pospp.openapi.manager.CapabilityProviderServiceHelper
import com.newland.pospp.openapi.manager.INewlandManagerCallback
import com.newland.pospp.openapi.manager.INewlandPrinterManager
import com.newland.pospp.openapi.model.CapabilityProvider
import com.newland.pospp.openapi.model.NewlandError

class DeviceAppDelegate : ApplicationDelegate {

    /**
     * Set at once for the N910 Pro, but for other Newland models only inside the printer callback,
     * so any read before that callback sees false.
     */
    var isNewPos: Boolean = false

    override fun onCreate(app: MyApplication) {
        if (Build.MANUFACTURER == "newland") { // 新大陆
            if (Build.MODEL == "N910 Pro") {
                isNewPos = true
                if (!StarPOSDeviceService.getInstance().bindService(MyApplication.getContext())) {
                    NewLandDeviceService(MyApplication.getContext()).connect()
                }
                return
            }

            val helper = CapabilityProviderServiceHelper(app)
            helper.getPrinterManager(object : INewlandManagerCallback.INewlandPrinterCallback{
                override fun onError(error: NewlandError) {
                    // Only codes 257 and 515 start the legacy bind; any other error leaves
                    // isNewPos unchanged and binds nothing.
                    if (error.code == 257 || error.code == 515) {
                        isNewPos = false
                        // Exceptions from binding or connecting are printed and swallowed, so
                        // start-up goes on without a device connection.
                        try {
                            val isError =
                                StarPOSDeviceService.getInstance().bindService(MyApplication.getContext())
                            if (!isError) { // 扫描绑定
                                NewLandDeviceService(MyApplication.getContext()).connect()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccess(printerManager: INewlandPrinterManager, capabilityProvider: CapabilityProvider) {
                    isNewPos = true
                    NewLandOpenAPIScanUtils
                        .getInstance(app)
                        .init() // 新大陆 OpenAPI 初始化

                    if (!StarPOSDeviceService.getInstance().bindService(MyApplication.getContext())) {
                        NewLandDeviceService(MyApplication.getContext()).connect()
                    }
                }
            })

        } else if(SunmiDevice.isSunmiDevice()) { // 商米设备
            // 缓存以 P101 开头的设备 SN
            Thread {
                // Read off the main thread, so the cached entry appears only after this thread
                // finishes.
                val sn = DevicesUtils.getNormalDeviceSN()
                if (CommonUtils.isNotBlank(sn)) {
                    val signSubstring = sn!!.substring(0, 4)
                    // Only serials whose first four characters are P101 are cached, under key SNID
                    // in the KMACachePDA store; others leave that store untouched.
                    if (signSubstring == "P101") {
                        val snIdBean = SnIdBean()
                        snIdBean.posName = "SUNMI"
                        snIdBean.snId = sn
                        PrefStore.get(app, "KMACachePDA").put("SNID", snIdBean)
                    }
                }
            }.start()
        }

    }
}
