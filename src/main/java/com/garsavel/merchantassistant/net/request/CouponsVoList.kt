package com.garsavel.merchantassistant.net.request

// 优惠券信息
data class  CouponsVoList(
    val id: Long,
    val couponName:  String,
    val discount: Int,
    val lessCustomer:Long,
    val num: Int
)
