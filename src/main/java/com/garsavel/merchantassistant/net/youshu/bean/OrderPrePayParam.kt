/*
 * Carries one prepay entry; every field has a default, so callers set only what differs.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderPrePayParam(
    var entityCardNo:String ="",
    var erpOrderId:String="",
    var erpTicketId:String="",
    var erpTradeId:String="",
    var money:Long = 0L,
    var newVersion:Int = 1,
    var shopCardId:Long=0L,
    var type:String = "3",
    var userId:Long=0L,
    var memberPayMethod:Int =2,
    var orderPayMoney:Long = 0L,
    var password:String? = "",
    var isUseintegrationMoney:Int = 0 ,
    var isPartial:Int = 1
)
