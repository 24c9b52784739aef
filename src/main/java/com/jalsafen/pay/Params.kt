/*
 * Holds fixed string names such as deviceId, money and orderNo (whose value is order_no);
 * @JvmStatic lets Java code read each through a static getter on Params.
 */
package com.jalsafen.pay

object Params {
    @JvmStatic
    val params = "_params_"
    @JvmStatic
    val deviceId = "deviceId"
    @JvmStatic
    val port = "port"
    @JvmStatic
    val exitTime = "exitTime"
    @JvmStatic
    val payType = "payType"
    @JvmStatic
    val data = "data"
    @JvmStatic
    val money = "money"
    @JvmStatic
    val orderNo = "order_no"
    @JvmStatic
    val type = "type"
    @JvmStatic
    val goods_tag = "goods_tag"
    @JvmStatic
    val service_time = "service_time"
    @JvmStatic
    val pos_time = "pos_time"
}
