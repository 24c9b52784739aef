package com.jalsafen.pay.bean

/**
 * Mutable counterpart of PayParams, except params holds an XddParamsBean (null until set) rather
 * than a string.
 */
class ScanBean {

        //订单号
        var orderNo: String = ""
        //订单金额 （该字段必须）
        var money: String = ""

        /**
         *订单信息
         * 0、网吧点卡；
         * 1、话费充值；
         * 2、游戏点卡
         */
        var type: String = "0"

        //微信： native： 二维码  micromipay 条码接口（包含微信、银联和支付宝的条码支付）
        //银联： 二维码付款：  unionpay_qrcode  银联闪付 unionpay
        //支付宝：扫付款码支付：alipay  扫用户码支付：alipay_usercode 停车：alipay_auth 商家预授权 用于停车场景支付：alipay_service
        var payType: String = "prompt"//支付类型 ：中性prompt  微信:wxapp  支付宝app:alipayapp  jd 京东
        //支付方式：微信 wx ，支付宝 al，银联 union ，QQ安全钱包 qq ，京东钱包 jd ,百度钱包 baidu ,格子支付 member,翼支付 wing 建设银行移动支付 ccb ,美团支付 meituan 。银联二维码 union_qrcode
        var channel: String = ""
        var port: Boolean = true//是否通过USB口支付
        var goods_tag: String = ""//商品标识
        var productType: String = ""
        /**
         * Only barCode defaults to null; the other strings default to empty, so check barCode for
         * null.
         */
        var barCode: String? = null//条码
        var params: XddParamsBean? = null


}
