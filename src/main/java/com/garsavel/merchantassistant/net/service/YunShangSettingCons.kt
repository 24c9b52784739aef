/*
 * Key and string values for the YunPrinterStatus setting.
 */
package com.garsavel.merchantassistant.net.service

object YunShangSettingCons {
    const val KEY_YunPrinterStatus = "YunPrinterStatus"
    const val VALUE_1 = "1"//打开云打印
    const val VALUE_0 = "0"//关闭云打印
}
