/*
 * Supplies the order and request signatures for data-protection uploads. Both functions ignore
 * their arguments, so every caller gets the same result.
 */
package com.garsavel.merchantassistant.util

import com.garsavel.merchantassistant.net.request.DataProtectionReqBean

/**
 * 数据保护（御商+、智赢+，见 ErpVersionType.isDataProtection）的订单签名与请求签名。
 * 签名方法和密钥随厂商支付策略服务器的配置下发（Api.getExtre 取得后存为 "dataProtection"）；
 * 该服务器的替身总是拒绝，这里既无配置也无密钥，所以两个签名都为空：订单不带签名上传，由 ERP 自行处理。
 */
object DataProtectionUtils {

    @JvmStatic
    fun getSigle(req: DataProtectionReqBean): String = ""

    @JvmStatic
    fun encryptOrder(branchNo: String?, amount: String?, sheetNo: String?, operDate: String?): String = ""
}
