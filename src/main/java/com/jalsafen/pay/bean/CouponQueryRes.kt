package com.jalsafen.pay.bean

/*
卡券查询结果
* */
data class CouponQueryRes(
    val buyingDate: String, //下订单的时间
    val clerkId: Int, //营业员ID
    val couponAllCode: String, //poscenter记录的日志ID
    val couponCode: String, //卡券code
    val couponDesc: String, //券的描述
    val couponDiscountPrice: String, //实际上要收到的钱
    val couponName: String, //券名
    val couponNum: Int, //商家券库存
    val couponPrice: String, //券原价
    val couponState: Int, //1卡券下单未支付时，0卡券下单并支付，2取消券订单
    val couponType: Int, //券类型
    val couponTypeName: String,
    val createDate: String, //创建券的时间。
    val expireDate: String, //过期时间
    val goodsDetail: List<XddGoodsItemBean>,//商品明细
    val hitItem: Int,
    val shopAdminId: Int, //商家管理员ID
    val skuId: String, //关联商品的skuId
    val storeId: Int, //门店ID
    val worker: String,
    val usingDate: String, //核销券时间
)
