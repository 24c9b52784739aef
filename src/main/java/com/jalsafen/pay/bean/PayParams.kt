package com.jalsafen.pay.bean

/**
 *数据：
 * money：订单金额
 * type：订单信息0,网吧点卡1，话费充值2，游戏点卡3，Q币卡4
 * payType：prompt 扫码
 * channel：支付方式：wx 微信 ，al 支付宝，qq QQ钱包，union 银联闪付，jd 京东支付，dp 百度钱包， union_qrcode 银联二维码
 * orderNo：订单号
 * params：参数
 * goods_tag：商品标识
 * port：扩展信息去掉
 * barCode：只存在条码支付
 */
data class PayParams(
        val orderNo: String = "",
        val params: String = "",
        val money: String = "",
        val type: String = "0",
        val payType: String = "prompt",
        val channel: String = "",
        val port: Boolean = true,
        val goods_tag: String = "",
        val productType: String = "",
        val barCode: String? = null
)
