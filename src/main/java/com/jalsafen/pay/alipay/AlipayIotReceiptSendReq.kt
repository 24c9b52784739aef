/*
 * Carries the fields of a receipt-send request. Unless passed in, biztid is filled from the device
 * id that APIManager reports each time an instance is built.
 */
package com.jalsafen.pay.alipay

import com.alipay.iot.sdk.APIManager

data class AlipayIotReceiptSendReq(
    val alipay_uid: String,
    val biz_app_id: String,
    val biz_data: BizData,
    val pid: String,
    val smid: String,
    val pay_channel: String = "alipay",
    val biztid: String = APIManager.getInstance().deviceAPI.deviceId,
    val source: String = "SMART-POS",
)
