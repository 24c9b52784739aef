package com.garsavel.merchantassistant.net.youshu.bean

/**
 * 流水退款响应
 * */
data class OrderReturnResp(
        val afterActualBalance: Long=0,//退款后实际余额
        val afterActualGiveBalance: Long=0,//退款后实际赠金余额
        val afterGiveElectronRechargeBalance: Long=0,//退款后赠送电子充值余额
        val afterIntegral: Double=0.0,//退款后的积分
        val busId: Long=0,//商家用户表id
        val currentMoney: Long=0,//当前退款后该银行卡余额
        val edMoney: Long=0,//额度
        val entityCardNo: String="",//实体卡号
        val giveMoney: Long=0,//当前已赠送的金额
        val integralMoney: Long=0,//退款后该用户的现金积分余额
        val money: Long=0,//交易金额
        val orderId: String="",//订单id
        val payTime: String="",//支付时间
        val payType: Int=0,// 1:买单订单，2:刷卡购卷，3:扫码线下，4:绿卡购卷
        val returnGiveMoney: Long=0,//实退赠金
        val returnIntegral: Double=0.0,//退款积分
        val returnMoney: Long=0,//实退现金
        val returnPrincipalMoney:Long=0,//实退本金
        val userid: Long=0//用户表id
)
