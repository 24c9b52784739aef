/*
 * Mutable request holder; every field has a default, so it can be built empty and then filled in
 * field by field.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderReturnReq(
    var returnMoney:Long=0,
    var entityCardNo: String="",
    var erpOrderId: String="",
    var payType: Int=1,
    var returnGiveMoney: Long=0, //退款赠送金额
    var returnPrincipalMoney: Long=0, //退款本金
    var returnType: Int=0,        //退款方式
    var type: String="",
    var userId: Long=0
)
