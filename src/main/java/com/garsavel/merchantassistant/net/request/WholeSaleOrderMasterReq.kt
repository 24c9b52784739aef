/*
 * Carries order-list filter fields, all starting as empty strings; only sheet_no can be reassigned
 * afterwards.
 */
package com.garsavel.merchantassistant.net.request

import androidx.annotation.Keep

@Keep
class WholeSaleOrderMasterReq {
    val begin_date: String = ""
    val end_date: String = ""
    val OperId: String = ""
    var sheet_no: String = ""
    val custno: String = ""
    val PayStatus: String = ""
}
