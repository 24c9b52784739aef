package com.garsavel.merchantassistant.net.request

//批量充值验证接口
data class CheckBatchRechargeRequest(
    val cardCategoryId: Int,
    val cardNos: List<String>,
    val giveMoney: Int,
    val money: Int,
    //订单id
    val orderId: String? = null,
    //第三方订单id
    val thirOrderId: String? = null
)
