/*
 * Wraps the payment library's Alipay NFC service, face pay, device-info lookup and code scanning
 * behind one object. Only initAliService gates on the device model; the other calls go straight to
 * ScanFacePay.instance. The device SN is cached in SPUtils under "EquipmentId", so the device
 * lookup runs only while that cache is blank.
 */
package com.garsavel.merchantassistant.util.aLiServiceInit

import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.util.SUNMiUtils
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.jalsafen.pay.ScanFacePay
import com.jalsafen.pay.bean.AliBean
import com.jalsafen.pay.config.XddPayType
import com.jalsafen.pay.service.PayCallback
import com.blankj.utilcode.util.SPUtils
object AliServiceUtil {

    const val APP_VERSION_1 = "1.0.0.1"
    const val APP_ID = "YOUR_ALIPAY_APP_ID"


    /**
     * 初始化支付宝 NFC 支付服务（仅商米 N8HU 设备）
     */
    fun initAliService() {
        // On any other device the service is never started.
        if (!SUNMiUtils.isSunMiN8Hu()) {
            return
        }
        XddPayToolNew.initService(MyApplication.getApplication(), XddPayType.ALINFCPAY)
    }


    /**
     * 开始扫脸支付
     */
    fun toNfcScanCodePay(bean: AliBean, callback: PayCallback) {
        ScanFacePay.instance.startAliFacePay(bean, callback)
    }

    /**
     * 设备 SN
     *
     */
    fun getN8HUEquipmentSN(success: () -> Unit) {
        val equipmentId = SPUtils.getInstance("EquipmentId")
        val value: String? = equipmentId.getString("EquipmentId", "")
        // When the lookup reports failure, nothing is stored and success is never called.
        if (value.isNullOrBlank()) {
            ScanFacePay.instance.startGetNfcDeviceInfoService() { sn, _, status ->
                if (status) {
                    SPUtils.getInstance("EquipmentId").put("EquipmentId", sn)
                    success.invoke()
                }
            }
        } else {
            success.invoke()
        }
    }

    fun toScanCode(scanCodeCallback: (String) -> Unit) {
        // A failed scan reports nothing, so the callback runs only with a good code.
        ScanFacePay.instance.startScanService { code, status ->
            if (status) {
                scanCodeCallback.invoke(code)//回调
            }
        }
    }


}
