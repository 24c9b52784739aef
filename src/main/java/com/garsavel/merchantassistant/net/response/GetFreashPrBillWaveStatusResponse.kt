/*
 * Holds one wave's name with its purchase, receive and deliver status texts, plus two status text
 * constants.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreashPrBillWaveStatusResponse (
    val WaveName: String,//波名称
    val PurchaseStatus: String,//采购状态
    val ReceiveStatus: String,//收货状态
    val DeliverStatus: String//送货状态
){
    companion object{
        const val NOT_COMPLETE="未生成"
        const val COMPLETE="已生成"
    }
}
