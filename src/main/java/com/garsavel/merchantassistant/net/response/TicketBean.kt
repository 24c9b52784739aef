package com.garsavel.merchantassistant.net.response

import java.io.Serializable

class TicketBean : Serializable {
    @JvmField var applyStoresSize = 0 //指定的门店已经选择的门店数 默认为0
    @JvmField var applyStoresType = -1 //指定的门店类型 所有门店 点击进入选择门店界面、按品牌 点击进入品牌选择界面、按地区 点击进入区域选择界面
    var checked: Boolean = false

    //优惠类型 1赠送打印 2出售打印 3次卡打印 4一卡通打印 5领券打印 6返积分 7返优惠券 8折扣打印 9储值打印
    // 变异优惠券 0且 1或 2自定义
    @JvmField var consumeCouponType = 0
    var couponCode: String? = null
    @JvmField var couponPrice = 0.0
    var couponType = 0
    var couponUseType = 0
    @JvmField var couponUserId: Long = 0L
    @JvmField var discountForApp = 0.0//折扣率
    var endDate: String? = null
    @JvmField var goodsReduceAmount = 0.0//抵扣金额
    @JvmField var lessCustomer = -1.0
    var startDate: String? = null
    var ticketClsName: String? = null
    var ticketClsNo: String? = null
    var ticketClsType: String? = null
    var ticketName: String? = null
    var ticketNo: String? = null

    //优惠券可用（订单商品数量不足时使用优惠券会出现的提示语）
    @JvmField var unavailableMsg: String? = null
    /**
     * Starts true; from Java the getter is isCanUse(), not getIsCanUse().
     */
    var isCanUse = true //是否可用
    var couponUseLevel = 2
}
